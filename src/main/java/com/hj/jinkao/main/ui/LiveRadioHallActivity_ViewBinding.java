/*
 * Connects LiveRadioHallActivity's layout to its fields and sends clicks on the back icon, the
 * menu icon and the menu text to the activity's OnClick through debouncing listeners. The
 * constructor finds each view, casts it and assigns it to the activity. unbind undoes this: it
 * nulls the activity fields and detaches the three listeners. It is meant to run once after
 * construction.
 */
package com.hj.jinkao.main.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class LiveRadioHallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared, so a second unbind
   * throws.
   */
  private LiveRadioHallActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View mybarIvBackView;

  private View mybarIvMenuView;

  private View mybarTvMenuView;

  public LiveRadioHallActivity_ViewBinding(LiveRadioHallActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRadioHallActivity_ViewBinding(final LiveRadioHallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description text goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvLiveHall = Utils.findRequiredViewAsType(source, R.id.rv_live_hall, "field 'rvLiveHall'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_menu, "field 'mybarIvMenu' and method 'OnClick'");
    target.mybarIvMenu = Utils.castView(view, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    mybarIvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.srlLiveHall = Utils.findRequiredViewAsType(source, R.id.srl_live_hall, "field 'srlLiveHall'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'OnClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRadioHallActivity target = this.target;
    // Reading target into a local first lets the method clear the field and still null the views
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvLiveHall = null;
    target.mybarIvMenu = null;
    target.srlLiveHall = null;
    target.mybarTvMenu = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarIvMenuView.setOnClickListener(null);
    mybarIvMenuView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
