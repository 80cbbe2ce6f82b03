/*
 * Connects the views of a course player screen to fields of a CoursePlayerActivity, then undoes
 * that link later. The two-argument constructor looks up each view by resource id inside a root
 * view, checks its type, and stores it in the matching activity field. Fifteen of these views also
 * get a click listener that hands the click to the activity's single OnClick method. The binding
 * keeps those fifteen views itself, so unbind() can remove their listeners and clear every
 * activity field. It must be constructed once, before the activity touches its view fields, and
 * unbound at most once.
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

/**
 * Implements ButterKnife's Unbinder, so the activity can hold it as an Unbinder and call unbind()
 * without knowing this concrete class.
 */
public class CoursePlayerActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind() sets it to null and uses that null to detect
     * a second call.
     */
    private CoursePlayerActivity target;
    // Views with click listeners, kept so unbind() can detach them
    private View ivCenterPlayView;
    private View backPlayListView;
    private View ivDownloadPlayView;
    private View ivTopMenuView;
    private View ivPlayView;
    private View ivFullscreenView;
    private View tvSpeedPlayView;
    private View tvDefinitionView;
    private View ivTopAudioView;
    private View tvPreView;
    private View tvNextView;
    private View ivLockView;
    private View llPreView;
    private View llNextView;
    private View tvProblemView;

    /**
     * Convenience constructor for binding against the activity's whole window.
     */
    public CoursePlayerActivity_ViewBinding(CoursePlayerActivity coursePlayerActivity) {
        // The window's decor view is the top of the activity's view tree, so every id below is
        // searched across the full content. The window must already hold its content, or the
        // required lookups fail.
        this(coursePlayerActivity, coursePlayerActivity.getWindow().getDecorView());
    }

    /**
     * Binds 34 activity fields in total: 19 through findRequiredViewAsType with no listener, and
     * 15 through findRequiredView plus castView with a click listener. Each lookup is required, so
     * a layout that lacks any of these ids makes construction throw. Fields assigned before the
     * failing id stay set, because nothing here rolls them back.
     */
    public CoursePlayerActivity_ViewBinding(final CoursePlayerActivity coursePlayerActivity, View view) {
        this.target = coursePlayerActivity;
        // Finds the view by id and casts it to the given class in one step. The quoted text
        // appears only in the error message, naming the field that could not be bound or had the
        // wrong type.
        coursePlayerActivity.playerSurfaceView = Utils.findRequiredViewAsType(view, R.id.playerSurfaceView, "field 'playerSurfaceView'", SurfaceView.class);
        coursePlayerActivity.bufferProgressBar = Utils.findRequiredViewAsType(view, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
        // Clickable views are looked up as plain View first, so the same reference can be kept for
        // listener removal. The description names both the field and the OnClick method, so an
        // error points at either binding.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_center_play, "field 'ivCenterPlay' and method 'OnClick'");
        // castView throws with the field name when the found view is not an ImageView. For
        // example, if iv_center_play were a TextView in the layout, binding fails here rather than
        // later in the activity.
        coursePlayerActivity.ivCenterPlay = Utils.castView(findRequiredView, R.id.iv_center_play, "field 'ivCenterPlay'", ImageView.class);
        // Keeping the untyped reference lets unbind() detach the listener after the activity field
        // has already been set to null.
        this.ivCenterPlayView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap
        // on a control reaches OnClick once instead of twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable control calls this same method with the clicked View. The
                // activity has to tell the controls apart from that argument, because no separate
                // handler exists.
                coursePlayerActivity.OnClick(view);
            }
        });
        // Same find, cast, keep and listen steps as the centre play button, applied to
        // backPlayList.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.backPlayList, "field 'backPlayList' and method 'OnClick'");
        coursePlayerActivity.backPlayList = Utils.castView(findRequiredView2, R.id.backPlayList, "field 'backPlayList'", ImageView.class);
        this.backPlayListView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        // videoIdText gets no listener, so it is not kept in a field of this binding; unbind()
        // only clears the activity's reference to it.
        coursePlayerActivity.videoIdText = Utils.findRequiredViewAsType(view, R.id.videoIdText, "field 'videoIdText'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_download_play, "field 'ivDownloadPlay' and method 'OnClick'");
        coursePlayerActivity.ivDownloadPlay = Utils.castView(findRequiredView3, R.id.iv_download_play, "field 'ivDownloadPlay'", ImageView.class);
        this.ivDownloadPlayView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.iv_top_menu, "field 'ivTopMenu' and method 'OnClick'");
        coursePlayerActivity.ivTopMenu = Utils.castView(findRequiredView4, R.id.iv_top_menu, "field 'ivTopMenu'", ImageView.class);
        this.ivTopMenuView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        // Layouts and labels such as playerTopLayout are bound only for reading and layout changes
        // in the activity; none of them routes clicks.
        coursePlayerActivity.playerTopLayout = Utils.findRequiredViewAsType(view, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_play, "field 'ivPlay' and method 'OnClick'");
        coursePlayerActivity.ivPlay = Utils.castView(findRequiredView5, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        this.ivPlayView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        // playDuration, skbProgress and videoDuration are bound without click listeners. Any seek
        // handling on skbProgress has to be attached elsewhere, since this binding sets none.
        coursePlayerActivity.playDuration = Utils.findRequiredViewAsType(view, R.id.playDuration, "field 'playDuration'", TextView.class);
        coursePlayerActivity.skbProgress = Utils.findRequiredViewAsType(view, R.id.skbProgress, "field 'skbProgress'", SeekBar.class);
        coursePlayerActivity.videoDuration = Utils.findRequiredViewAsType(view, R.id.videoDuration, "field 'videoDuration'", TextView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'OnClick'");
        coursePlayerActivity.ivFullscreen = Utils.castView(findRequiredView6, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
        this.ivFullscreenView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_speed_play, "field 'tvSpeedPlay' and method 'OnClick'");
        coursePlayerActivity.tvSpeedPlay = Utils.castView(findRequiredView7, R.id.tv_speed_play, "field 'tvSpeedPlay'", TextView.class);
        this.tvSpeedPlayView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_definition, "field 'tvDefinition' and method 'OnClick'");
        coursePlayerActivity.tvDefinition = Utils.castView(findRequiredView8, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
        this.tvDefinitionView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        coursePlayerActivity.playerBottomLayout = Utils.findRequiredViewAsType(view, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
        // volumeSeekBar is cast to the app's VerticalSeekBar rather than to SeekBar. The view
        // declared in the layout must be that class or a subclass for the cast to pass.
        coursePlayerActivity.volumeSeekBar = Utils.findRequiredViewAsType(view, R.id.volumeSeekBar, "field 'volumeSeekBar'", VerticalSeekBar.class);
        coursePlayerActivity.volumeLayout = Utils.findRequiredViewAsType(view, R.id.volumeLayout, "field 'volumeLayout'", LinearLayout.class);
        coursePlayerActivity.subtitleText = Utils.findRequiredViewAsType(view, R.id.subtitleText, "field 'subtitleText'", TextView.class);
        coursePlayerActivity.rlPlay = Utils.findRequiredViewAsType(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        coursePlayerActivity.rlBelowInfo = Utils.findRequiredViewAsType(view, R.id.rl_below_info, "field 'rlBelowInfo'", RelativeLayout.class);
        // The activity's root LinearLayout is looked up inside the decor view like any other
        // child; it too must carry the activity_course_player id.
        coursePlayerActivity.activityCoursePlayer = Utils.findRequiredViewAsType(view, R.id.activity_course_player, "field 'activityCoursePlayer'", LinearLayout.class);
        View findRequiredView9 = Utils.findRequiredView(view, R.id.iv_top_audio, "field 'ivTopAudio' and method 'OnClick'");
        coursePlayerActivity.ivTopAudio = Utils.castView(findRequiredView9, R.id.iv_top_audio, "field 'ivTopAudio'", ImageView.class);
        this.ivTopAudioView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        coursePlayerActivity.ivAudioBg = Utils.findRequiredViewAsType(view, R.id.iv_audio_bg, "field 'ivAudioBg'", ImageView.class);
        coursePlayerActivity.flContent = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // Both the tvPre/tvNext labels and the llPre/llNext containers below get listeners. A tap
        // on either a label or its container therefore reaches OnClick, with a different View
        // argument in each case.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.tv_pre, "field 'tvPre' and method 'OnClick'");
        coursePlayerActivity.tvPre = Utils.castView(findRequiredView10, R.id.tv_pre, "field 'tvPre'", TextView.class);
        this.tvPreView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'OnClick'");
        coursePlayerActivity.tvNext = Utils.castView(findRequiredView11, R.id.tv_next, "field 'tvNext'", TextView.class);
        this.tvNextView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        coursePlayerActivity.tvPmd = Utils.findRequiredViewAsType(view, R.id.tv_pmd, "field 'tvPmd'", TextView.class);
        coursePlayerActivity.llPmd = Utils.findRequiredViewAsType(view, R.id.ll_pmd, "field 'llPmd'", LinearLayout.class);
        View findRequiredView12 = Utils.findRequiredView(view, R.id.iv_lock, "field 'ivLock' and method 'OnClick'");
        coursePlayerActivity.ivLock = Utils.castView(findRequiredView12, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        this.ivLockView = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        // mybar is cast to the app's MytitleBar; no click is routed through this binding for it.
        coursePlayerActivity.mybar = Utils.findRequiredViewAsType(view, R.id.mybar, "field 'mybar'", MytitleBar.class);
        View findRequiredView13 = Utils.findRequiredView(view, R.id.ll_pre, "field 'llPre' and method 'OnClick'");
        coursePlayerActivity.llPre = Utils.castView(findRequiredView13, R.id.ll_pre, "field 'llPre'", LinearLayout.class);
        this.llPreView = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        View findRequiredView14 = Utils.findRequiredView(view, R.id.ll_next, "field 'llNext' and method 'OnClick'");
        coursePlayerActivity.llNext = Utils.castView(findRequiredView14, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        this.llNextView = findRequiredView14;
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
        // tv_problem is the last of the 15 listener views; adding a new clickable view means
        // adding a field above, this block, and a matching removal in unbind().
        View findRequiredView15 = Utils.findRequiredView(view, R.id.tv_problem, "field 'tvProblem' and method 'OnClick'");
        coursePlayerActivity.tvProblem = Utils.castView(findRequiredView15, R.id.tv_problem, "field 'tvProblem'", TextView.class);
        this.tvProblemView = findRequiredView15;
        findRequiredView15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coursePlayerActivity.OnClick(view);
            }
        });
    }

    /**
     * Breaks the links made in the constructor. Calling it a second time throws instead of doing
     * nothing.
     */
    @Override
    public void unbind() {
        CoursePlayerActivity coursePlayerActivity = this.target;
        // A null target means unbind() already ran. Failing loudly here exposes a duplicate call,
        // which would otherwise pass silently.
        if (coursePlayerActivity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work. If a later step threw partway, a retry would
        // still be rejected instead of repeating the work.
        this.target = null;
        // Setting all 34 activity fields to null drops the activity's references to views that may
        // outlive the screen. After this, code in the activity that reads these fields gets null.
        coursePlayerActivity.playerSurfaceView = null;
        coursePlayerActivity.bufferProgressBar = null;
        coursePlayerActivity.ivCenterPlay = null;
        coursePlayerActivity.backPlayList = null;
        coursePlayerActivity.videoIdText = null;
        coursePlayerActivity.ivDownloadPlay = null;
        coursePlayerActivity.ivTopMenu = null;
        coursePlayerActivity.playerTopLayout = null;
        coursePlayerActivity.ivPlay = null;
        coursePlayerActivity.playDuration = null;
        coursePlayerActivity.skbProgress = null;
        coursePlayerActivity.videoDuration = null;
        coursePlayerActivity.ivFullscreen = null;
        coursePlayerActivity.tvSpeedPlay = null;
        coursePlayerActivity.tvDefinition = null;
        coursePlayerActivity.playerBottomLayout = null;
        coursePlayerActivity.volumeSeekBar = null;
        coursePlayerActivity.volumeLayout = null;
        coursePlayerActivity.subtitleText = null;
        coursePlayerActivity.rlPlay = null;
        coursePlayerActivity.rlBelowInfo = null;
        coursePlayerActivity.activityCoursePlayer = null;
        coursePlayerActivity.ivTopAudio = null;
        coursePlayerActivity.ivAudioBg = null;
        coursePlayerActivity.flContent = null;
        coursePlayerActivity.tvPre = null;
        coursePlayerActivity.tvNext = null;
        coursePlayerActivity.tvPmd = null;
        coursePlayerActivity.llPmd = null;
        coursePlayerActivity.ivLock = null;
        coursePlayerActivity.mybar = null;
        coursePlayerActivity.llPre = null;
        coursePlayerActivity.llNext = null;
        coursePlayerActivity.tvProblem = null;
        // Each listener holds the activity through its closure. Removing all 15 listeners, then
        // dropping this binding's own view references, leaves no path from these views back to the
        // activity.
        this.ivCenterPlayView.setOnClickListener(null);
        this.ivCenterPlayView = null;
        this.backPlayListView.setOnClickListener(null);
        this.backPlayListView = null;
        this.ivDownloadPlayView.setOnClickListener(null);
        this.ivDownloadPlayView = null;
        this.ivTopMenuView.setOnClickListener(null);
        this.ivTopMenuView = null;
        this.ivPlayView.setOnClickListener(null);
        this.ivPlayView = null;
        this.ivFullscreenView.setOnClickListener(null);
        this.ivFullscreenView = null;
        this.tvSpeedPlayView.setOnClickListener(null);
        this.tvSpeedPlayView = null;
        this.tvDefinitionView.setOnClickListener(null);
        this.tvDefinitionView = null;
        this.ivTopAudioView.setOnClickListener(null);
        this.ivTopAudioView = null;
        this.tvPreView.setOnClickListener(null);
        this.tvPreView = null;
        this.tvNextView.setOnClickListener(null);
        this.tvNextView = null;
        this.ivLockView.setOnClickListener(null);
        this.ivLockView = null;
        this.llPreView.setOnClickListener(null);
        this.llPreView = null;
        this.llNextView.setOnClickListener(null);
        this.llNextView = null;
        // The list of removals must match the 15 fields declared at the top. A field left out here
        // keeps its listener, and a field removed here that was never set would throw a
        // NullPointerException.
        this.tvProblemView.setOnClickListener(null);
        this.tvProblemView = null;
    }
}
