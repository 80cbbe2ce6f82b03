/*
 * Connects a ShoppingCarActivity to its layout: the constructor looks up each required view by id
 * and stores it in the activity's fields. Taps on the back icon, the select-all icon and the
 * accounts text are routed to the activity's OnClick. Those three clickable views are also kept
 * here, so unbind can detach their listeners after it nulls the activity's fields. Bind once,
 * after the activity's content view is set, and call unbind at most once.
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

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private ShoppingCarActivity target;

  /**
   * Clickable views are held separately from the activity's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View mybarIvBackView;

  private View ivAllSelectView;

  private View tvAccountsView;

  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with the quoted field description when the id is missing or the
    // view has the wrong type, rather than leaving the field null.
    target.rvShoopcar = Utils.findRequiredViewAsType(source, R.id.rv_shoopcar, "field 'rvShoopcar'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, then passes the tapped view to the activity's OnClick, which all three clickable
    // views share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'OnClick'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    ivAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.activityShoppingCar = Utils.findRequiredViewAsType(source, R.id.activity_shopping_car, "field 'activityShoppingCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_accounts, "field 'tvAccounts' and method 'OnClick'");
    target.tvAccounts = Utils.castView(view, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
    tvAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llConntent = Utils.findRequiredViewAsType(source, R.id.ll_conntent, "field 'llConntent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second unbind throws here instead of silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShoopcar = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybar = null;
    target.tvTotalPrice = null;
    target.ivAllSelect = null;
    target.activityShoppingCar = null;
    target.tvAccounts = null;
    target.llConntent = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    tvAccountsView.setOnClickListener(null);
    tvAccountsView = null;
  }
}
