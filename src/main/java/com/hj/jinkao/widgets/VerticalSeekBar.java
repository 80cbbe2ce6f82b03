/*
 * Turns a stock horizontal SeekBar upright by swapping width and height. Measuring and size
 * changes hand the superclass swapped dimensions, so it lays out its track along the view's
 * height. onDraw then rotates the canvas so the track runs from bottom to top. Touches are handled
 * here instead of by the superclass: trackTouch maps the touch's Y position to a progress value
 * and calls the listener saved in mListener directly.
 */
package com.hj.jinkao.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: the bottom is 0 and the top is the maximum (the players' volume
 * bar). Dragging along it sets the progress and reports it to the OnSeekBarChangeListener.
 */
public class VerticalSeekBar extends SeekBar {

    /**
     * Kept in this class because the touch handling calls the listener itself; it is set only
     * through the override below.
     */
    private OnSeekBarChangeListener mListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes height as width and width as height, so the superclass sizes the track from the
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures a horizontal bar with the specs swapped, then swaps the result back: a bar
        // meant to be 40 wide and 300 tall is measured as 300 by 40 and reported as 40 by 300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // With a -90° rotation and then a shift of -height, a point at offset x along the
        // horizontal track lands at height (height - x): progress 0 is drawn at the bottom and the
        // maximum at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb position is worked out for the rotated size.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar takes no part in the gesture, so the touch goes on to the views behind
        // it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent (for example a scrolling container) from taking over the
                // vertical drag until UP or CANCEL releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                break;
            // A cancelled gesture does not track its last point, so the progress stays where the
            // last move left it.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        // Consuming every event while enabled keeps the rest of the gesture coming to this view.
        return true;
    }

    private void trackTouch(MotionEvent event) {
        // available is the track length inside the padding; when it is 0 or less (for example
        // before layout) the touch is ignored, which also avoids dividing by zero.
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        if (available <= 0) {
            return;
        }
        // Example: height 220, both paddings 10, so available is 200. A touch at y=60 gives
        // fromBottom 150 and scale 0.75, which is progress 75 when max is 100. Touches below or
        // above the track clamp to 0 or to max.
        float fromBottom = getHeight() - getPaddingBottom() - event.getY();
        float scale = Math.max(0f, Math.min(1f, fromBottom / available));
        int progress = Math.round(scale * getMax());
        // A move that stays on the same rounded value sets nothing and does not notify the
        // listener.
        if (progress != getProgress()) {
            setProgress(progress);
            if (mListener != null) {
                mListener.onProgressChanged(this, progress, true);
            }
        }
    }
}
