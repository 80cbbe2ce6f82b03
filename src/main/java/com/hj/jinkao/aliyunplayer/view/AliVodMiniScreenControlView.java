/*
 * Builds the in-page overlay in code: a translucent top bar with back button and title; a bottom
 * bar with play button, elapsed time, a weighted seek bar, total time and full-screen button; and
 * a centred tip for gesture seeks. Each button forwards to the owning AliVodPlayerView, which
 * drives this view back through setPlaying, setProgress and setTitle. Fields shared with
 * AliVodBaseControl (isSeek, videoDuration, playedTime, toolsIsShow, lockView) link drag and
 * gesture seeking to progress updates. The bars hide three seconds after showToolsAnimation unless
 * they are shown again.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.utils.TimeFormater;

/**
 * The player's controls in the page: back and title on top; play/pause, position, seek bar,
 * length and full screen below; gestures through AliVodBaseControl.
 */
public class AliVodMiniScreenControlView extends AliVodBaseControl {

    protected RelativeLayout topBar;
    protected LinearLayout bottomBar;
    protected ImageView playButton;
    protected TextView titleView;
    protected TextView currentTimeView;
    protected TextView durationView;
    protected SeekBar seekBar;
    protected TextView seekTipView;
    /**
     * One instance, posted by startToolsAnimationTimer, so removeCallbacks can cancel an earlier
     * post.
     */
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hideToolsAnimation();
        }
    };

    public AliVodMiniScreenControlView(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context, aliVodPlayerView);
        initBars();
    }

    /** The mark of the button that enters (here) or leaves (full screen) the full screen. */
    protected int fullScreenDrawable() {
        return R.drawable.alivod_btn_fullscreen;
    }

    public AliVodPlayerView getAliVodPlayerView() {
        return aliVodPlayerView;
    }

    /**
     * The label style of both bars: white 14sp centred text with 8dp side padding; the full-screen
     * subclass builds its top-bar buttons with it too.
     */
    protected TextView barText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dip2px(8), 0, dip2px(8), 0);
        return textView;
    }

    private void initBars() {
        topBar = new RelativeLayout(getContext());
        topBar.setBackgroundColor(Color.parseColor("#66000000"));
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(44));
        topParams.addRule(ALIGN_PARENT_TOP);
        addView(topBar, topParams);
        AliVodImageButtonView backButton = new AliVodImageButtonView(getContext());
        backButton.setImageSize(dip2px(11), dip2px(20));
        backButton.setDrawable(R.drawable.alivod_btn_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In full screen, back calls fullScreen, which toggles, so it leaves full screen
                // instead of leaving the page.
                if (aliVodPlayerView.getIsFullScreen()) {
                    aliVodPlayerView.fullScreen();
                } else {
                    aliVodPlayerView.onMiniControlBack();
                }
            }
        });
        LayoutParams backParams = new LayoutParams(dip2px(41), dip2px(20));
        backParams.addRule(CENTER_VERTICAL);
        topBar.addView(backButton, backParams);
        titleView = barText("");
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Starts 41dp in, the width of the back button, so the title sits to its right.
        titleParams.leftMargin = dip2px(41);
        topBar.addView(titleView, titleParams);

        bottomBar = new LinearLayout(getContext());
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(Color.parseColor("#66000000"));
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(44));
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, bottomParams);
        playButton = new ImageView(getContext());
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlPlay();
            }
        });
        bottomBar.addView(playButton, new LinearLayout.LayoutParams(dip2px(40), dip2px(40)));
        currentTimeView = barText(TimeFormater.formatMs(0));
        bottomBar.addView(currentTimeView);
        seekBar = new SeekBar(getContext());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags change the elapsed-time label here; player updates set it in
                // setProgress.
                if (fromUser) {
                    currentTimeView.setText(TimeFormater.formatMs(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While set, setProgress stores the values but leaves the bar and labels alone, so
                // player updates do not move the thumb during a drag.
                isSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before seeking so the next player update may move the bar again; the
                // progress is in milliseconds because setProgress set the max to the duration.
                isSeek = false;
                aliVodPlayerView.onControlSeekTo(seekBar.getProgress());
            }
        });
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        seekParams.weight = 1;
        bottomBar.addView(seekBar, seekParams);
        durationView = barText(TimeFormater.formatMs(0));
        bottomBar.addView(durationView);
        AliVodImageButtonView fullScreenButton = new AliVodImageButtonView(getContext());
        fullScreenButton.setImageSize(dip2px(20), dip2px(20));
        // The mark comes from the overridable method, so the same button shows enter or leave in
        // the two views; in both it calls onControlFullScreen, which toggles.
        fullScreenButton.setDrawable(fullScreenDrawable());
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlFullScreen();
            }
        });
        bottomBar.addView(fullScreenButton, new LinearLayout.LayoutParams(dip2px(40), dip2px(40)));

        seekTipView = barText("");
        seekTipView.setTextSize(18);
        seekTipView.setVisibility(GONE);
        LayoutParams seekTipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        seekTipParams.addRule(CENTER_IN_PARENT);
        addView(seekTipView, seekTipParams);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows the play or the pause mark. */
    public void setPlaying(boolean playing) {
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** The playing position and length, in milliseconds. */
    public void setProgress(int position, int duration) {
        // Stored even during a drag, so a gesture seek tip uses the latest length.
        videoDuration = duration;
        playedTime = position;
        if (isSeek) {
            return;
        }
        // The max is set before the progress because SeekBar clamps progress to the current max; a
        // new position above the old max would otherwise be cut short.
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        currentTimeView.setText(TimeFormater.formatMs(position));
        durationView.setText(TimeFormater.formatMs(duration));
    }

    @Override
    public void liveModel(boolean isLiveModel) {
        // INVISIBLE keeps the bar's weighted space, so the times and the full-screen button stay
        // where they are.
        seekBar.setVisibility(isLiveModel ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setLivePeopleNumber(int number) {
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        showToolsAnimation();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void updateSeekTipView(int progress) {
        seekTipView.setVisibility(VISIBLE);
        // At 65000 of 3725000 ms the tip reads "01:05/01:02:05", since TimeFormater adds hours
        // only from one hour on.
        seekTipView.setText(TimeFormater.formatMs(progress) + "/" + TimeFormater.formatMs(videoDuration));
    }

    @Override
    public void stopSeekTime(int seekTime) {
        seekTipView.setVisibility(GONE);
        // Hides the tip, then seeks to the final position of the gesture.
        aliVodPlayerView.onControlSeekTo(seekTime);
    }

    @Override
    public void doubleClick() {
        aliVodPlayerView.onControlPlay();
    }

    @Override
    public void onControlMusic() {
    }

    /** Hides the bars three seconds after the last touch. */
    @Override
    public void startToolsAnimationTimer() {
        // Removing the post first makes each call push the hide back to three seconds from now
        // instead of stacking several hides.
        removeCallbacks(hideTask);
        postDelayed(hideTask, 3000);
    }

    @Override
    public void showToolsAnimation() {
        toolsIsShow = true;
        topBar.setVisibility(VISIBLE);
        bottomBar.setVisibility(VISIBLE);
        lockView.setVisibility(VISIBLE);
        startToolsAnimationTimer();
    }

    @Override
    public void hideToolsAnimation() {
        toolsIsShow = false;
        topBar.setVisibility(INVISIBLE);
        bottomBar.setVisibility(INVISIBLE);
        // A selected lock view stays on screen when the bars hide.
        if (!lockView.isSelected()) {
            lockView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void hideToolsAnimation(Activity activity) {
        hideToolsAnimation();
    }
}
