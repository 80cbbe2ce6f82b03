/*
 * Image view the user drags around the screen; on release it slides horizontally to the nearer
 * side edge, and a release near the press point counts as a click. Touch events move the view by
 * calling layout() directly with clamped bounds rather than changing layout parameters. Every
 * event, whatever its action, is then passed to an optional ImageViewTouchEvent listener, and all
 * events are consumed.
 */
package com.hj.jinkao.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 可以拖动的FloatView
 * 拖动到中间-可回弹贴边
 */

public class FloatImageView extends AppCompatImageView {


    /**
     * firstX and firstY keep the raw press position for tap detection; lastX and lastY move with
     * each ACTION_MOVE so offsets are measured from the previous event.
     */
    private float firstX, firstY;
    private float lastX, lastY;
    private ImageViewTouchEvent imageViewTouchEvent;

    public interface ImageViewTouchEvent {
        void onTouchEvent(MotionEvent event);
    }

    public FloatImageView(Context context) {
        super(context);

    }

    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;


        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                firstX = event.getRawX();
                firstY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offX = event.getRawX() - lastX;
                float offY = event.getRawY() - lastY;

                // Shifts all four edges by the finger's offset, then clamps to the screen. For
                // example, with left 10, width 100 and offX -30, left becomes -20, is clamped to
                // 0, and right is reset to 100 so the width is kept.
                int left = (int) (getLeft() + offX);
                int left2 = (int) (getTop() + offY);
                int right = (int) (getRight() + offX);
                int bottom = (int) (getBottom() + offY);


                if (left <= 0) {
                    left = 0;
                    right = left + getWidth();
                }
                if (left2 <= 0) {
                    left2 = 0;
                    bottom = left2 + getHeight();
                }

                if (right >= screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }
                if (bottom >= screenHeight) {
                    bottom = screenHeight;
                    left2 = bottom - getHeight();
                }
                this.layout(left, left2, right, bottom);

                lastX = event.getRawX();
                lastY = event.getRawY();

                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:

                // Picks the side whose half holds the view's centre. With screenWidth 1080, width
                // 100 and left 500, the centre 550 is past 540, so endX is 980; with left 400 the
                // centre 450 gives endX 0. A negative left always goes to the right edge.
                int endX = 0;
                if (getLeft() >= 0) {
                    if (getLeft() + getWidth() / 2 <= screenWidth / 2) {
                        endX = 0;
                        ObjectAnimator.ofFloat(this, "translationX", -getLeft());
                    } else {
                        endX = screenWidth - getWidth();
                        ObjectAnimator.ofFloat(this, "translationX", screenWidth - getRight());
                    }
                } else {
                    endX = screenWidth - getWidth();
                    ObjectAnimator.ofFloat(this, "translationX", screenWidth - getRight());
                }
                // Animates the left edge from its current value to endX over 300 ms, laying the
                // view out again on each frame with the same top, bottom and width.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(getLeft(), endX);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        layout((Integer) animation.getAnimatedValue(), getTop(), (Integer) animation.getAnimatedValue() + getWidth(), getBottom());
                        postInvalidate();
                    }
                });
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.start();
                // 几乎没有移动时视为点击
                if (event.getRawX() - firstX >= -2 && event.getRawX() - firstX <= 2 && event.getRawY() - firstY >= -2 && event.getRawY() - firstY <= 2) {
                    performClick();
                }
                break;
        }
        // Called after the view's own handling, so the listener sees the position already updated.
        if (imageViewTouchEvent!=null) {
            imageViewTouchEvent.onTouchEvent(event);
        }
        return true;
    }

    public void setImageViewTouchEvent(ImageViewTouchEvent imageViewTouchEvent) {
        this.imageViewTouchEvent = imageViewTouchEvent;
    }
}
