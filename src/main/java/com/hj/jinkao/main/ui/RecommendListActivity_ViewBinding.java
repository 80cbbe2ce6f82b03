/*
 * Binds RecommendListActivity to its views. The one-argument constructor searches the activity's
 * window decor view, and the two-argument constructor fills five view fields and routes taps on
 * the back icon and the menu text to OnClick through debouncing listeners. unbind clears the
 * fields and detaches both listeners, and a second call throws.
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

public class RecommendListActivity_ViewBinding implements Unbinder {
  private RecommendListActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after clearing the
   * activity's fields.
   */
  private View mybarIvBackView;

  private View mybarTvMenuView;

  public RecommendListActivity_ViewBinding(RecommendListActivity target) {
    // The decor view is the window's root, so any id in the content layout can be found from it;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendListActivity_ViewBinding(final RecommendListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
    target.srlRecommendList = Utils.findRequiredViewAsType(source, R.id.srl_recommend_list, "field 'srlRecommendList'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'OnClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the check above instead of running
    // twice.
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvRecommendList = null;
    target.srlRecommendList = null;
    target.mybarTvMenu = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
