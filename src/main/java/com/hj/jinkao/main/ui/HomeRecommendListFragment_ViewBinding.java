/*
 * Binds the fragment's single RecyclerView by id and clears it on unbind. A missing or mistyped
 * view fails in the constructor, and a second unbind throws.
 */
package com.hj.jinkao.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class HomeRecommendListFragment_ViewBinding implements Unbinder {
  private HomeRecommendListFragment target;

  public HomeRecommendListFragment_ViewBinding(HomeRecommendListFragment target, View source) {
    this.target = target;

    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a repeated unbind hits the check above.
    this.target = null;

    target.rvRecommendList = null;
  }
}
