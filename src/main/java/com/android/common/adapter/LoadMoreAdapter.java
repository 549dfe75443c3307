/*
 * Extends the header-aware RecyclerView adapter with a loading footer. While mIsLoadingMore is
 * true, one extra row sits after all data. It counts in getItemCount, has its own view type, spans
 * the full grid width and is never bound. setLoadingMore shows or hides this footer and notifies
 * the insertion or removal. addAll hides it before appending, so loaded items take its place.
 * Disabling load-more also hides it.
 */
package com.android.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.R;

import java.util.Collection;
import java.util.List;

/**
 * 滚动大于支持加载
 */
public abstract class LoadMoreAdapter<T, VH extends BaseRecyclerViewAdapter.BaseViewHolder>
        extends BaseRecyclerViewAdapter<T, VH> {

    private static final String TAG = "LoadMoreAdapter";

    /**
     * 加载Loading提示
     */
    public static final int TYPE_LOADING_MORE = 0x222;

    public LoadMoreAdapter(Context context, List<? extends T> data) {
        super(context, data);
    }

    @Override
    public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
        return mInflater.inflate(resource, root, attachToRoot);
    }

    @Override
    public void addAll(Collection<? extends T> collection) {
        // The footer is removed first, so the items appended next start at its old position and
        // counts stay consistent.
        if (mIsLoadingMore) {
            setLoadingMore(false);
        }
        super.addAll(collection);
    }

    /**
     * 因为分为可见&不可见被加载项，位置要区别看待..
     *
     * @param position position
     */
    @Override
    public T getItem(int position) {
        // While loading, a footer position maps to the position before it, that is, the last data
        // row. With 1 header and 3 items, super.getItemCount() is 4, so footer position 4 becomes
        // 3, which is data index 2.
        return super.getItem(mIsLoadingMore && position >= (super.getItemCount())
                ? (position - getLoadViewCount()) : position);
    }

    @Override
    public int getRealPosition(int position) {
        return super.getRealPosition(position);
    }

    protected int getLastPosition() {
        // Index of the last non-footer row. With 1 header, 3 items and the footer shown, 5 - 1 - 1
        // = 3.
        return getItemCount() - getLoadViewCount() - 1;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 底部加载处理
    ///////////////////////////////////////////////////////////////////////////
    private boolean mIsLoadingMore = false;

    public synchronized void setLoadingMore(boolean isMore) {
        if (mIsLoadingMore != isMore) {
            // The flag is set before the positions are computed, so getLastPosition already counts
            // the footer and the insert lands at its index.
            mIsLoadingMore = isMore;
            if (mIsLoadingMore) {
                // The footer is inserted right after the last row, headers included.
                notifyItemInserted(getLastPosition() + 1);
            } else {
                // The flag is already false here, so getItemCount no longer counts the footer and
                // equals the index it occupied. With 4 other rows, that is position 4.
                notifyItemRemoved(getItemCount());
            }
        }
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    /**
     * Stored for callers to read through isLoadMoreEnable; turning it off also hides the footer.
     */
    private boolean isEnable = true;

    public void setLoadMoreEnabled(boolean isEnable) {
        if (this.isEnable != isEnable) {
            this.isEnable = isEnable;
            if (!isEnable) {
                setLoadingMore(false);
            }
        }
    }

    public boolean isLoadMoreEnable() {
        return isEnable;
    }

    ///////////////////////////////////////////////////////////////////////////
    // RecyclerView&&Holder处理
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            // Replaces the lookup the parent just installed, so the footer also takes the full
            // width while header handling is kept.
            manager.setSpanSizeLookup(new HeaderSpanSizeLookup(recyclerView) {
                @Override
                public int getSpanSize(int position) {
                    return mIsLoadingMore && position == getItemCount() - 1 ? manager.getSpanCount() : super.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mIsLoadingMore && position == getItemCount() - 1) {
            return TYPE_LOADING_MORE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LOADING_MORE:
                return onCreateLoadingMoreViewHolder(parent, viewType);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    private LoadingMoreViewHolder onCreateLoadingMoreViewHolder(ViewGroup parent, int viewType) {
        return new LoadingMoreViewHolder(inflate(R.layout.list_loading_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Checks the type from the position rather than from the holder, so footer rows never
        // reach the subclass's bind method.
        if (getItemViewType(position) != TYPE_LOADING_MORE) {
            super.onBindViewHolder(holder, position);
        }
    }

    class LoadingMoreViewHolder extends BaseViewHolder {
        public LoadingMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + getLoadViewCount();
    }

    private int getLoadViewCount() {
        return mIsLoadingMore ? 1 : 0;
    }
}
