/*
 * A small replacement of the BaseRecyclerViewAdapterHelper library (2.x API), written for this
 * build from the app's own calls; the library itself is not served here.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.hj.jinkao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over the caller's own list (kept, never copied). Rows in order: one
 * header row holding every view given to addHeaderView, the data rows bound through convert, and
 * a load-more row while a RequestLoadMoreListener is set and there is data. When the list is
 * empty and an empty view is set (and isUseEmpty is on), that view is the only row.
 * Positions handed to listeners count data rows only (the header row is left out).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int HEADER_VIEW = 0x10000111;
    static final int LOADING_VIEW = 0x10000222;
    static final int EMPTY_VIEW = 0x10000555;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;

    private final int mLayoutResId;
    private List<T> mData;
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private boolean mUseEmpty = true;
    private RequestLoadMoreListener mLoadMoreListener;
    private int mLoadState = LOAD_IDLE;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one data row. */
    protected abstract void convert(K helper, T item);

    /** The live list the adapter shows. */
    public List<T> getData() {
        return mData;
    }

    /** Shows the given list (kept as it is; null stands for an empty list) and resets load-more. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** The item at a data position, or null outside the list. */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean isEmptyShown() {
        return mUseEmpty && mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private int getLoadMoreCount() {
        return mLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return LOADING_VIEW;
    }

    /** The view type of the data row at a data position. */
    int getDefItemViewType(int position) {
        return 0;
    }

    /** Whether rows of this view type take a whole line of a grid. */
    boolean isFullSpanType(int viewType) {
        return viewType == HEADER_VIEW || viewType == LOADING_VIEW || viewType == EMPTY_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createHolder(detach(mEmptyLayout));
                break;
            case LOADING_VIEW:
                holder = createHolder(createLoadMoreView(parent));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                break;
        }
        holder.mAdapter = this;
        return holder;
    }

    K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMore(holder);
                break;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adapterPosition = holder.getAdapterPosition();
                            if (adapterPosition != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                                        adapterPosition - getHeaderLayoutCount());
                            }
                        }
                    });
                }
                bindData(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    void bindData(K holder, T item) {
        convert(holder, item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFullSpanType(getItemViewType(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    // ---- header and empty view ----

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getLayoutParams() == null) {
            mHeaderLayout.addView(header, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            mHeaderLayout.addView(header);
        }
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        if (mHeaderLayout == null) {
            return;
        }
        mHeaderLayout.removeView(header);
        notifyDataSetChanged();
    }

    /** The view shown instead of the rows while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        if (emptyView.getLayoutParams() == null) {
            mEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mEmptyLayout.addView(emptyView);
        }
        notifyDataSetChanged();
    }

    /** Whether the empty view is shown for an empty list (it is by default). */
    public void isUseEmpty(boolean isUseEmpty) {
        mUseEmpty = isUseEmpty;
    }

    // ---- load more ----

    /**
     * Adds the load-more row below the data; each time it is bound while idle, it turns to
     * "loading" and calls the listener. The caller answers with loadMoreComplete (idle again),
     * loadMoreEnd (no more pages) or loadMoreFail (a tap on the row asks again).
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mLoadMoreListener = requestLoadMoreListener;
        mLoadState = LOAD_IDLE;
    }

    /** Whether a page asked for by the load-more row has not been answered yet. */
    public boolean isLoading() {
        return mLoadState == LOAD_LOADING;
    }

    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    private void setLoadState(int state) {
        mLoadState = state;
        if (getLoadMoreCount() == 1 && !isEmptyShown()) {
            notifyItemChanged(getHeaderLayoutCount() + mData.size());
        }
    }

    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void bindLoadMore(K holder) {
        TextView view = (TextView) holder.itemView;
        view.setOnClickListener(null);
        view.setClickable(false);
        switch (mLoadState) {
            case LOAD_END:
                view.setText(R.string.brvah_load_end);
                break;
            case LOAD_FAIL:
                view.setText(R.string.brvah_load_failed);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setLoadState(LOAD_IDLE);
                    }
                });
                break;
            case LOAD_LOADING:
                view.setText(R.string.brvah_loading);
                break;
            default:
                view.setText(R.string.brvah_loading);
                requestLoadMore();
                break;
        }
    }

    private void requestLoadMore() {
        final RequestLoadMoreListener listener = mLoadMoreListener;
        if (listener == null) {
            return;
        }
        mLoadState = LOAD_LOADING;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        // Called while the RecyclerView lays out: the listener, which changes the adapter, runs after.
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    // ---- click listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    // ---- expandable rows ----

    /**
     * Inserts the sub rows of the AbstractExpandableItem at this adapter position right after it
     * in the list (and, below each sub row that is itself expanded, its own sub rows).
     * Returns the number of rows inserted.
     */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        if (expandable.isExpanded() || expandable.getSubItems() == null || expandable.getSubItems().isEmpty()) {
            return 0;
        }
        List<T> rows = new ArrayList<>();
        addVisibleSubRows(expandable, rows);
        mData.addAll(index + 1, rows);
        expandable.setExpanded(true);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, rows.size());
        return rows.size();
    }

    /** Takes the rows that expand showed below this adapter position out of the list. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        if (!expandable.isExpanded()) {
            return 0;
        }
        List<T> rows = new ArrayList<>();
        addVisibleSubRows(expandable, rows);
        int end = Math.min(index + 1 + rows.size(), mData.size());
        int count = end - index - 1;
        mData.subList(index + 1, end).clear();
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    @SuppressWarnings("unchecked")
    private void addVisibleSubRows(AbstractExpandableItem expandable, List<T> rows) {
        List<Object> subItems = expandable.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object subItem : subItems) {
            rows.add((T) subItem);
            if (subItem instanceof AbstractExpandableItem && ((AbstractExpandableItem) subItem).isExpanded()) {
                addVisibleSubRows((AbstractExpandableItem) subItem, rows);
            }
        }
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
