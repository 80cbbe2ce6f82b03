/*
 * Connects MyLiveListActivity's annotated fields to the views in its layout and routes back-button
 * clicks to its onClick. The one-argument constructor searches the window's decor view. Both
 * constructors look up each view by id and fail when one is missing. unbind reverses this once: it
 * clears the fields and the back button's listener.
 */
package com.hj.jinkao.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class MyLiveListActivity_ViewBinding implements Unbinder {
  private MyLiveListActivity target;

  private View ivBackView;

  @UiThread
  public MyLiveListActivity_ViewBinding(MyLiveListActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // filled the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveListActivity_ViewBinding(final MyLiveListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so rapid taps on
    // back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvMyLive = Utils.findRequiredViewAsType(source, R.id.rv_my_live, "field 'rvMyLive'", RecyclerView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.srlMyLiveList = Utils.findRequiredViewAsType(source, R.id.srl_my_live_list, "field 'srlMyLiveList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveListActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvMyLive = null;
    target.mybar = null;
    target.srlMyLiveList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
