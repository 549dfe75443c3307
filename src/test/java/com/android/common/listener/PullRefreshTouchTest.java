/*
 * Checks that PullRefreshTouch keeps a refresh requested before it has seen any touch. The first
 * intercepted touch, on a RecyclerView whose adapter has its refreshing header enabled, must leave
 * the touch refreshing and put an AnimationDrawable in the header's iv_animation image.
 */
package com.android.common.listener;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.R;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshTouchTest {

    @Test
    public void refreshAskedForBeforeAnyTouchIsShownWhenTheFirstTouchBindsTheHeader() {
        Context context = RuntimeEnvironment.getApplication();
        PullRefreshTouch touch = new PullRefreshTouch(context);
        // The refresh is requested while no RecyclerView or adapter is yet known to the touch,
        // which is the case under test.
        touch.setRefreshing(true);

        // Default view holders never matter here: the test reaches only the adapter's refreshing
        // view, so a null holder and an empty bind are enough.
        BaseRecyclerViewAdapter<String, BaseRecyclerViewAdapter.BaseViewHolder> adapter =
                new BaseRecyclerViewAdapter<String, BaseRecyclerViewAdapter.BaseViewHolder>(context, null) {
                    @Override
                    public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
                        return null;
                    }

                    @Override
                    public void onBindDefaultViewHolder(BaseViewHolder holder, int position) {
                    }
                };
        // This enables the header that getRefreshingView returns further down.
        adapter.setRefreshingEnable(true);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setAdapter(adapter);
        // A single DOWN at (0, 0), with equal down time and event time, is the first touch. The
        // RecyclerView is never measured or laid out.
        long now = SystemClock.uptimeMillis();
        touch.onInterceptTouchEvent(recyclerView, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));

        assertTrue(touch.isRefreshing());
        // An AnimationDrawable in iv_animation shows that the refreshing state reached the header.
        ImageView image = (ImageView) adapter.getRefreshingView().findViewById(R.id.iv_animation);
        assertTrue(image.getDrawable() instanceof AnimationDrawable);
    }
}
