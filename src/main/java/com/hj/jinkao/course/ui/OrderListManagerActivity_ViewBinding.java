/*
 * Looks up the activity's title, back icon and order list views under a root view and assigns them
 * to the activity's package-level fields. Clicks on the back icon are routed to OnClick through a
 * debouncing listener. unbind clears those fields and the listener.
 */
package com.hj.jinkao.course.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class OrderListManagerActivity_ViewBinding implements Unbinder {
  private OrderListManagerActivity target;

  private View mybarIvBackView;

  public OrderListManagerActivity_ViewBinding(OrderListManagerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListManagerActivity_ViewBinding(final OrderListManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListManagerActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails immediately instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvOrderList = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
