/*
 * Extends ScrollView to pass each scroll change to one optional listener, then to report reaching
 * the top or the bottom. The listener is set by setOnScrollListener and read on every
 * onScrollChanged; with none set, the view scrolls like a plain ScrollView.
 */
package com.fenvera.commonlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that reports its scroll offset and reaching its top or bottom. */
public class MyScrollview extends ScrollView {

    public interface OnScrollListener {
        /** y is the scroll offset in px. */
        void onScroll(float y);

        void onScrolledToBottom();

        void onScrolledToTop();

        /** y is the scroll offset in px. */
        void onScrollChanged(float y);
    }

    private OnScrollListener onScrollListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScroll(t);
        onScrollListener.onScrollChanged(t);
        // Checked on every change, so a change that ends at offset 0 reports the top each time.
        if (t == 0) {
            onScrollListener.onScrolledToTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            onScrollListener.onScrolledToBottom();
        }
    }
}
