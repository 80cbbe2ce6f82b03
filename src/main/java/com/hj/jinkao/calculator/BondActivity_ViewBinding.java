/*
 * Connects the views of a BondActivity layout to the activity's fields and routes their clicks to
 * its onClick. The constructor finds each required id under a source view, checks its type, stores
 * it in the matching target field and, for the clickable ones, keeps the view in a local field and
 * attaches a debouncing listener. unbind reverses this: it nulls every target field, detaches each
 * stored listener and drops the stored views. A binding can be cleared only once; the second
 * unbind throws.
 */
package com.hj.jinkao.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind when the
 * views must be released.
 */
public class BondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding that has already been
   * cleared.
   */
  private BondActivity target;

  /**
   * The clickable views are kept here as well as in the target so unbind can still detach their
   * listeners after it has nulled the target's fields.
   */
  private View viewMybarIvBack;
  private View viewTvRedemptionPrice;
  private View viewTvCouponRate;
  private View viewRlBuyingDay;
  private View viewRlSellingDay;
  private View viewTvReturnRate;
  private View viewTvBondPrice;
  private View viewIvPointPlus;
  private View viewIvPointReduce;
  private View viewBtnReplay;
  private View viewActivityBond;
  private View viewIvRrEqual;
  private View viewIvBpEqual;
  private View viewLlNormal;
  private View viewLl360;
  private View viewLl1;
  private View viewLl2;
  private View viewLl4;
  private View viewLl12;
  private View viewSvContent;
  private View viewMybarTvMenu;

  public BondActivity_ViewBinding(BondActivity target) {
    // Searches from the window's decor view, so the layout must already be set and every required
    // id must be present in the window.
    this(target, target.getWindow().getDecorView());
  }

  public BondActivity_ViewBinding(final BondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string naming the field
    // and method goes into that error so the broken binding can be traced.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView checks that the view is an ImageView and reports a mismatch with the same field
    // description.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same target.onClick with the clicked view, so onClick
        // must tell the sources apart by the view's id.
        target.onClick(v);
      }
    });
    // The title is only looked up and typed; it gets no listener and no stored view field.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_redemption_price, "field 'tvRedemptionPrice' and method 'onClick'");
    target.tvRedemptionPrice = Utils.castView(view, R.id.tv_redemption_price, "field 'tvRedemptionPrice'", TextView.class);
    viewTvRedemptionPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_rate, "field 'tvCouponRate' and method 'onClick'");
    target.tvCouponRate = Utils.castView(view, R.id.tv_coupon_rate, "field 'tvCouponRate'", TextView.class);
    viewTvCouponRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBuyingDay = Utils.findRequiredViewAsType(source, R.id.tv_buying_day, "field 'tvBuyingDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buying_day, "field 'rlBuyingDay' and method 'onClick'");
    target.rlBuyingDay = Utils.castView(view, R.id.rl_buying_day, "field 'rlBuyingDay'", RelativeLayout.class);
    viewRlBuyingDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSellingDay = Utils.findRequiredViewAsType(source, R.id.tv_selling_day, "field 'tvSellingDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_selling_day, "field 'rlSellingDay' and method 'onClick'");
    target.rlSellingDay = Utils.castView(view, R.id.rl_selling_day, "field 'rlSellingDay'", RelativeLayout.class);
    viewRlSellingDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_rate, "field 'tvReturnRate' and method 'onClick'");
    target.tvReturnRate = Utils.castView(view, R.id.tv_return_rate, "field 'tvReturnRate'", TextView.class);
    viewTvReturnRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bond_price, "field 'tvBondPrice' and method 'onClick'");
    target.tvBondPrice = Utils.castView(view, R.id.tv_bond_price, "field 'tvBondPrice'", TextView.class);
    viewTvBondPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    // Cast to TextView, so the layout element with id iv_point_plus must be a TextView or a
    // subclass; the same holds for iv_point_reduce below.
    target.ivPointPlus = Utils.castView(view, R.id.iv_point_plus, "field 'ivPointPlus'", TextView.class);
    viewIvPointPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    target.ivPointReduce = Utils.castView(view, R.id.iv_point_reduce, "field 'ivPointReduce'", TextView.class);
    viewIvPointReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    viewBtnReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root container is clickable too, so taps that no child view consumes also reach onClick
    // with this view.
    view = Utils.findRequiredView(source, R.id.activity_bond, "field 'activityBond' and method 'onClick'");
    target.activityBond = Utils.castView(view, R.id.activity_bond, "field 'activityBond'", LinearLayout.class);
    viewActivityBond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rr_equal, "field 'ivRrEqual' and method 'onClick'");
    target.ivRrEqual = Utils.castView(view, R.id.iv_rr_equal, "field 'ivRrEqual'", ImageView.class);
    viewIvRrEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bp_equal, "field 'ivBpEqual' and method 'onClick'");
    target.ivBpEqual = Utils.castView(view, R.id.iv_bp_equal, "field 'ivBpEqual'", ImageView.class);
    viewIvBpEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The NPV text and the ivNormal image are display-only bindings with no click handling.
    target.tvBondNpv = Utils.findRequiredViewAsType(source, R.id.tv_bond_npv, "field 'tvBondNpv'", TextView.class);
    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    // In each row pair below, only the ll_ layout gets a listener; its iv_ image is bound for
    // display and never forwards clicks itself.
    view = Utils.findRequiredView(source, R.id.ll_normal, "field 'llNormal' and method 'onClick'");
    target.llNormal = Utils.castView(view, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    viewLlNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv360 = Utils.findRequiredViewAsType(source, R.id.iv_360, "field 'iv360'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_360, "field 'll360' and method 'onClick'");
    target.ll360 = Utils.castView(view, R.id.ll_360, "field 'll360'", LinearLayout.class);
    viewLl360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    viewLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv_12, "field 'iv12'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_12, "field 'll12' and method 'onClick'");
    target.ll12 = Utils.castView(view, R.id.ll_12, "field 'll12'", LinearLayout.class);
    viewLl12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id ll_content is stored in the field svContent and must be a LinearLayout, whatever the
    // field name suggests.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'svContent' and method 'onClick'");
    target.svContent = Utils.castView(view, R.id.ll_content, "field 'svContent'", LinearLayout.class);
    viewSvContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    viewMybarTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivYdt is the last binding and has no listener, so unbind only nulls its target field.
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is used because the field is cleared at once; a second call finds null and
    // throws IllegalStateException.
    BondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so a repeated unbind fails at the check instead of nulling the
    // fields again.
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views; code in
    // BondActivity that reads them after unbind gets null.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvRedemptionPrice = null;
    target.tvCouponRate = null;
    target.tvBuyingDay = null;
    target.rlBuyingDay = null;
    target.tvSellingDay = null;
    target.rlSellingDay = null;
    target.tvReturnRate = null;
    target.tvBondPrice = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.btnReplay = null;
    target.activityBond = null;
    target.ivRrEqual = null;
    target.ivBpEqual = null;
    target.tvBondNpv = null;
    target.ivNormal = null;
    target.llNormal = null;
    target.iv360 = null;
    target.ll360 = null;
    target.iv1 = null;
    target.ll1 = null;
    target.iv2 = null;
    target.ll2 = null;
    target.iv4 = null;
    target.ll4 = null;
    target.iv12 = null;
    target.ll12 = null;
    target.svContent = null;
    target.mybarTvMenu = null;
    target.ivYdt = null;

    // Each anonymous listener holds the final target, so removing it stops a view that outlives
    // the binding from keeping the activity reachable.
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewTvRedemptionPrice.setOnClickListener(null);
    viewTvRedemptionPrice = null;
    viewTvCouponRate.setOnClickListener(null);
    viewTvCouponRate = null;
    viewRlBuyingDay.setOnClickListener(null);
    viewRlBuyingDay = null;
    viewRlSellingDay.setOnClickListener(null);
    viewRlSellingDay = null;
    viewTvReturnRate.setOnClickListener(null);
    viewTvReturnRate = null;
    viewTvBondPrice.setOnClickListener(null);
    viewTvBondPrice = null;
    viewIvPointPlus.setOnClickListener(null);
    viewIvPointPlus = null;
    viewIvPointReduce.setOnClickListener(null);
    viewIvPointReduce = null;
    viewBtnReplay.setOnClickListener(null);
    viewBtnReplay = null;
    viewActivityBond.setOnClickListener(null);
    viewActivityBond = null;
    viewIvRrEqual.setOnClickListener(null);
    viewIvRrEqual = null;
    viewIvBpEqual.setOnClickListener(null);
    viewIvBpEqual = null;
    viewLlNormal.setOnClickListener(null);
    viewLlNormal = null;
    viewLl360.setOnClickListener(null);
    viewLl360 = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
    viewLl12.setOnClickListener(null);
    viewLl12 = null;
    viewSvContent.setOnClickListener(null);
    viewSvContent = null;
    viewMybarTvMenu.setOnClickListener(null);
    // After this last view is released, the binder holds no views and no target.
    viewMybarTvMenu = null;
  }
}
