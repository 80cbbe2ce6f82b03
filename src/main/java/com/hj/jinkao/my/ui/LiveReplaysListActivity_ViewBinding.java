/*
 * Binds LiveReplaysListActivity's back image, title, list and refresh layout from a root view, and
 * routes clicks on the back image to the activity's onClick. unbind sets the four fields to null
 * and removes that listener, and it may run only once.
 */
package com.hj.jinkao.my.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class LiveReplaysListActivity_ViewBinding implements Unbinder {
  private LiveReplaysListActivity target;

  /**
   * Holds the back image so unbind can remove its click listener.
   */
  private View view2131296520;

  public LiveReplaysListActivity_ViewBinding(LiveReplaysListActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveReplaysListActivity_ViewBinding(final LiveReplaysListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131296520 = view;
    // Clicks are passed to target.onClick with the clicked view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvLiveReplays = Utils.findRequiredViewAsType(source, R.id.rv_live_replays, "field 'rvLiveReplays'", RecyclerView.class);
    target.srlLiveReplay = Utils.findRequiredViewAsType(source, R.id.srl_live_replay, "field 'srlLiveReplay'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveReplaysListActivity target = this.target;
    // A repeat call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvLiveReplays = null;
    target.srlLiveReplay = null;

    // Removing the listener drops the reference from the view back to the activity that the
    // anonymous listener captured.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
