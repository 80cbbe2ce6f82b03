/*
 * Decides per gesture who gets a drag. It records where each gesture starts. Once a move goes
 * further sideways than the touch slop and further sideways than down, it stops intercepting for
 * the rest of that gesture, so the child views get the drag. Anything else goes to
 * SwipeRefreshLayout's own interception, and the flag is cleared when a gesture ends.
 */
package com.hj.jinkao.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves sideways drags to the pagers inside it (the home banner): a
 * gesture that moves more across than down is not taken for a pull to refresh.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The system's minimum travel in pixels before a move counts as a drag.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingSideways;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDraggingSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged sideways, each later move in it is left to the child,
                // even if it turns downward.
                if (mDraggingSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // With a slop of 16: dx 30 and dy 10 is sideways; dx 30 and dy 40 goes on to the
                // superclass, which may start a refresh pull.
                if (dx > mTouchSlop && dx > dy) {
                    mDraggingSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared at the end of a gesture as well as on DOWN, so the next gesture starts
                // undecided.
                mDraggingSideways = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
