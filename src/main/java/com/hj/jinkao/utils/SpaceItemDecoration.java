package com.hj.jinkao.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of one size around the cells of a grid: the same gap between columns, between rows and
 * at the outer edges. A GridLayoutManager gives the number of columns; under any other layout
 * manager spanCount does (a span count of 1 is a plain list).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mSpanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : mSpanCount;
        int column = position % spanCount;
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = mSpace - column * mSpace / spanCount;
        outRect.right = (column + 1) * mSpace / spanCount;
        if (position < spanCount) {
            outRect.top = mSpace;
        }
        outRect.bottom = mSpace;
    }
}
