package com.hj.jinkao.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Button for requesting an SMS code: startTimeDown() disables it and counts the seconds down,
 * then it shows the "before" text again and is enabled. The end of a running countdown is kept
 * by button id across screens, so onCreate on a new screen resumes it.
 */
public class TimeButton extends android.support.v7.widget.AppCompatButton {

    private static final Map<Integer, Long> COUNT_DOWN_ENDS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String textBefore = "";
    private String textAfter = "";
    private long lenght = 60 * 1000;
    private long endTime;
    private boolean isCountDown;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                stopTimeDown();
                return;
            }
            setText((left + 999) / 1000 + "s" + textAfter);
            handler.postDelayed(this, Math.min(1000, left));
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resumes a countdown that was still running when this button's screen was last destroyed.
     */
    public void onCreate(Bundle savedInstanceState) {
        Long end = COUNT_DOWN_ENDS.get(getId());
        if (end != null && end > SystemClock.elapsedRealtime()) {
            runUntil(end);
        } else {
            COUNT_DOWN_ENDS.remove(getId());
        }
    }

    /**
     * Stops the ticks; the end of a running countdown stays for the next onCreate.
     */
    public void onDestroy() {
        handler.removeCallbacks(tick);
        if (isCountDown) {
            COUNT_DOWN_ENDS.put(getId(), endTime);
        }
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        if (!isCountDown) {
            setText(textBefore);
        }
        return this;
    }

    public TimeButton setLenght(long lenght) {
        this.lenght = lenght;
        return this;
    }

    public void startTimeDown() {
        runUntil(SystemClock.elapsedRealtime() + lenght);
    }

    public boolean getIsCountDown() {
        return isCountDown;
    }

    private void runUntil(long end) {
        endTime = end;
        isCountDown = true;
        setEnabled(false);
        handler.removeCallbacks(tick);
        tick.run();
    }

    private void stopTimeDown() {
        handler.removeCallbacks(tick);
        isCountDown = false;
        COUNT_DOWN_ENDS.remove(getId());
        setText(textBefore);
        setEnabled(true);
    }
}
