/*
 * Draws a one-colour divider between list items in two steps. getItemOffsets reserves room after
 * each item, and onDraw paints a rectangle into exactly that room, behind the items.
 */
package com.hj.jinkao.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.hj.jinkao.R;

/**
 * A thin divider line after every row of a list: under each row for a vertical list, right of
 * each item for a horizontal one.
 */
public class MyRecylerViewDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint();

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     */
    public MyRecylerViewDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Kept to at least one pixel, so the line cannot vanish when half a dip rounds to 0 on a
        // low-density screen.
        mDividerSize = Math.max(1, DisplayUtil.dip2px(context, 0.5f));
        mPaint.setColor(ContextCompat.getColor(context, R.color.recycler_divider));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is laid out as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so just the items on screen get a line.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Placed past the bottom margin and shifted by translationY, so the line follows a
                // row while it animates. For example, bottom 200, margin 8, no translation and
                // size 2 fill 208 to 210.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
