/*
 * A small replacement of the BaseRecyclerViewAdapterHelper library (2.x API), written for this
 * build from the app's own calls; the library itself is not served here.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watches the touches of a RecyclerView whose adapter is a BaseQuickAdapter (it never takes them)
 * and reports a tap, a down and up on the same row without moving, on a data row.
 */
abstract class RowTapListener implements RecyclerView.OnItemTouchListener {

    private View mDownChild;
    private float mDownX;
    private float mDownY;

    /** A tap at (x, y), in the RecyclerView's coordinates, on the data row at this data position. */
    abstract void onRowTap(RecyclerView recyclerView, BaseQuickAdapter adapter, RecyclerView.ViewHolder holder,
                           int position, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDownChild = rv.findChildViewUnder(mDownX, mDownY);
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                if (Math.abs(e.getX() - mDownX) > slop || Math.abs(e.getY() - mDownY) > slop) {
                    mDownChild = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                View child = mDownChild;
                mDownChild = null;
                if (child != null && child == rv.findChildViewUnder(e.getX(), e.getY())) {
                    tap(rv, child);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownChild = null;
                break;
            default:
                break;
        }
        return false;
    }

    private void tap(RecyclerView rv, View child) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int position = adapterPosition - adapter.getHeaderLayoutCount();
        if (position >= 0 && position < adapter.getData().size()) {
            onRowTap(rv, adapter, holder, position, mDownX, mDownY);
        }
    }

    /** The shown child at (x, y) that the row registered with BaseViewHolder.addOnClickListener, or null. */
    static View registeredChildAt(RecyclerView recyclerView, RecyclerView.ViewHolder holder, float x, float y) {
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        Rect bounds = new Rect();
        for (Integer id : viewHolder.getChildClickViewIds()) {
            View child = viewHolder.getView(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            child.getDrawingRect(bounds);
            recyclerView.offsetDescendantRectToMyCoords(child, bounds);
            if (bounds.contains((int) x, (int) y)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
