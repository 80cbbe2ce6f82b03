/*
 * A small replacement of the BaseRecyclerViewAdapterHelper library (2.x API), written for this
 * build from the app's own calls; the library itself is not served here.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added with RecyclerView.addOnItemTouchListener: a tap on a data row calls onSimpleItemClick
 * with the row's view and its data position (headers not counted); a tap on a child view that the
 * row registered with BaseViewHolder.addOnClickListener goes to the child listener alone.
 */
public abstract class OnItemClickListener extends RowTapListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(RecyclerView recyclerView, BaseQuickAdapter adapter, RecyclerView.ViewHolder holder,
                  int position, float x, float y) {
        if (registeredChildAt(recyclerView, holder, x, y) == null) {
            onSimpleItemClick(adapter, holder.itemView, position);
        }
    }
}
