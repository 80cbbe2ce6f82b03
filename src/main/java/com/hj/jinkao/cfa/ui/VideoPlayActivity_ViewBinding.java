/*
 * Binds every view field of VideoPlayActivity to a view in its layout and routes fourteen of those
 * views' clicks to the activity's OnClick method. The constructor looks each view up by id under a
 * root view, casts it and assigns it to the activity, keeping a separate reference to each
 * clickable view. unbind later clears the activity's view fields and detaches every click
 * listener, using those kept references. The constructor must run before any bound field is used,
 * and unbind may run at most once.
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
import com.hj.jinkao.widgets.MytitleBar;
import com.hj.jinkao.widgets.VerticalSeekBar;

/**
 * Implements Butterknife's Unbinder, so the holder of this object calls unbind to release the
 * bindings when the views go away.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until the first unbind,
   * and unbind checks it before doing anything.
   */
  private VideoPlayActivity target;

  /**
   * These fourteen fields keep the clickable views as plain View references, separate from the
   * activity's fields. unbind nulls the activity's fields first and then needs these to detach
   * each listener.
   */
  private View ivCenterPlayClickView;
  private View backPlayListClickView;
  private View ivDownloadPlayClickView;
  private View tvSpeedPlayClickView;
  private View tvDefinitionClickView;
  private View ivTopAudioClickView;
  private View ivTopMenuClickView;
  private View tvPreClickView;
  private View tvNextClickView;
  private View ivPlayClickView;
  private View ivFullscreenClickView;
  private View ivLockClickView;
  private View tvPreBottomClickView;
  private View tvNextBottomClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity's content view once it has been set.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Butterknife's Utils throws if an id is not found under source or the
   * view has a different type, so a layout missing any of these ids fails here rather than leaving
   * a null field. The quoted text only names the field in that error message.
   */
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the uncast view between the
    // lookup, the typed assignment and the listener registration.
    View view;
    target.playerSurfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'playerSurfaceView'", SurfaceView.class);
    target.ivAudioBg = Utils.findRequiredViewAsType(source, R.id.iv_audio_bg, "field 'ivAudioBg'", ImageView.class);
    target.tvPmd = Utils.findRequiredViewAsType(source, R.id.tv_pmd, "field 'tvPmd'", TextView.class);
    target.llPmd = Utils.findRequiredViewAsType(source, R.id.ll_pmd, "field 'llPmd'", LinearLayout.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    // Clickable views are looked up untyped first so the same reference can be cast for the
    // activity field, stored for unbind and given a listener. The longer description also names
    // the OnClick method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_center_play, "field 'ivCenterPlay' and method 'OnClick'");
    target.ivCenterPlay = Utils.castView(view, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
    // Without this reference unbind could not remove the listener, which keeps a reference to the
    // activity through the captured target.
    ivCenterPlayClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the fourteen listeners forwards to this one method with the clicked view, so
        // OnClick must tell the buttons apart by the view it receives, for example by its id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backPlayList, "field 'backPlayList' and method 'OnClick'");
    target.backPlayList = Utils.castView(view, R.id.backPlayList, "field 'backPlayList'", ImageView.class);
    backPlayListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.videoIdText = Utils.findRequiredViewAsType(source, R.id.videoIdText, "field 'videoIdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download_play, "field 'ivDownloadPlay' and method 'OnClick'");
    target.ivDownloadPlay = Utils.castView(view, R.id.iv_download_play, "field 'ivDownloadPlay'", ImageView.class);
    ivDownloadPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_play, "field 'tvSpeedPlay' and method 'OnClick'");
    target.tvSpeedPlay = Utils.castView(view, R.id.tv_speed_play, "field 'tvSpeedPlay'", TextView.class);
    tvSpeedPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition' and method 'OnClick'");
    target.tvDefinition = Utils.castView(view, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    tvDefinitionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_audio, "field 'ivTopAudio' and method 'OnClick'");
    target.ivTopAudio = Utils.castView(view, R.id.iv_top_audio, "field 'ivTopAudio'", ImageView.class);
    ivTopAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_menu, "field 'ivTopMenu' and method 'OnClick'");
    target.ivTopMenu = Utils.castView(view, R.id.iv_top_menu, "field 'ivTopMenu'", ImageView.class);
    ivTopMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The top and bottom control bars are bound as plain layouts with no listener; only the
    // buttons inside them take clicks.
    target.playerTopLayout = Utils.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'OnClick'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    tvPreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'OnClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The seek bar and the two duration labels are bound without listeners, so any change listener
    // on skbProgress has to be set by the activity itself.
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'OnClick'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    // The field is typed as the project's VerticalSeekBar, so the layout element with this id must
    // be that widget or one of its subclasses, or the typed lookup throws.
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", VerticalSeekBar.class);
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.volumeLayout, "field 'volumeLayout'", LinearLayout.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitleText, "field 'subtitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'OnClick'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // rlPlay and mybar are bound between two clickable views and have no listener; binding order
    // does not matter, because each lookup searches the whole root independently.
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_pre_bottom, "field 'tvPreBottom' and method 'OnClick'");
    target.tvPreBottom = Utils.castView(view, R.id.tv_pre_bottom, "field 'tvPreBottom'", TextView.class);
    tvPreBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_bottom, "field 'tvNextBottom' and method 'OnClick'");
    target.tvNextBottom = Utils.castView(view, R.id.tv_next_bottom, "field 'tvNextBottom'", TextView.class);
    tvNextBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Last binding: after this line every listed field on the activity is non-null, and OnClick
    // can be reached from any of the fourteen registered views.
    target.ivExamBg = Utils.findRequiredViewAsType(source, R.id.iv_exam_bg, "field 'ivExamBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the fields can still be cleared through it after this.target has been
    // set to null.
    VideoPlayActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so unbind is refused on any later call even though the rest
    // of this method keeps going.
    this.target = null;

    // All thirty-one view fields that the constructor assigned are nulled, so the activity stops
    // holding views after unbind. Code in the activity that reads them afterwards will see null.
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

    // Listeners are removed through the kept references because the activity's own fields were
    // just nulled. Removing them releases the activity captured by each listener, and nulling the
    // field drops this object's hold on the view.
    ivCenterPlayClickView.setOnClickListener(null);
    ivCenterPlayClickView = null;
    backPlayListClickView.setOnClickListener(null);
    backPlayListClickView = null;
    ivDownloadPlayClickView.setOnClickListener(null);
    ivDownloadPlayClickView = null;
    tvSpeedPlayClickView.setOnClickListener(null);
    tvSpeedPlayClickView = null;
    tvDefinitionClickView.setOnClickListener(null);
    tvDefinitionClickView = null;
    ivTopAudioClickView.setOnClickListener(null);
    ivTopAudioClickView = null;
    ivTopMenuClickView.setOnClickListener(null);
    ivTopMenuClickView = null;
    tvPreClickView.setOnClickListener(null);
    tvPreClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
    ivFullscreenClickView.setOnClickListener(null);
    ivFullscreenClickView = null;
    ivLockClickView.setOnClickListener(null);
    ivLockClickView = null;
    tvPreBottomClickView.setOnClickListener(null);
    tvPreBottomClickView = null;
    // Last of the fourteen pairs; each clickable view bound in the constructor is detached and
    // forgotten exactly once here.
    tvNextBottomClickView.setOnClickListener(null);
    tvNextBottomClickView = null;
  }
}
