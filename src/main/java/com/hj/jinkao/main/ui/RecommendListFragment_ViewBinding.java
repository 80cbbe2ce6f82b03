/*
 * Binds three views from an inflated layout into fields of a RecommendListFragment and later
 * clears them. The constructor looks up each view by id and casts it to the field's type, and
 * fails if a view is missing. unbind drops the held fragment and then nulls each field.
 */
package com.hj.jinkao.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class RecommendListFragment_ViewBinding implements Unbinder {
  private RecommendListFragment target;

  @UiThread
  public RecommendListFragment_ViewBinding(RecommendListFragment target, View source) {
    this.target = target;

    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
    target.tvMoreRecommend = Utils.findRequiredViewAsType(source, R.id.tv_more_recommend, "field 'tvMoreRecommend'", TextView.class);
    target.srlRecommendList = Utils.findRequiredViewAsType(source, R.id.srl_recommend_list, "field 'srlRecommendList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommendList = null;
    target.tvMoreRecommend = null;
    target.srlRecommendList = null;
  }
}
