package com.hj.jinkao.aliyunplayer.model;

import android.os.Handler;
import android.os.Looper;

import com.hj.jinkao.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.aliyunplayer.view.AliAudioPlayerView;

/**
 * The audio player's sleep timer: a time in seconds counted down (the view hears each second and
 * the end), or a number of played items (T1, T2) that the view counts through appendPlayedCount.
 */
public class AliAudioTimerCalc {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AliAudioPlayerView view;
    private final EAliVodTimer timer;
    private int playedCount;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                view.onAliVodPlayerTimerEnd();
            } else {
                view.onAliVodPlayerTimerChange(secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AliAudioTimerCalc(AliAudioPlayerView view, EAliVodTimer timer) {
        this.view = view;
        this.timer = timer;
        if (!isCountTimer()) {
            secondsLeft = timer.getTime();
            handler.postDelayed(tick, 1000);
        }
    }

    private boolean isCountTimer() {
        return timer == EAliVodTimer.T1 || timer == EAliVodTimer.T2;
    }

    public void appendPlayedCount() {
        playedCount++;
    }

    /** For T1/T2: whether that many items have been played. */
    public boolean isEnd() {
        return isCountTimer() && playedCount >= timer.getTime();
    }

    public void destory() {
        handler.removeCallbacks(tick);
    }
}
