/*
 * Connects a TwoYuanFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each id in source, casts the view to the declared widget type and writes it
 * into the fragment's field. For seven of the views it also installs a click listener that
 * forwards to the fragment's onClick. Those seven views are kept in this object's own fields so
 * that unbind can remove their listeners. unbind may run only once; afterwards every bound field
 * of the fragment is null.
 */
package com.hj.jinkao.calculator.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class TwoYuanFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so null here means the bindings are
   * already gone.
   */
  private TwoYuanFragment target;

  /**
   * The seven views that carry a click listener, held so unbind can detach each listener without
   * searching the layout again.
   */
  private View btnAddClick;
  private View btnEqualClick;
  private View fragmentTwoYuanClick;
  private View tvYClick;
  private View ivEqualYClick;
  private View tvXClick;
  private View ivEqualXClick;

  public TwoYuanFragment_ViewBinding(final TwoYuanFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once. That single reference is
    // cast for the field, stored for unbind and given the listener. The description string is only
    // used in the library's error message when the id is missing from source or the cast fails.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClick = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps before anything reaches
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick and pass the tapped view, so that argument is
        // the only way the handler can tell the sources apart.
        target.onClick(p0);
      }
    });
    // Views that need no listener are found and cast in a single call.
    target.rvParmars = Utils.findRequiredViewAsType(source, R.id.rv_parmars, "field 'rvParmars'", RecyclerView.class);
    target.tvXAmount = Utils.findRequiredViewAsType(source, R.id.tv_x_amount, "field 'tvXAmount'", TextView.class);
    target.tvYAmount = Utils.findRequiredViewAsType(source, R.id.tv_y_amount, "field 'tvYAmount'", TextView.class);
    target.tvXPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_x_principal, "field 'tvXPrincipal'", TextView.class);
    target.tvYPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_y_principal, "field 'tvYPrincipal'", TextView.class);
    target.tvXInterst = Utils.findRequiredViewAsType(source, R.id.tv_x_interst, "field 'tvXInterst'", TextView.class);
    target.tvYInterst = Utils.findRequiredViewAsType(source, R.id.tv_y_interst, "field 'tvYInterst'", TextView.class);
    target.tvAbourt = Utils.findRequiredViewAsType(source, R.id.tv_abourt, "field 'tvAbourt'", TextView.class);
    target.tvEquation = Utils.findRequiredViewAsType(source, R.id.tv_equation, "field 'tvEquation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_equal, "field 'btnEqual' and method 'onClick'");
    target.btnEqual = Utils.castView(view, R.id.btn_equal, "field 'btnEqual'", ImageView.class);
    btnEqualClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTipTop = Utils.findRequiredViewAsType(source, R.id.ll_tip_top, "field 'llTipTop'", LinearLayout.class);
    target.rlTipBottom = Utils.findRequiredViewAsType(source, R.id.rl_tip_bottom, "field 'rlTipBottom'", RelativeLayout.class);
    // The fragment's root layout is itself a click source, so taps outside the other controls also
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.fragment_two_yuan, "field 'fragmentTwoYuan' and method 'onClick'");
    target.fragmentTwoYuan = Utils.castView(view, R.id.fragment_two_yuan, "field 'fragmentTwoYuan'", LinearLayout.class);
    fragmentTwoYuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_y, "field 'tvY' and method 'onClick'");
    target.tvY = Utils.castView(view, R.id.tv_y, "field 'tvY'", TextView.class);
    tvYClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal_y, "field 'ivEqualY' and method 'onClick'");
    target.ivEqualY = Utils.castView(view, R.id.iv_equal_y, "field 'ivEqualY'", ImageView.class);
    ivEqualYClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onClick'");
    target.tvX = Utils.castView(view, R.id.tv_x, "field 'tvX'", TextView.class);
    tvXClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal_x, "field 'ivEqualX' and method 'onClick'");
    target.ivEqualX = Utils.castView(view, R.id.iv_equal_x, "field 'ivEqualX'", ImageView.class);
    ivEqualXClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TwoYuanFragment target = this.target;
    // A second unbind fails at once instead of nulling fields on a fragment that may already be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even a call that fails partway cannot be repeated.
    this.target = null;

    // Drops the fragment's references to its views so they are not held after unbinding.
    target.btnAdd = null;
    target.rvParmars = null;
    target.tvXAmount = null;
    target.tvYAmount = null;
    target.tvXPrincipal = null;
    target.tvYPrincipal = null;
    target.tvXInterst = null;
    target.tvYInterst = null;
    target.tvAbourt = null;
    target.tvEquation = null;
    target.btnEqual = null;
    target.llTipTop = null;
    target.rlTipBottom = null;
    target.fragmentTwoYuan = null;
    target.tvA = null;
    target.tvB = null;
    target.tvY = null;
    target.ivEqualY = null;
    target.tvX = null;
    target.ivEqualX = null;
    target.scrollview = null;

    // Each anonymous listener captures target. Removing it from the view cuts the path from a
    // still-living view back to the fragment.
    btnAddClick.setOnClickListener(null);
    btnAddClick = null;
    btnEqualClick.setOnClickListener(null);
    btnEqualClick = null;
    fragmentTwoYuanClick.setOnClickListener(null);
    fragmentTwoYuanClick = null;
    tvYClick.setOnClickListener(null);
    tvYClick = null;
    ivEqualYClick.setOnClickListener(null);
    ivEqualYClick = null;
    tvXClick.setOnClickListener(null);
    tvXClick = null;
    ivEqualXClick.setOnClickListener(null);
    ivEqualXClick = null;
  }
}
