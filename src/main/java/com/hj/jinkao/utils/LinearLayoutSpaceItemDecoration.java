package com.hj.jinkao.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of the given size between the rows of a list (none above the first row).
 */
public class LinearLayoutSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public LinearLayoutSpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mSpace;
        }
    }
}
