/*
 * Binds LiveReplayActivity's view fields to views found under a root view and routes clicks on
 * seven of them to the activity's OnClick method. The constructor looks up each view by resource
 * id through Butter Knife's Utils and casts it to the field's type. Each clickable view is also
 * kept in one of this class's View fields so that its listener can be removed later. unbind sets
 * every activity field to null and detaches those listeners. It may run only once, because it
 * clears target and a second call throws.
 */
package com.hj.jinkao.my.ui;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.live.widget.DocView;
import com.hj.jinkao.R;
import com.fenvera.commonlibrary.widgets.MyScrollview;

public class LiveReplayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a repeat
   * unbind is detected.
   */
  private LiveReplayActivity target;

  /**
   * Holds the clickable view found in the constructor so unbind can remove its listener without
   * looking it up again; the other six View fields below work the same way for their own views.
   */
  private View view2131296431;

  private View view2131296606;

  private View view2131296628;

  private View view2131296634;

  private View view2131296520;

  private View view2131296521;

  private View view2131296345;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content view must already be set, or the required lookups below find
   * nothing and fail.
   */
  public LiveReplayActivity_ViewBinding(LiveReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns target first so unbind can later clear the same instance, then fills the fields one by
   * one in this order.
   */
  public LiveReplayActivity_ViewBinding(final LiveReplayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted text
    // names the field in the exception raised when the view is missing or of another type.
    target.rvLiveReplay = Utils.findRequiredViewAsType(source, R.id.rv_live_replay, "field 'rvLiveReplay'", RecyclerView.class);
    target.ivTeacherHeadLiveReplay = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head_live_replay, "field 'ivTeacherHeadLiveReplay'", ImageView.class);
    target.tvTeacherNameLiveReplay = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name_live_replay, "field 'tvTeacherNameLiveReplay'", TextView.class);
    target.tvTeacherInfoLive = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info_live, "field 'tvTeacherInfoLive'", TextView.class);
    target.tvDetailLiveReplay = Utils.findRequiredViewAsType(source, R.id.tv_detail_live_replay, "field 'tvDetailLiveReplay'", TextView.class);
    // No class is passed here, so the view is stored as a plain View with no cast check.
    target.vEmp = Utils.findRequiredView(source, R.id.v_emp, "field 'vEmp'");
    target.liveDocView = Utils.findRequiredViewAsType(source, R.id.live_docView, "field 'liveDocView'", DocView.class);
    target.llPdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'llPdf'", RelativeLayout.class);
    // Clickable views are found once with findRequiredView, cast separately for the field, stored
    // for unbind, and then given a listener; the quoted text names both the field and the handler
    // for error messages.
    view = Utils.findRequiredView(source, R.id.iv_zoom_redio, "field 'ivZoomRedio' and method 'OnClick'");
    target.ivZoomRedio = Utils.castView(view, R.id.iv_zoom_redio, "field 'ivZoomRedio'", ImageView.class);
    view2131296431 = view;
    // Every click goes to the single target.OnClick method with the clicked view, so that method
    // has to tell the seven sources apart, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The listener is attached to the same view object that was stored in the field just above.
    view = Utils.findRequiredView(source, R.id.rl_redio_float, "field 'rlRedioFloat' and method 'OnClick'");
    target.rlRedioFloat = Utils.castView(view, R.id.rl_redio_float, "field 'rlRedioFloat'", RelativeLayout.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.flRadioView = Utils.findRequiredViewAsType(source, R.id.fl_radio_view, "field 'flRadioView'", FrameLayout.class);
    target.activityLiveReplay = Utils.findRequiredViewAsType(source, R.id.activity_live_replay, "field 'activityLiveReplay'", RelativeLayout.class);
    // Stored as a SurfaceView, so a layout that puts another view type under this id fails the
    // cast here.
    target.liveSv = Utils.findRequiredViewAsType(source, R.id.live_sv, "field 'liveSv'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'OnClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", TextView.class);
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.play_seekBar, "field 'playSeekBar'", SeekBar.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.rlRedioControl = Utils.findRequiredViewAsType(source, R.id.rl_redio_control, "field 'rlRedioControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'OnClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llTabView = Utils.findRequiredViewAsType(source, R.id.ll_tab_view, "field 'llTabView'", LinearLayout.class);
    // Same find, cast, store and listen sequence as the other clickable views; ivPlay and
    // ivPlayStart are separate views that share the one handler.
    view = Utils.findRequiredView(source, R.id.iv_play_start, "field 'ivPlayStart' and method 'OnClick'");
    target.ivPlayStart = Utils.castView(view, R.id.iv_play_start, "field 'ivPlayStart'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.pbReplayLoading = Utils.findRequiredViewAsType(source, R.id.pb_replay_loading, "field 'pbReplayLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_try, "field 'btnTry' and method 'OnClick'");
    target.btnTry = Utils.castView(view, R.id.btn_try, "field 'btnTry'", TextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMassage = Utils.findRequiredViewAsType(source, R.id.tv_massage, "field 'tvMassage'", TextView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    // The cast target is the common library's MyScrollview, not the platform ScrollView.
    target.ms = Utils.findRequiredViewAsType(source, R.id.ms, "field 'ms'", MyScrollview.class);
    // Like vEmp, this view is stored without a type check.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.llImgsReplay = Utils.findRequiredViewAsType(source, R.id.ll_imgs_replay, "field 'llImgsReplay'", LinearLayout.class);
    target.tvLiveInfo = Utils.findRequiredViewAsType(source, R.id.tv_live_info, "field 'tvLiveInfo'", TextView.class);
    target.tvCourseNameLiveReplay = Utils.findRequiredViewAsType(source, R.id.tv_course_name_live_replay, "field 'tvCourseNameLiveReplay'", TextView.class);
    target.tvCoursePriceLiveReplay = Utils.findRequiredViewAsType(source, R.id.tv_course_price_live_replay, "field 'tvCoursePriceLiveReplay'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    LiveReplayActivity target = this.target;
    // A second call throws IllegalStateException, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null leaves the activity holding no references to these views
    // after unbind.
    target.rvLiveReplay = null;
    target.ivTeacherHeadLiveReplay = null;
    target.tvTeacherNameLiveReplay = null;
    target.tvTeacherInfoLive = null;
    target.tvDetailLiveReplay = null;
    target.vEmp = null;
    target.liveDocView = null;
    target.llPdf = null;
    target.ivZoomRedio = null;
    target.rlRedioFloat = null;
    target.flRadioView = null;
    target.activityLiveReplay = null;
    target.liveSv = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybar = null;
    target.currentTime = null;
    target.playSeekBar = null;
    target.totalTime = null;
    target.rlRedioControl = null;
    target.ivPlay = null;
    target.llTabView = null;
    target.ivPlayStart = null;
    target.pbReplayLoading = null;
    target.btnTry = null;
    target.tvMassage = null;
    target.rlMsg = null;
    target.ms = null;
    target.mybarLine = null;
    target.llImgsReplay = null;
    target.tvLiveInfo = null;
    target.tvCourseNameLiveReplay = null;
    target.tvCoursePriceLiveReplay = null;

    // Removing each listener drops the reference from the view back to the activity, which the
    // anonymous listener had captured; each stored view is then released too.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
