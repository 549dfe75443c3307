/*
 * Adapts a growing list to a RecyclerView, with up to two optional rows before the data: a
 * refreshing row at position 0 and a header view right after it. getHeaderCount gives how many of
 * those rows exist, and every mutator shifts data indexes by that count before notifying. Item
 * holders get click and long-click listeners at creation and register the adapter as their slide
 * listener. This lets the adapter track the single open SlideItemLayout and restore its content's
 * clickability when it closes or scrolls away. Subclasses build and bind only data rows.
 */
package com.android.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.R;
import com.android.common.widget.SlideItemLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 需要添加的View和刷新的View，直接add，不要使用这个adapter
 * <p/>
 * holder中的children不能消耗点击事件，需调用setClickable(false)
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.BaseViewHolder>
        extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder>
        implements SlideItemLayout.OnPanelSlideListener {

    /**
     * Type values returned by getItemViewType for the two leading rows. Subclass view types from
     * getDefaultItemViewType must differ from these so onCreateViewHolder routes them to
     * onCreateDefaultViewHolder.
     */
    public static final int TYPE_HEADER_VIEW = 0x111;
    public static final int TYPE_REFRESHING_VIEW = 0x112;

    public interface OnItemClickListener {
        void onItemClick(View v, int position, int viewType);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View v, int position);
    }

    /**
     * 当前数据源
     */
    ArrayList<T> mData;

    /**
     * 打开的item View
     */
    private SlideItemLayout openItemView;

    /**
     * Package-visible so subclasses in this package can inflate through it directly.
     */
    LayoutInflater mInflater;
    private Context mContext;

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Guards the list mutations below and getItem; the notify calls run while it is held.
     */
    private final Object lock = new Object();

    /**
     * One shared view; each header holder wraps this same instance.
     */
    private View mHeaderView;

    private View mRefreshingView;
    /**
     * Kept separately from mRefreshingView: getItemViewType checks the flag, while the row counts
     * check whether the view exists.
     */
    private boolean isRefreshingEnable = false;

    public BaseRecyclerViewAdapter(Context context, List<? extends T> data) {
        mContext = context;
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter; null becomes an empty list.
        mData = data != null ? new ArrayList<T>(data) : new ArrayList<T>(0);
        mInflater = LayoutInflater.from(mContext);
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    /**
     * 设置头部
     */
    public void setHeaderView(View view) {
        // The header goes right after the refreshing row. Setting it again replaces the view in
        // place and only reports a change at that position.
        if (mHeaderView == null) {
            mHeaderView = view;
            notifyItemInserted(getRefreshCount());
        } else {
            mHeaderView = view;
            notifyItemChanged(getRefreshCount());
        }
    }

    /**
     * 移除头部
     */
    public void removeHeaderView() {
        // A full refresh is sent because removing the header shifts every following position by
        // one.
        if (mHeaderView != null) {
            mHeaderView = null;
            notifyDataSetChanged();
        }
    }

    public boolean isHeaderView(int position) {
        // True only at the slot after the refreshing row, e.g. position 1 when refreshing is on
        // and position 0 when it is off.
        return (position - getRefreshCount() == 0) &&
                mHeaderView != null;
    }

    public void setRefreshingEnable(boolean isEnable) {
        // Repeated calls with the same value do nothing.
        if (isRefreshingEnable != isEnable) {
            isRefreshingEnable = isEnable;
            if (isEnable) {
                if (mRefreshingView == null) {
                    // The row starts with a height of 0, so it takes no space until something
                    // changes its layout params.
                    mRefreshingView = getLayoutInflater().inflate(R.layout.pull_to_refresh_header, null, false);
                    mRefreshingView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
                    notifyItemInserted(0);
                }
            } else {
                // Dropping the view makes getRefreshCount 0, and a later enable inflates a new
                // one.
                mRefreshingView = null;
                notifyDataSetChanged();
            }
        }
    }

    public View getRefreshingView() {
        return mRefreshingView;
    }

    private int getRefreshCount() {
        // Yields 0 or 1 depending on whether the refreshing view exists.
        return mRefreshingView == null ? 0 : 0 + 1;
    }

    public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
        return mInflater.inflate(resource, root, attachToRoot);
    }

    public void clear() {
        synchronized (lock) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    public void addAll(Collection<? extends T> collection) {
        synchronized (lock) {
            if (collection != null) {
                // getItemCount already includes the leading rows, so the range starts right after
                // the last row. With 1 header and 3 items, the new items are inserted from
                // position 4.
                int position = getItemCount();
                mData.addAll(collection);
                notifyItemRangeInserted(position, collection.size());
            }
        }
    }

    public void addAll(int position, Collection<? extends T> collection) {
        synchronized (lock) {
            if (collection != null) {
                // Here position is a data index, so it is shifted by the leading rows before
                // notifying.
                mData.addAll(position, collection);
                notifyItemRangeInserted(position + getHeaderCount(), collection.size());
            }
        }
    }

    public void setData(Collection<? extends T> collection) {
        synchronized (lock) {
            mData.clear();
            if (collection != null) {
                mData.addAll(collection);
            }
            notifyDataSetChanged();
        }
    }

    public int indexOf(T data) {
        return mData.indexOf(data) + getHeaderCount();
    }

    public void rangeRemoveAll() {
        synchronized (lock) {
            // The size is taken before clearing; afterwards only the leading rows remain.
            int size = getItemCount() - getHeaderCount();
            mData.clear();
            notifyItemRangeRemoved(getHeaderCount(), size);
        }
    }

    public void add(T data) {
        synchronized (lock) {
            mData.add(data);
            // The element was added first, so getItemCount() - 1 is its adapter position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void add(int position, T data) {
        synchronized (lock) {
            mData.add(position, data);
            notifyItemInserted(position + getHeaderCount());
        }
    }

    public boolean remove(T data) {
        synchronized (lock) {
            // The position must be found before removal. If the element is absent, no notification
            // is sent and the result is false.
            int position = indexOf(data);
            boolean isSuccess = mData.remove(data);
            if (isSuccess) {
                notifyItemRemoved(position);
            }
            return isSuccess;
        }
    }

    public boolean removeAll(Collection<? extends T> collection) {
        synchronized (lock) {
            // Only the list changes; no change notification is sent here.
            return mData.removeAll(collection);
        }
    }

    public T remove(int position) {
        synchronized (lock) {
            // Converts an adapter position to a data index. Positions inside the leading rows
            // return null and remove nothing.
            position = position - getHeaderCount();
            if (position < 0) return null;
            T data = mData.remove(position);
            notifyItemRemoved(position + getHeaderCount());
            return data;
        }
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    public ArrayList<T> getData() {
        // Returns the adapter's own list, not a copy.
        return mData;
    }

    public T getItem(int position) {
        synchronized (lock) {
            // With a refreshing row and a header, adapter position 2 maps to data index 0.
            // Positions 0 and 1 give null.
            position = position - getHeaderCount();
            if (position < 0) return null;
            return mData.get(position);
        }
    }

    public int getRealPosition(int position) {
        return position - getHeaderCount();
    }

    public int getRealCount() {
        return mData.size();
    }

    public final void notifyRealItemChanged(int position) {
        // Takes a data index and converts it to an adapter position.
        super.notifyItemRangeChanged(position + getHeaderCount(), 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only GridLayoutManager needs this. The lookup makes the header and the refreshing row
        // span the full width.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new HeaderSpanSizeLookup(recyclerView));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        // In a staggered grid, the header spans every column through its layout params instead of
        // through a span lookup.
        if (isHeaderView(position)) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        View itemView = holder.itemView;
        // An open item that scrolls out of view is treated as closed, so its content becomes
        // clickable again and openItemView is cleared.
        if (itemView instanceof SlideItemLayout && itemView == openItemView) {
            onPanelClosed((SlideItemLayout) itemView);
        }
    }

    public int getDefaultItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The refreshing type depends on the flag, while the header check depends on
        // getRefreshCount, which depends on whether the view exists.
        if (isRefreshingEnable && position == 0) {
            return TYPE_REFRESHING_VIEW;
        }

        if (mHeaderView != null && (position - getRefreshCount() == 0)) {
            return TYPE_HEADER_VIEW;
        }

        return getDefaultItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size() + getHeaderCount();
    }

    /**
     * 设置item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Holders receive the listener when they are created, so changing it later does not reach
        // holders that already exist.
        clickListener = listener;
    }

    /**
     * 设置item长按事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return clickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return longClickListener;
    }

    protected int getHeaderCount() {
        // Ranges from 0 to 2: one for the header plus one for the refreshing row.
        return (mHeaderView == null ? 0 : 0 + 1) + getRefreshCount();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // getContext returns null after the adapter is detached.
        mContext = null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER_VIEW:
                return onCreateHeaderViewHolder();
            case TYPE_REFRESHING_VIEW:
                return onCreateRefreshViewHolder();
            default:
                VH holder = onCreateDefaultViewHolder(parent, viewType);
                View itemView = holder.itemView;
                // Slide-capable rows report open and close events back here so only one open item
                // is tracked.
                if (itemView instanceof SlideItemLayout) {
                    ((SlideItemLayout) itemView).setOnPanelSlideListener(this);
                }
                holder.setOnItemClickListener(clickListener);
                holder.setOnItemLongClickListener(longClickListener);
                return holder;
        }
    }

    /**
     * VH 默认holder,在这里初始化UI
     *
     * @return VH
     */
    public abstract VH onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != TYPE_HEADER_VIEW && viewType != TYPE_REFRESHING_VIEW) {
            // The position passed on still counts the leading rows, so subclasses resolve items
            // with getItem(position) rather than indexing the data directly.
            onBindDefaultViewHolder((VH) holder, position);
        }
    }

    /**
     * 此方法最后position不需要-1
     *
     * @param position position
     */
    public abstract void onBindDefaultViewHolder(VH holder, int position);

    @Override
    public void onPanelClosed(SlideItemLayout slideItemLayout) {
        // An open panel makes its first child non-clickable so taps do not reach the content;
        // closing reverses this.
        slideItemLayout.getChildAt(0).setClickable(true);
        openItemView = null;
    }

    @Override
    public void onPanelOpened(SlideItemLayout slideItemLayout) {
        openItemView = slideItemLayout;
        openItemView.getChildAt(0).setClickable(false);
    }

    public boolean closeOpenedItemView(View itemView) {
        // Closes an item other than the one touched and returns true so the caller can consume
        // that event. Touching the open item itself returns false.
        if (openItemView != null && openItemView != itemView) {
            openItemView.closePane();
            return true;
        }
        return false;
    }

    /**
     * Returns a new {@link RecyclerView.ViewHolder} filled with the mHeader view.
     */
    private BaseViewHolder onCreateHeaderViewHolder() {
        return new BaseViewHolder(mHeaderView);
    }

    private BaseViewHolder onCreateRefreshViewHolder() {
        return new BaseViewHolder(mRefreshingView);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        private OnItemClickListener mClickListener;
        private OnItemLongClickListener mLongClickListener;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        void setOnItemClickListener(OnItemClickListener listener) {
            mClickListener = listener;
            // With a null listener, no click handler is installed on the item view.
            if (mClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position at click time, which includes the leading
                        // rows, along with the row's view type.
                        onItemClick(itemView, getAdapterPosition(), getItemViewType());
                    }
                });
            }
        }

        void setOnItemLongClickListener(OnItemLongClickListener listener) {
            mLongClickListener = listener;
            if (mLongClickListener != null) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onItemLongClick(itemView, getAdapterPosition());
                    }
                });
            }
        }

        public void onItemClick(View v, int position, int itemViewType) {
            if (mClickListener != null) {
                mClickListener.onItemClick(v, position, itemViewType);
            }
        }

        public boolean onItemLongClick(View v, int position) {
            if (mLongClickListener != null) {
                return mLongClickListener.onItemLongClick(v, position);
            }
            return false;
        }
    }

    public static class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private RecyclerView mRecyclerView;

        public HeaderSpanSizeLookup(RecyclerView recyclerView) {
            super();
            this.mRecyclerView = recyclerView;
        }

        @Override
        public int getSpanSize(int position) {
            // The adapter and layout manager are read from the RecyclerView on every call. Leading
            // rows take all spans; all other rows take one.
            BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) mRecyclerView.getAdapter();
            GridLayoutManager glm = (GridLayoutManager) mRecyclerView.getLayoutManager();
            return (adapter.isHeaderView(position)
                    || adapter.getItemViewType(position) == TYPE_REFRESHING_VIEW) ? glm.getSpanCount() : 1;
        }
    }
}
