/*
 * Binds views from LiveRadioDetailActivity's layout into the activity's fields, connects ten of
 * them to the activity's single OnClick method, and reverses both in unbind. The constructor looks
 * up each id under a root view, casts the view to the field's declared type and stores it on the
 * target. Each clickable view is also kept in a field of this object, so that unbind can detach
 * its listener after the target's references are cleared. unbind may run once per instance; a
 * second call throws.
 */
package com.hj.jinkao.main.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.video.LiveVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveRadioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private LiveRadioDetailActivity target;

  /**
   * Each viewNNN field keeps one clickable view after its listener is set, only so that unbind can
   * call setOnClickListener(null) on it. The ten fields match the ten listener blocks in the
   * constructor.
   */
  private View view2131165958;

  private View view2131166108;

  private View view2131165965;

  private View view2131165669;

  private View view2131165725;

  private View view2131165961;

  private View view2131165330;

  private View view2131165681;

  private View view2131165687;

  private View view2131165970;

  /**
   * Uses the activity window's decor view as the lookup root, so every id is searched across the
   * whole window rather than only the content layout.
   */
  public LiveRadioDetailActivity_ViewBinding(LiveRadioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. source must contain every id below, because each findRequired
   * call throws IllegalStateException naming the field when the id is absent. A wrong view type
   * also throws rather than leaving a field null.
   */
  public LiveRadioDetailActivity_ViewBinding(final LiveRadioDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that also needs a click listener. The view is found as a plain View,
    // cast into its field, remembered in a viewNNN field and then given the listener.
    View view;
    target.flRadioView = Utils.findRequiredViewAsType(source, R.id.fl_radio_view, "field 'flRadioView'", RelativeLayout.class);
    target.vpLiveDetails = Utils.findRequiredViewAsType(source, R.id.vp_live_details, "field 'vpLiveDetails'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131165958 = view;
    // All ten listeners pass the clicked view to the same target.OnClick, so that method must tell
    // the buttons apart by view id. DebouncingOnClickListener ignores clicks on any debounced view
    // until a re-enable runnable it posts to the clicked view has run, so a quick double tap
    // invokes OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_redio_float, "field 'rlRedioFloat' and method 'OnClick'");
    target.rlRedioFloat = Utils.castView(view, R.id.rl_redio_float, "field 'rlRedioFloat'", RelativeLayout.class);
    view2131166108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlRedioControl = Utils.findRequiredViewAsType(source, R.id.rl_redio_control, "field 'rlRedioControl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'OnClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    view2131165965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_redio, "field 'ivRefreshRedio' and method 'OnClick'");
    target.ivRefreshRedio = Utils.castView(view, R.id.iv_refresh_redio, "field 'ivRefreshRedio'", ImageView.class);
    view2131165669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_redio, "field 'ivZoomRedio' and method 'OnClick'");
    target.ivZoomRedio = Utils.castView(view, R.id.iv_zoom_redio, "field 'ivZoomRedio'", ImageView.class);
    view2131165725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_menu, "field 'mybarIvMenu' and method 'OnClick'");
    target.mybarIvMenu = Utils.castView(view, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    view2131165961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.activityLiveRadioDetail = Utils.findRequiredViewAsType(source, R.id.activity_live_radio_detail, "field 'activityLiveRadioDetail'", RelativeLayout.class);
    target.llTabView = Utils.findRequiredViewAsType(source, R.id.ll_tab_view, "field 'llTabView'", LinearLayout.class);
    // vEmp and mybarLine are found without a type argument, so they are bound as plain View and no
    // cast check applies.
    target.vEmp = Utils.findRequiredView(source, R.id.v_emp, "field 'vEmp'");
    target.liveSv = Utils.findRequiredViewAsType(source, R.id.live_sv, "field 'liveSv'", LiveVideoView.class);
    target.ivLiveStatus = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'ivLiveStatus'", ImageView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.rlLiveStatus = Utils.findRequiredViewAsType(source, R.id.rl_live_status, "field 'rlLiveStatus'", RelativeLayout.class);
    target.pbReplayLoading = Utils.findRequiredViewAsType(source, R.id.pb_replay_loading, "field 'pbReplayLoading'", ProgressBar.class);
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.rl_video_container = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'rl_video_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_try, "field 'btnTry' and method 'OnClick'");
    target.btnTry = Utils.castView(view, R.id.btn_try, "field 'btnTry'", TextView.class);
    view2131165330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.flChat = Utils.findRequiredViewAsType(source, R.id.fl_chat, "field 'flChat'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show_chat, "field 'ivShowChat' and method 'OnClick'");
    target.ivShowChat = Utils.castView(view, R.id.iv_show_chat, "field 'ivShowChat'", ImageView.class);
    view2131165681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'OnClick'");
    target.ivStop = Utils.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    view2131165687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.flBuy = Utils.findRequiredViewAsType(source, R.id.fl_buy, "field 'flBuy'", FrameLayout.class);
    target.ivBuy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", RelativeLayout.class);
    target.miTabsLive = Utils.findRequiredViewAsType(source, R.id.mi_tabs_live, "field 'miTabsLive'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.mytitlebar_iv_back, "field 'mytitlebarIvBack' and method 'OnClick'");
    target.mytitlebarIvBack = Utils.castView(view, R.id.mytitlebar_iv_back, "field 'mytitlebarIvBack'", ImageView.class);
    view2131165970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // noLive, mybarIvClose, flAll and tvDownTime get no click listener from this class, only a
    // field reference.
    target.noLive = Utils.findRequiredViewAsType(source, R.id.no_live, "field 'noLive'", ImageView.class);
    target.mybarIvClose = Utils.findRequiredViewAsType(source, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveRadioDetailActivity target = this.target;
    // A null target means unbind already ran. The guard makes a second call fail at once instead
    // of reaching viewNNN fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    target.flRadioView = null;
    target.vpLiveDetails = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rlRedioFloat = null;
    target.rlRedioControl = null;
    target.mybarTvMenu = null;
    target.ivRefreshRedio = null;
    target.ivZoomRedio = null;
    target.mybar = null;
    target.mybarIvMenu = null;
    target.activityLiveRadioDetail = null;
    target.llTabView = null;
    target.vEmp = null;
    target.liveSv = null;
    target.ivLiveStatus = null;
    target.tvLiveStatus = null;
    target.rlLiveStatus = null;
    target.pbReplayLoading = null;
    target.mybarLine = null;
    target.rl_video_container = null;
    target.btnTry = null;
    target.flChat = null;
    target.ivShowChat = null;
    target.ivStop = null;
    target.flBuy = null;
    target.ivBuy = null;
    target.mytitlebar = null;
    target.miTabsLive = null;
    target.mytitlebarIvBack = null;
    target.noLive = null;
    target.mybarIvClose = null;
    target.flAll = null;
    target.tvDownTime = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and nulling
    // the field then releases the view itself.
    view2131165958.setOnClickListener(null);
    view2131165958 = null;
    view2131166108.setOnClickListener(null);
    view2131166108 = null;
    view2131165965.setOnClickListener(null);
    view2131165965 = null;
    view2131165669.setOnClickListener(null);
    view2131165669 = null;
    view2131165725.setOnClickListener(null);
    view2131165725 = null;
    view2131165961.setOnClickListener(null);
    view2131165961 = null;
    view2131165330.setOnClickListener(null);
    view2131165330 = null;
    view2131165681.setOnClickListener(null);
    view2131165681 = null;
    view2131165687.setOnClickListener(null);
    view2131165687 = null;
    view2131165970.setOnClickListener(null);
    view2131165970 = null;
  }
}
