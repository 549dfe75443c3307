package com.android.common.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.android.common.adapter.BaseRecyclerViewAdapter;

/**
 * Monitor the rv fingers are placed on the operation, the monitoring event pressed.
 * <p>
 * Close the open slide item
 * </p>
 */
public class OnSlideItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only ACTION_DOWN is examined. The adapter must be a BaseRecyclerViewAdapter, and
        // targetView is null when the touch is outside every child. Returning true takes over the
        // gesture, so the tap that closes an open item never reaches any item.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Close the open the slide item view
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) rv.getAdapter();
                View targetView = rv.findChildViewUnder(e.getX(), e.getY());
                if (adapter.closeOpenedItemView(targetView))
                    return true;
                break;
        }
        return super.onInterceptTouchEvent(rv, e);
    }
}
