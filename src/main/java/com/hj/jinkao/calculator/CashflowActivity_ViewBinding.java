/*
 * Looks up CashflowActivity's views by id, storing them in sixteen activity fields. Ten of these
 * views are clickable: the back arrow, the menu, the add and replay buttons, tv_i, iv_equal,
 * tv_guess, the two point buttons and the activity_cashflow root. Each of the ten forwards its
 * clicks to the activity's one onClick with the clicked view. The other six fields are bound with
 * no listener. The binding keeps its own copy of every clickable view so unbind can detach
 * listeners after nulling the activity's fields, and unbind may run only once.
 */
package com.hj.jinkao.calculator;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;

/**
 * Binds CashflowActivity's views by id; clicks go to onClick.
 */
public class CashflowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees null and throws IllegalStateException.
   */
  private CashflowActivity target;

  /**
   * The ten clickable views are saved here because unbind clears the activity's fields before it
   * detaches listeners, so it cannot reach the views through those fields.
   */
  private View viewBtnAdd;
  private View viewBtnReplay;
  private View viewTvGuess;
  private View viewIvEqual;
  private View viewTvI;
  private View viewMybarIvBack;
  private View viewIvPointReduce;
  private View viewIvPointPlus;
  private View viewActivityCashflow;
  private View viewMybarTvMenu;

  public CashflowActivity_ViewBinding(CashflowActivity target) {
    // Searches the window's decor view, so the content layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CashflowActivity_ViewBinding(final CashflowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing; the quoted string goes into the error message so
    // that a failure names the field involved.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // Debouncing drops a repeat click that arrives before the previous one has been released on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    viewMybarTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvParmars, tvIrr, tvNpv, ivYdt and llOther are bound only so the activity can read or fill
    // them; none of them gets a listener or a private copy here.
    target.rvParmars = Utils.findRequiredViewAsType(source, R.id.rv_parmars, "field 'rvParmars'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    viewBtnReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i, "field 'tvI' and method 'onClick'");
    target.tvI = Utils.castView(view, R.id.tv_i, "field 'tvI'", TextView.class);
    viewTvI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIrr = Utils.findRequiredViewAsType(source, R.id.tv_irr, "field 'tvIrr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_equal, "field 'ivEqual' and method 'onClick'");
    target.ivEqual = Utils.castView(view, R.id.iv_equal, "field 'ivEqual'", ImageView.class);
    viewIvEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNpv = Utils.findRequiredViewAsType(source, R.id.tv_npv, "field 'tvNpv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guess, "field 'tvGuess' and method 'onClick'");
    target.tvGuess = Utils.castView(view, R.id.tv_guess, "field 'tvGuess'", TextView.class);
    viewTvGuess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    // ivPointReduce and ivPointPlus are cast to TextView, so the layout must use TextView or a
    // subclass at these ids, or castView throws.
    target.ivPointReduce = Utils.castView(view, R.id.iv_point_reduce, "field 'ivPointReduce'", TextView.class);
    viewIvPointReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    target.ivPointPlus = Utils.castView(view, R.id.iv_point_plus, "field 'ivPointPlus'", TextView.class);
    viewIvPointPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is clickable too, so taps that no child consumes also reach onClick, passing
    // the root view.
    view = Utils.findRequiredView(source, R.id.activity_cashflow, "field 'activityCashflow' and method 'onClick'");
    target.activityCashflow = Utils.castView(view, R.id.activity_cashflow, "field 'activityCashflow'", LinearLayout.class);
    viewActivityCashflow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashflowActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's bound fields are nulled so it holds no views after unbinding, including the
    // six that never had a listener.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.rvParmars = null;
    target.btnAdd = null;
    target.btnReplay = null;
    target.tvI = null;
    target.tvIrr = null;
    target.ivEqual = null;
    target.tvNpv = null;
    target.tvGuess = null;
    target.ivYdt = null;
    target.ivPointReduce = null;
    target.ivPointPlus = null;
    target.activityCashflow = null;
    target.llOther = null;

    // Each of the ten saved views has its listener removed and its reference dropped exactly once;
    // the order differs from binding order, but that has no effect.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnReplay.setOnClickListener(null);
    viewBtnReplay = null;
    viewTvGuess.setOnClickListener(null);
    viewTvGuess = null;
    viewIvEqual.setOnClickListener(null);
    viewIvEqual = null;
    viewTvI.setOnClickListener(null);
    viewTvI = null;
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewIvPointReduce.setOnClickListener(null);
    viewIvPointReduce = null;
    viewIvPointPlus.setOnClickListener(null);
    viewIvPointPlus = null;
    viewActivityCashflow.setOnClickListener(null);
    viewActivityCashflow = null;
    viewMybarTvMenu.setOnClickListener(null);
    viewMybarTvMenu = null;
  }
}
