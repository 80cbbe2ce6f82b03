/*
 * A small replacement of the BaseRecyclerViewAdapterHelper library (2.x API), written for this
 * build from the app's own calls; the library itself is not served here.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that holds sub rows. BaseQuickAdapter.expand inserts the sub rows after it in the
 * adapter's list, and collapse takes them out again.
 */
public abstract class AbstractExpandableItem<T> {
    private boolean mExpanded = false;
    private List<T> mSubItems;

    public abstract int getLevel();

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /** The sub rows, or null while none was added. */
    public List<T> getSubItems() {
        return mSubItems;
    }

    public T getSubItem(int position) {
        if (mSubItems != null && position >= 0 && position < mSubItems.size()) {
            return mSubItems.get(position);
        }
        return null;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }
}
