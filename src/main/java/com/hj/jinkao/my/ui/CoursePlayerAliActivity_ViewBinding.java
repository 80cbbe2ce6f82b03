/*
 * Looks up the course player screen's views under a root view, stores them in the fields of a
 * CoursePlayerAliActivity, and routes fifteen clickable views to that activity's single OnClick
 * method through debounced listeners. The constructor does all the binding at once. unbind
 * reverses it by nulling every bound field and detaching every listener it attached. Binding and
 * unbinding are one-shot: after unbind the instance is spent, and a second unbind call throws.
 */
package com.hj.jinkao.my.ui;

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
import com.hj.jinkao.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.VerticalSeekBar;

public class CoursePlayerAliActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CoursePlayerAliActivity target;

  /**
   * Each clickable view is kept here as a plain View so unbind can remove its listener even after
   * the activity's typed field has been nulled. Adding a clickable view means adding a field here,
   * a binding block in the constructor, and both a field reset and a listener removal in unbind.
   */
  private View ivCenterPlayClickView;
  private View backPlayListClickView;
  private View ivDownloadPlayClickView;
  private View ivTopMenuClickView;
  private View ivPlayClickView;
  private View ivFullscreenClickView;
  private View tvSpeedPlayClickView;
  private View tvDefinitionClickView;
  private View ivTopAudioClickView;
  private View tvPreClickView;
  private View tvNextClickView;
  private View ivLockClickView;
  private View llPreClickView;
  private View llNextClickView;
  private View tvProblemClickView;

  /**
   * Uses the window's decor view as the lookup root, so every ID is searched across the whole
   * activity window. The content view must already be set, otherwise the required lookups find
   * nothing.
   */
  public CoursePlayerAliActivity_ViewBinding(CoursePlayerAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public CoursePlayerAliActivity_ViewBinding(final CoursePlayerAliActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw found view long enough to cast it into the
    // activity field and to save it for unbind.
    View view;
    // Finds and casts in one step; the quoted description only appears in the exception thrown
    // when the ID is missing or the view has another type.
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    // Clickable views are found and cast in two separate steps so the uncast View can be stored
    // for listener removal; the description names both the field and the OnClick method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'OnClick'");
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
    ivCenterPlayClickView = view;
    // The debouncing listener suppresses a click that arrives while an earlier click is still
    // being handled, so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every handler passes the clicked view itself, so OnClick has to tell the fifteen sources
        // apart by view ID.
        target.OnClick(clicked);
      }
    });
    // Bound like ivCenterPlay: required, cast to ImageView, kept for unbind, and forwarded to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.backPlayList, "field 'backPlayList' and method 'OnClick'");
    target.backPlayList = Utils.castView(view, R.id.backPlayList, "field 'backPlayList'", ImageView.class);
    backPlayListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.videoIdText = Utils.findRequiredViewAsType(source, R.id.videoIdText, "field 'videoIdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download_play, "field 'ivDownloadPlay' and method 'OnClick'");
    target.ivDownloadPlay = Utils.castView(view, R.id.iv_download_play, "field 'ivDownloadPlay'", ImageView.class);
    ivDownloadPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_menu, "field 'ivTopMenu' and method 'OnClick'");
    target.ivTopMenu = Utils.castView(view, R.id.iv_top_menu, "field 'ivTopMenu'", ImageView.class);
    ivTopMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.playerTopLayout = Utils.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'OnClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    // The playback SeekBar is only bound here; no listener is attached, so any seek handling is
    // set up elsewhere on the activity.
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'OnClick'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_play, "field 'tvSpeedPlay' and method 'OnClick'");
    // tvSpeedPlay and tvDefinition are cast to TextView rather than ImageView, so the layout must
    // declare them as text views or the cast fails at bind time.
    target.tvSpeedPlay = Utils.castView(view, R.id.tv_speed_play, "field 'tvSpeedPlay'", TextView.class);
    tvSpeedPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition' and method 'OnClick'");
    target.tvDefinition = Utils.castView(view, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    tvDefinitionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    // volumeSeekBar must be the custom VerticalSeekBar in the layout; a plain SeekBar there would
    // make this cast throw.
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", VerticalSeekBar.class);
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.volumeLayout, "field 'volumeLayout'", LinearLayout.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.rlBelowInfo = Utils.findRequiredViewAsType(source, R.id.rl_below_info, "field 'rlBelowInfo'", RelativeLayout.class);
    // Binds the screen's root LinearLayout by its own ID, which must exist inside the source view
    // for the lookup to succeed.
    target.activityCoursePlayer = Utils.findRequiredViewAsType(source, R.id.activity_course_player, "field 'activityCoursePlayer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_audio, "field 'ivTopAudio' and method 'OnClick'");
    target.ivTopAudio = Utils.castView(view, R.id.iv_top_audio, "field 'ivTopAudio'", ImageView.class);
    ivTopAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ivAudioBg = Utils.findRequiredViewAsType(source, R.id.iv_audio_bg, "field 'ivAudioBg'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // tvPre/tvNext and llPre/llNext (below) are separate clickable views. All four feed the same
    // OnClick, so they are told apart only by ID.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'OnClick'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    tvPreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvPmd = Utils.findRequiredViewAsType(source, R.id.tv_pmd, "field 'tvPmd'", TextView.class);
    target.llPmd = Utils.findRequiredViewAsType(source, R.id.ll_pmd, "field 'llPmd'", LinearLayout.class);
    // ivLock is clickable like the other controls; its debounced click reaches OnClick like the
    // rest.
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'OnClick'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // MytitleBar is a custom widget type, and the layout element at this ID must be that class.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_pre, "field 'llPre' and method 'OnClick'");
    target.llPre = Utils.castView(view, R.id.ll_pre, "field 'llPre'", LinearLayout.class);
    llPreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'OnClick'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Last clickable binding. Its listener and saved view are cleared at the end of unbind, in the
    // same order they were bound.
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'OnClick'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    tvProblemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The field name aliVodPlayerView does not match the layout ID alivod_player. Renaming either
    // one means updating this line by hand.
    target.aliVodPlayerView = Utils.findRequiredViewAsType(source, R.id.alivod_player, "field 'aliVodPlayerView'", AliVodPlayerView.class);
    target.rlLiveStart = Utils.findRequiredViewAsType(source, R.id.rl_live_start, "field 'rlLiveStart'", RelativeLayout.class);
  }

  /**
   * Field resets come before listener removal, but both only use references captured at bind time,
   * so their relative order does not matter. The target check must come first.
   */
  @Override
  public void unbind() {
    CoursePlayerAliActivity target = this.target;
    // A second unbind call fails here instead of running into the nulled click views below with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so this binding no longer references the activity even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // collected once the activity releases the layout.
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
    target.aliVodPlayerView = null;
    target.rlLiveStart = null;

    // Each removed listener is an anonymous object that captured the activity. Leaving it attached
    // would keep the activity reachable through any view that outlives it.
    ivCenterPlayClickView.setOnClickListener(null);
    // The saved view is also dropped so this binding object stops holding the view tree.
    ivCenterPlayClickView = null;
    backPlayListClickView.setOnClickListener(null);
    backPlayListClickView = null;
    ivDownloadPlayClickView.setOnClickListener(null);
    ivDownloadPlayClickView = null;
    ivTopMenuClickView.setOnClickListener(null);
    ivTopMenuClickView = null;
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
    ivFullscreenClickView.setOnClickListener(null);
    ivFullscreenClickView = null;
    tvSpeedPlayClickView.setOnClickListener(null);
    tvSpeedPlayClickView = null;
    tvDefinitionClickView.setOnClickListener(null);
    tvDefinitionClickView = null;
    ivTopAudioClickView.setOnClickListener(null);
    ivTopAudioClickView = null;
    tvPreClickView.setOnClickListener(null);
    tvPreClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    ivLockClickView.setOnClickListener(null);
    ivLockClickView = null;
    llPreClickView.setOnClickListener(null);
    llPreClickView = null;
    llNextClickView.setOnClickListener(null);
    llNextClickView = null;
    // After this last removal no listener attached in the constructor remains, and this instance
    // holds no references.
    tvProblemClickView.setOnClickListener(null);
    tvProblemClickView = null;
  }
}
