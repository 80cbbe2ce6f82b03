/*
 * A small replacement of the BaseRecyclerViewAdapterHelper library (2.x API), written for this
 * build from the app's own calls; the library itself is not served here.
 */
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * An adapter of sections: rows whose entity isHeader use the section header layout and are bound
 * through convertHead (a whole line in a grid), the others use the item layout and convert.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    static final int SECTION_HEADER_VIEW = 0x10000444;

    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int getDefItemViewType(int position) {
        return getData().get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    boolean isFullSpanType(int viewType) {
        return viewType == SECTION_HEADER_VIEW || super.isFullSpanType(viewType);
    }

    @Override
    K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(parent, mSectionHeadResId);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    void bindData(K holder, T item) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
