/*
 * Connects RecommendFragment to its layout. The constructor looks up four views inside the given
 * root, stores them in the fragment's fields and routes clicks on the more-recommend text to the
 * fragment's OnClick, and unbind undoes all of it. The constructor must run before the fragment
 * touches those fields, and unbind may run only once.
 */
package com.hj.jinkao.main.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.hj.jinkao.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Held separately so unbind can remove the click listener after the fragment's field has been
   * cleared.
   */
  private View tvMoreRecommendView;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    // A required lookup throws if the id is absent and puts this description in the error message.
    view = Utils.findRequiredView(source, R.id.tv_more_recommend, "field 'tvMoreRecommend' and method 'OnClick'");
    target.tvMoreRecommend = Utils.castView(view, R.id.tv_more_recommend, "field 'tvMoreRecommend'", TextView.class);
    tvMoreRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.recommendTabs = Utils.findRequiredViewAsType(source, R.id.recommend_tabs, "field 'recommendTabs'", PagerSlidingTabStrip.class);
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vpRecommend'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.tvMoreRecommend = null;
    target.recommendTabs = null;
    target.vpRecommend = null;

    tvMoreRecommendView.setOnClickListener(null);
    tvMoreRecommendView = null;
  }
}
