/*
 * Binds the course player activity's layout views to its fields and routes clicks on fifteen of
 * them to its OnClick method; unbind undoes all of this. The constructor looks up each view in the
 * source hierarchy and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing listener. unbind nulls every activity field it
 * filled, detaches each stored listener and drops the target. The binding must therefore be built
 * after the layout exists, and it can be cleared only once.
 */
package com.hj.jinkao.my.ui;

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

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.VerticalSeekBar;

public class CoursePlayerAliTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, and that null is what marks
   * the binding as already cleared.
   */
  private CoursePlayerAliTwoActivity target;

  /**
   * Each view field of this kind holds one clickable view found in the constructor, so unbind can
   * reach it again to remove its click listener. This one holds ivCenterPlay, and the fields that
   * follow match, in declaration order, backPlayList, ivDownloadPlay and so on through tvProblem.
   */
  private View view2131165533;

  private View view2131165278;

  private View view2131165590;

  private View view2131165701;

  private View view2131165654;

  private View view2131165601;

  private View view2131166670;

  private View view2131166416;

  private View view2131165700;

  private View view2131166601;

  private View view2131166558;

  private View view2131165629;

  private View view2131165853;

  private View view2131165837;

  private View view2131166608;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window. It
   * must run after setContentView; otherwise the first required view is missing and construction
   * throws.
   */
  public CoursePlayerAliTwoActivity_ViewBinding(CoursePlayerAliTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and assign directly into target's fields. If any view is absent
   * or of the wrong type, an IllegalStateException stops construction partway, leaving the fields
   * bound so far set and the later ones untouched.
   */
  public CoursePlayerAliTwoActivity_ViewBinding(final CoursePlayerAliTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. Its description string is used only in
    // the exception message when the id is not found or the view is of another class.
    target.playerSurfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView,
        "field 'playerSurfaceView'", SurfaceView.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar,
        "field 'bufferProgressBar'", ProgressBar.class);
    // Clickable views are first found as plain View and cast separately, because the uncast view
    // is what gets stored for unbind and receives the listener. The description names both the
    // field and the method that needs the view.
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'OnClick'");
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
    view2131165533 = view;
    // DebouncingOnClickListener passes a click to doClick but ignores further clicks that arrive
    // before it re-enables itself on the main thread, so a fast double tap reaches OnClick once.
    // The anonymous class captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same OnClick with itself as the argument, so OnClick is
        // left to tell the buttons apart.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backPlayList, "field 'backPlayList' and method 'OnClick'");
    target.backPlayList = Utils.castView(view, R.id.backPlayList, "field 'backPlayList'", ImageView.class);
    view2131165278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.videoIdText = Utils.findRequiredViewAsType(source, R.id.videoIdText, "field 'videoIdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download_play, "field 'ivDownloadPlay' and method 'OnClick'");
    target.ivDownloadPlay = Utils.castView(view, R.id.iv_download_play, "field 'ivDownloadPlay'", ImageView.class);
    view2131165590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_menu, "field 'ivTopMenu' and method 'OnClick'");
    target.ivTopMenu = Utils.castView(view, R.id.iv_top_menu, "field 'ivTopMenu'", ImageView.class);
    view2131165701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Layouts and text views without a listener get only a field. Nothing is stored for them in a
    // private view field, since unbind has no listener to remove.
    target.playerTopLayout = Utils.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'OnClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131165654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'OnClick'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    view2131165601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_play, "field 'tvSpeedPlay' and method 'OnClick'");
    target.tvSpeedPlay = Utils.castView(view, R.id.tv_speed_play, "field 'tvSpeedPlay'", TextView.class);
    view2131166670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition' and method 'OnClick'");
    target.tvDefinition = Utils.castView(view, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    view2131166416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    // VerticalSeekBar is a project widget, so the view with this id in the layout has to be that
    // class or a subclass, or the cast fails with IllegalStateException.
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", VerticalSeekBar.class);
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.volumeLayout, "field 'volumeLayout'", LinearLayout.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.rlBelowInfo = Utils.findRequiredViewAsType(source, R.id.rl_below_info, "field 'rlBelowInfo'", RelativeLayout.class);
    target.activityCoursePlayer = Utils.findRequiredViewAsType(source, R.id.activity_course_player, "field 'activityCoursePlayer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_audio, "field 'ivTopAudio' and method 'OnClick'");
    target.ivTopAudio = Utils.castView(view, R.id.iv_top_audio, "field 'ivTopAudio'", ImageView.class);
    view2131165700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivAudioBg = Utils.findRequiredViewAsType(source, R.id.iv_audio_bg, "field 'ivAudioBg'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'OnClick'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    view2131166601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131166558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvPmd = Utils.findRequiredViewAsType(source, R.id.tv_pmd, "field 'tvPmd'", TextView.class);
    target.llPmd = Utils.findRequiredViewAsType(source, R.id.ll_pmd, "field 'llPmd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'OnClick'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    view2131165629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // mybar is bound only as a MytitleBar field; this class does not route its clicks through
    // OnClick.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_pre, "field 'llPre' and method 'OnClick'");
    target.llPre = Utils.castView(view, R.id.ll_pre, "field 'llPre'", LinearLayout.class);
    view2131165853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'OnClick'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    view2131165837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Last lookup. Once it returns, every field this binding covers is non-null, which the
    // listener removals in unbind depend on.
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'OnClick'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    view2131166608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: clears the activity's view fields, then detaches and forgets each
   * stored clickable view.
   */
  @Override
  public void unbind() {
    CoursePlayerAliTwoActivity target = this.target;
    // A second call, or any call after target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeated unbind is refused even if a later
    // step failed.
    this.target = null;

    // Nulling the fields means the activity no longer holds its views once unbound. Activity code
    // that touches these fields afterwards gets a NullPointerException.
    target.playerSurfaceView = null;
    target.bufferProgressBar = null;
    target.ivCenterPlay = null;
    target.backPlayList = null;
    target.videoIdText = null;
    target.ivDownloadPlay = null;
    target.ivTopMenu = null;
    target.playerTopLayout = null;
    target.ivPlay = null;
    target.playDuration = null;
    target.skbProgress = null;
    target.videoDuration = null;
    target.ivFullscreen = null;
    target.tvSpeedPlay = null;
    target.tvDefinition = null;
    target.playerBottomLayout = null;
    target.volumeSeekBar = null;
    target.volumeLayout = null;
    target.subtitleText = null;
    target.rlPlay = null;
    target.rlBelowInfo = null;
    target.activityCoursePlayer = null;
    target.ivTopAudio = null;
    target.ivAudioBg = null;
    target.flContent = null;
    target.tvPre = null;
    target.tvNext = null;
    target.tvPmd = null;
    target.llPmd = null;
    target.ivLock = null;
    target.mybar = null;
    target.llPre = null;
    target.llNext = null;
    target.tvProblem = null;

    // Removing the listener drops the anonymous class that captured the activity, so the view no
    // longer keeps the activity reachable. Each stored view is then nulled, in the same pattern
    // down to view2131166608.
    view2131165533.setOnClickListener(null);
    view2131165533 = null;
    view2131165278.setOnClickListener(null);
    view2131165278 = null;
    view2131165590.setOnClickListener(null);
    view2131165590 = null;
    view2131165701.setOnClickListener(null);
    view2131165701 = null;
    view2131165654.setOnClickListener(null);
    view2131165654 = null;
    view2131165601.setOnClickListener(null);
    view2131165601 = null;
    view2131166670.setOnClickListener(null);
    view2131166670 = null;
    view2131166416.setOnClickListener(null);
    view2131166416 = null;
    view2131165700.setOnClickListener(null);
    view2131165700 = null;
    view2131166601.setOnClickListener(null);
    view2131166601 = null;
    view2131166558.setOnClickListener(null);
    view2131166558 = null;
    view2131165629.setOnClickListener(null);
    view2131165629 = null;
    view2131165853.setOnClickListener(null);
    view2131165853 = null;
    view2131165837.setOnClickListener(null);
    view2131165837 = null;
    view2131166608.setOnClickListener(null);
    view2131166608 = null;
  }
}
