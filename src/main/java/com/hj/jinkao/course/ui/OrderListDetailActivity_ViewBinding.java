/*
 * Connects OrderListDetailActivity's fields to the views in its layout and routes clicks on five
 * of them to its Onclick method. One constructor uses the activity's window as the root, and the
 * other takes an explicit root view. unbind works once: it nulls the activity's fields and
 * detaches the five click listeners.
 */
package com.hj.jinkao.course.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;

public class OrderListDetailActivity_ViewBinding implements Unbinder {
  private OrderListDetailActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131165958;

  private View view2131166319;

  private View view2131165750;

  private View view2131166690;

  private View view2131165751;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, or
   * the required lookups below throw.
   */
  public OrderListDetailActivity_ViewBinding(OrderListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another type throws, and the message names
   * the field, for example "field 'tvName'".
   */
  public OrderListDetailActivity_ViewBinding(final OrderListDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131165958 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. This keeps a fast double tap on submit from reaching Onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same Onclick. It tells the views apart by getId.
        target.Onclick(clicked);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_adress, "field 'tvAddAdress' and method 'Onclick'");
    target.tvAddAdress = Utils.castView(view, R.id.tv_add_adress, "field 'tvAddAdress'", TextView.class);
    view2131166319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress' and method 'Onclick'");
    target.llAdress = Utils.castView(view, R.id.ll_adress, "field 'llAdress'", RelativeLayout.class);
    view2131165750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // The swipe recycler view is only assigned here. Its layout manager, decoration, adapter and
    // touch listener come from the activity's initView and initListener.
    target.rvShoopcar = Utils.findRequiredViewAsType(source, R.id.rv_shoopcar, "field 'rvShoopcar'", SwipeRecyclerView.class);
    target.tvSelectPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_price, "field 'tvSelectPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_total_price_desc, "field 'tvTotalPriceDesc'", TextView.class);
    target.activityOrderListDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_list_detail, "field 'activityOrderListDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'Onclick'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    view2131166690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'Onclick'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    view2131165751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
  }

  /**
   * Must be called at most once: it clears target first, so a second call throws "Bindings already
   * cleared."
   */
  @Override
  public void unbind() {
    OrderListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybar = null;
    target.tvAddAdress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.llAdress = null;
    target.rvShoopcar = null;
    target.tvSelectPrice = null;
    target.tvTotalPrice = null;
    target.tvTotalPriceDesc = null;
    target.activityOrderListDetail = null;
    target.tvSubmitOrder = null;
    target.llAgree = null;
    target.ivAgree = null;

    // The views are reached through the stored fields because target's own references were just
    // set to null.
    view2131165958.setOnClickListener(null);
    view2131165958 = null;
    view2131166319.setOnClickListener(null);
    view2131166319 = null;
    view2131165750.setOnClickListener(null);
    view2131165750 = null;
    view2131166690.setOnClickListener(null);
    view2131166690 = null;
    view2131165751.setOnClickListener(null);
    view2131165751 = null;
  }
}
