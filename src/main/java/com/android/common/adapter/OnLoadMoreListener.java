/*
 * A RecyclerView scroll listener that asks a subclass to load more data once the list has been
 * scrolled down to its end and has come to rest. onScrolled only records the latest vertical
 * delta. onScrollStateChanged records the new state and runs the check before clearing that delta
 * on idle. The check finds the last visible position for grid, linear or staggered layouts and
 * requires the content to be fully scrolled. It also needs at least 20 items, loading enabled and
 * not already running, downward motion and the idle state; it then flags the adapter, scrolls
 * toward the end and calls onLoadingMore.
 */
package com.android.common.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    private static final String TAG = "OnLoadMoreListener";
    /**
     * Per-span last visible positions for a StaggeredGridLayoutManager, sized from the span count
     * on first use and reused on later checks.
     */
    private int[] lastPositions;
    /**
     * Latest state passed to onScrollStateChanged; the load trigger only fires when it is
     * SCROLL_STATE_IDLE.
     */
    private int currScrollState = 0;
    /**
     * Vertical delta of the most recent onScrolled call, positive while content moves toward the
     * end; it is kept until the idle transition so the check at that moment still knows the
     * gesture's direction.
     */
    private int mDy;
    private int mTotalItemCount = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mDy = dy;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        currScrollState = newState;
        // The check must run before the reset below, because with mDy already cleared the dy > 0
        // condition could never hold on the idle transition.
        showLoadMore(recyclerView, mDy);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            mDy = 0;
        }
        Log.d(TAG, "newState " + newState);
    }

    private void showLoadMore(RecyclerView recyclerView, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The cast requires the adapter to be a LoadMoreAdapter; any other adapter type throws
        // ClassCastException here.
        LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();

        // Returning while a load is in progress keeps repeated scroll events from triggering a
        // second load.
        if (adapter == null || adapter.isLoadingMore()) {
            return;
        }
        // This leaves early only when loading is disabled and the list is not moving down; the
        // full condition below checks both again.
        if (!adapter.isLoadMoreEnable() && dy <= 0) {
            return;
        }

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        //lastVisibleItemPosition
        int lastVisibleItemPosition = 0;
        // GridLayoutManager extends LinearLayoutManager, so both branches make the same call.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            // The last visible position is the largest across spans; for example, spans ending at
            // {17, 19} give 19.
            lastVisibleItemPosition = getLastPosition(lastPositions);
        } else {
            return;
        }
        // Returns when the last visible position has no attached view.
        View lastChildView = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItemPosition);
        if (lastChildView == null) {
            return;
        }
        // The viewport's bottom edge has reached the content end when extent plus offset covers
        // the range; for example, extent 800 plus offset 1200 meets range 2000.
        final boolean hasArriveLast = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
        //判断是否滑倒最后的item
        if (totalItemCount >= 20
                && hasArriveLast
                && !adapter.isLoadingMore()
                && adapter.isLoadMoreEnable()
                && dy > 0 /*只有下滑才触发加载更多动作*/
                && currScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // The loading flag is set before onLoadingMore runs, so events during the load hit the
            // isLoadingMore early return.
            adapter.setLoadingMore(true);
            recyclerView.smoothScrollToPosition(totalItemCount + 1);
            onLoadingMore();
        }
        mTotalItemCount = totalItemCount;
    }

    /**
     * Returns the maximum entry; the array must have at least one element because index 0 seeds
     * the result.
     */
    private int getLastPosition(int[] lastVisibleItemPositions) {
        int lastPosition = lastVisibleItemPositions[0];
        for (int position : lastVisibleItemPositions) {
            if (position > lastPosition) lastPosition = position;
        }
        return lastPosition;
    }

    /**
     * Runs once per trigger, after the adapter has been marked loading; no later trigger fires
     * until isLoadingMore returns false.
     */
    public abstract void onLoadingMore();
}
