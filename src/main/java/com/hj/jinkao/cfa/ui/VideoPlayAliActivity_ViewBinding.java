/*
 * Connects the video player screen's layout views to fields of VideoPlayAliActivity and routes
 * their clicks to its single OnClick method. The constructor looks up each view by resource id
 * from a root view, stores it in the activity, and for clickable views also keeps the view locally
 * and attaches a listener. unbind reverses this once: it nulls every activity field, detaches each
 * listener and drops the local references. The binding must be built after the layout is set and
 * unbound at most once; a second unbind throws.
 */
package com.hj.jinkao.cfa.ui;

import android.view.SurfaceView;
import android.view.View;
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

/**
 * Holds the activity plus one extra reference per clickable view, because those views are needed
 * again in unbind to remove their listeners.
 */
public class VideoPlayAliActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how unbind detects that it has
   * already run.
   */
  private VideoPlayAliActivity target;

  /**
   * Each of these fourteen fields mirrors a clickable activity field, so listeners can still be
   * removed after the activity's own fields have been nulled.
   */
  private View ivCenterPlayView;
  private View backPlayListView;
  private View ivDownloadPlayView;
  private View tvSpeedPlayView;
  private View tvDefinitionView;
  private View ivTopAudioView;
  private View ivTopMenuView;
  private View tvPreView;
  private View tvNextView;
  private View ivPlayView;
  private View ivFullscreenView;
  private View ivLockView;
  private View tvPreBottomView;
  private View tvNextBottomView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public VideoPlayAliActivity_ViewBinding(VideoPlayAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view is not of the named
   * class, so renaming or retyping a view in the layout breaks construction here rather than
   * later.
   */
  public VideoPlayAliActivity_ViewBinding(final VideoPlayAliActivity target, View source) {
    this.target = target;

    target.playerSurfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'playerSurfaceView'", SurfaceView.class);
    target.ivAudioBg = Utils.findRequiredViewAsType(source, R.id.iv_audio_bg, "field 'ivAudioBg'", ImageView.class);
    target.tvPmd = Utils.findRequiredViewAsType(source, R.id.tv_pmd, "field 'tvPmd'", TextView.class);
    target.llPmd = Utils.findRequiredViewAsType(source, R.id.ll_pmd, "field 'llPmd'", LinearLayout.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    // Reused for every clickable view: it is found as a plain View first, cast for the activity
    // field, and then kept for the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'OnClick'");
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
    ivCenterPlayView = view;
    // A debouncing listener drops a click that comes too soon after another handled click, so very
    // fast repeated taps may reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same OnClick, which must tell the buttons apart by the id
        // of the clicked view p0.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backPlayList, "field 'backPlayList' and method 'OnClick'");
    target.backPlayList = Utils.castView(view, R.id.backPlayList, "field 'backPlayList'", ImageView.class);
    backPlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Lookups without a click handler take the one-step typed form and keep no local reference,
    // since unbind has no listener to remove for them.
    target.videoIdText = Utils.findRequiredViewAsType(source, R.id.videoIdText, "field 'videoIdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download_play, "field 'ivDownloadPlay' and method 'OnClick'");
    target.ivDownloadPlay = Utils.castView(view, R.id.iv_download_play, "field 'ivDownloadPlay'", ImageView.class);
    ivDownloadPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_play, "field 'tvSpeedPlay' and method 'OnClick'");
    target.tvSpeedPlay = Utils.castView(view, R.id.tv_speed_play, "field 'tvSpeedPlay'", TextView.class);
    tvSpeedPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition' and method 'OnClick'");
    target.tvDefinition = Utils.castView(view, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    tvDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_audio, "field 'ivTopAudio' and method 'OnClick'");
    target.ivTopAudio = Utils.castView(view, R.id.iv_top_audio, "field 'ivTopAudio'", ImageView.class);
    ivTopAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_menu, "field 'ivTopMenu' and method 'OnClick'");
    target.ivTopMenu = Utils.castView(view, R.id.iv_top_menu, "field 'ivTopMenu'", ImageView.class);
    ivTopMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The top and bottom control bars are plain containers here; any showing or hiding of them is
    // done by the activity.
    target.playerTopLayout = Utils.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'OnClick'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'OnClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The duration labels and the progress seek bar get no click listener from this binding; any
    // seek-bar listener has to be attached by the activity itself.
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'OnClick'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    // Typed as the app's VerticalSeekBar, so the layout element with this id must be that widget
    // or the cast check throws.
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", VerticalSeekBar.class);
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.volumeLayout, "field 'volumeLayout'", LinearLayout.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
    // The lock button is bound like the other clickable controls and also reports through OnClick.
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'OnClick'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    // The bottom previous/next buttons are separate views from tvPre and tvNext, each with its own
    // listener, so OnClick may be reached from either pair.
    view = Utils.findRequiredView(source, R.id.tv_pre_bottom, "field 'tvPreBottom' and method 'OnClick'");
    target.tvPreBottom = Utils.castView(view, R.id.tv_pre_bottom, "field 'tvPreBottom'", TextView.class);
    tvPreBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_bottom, "field 'tvNextBottom' and method 'OnClick'");
    target.tvNextBottom = Utils.castView(view, R.id.tv_next_bottom, "field 'tvNextBottom'", TextView.class);
    tvNextBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivExamBg = Utils.findRequiredViewAsType(source, R.id.iv_exam_bg, "field 'ivExamBg'", ImageView.class);
    // The field name differs from the layout id alivod_player, so searching the layout for the
    // field name will not find it.
    target.aliVodPlayerView = Utils.findRequiredViewAsType(source, R.id.alivod_player, "field 'aliVodPlayerView'", AliVodPlayerView.class);
    target.rlLiveStart = Utils.findRequiredViewAsType(source, R.id.rl_live_start, "field 'rlLiveStart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the activity to a local and clears the field before any other work, so a repeated
    // call fails at the null check instead of touching views twice.
    VideoPlayAliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field leaves the activity holding no view references after unbind; the
    // activity must not use these fields afterward or it will get null.
    target.playerSurfaceView = null;
    target.ivAudioBg = null;
    target.tvPmd = null;
    target.llPmd = null;
    target.bufferProgressBar = null;
    target.ivCenterPlay = null;
    target.backPlayList = null;
    target.videoIdText = null;
    target.ivDownloadPlay = null;
    target.tvSpeedPlay = null;
    target.tvDefinition = null;
    target.ivTopAudio = null;
    target.ivTopMenu = null;
    target.playerTopLayout = null;
    target.tvPre = null;
    target.tvNext = null;
    target.ivPlay = null;
    target.playDuration = null;
    target.skbProgress = null;
    target.videoDuration = null;
    target.ivFullscreen = null;
    target.playerBottomLayout = null;
    target.volumeSeekBar = null;
    target.volumeLayout = null;
    target.subtitleText = null;
    target.ivLock = null;
    target.rlPlay = null;
    target.mybar = null;
    target.tvPreBottom = null;
    target.tvNextBottom = null;
    target.ivExamBg = null;
    target.aliVodPlayerView = null;
    target.rlLiveStart = null;

    // Each anonymous listener captures the activity, so removing it breaks the view-to-activity
    // link; the local reference is nulled only after its listener is cleared, because it is the
    // sole remaining handle on that view.
    ivCenterPlayView.setOnClickListener(null);
    ivCenterPlayView = null;
    backPlayListView.setOnClickListener(null);
    backPlayListView = null;
    ivDownloadPlayView.setOnClickListener(null);
    ivDownloadPlayView = null;
    tvSpeedPlayView.setOnClickListener(null);
    tvSpeedPlayView = null;
    tvDefinitionView.setOnClickListener(null);
    tvDefinitionView = null;
    ivTopAudioView.setOnClickListener(null);
    ivTopAudioView = null;
    ivTopMenuView.setOnClickListener(null);
    ivTopMenuView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivFullscreenView.setOnClickListener(null);
    ivFullscreenView = null;
    ivLockView.setOnClickListener(null);
    ivLockView = null;
    tvPreBottomView.setOnClickListener(null);
    tvPreBottomView = null;
    // This is the last clickable view; after it every reference taken in the constructor has been
    // released.
    tvNextBottomView.setOnClickListener(null);
    tvNextBottomView = null;
  }
}
