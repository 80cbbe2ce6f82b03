/*
 * A small replacement of the BaseRecyclerViewAdapterHelper library (2.x API), written for this
 * build from the app's own calls; the library itself is not served here.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added with RecyclerView.addOnItemTouchListener: a tap on a shown child view that the row
 * registered with BaseViewHolder.addOnClickListener calls onSimpleItemChildClick with that view
 * and the row's data position (headers not counted).
 */
public abstract class OnItemChildClickListener extends RowTapListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(RecyclerView recyclerView, BaseQuickAdapter adapter, RecyclerView.ViewHolder holder,
                  int position, float x, float y) {
        View child = registeredChildAt(recyclerView, holder, x, y);
        if (child != null) {
            onSimpleItemChildClick(adapter, child, position);
        }
    }
}
