/*
 * Runs a WaveView through one AnimatorSet with two ObjectAnimators. They drive the
 * "waveShiftRatio" and "waterLevelRatio" properties, which the animation framework reaches through
 * the view's matching setters, and each set redraws the view. start() ends any set already running
 * first, so calling it again restarts the rise from an empty view.
 */
package com.hj.jinkao.widgets.WaveView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets a WaveView going: the waves move sideways without end and the water rises from the bottom
 * to the given level (0 to 1). cancel() stops both.
 */
public class WaveHelper {

    private final WaveView mWaveView;
    private final float mWaterLevel;
    private AnimatorSet mAnimatorSet;

    public WaveHelper(WaveView waveView, float waterLevel) {
        mWaveView = waveView;
        mWaterLevel = waterLevel;
    }

    public void start() {
        cancel();
        mWaveView.setShowWave(true);
        List<Animator> animators = new ArrayList<>();

        // One repeat moves the shift from 0 to 1, which is a full wavelength in WaveView.drawWave,
        // so the loop shows no jump when it repeats.
        ObjectAnimator shift = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());
        animators.add(shift);

        // The level rises from empty to mWaterLevel over 10 seconds, slowing near the top. The
        // view's setter clamps the value to the range 0 to 1.
        ObjectAnimator level = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", 0f, mWaterLevel);
        level.setDuration(10000);
        level.setInterpolator(new DecelerateInterpolator());
        animators.add(level);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
        mAnimatorSet.start();
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            // end() puts each animator at its end value, so the water is left at mWaterLevel
            // rather than partway up.
            mAnimatorSet.end();
            mAnimatorSet = null;
        }
    }
}
