/*
 * Connects a HomeFragment to its inflated layout. The constructor finds each required view by id
 * in source, casts it to the field's type and assigns it to the fragment. It also wires three of
 * those views to the fragment's onClick. unbind reverses this by clearing the fragment's fields
 * and removing the listeners. The constructor needs the layout to exist already, and unbind may
 * run only once per instance because a second call throws.
 */
package com.hj.jinkao.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hj.jinkao.R;
import com.hj.jinkao.widgets.VpSwipeRefreshLayout;
import com.fenvera.commonlibrary.widgets.MyScrollview;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a later unbind can tell the bindings are
   * already cleared.
   */
  private HomeFragment target;

  /**
   * The three views that have click listeners are also kept here, because unbind needs them to
   * detach those listeners after the fragment's fields are cleared.
   */
  private View llLearingCircleView;

  private View mybarTvMenuView;

  private View tvCfaIntoView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found once as a plain
    // View and then cast, so the same instance gets the listener.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.flClassify = Utils.findRequiredViewAsType(source, R.id.fl_classify, "field 'flClassify'", FrameLayout.class);
    target.flLive = Utils.findRequiredViewAsType(source, R.id.fl_live, "field 'flLive'", FrameLayout.class);
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'flRecommend'", FrameLayout.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", VpSwipeRefreshLayout.class);
    target.flHotCouser = Utils.findRequiredViewAsType(source, R.id.fl_hot_couser, "field 'flHotCouser'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_learing_circle, "field 'llLearingCircle' and method 'onClick'");
    target.llLearingCircle = Utils.castView(view, R.id.ll_learing_circle, "field 'llLearingCircle'", LinearLayout.class);
    llLearingCircleView = view;
    // The debouncing listener drops rapid repeat clicks. The anonymous class captures target, so
    // the fragment stays reachable from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flFree = Utils.findRequiredViewAsType(source, R.id.fl_free, "field 'flFree'", FrameLayout.class);
    target.ivLearnigCircle = Utils.findRequiredViewAsType(source, R.id.iv_learnig_circle, "field 'ivLearnigCircle'", ImageView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // Looked up without a cast, so any View type satisfies this field.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", MyScrollview.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cfa_into, "field 'tvCfaInto' and method 'onClick'");
    target.tvCfaInto = Utils.castView(view, R.id.tv_cfa_into, "field 'tvCfaInto'", TextView.class);
    tvCfaIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flTodayLiveRoom = Utils.findRequiredViewAsType(source, R.id.fl_today_live_room, "field 'flTodayLiveRoom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method still has the
    // fragment while the binding already reads as cleared.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.flClassify = null;
    target.flLive = null;
    target.flRecommend = null;
    target.srlHome = null;
    target.flHotCouser = null;
    target.llLearingCircle = null;
    target.flFree = null;
    target.ivLearnigCircle = null;
    target.mybarTvTitle = null;
    target.mybarLine = null;
    target.myScrollview = null;
    target.mybar = null;
    target.mybarTvMenu = null;
    target.tvFind = null;
    target.tvCfaInto = null;
    target.flTodayLiveRoom = null;

    // Listeners are removed through the saved views, because the fragment's fields were nulled
    // just above; this drops each listener's captured fragment reference.
    llLearingCircleView.setOnClickListener(null);
    llLearingCircleView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
    tvCfaIntoView.setOnClickListener(null);
    tvCfaIntoView = null;
  }
}
