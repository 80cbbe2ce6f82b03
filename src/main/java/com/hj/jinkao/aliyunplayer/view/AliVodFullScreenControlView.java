/*
 * Extends the page controls with a right-hand group in the top bar (speed, timer, definition,
 * more) and a centred tip for definition switches. The base constructor builds the bars first, so
 * initMore can add to topBar. Each speed, timer or definition click opens a new popup anchored to
 * the right of this view, while the "more" popup is created once and then reused by the download,
 * timer and reset calls. A definition picked in its popup goes to the player view, and the
 * player's definition event comes back through showDefinition to update the button and the tip.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.aliyunplayer.view.popwindow.AliVodDefinitionPopupWindow;
import com.hj.jinkao.aliyunplayer.view.popwindow.AliVodFullScreenMorePopupWindow;
import com.hj.jinkao.aliyunplayer.view.popwindow.AliVodSpeedPopupWindow;
import com.hj.jinkao.aliyunplayer.view.popwindow.AliVodTimerPopupWindow;

/**
 * The player's controls in full screen: those of the mini controls plus speed, timer, definition
 * and the "more" panel (download, audio, loop, fill, share).
 */
public class AliVodFullScreenControlView extends AliVodMiniScreenControlView {

    private TextView speedView;
    private TextView definitionView;
    private TextView centerTipView;
    private AliVodFullScreenMorePopupWindow morePopupWindow;

    public AliVodFullScreenControlView(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context, aliVodPlayerView);
        initMore();
    }

    @Override
    protected int fullScreenDrawable() {
        // Called by the base constructor while it builds the bottom bar, before this class's
        // fields are set, so it may only return a constant.
        return R.drawable.alivod_btn_miniscreen;
    }

    /** The top bar's speed, timer, definition and "more" buttons, and the centre tip. */
    private void initMore() {
        // Starts from the speed in the inherited player config, or "1.0x" without a config; later
        // changes arrive through setSpeedText.
        speedView = barText(playerConfig == null ? "1.0x" : playerConfig.getAliVodSpeed().getDesc());
        speedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AliVodSpeedPopupWindow(getContext(), AliVodFullScreenControlView.this).showAtLocation(AliVodFullScreenControlView.this, Gravity.RIGHT, 0, 0);
            }
        });
        TextView timerView = barText("定时");
        timerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AliVodTimerPopupWindow(getContext(), AliVodFullScreenControlView.this).showAtLocation(AliVodFullScreenControlView.this, Gravity.RIGHT, 0, 0);
            }
        });
        definitionView = barText("清晰度");
        definitionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup on each click, filled with a copy of the player's current
                // definitions, so it lists the tracks of the media playing now.
                AliVodDefinitionPopupWindow popupWindow = new AliVodDefinitionPopupWindow(getContext(), AliVodFullScreenControlView.this, null);
                popupWindow.setDefinition(aliVodPlayerView.getDefinitionModels());
                popupWindow.showAtLocation(AliVodFullScreenControlView.this, Gravity.RIGHT, 0, 0);
            }
        });
        TextView moreView = barText("更多");
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getMorePopupWindow().show();
            }
        });
        LinearLayout right = new LinearLayout(getContext());
        right.addView(speedView);
        right.addView(timerView);
        right.addView(definitionView);
        right.addView(moreView);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        // topBar already exists because the base constructor built it, which is why initMore may
        // only run after super.
        topBar.addView(right, rightParams);

        centerTipView = new TextView(getContext());
        centerTipView.setTextColor(Color.WHITE);
        centerTipView.setBackgroundColor(Color.parseColor("#80000000"));
        centerTipView.setPadding(dip2px(10), dip2px(5), dip2px(10), dip2px(5));
        // Stays hidden until showDefinition fills it.
        centerTipView.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(CENTER_IN_PARENT);
        addView(centerTipView, tipParams);
    }

    private AliVodFullScreenMorePopupWindow getMorePopupWindow() {
        // Created on first use by any method below, so the download button and the timer text live
        // in one popup instance for the life of this view.
        if (morePopupWindow == null) {
            morePopupWindow = new AliVodFullScreenMorePopupWindow(getContext(), this);
        }
        return morePopupWindow;
    }

    /** The download button of the "more" panel. */
    public AliVodImageTextView getDownLoadBtn() {
        return getMorePopupWindow().getDownLoadBtn();
    }

    public void resetVideoDownShow() {
        getMorePopupWindow().resetVideoDownShow();
    }

    public void onAliVodPlayerTimerChange(int seconds) {
        getMorePopupWindow().onAliVodPlayerTimerChange(seconds);
    }

    public void setSpeedText(String text) {
        speedView.setText(text);
    }

    /** The definition picked in the definition popup: the player switches to it. */
    public void showCenterDefinitionLayout(AliVodDefinitionModel model) {
        // Only forwards the pick: the player view selects the track, and the button text and tip
        // change later, when the player reports the switch through showDefinition.
        aliVodPlayerView.onControlChangeDefinition(model);
    }

    /** Shows the definition switched to on its button and in the middle of the player for two seconds. */
    public void showDefinition(AliVodDefinitionModel model) {
        definitionView.setText(model.getDefinitionDesc());
        centerTipView.setText("已切换为" + model.getDefinitionDesc());
        centerTipView.setVisibility(VISIBLE);
        // Dropping the pending hide first restarts the two seconds: switches at 0 s and at 1.5 s
        // hide the tip at 3.5 s, not at 2 s.
        removeCallbacks(hideCenterTip);
        postDelayed(hideCenterTip, 2000);
    }

    private final Runnable hideCenterTip = new Runnable() {
        @Override
        public void run() {
            centerTipView.setVisibility(GONE);
        }
    };
}
