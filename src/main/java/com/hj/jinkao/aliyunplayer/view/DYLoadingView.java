/*
 * Draws two filled circles on the horizontal centre line that slide past each other and back. A
 * repeating ValueAnimator writes its progress into fraction, and each update calls invalidate so
 * onDraw reads the new value. start always stops first, which cancels and drops any old animator
 * and resets fraction to 0, so an idle view shows the circles at their starting sides. The window
 * attach and detach callbacks cancel or restart the held animator without discarding it.
 */
package com.hj.jinkao.aliyunplayer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The player's loading mark: two balls that swap places while loading (start/stop), in two colours,
 * the third colour drawn where they overlap.
 */
public class DYLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color1 = 0xFF00AAD0;
    private int color2 = 0xFFEE4B4D;
    private int mixColor = 0xFFFFFFFF;
    /**
     * Progress from 0 to 1: at 0 color1 sits on the left and color2 on the right, and at 1 they
     * have swapped.
     */
    private float fraction;
    private ValueAnimator animator;

    public DYLoadingView(Context context) {
        super(context);
    }

    public DYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int color1, int color2, int mixColor) {
        this.color1 = color1;
        this.color2 = color2;
        this.mixColor = mixColor;
        invalidate();
    }

    public void start() {
        // Cancelling first stops a repeated start from leaving an older animator running and still
        // writing fraction.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(700);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With INFINITE repeat and REVERSE, one 700 ms pass swaps the circles and the next pass
        // brings them back.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a held animator that a detach cancelled; the isStarted check avoids starting it
        // a second time.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius lets two circles fit across the width and one fit the height, then scales
        // that by 0.6; a 200×80 view gives min(50, 40) × 0.6 = 24, so left = 76 and right = 124,
        // and at the ends the centres are 2r apart and the circles just touch.
        float r = Math.min(getWidth() / 4f, getHeight() / 2f) * 0.6f;
        float cy = getHeight() / 2f;
        float left = getWidth() / 2f - r;
        float right = getWidth() / 2f + r;
        float x1 = left + (right - left) * fraction;
        float x2 = right - (right - left) * fraction;
        paint.setColor(color1);
        canvas.drawCircle(x1, cy, r, paint);
        paint.setColor(color2);
        canvas.drawCircle(x2, cy, r, paint);
        // The centre gap is (right - left) × |2·fraction - 1|, so with r = 24 it is 48 × |2f - 1|,
        // which falls under 24 only for fraction between 0.25 and 0.75; during that middle stretch
        // a dot of mixColor with radius r/3 is drawn at the midpoint.
        if (Math.abs(x1 - x2) < r) {
            paint.setColor(mixColor);
            canvas.drawCircle((x1 + x2) / 2f, cy, r / 3f, paint);
        }
    }
}
