/*
 * Adds a preset colour scheme to SwipeRefreshLayout and keeps it from taking touch gestures that
 * are mainly horizontal, so a horizontally scrolling child such as a pager can handle them. A
 * gesture is classed on its MOVE events and the decision holds until the finger lifts or the
 * gesture is cancelled. Nested scrolls are also refused while a refresh is running.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.valtefen.xsoft.x6.R;

public class AppSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Colour resource ids that both constructors apply to the refresh spinner.
     */
    public static int[] colors = new int[]{
            R.color.holo_blue_bright, R.color.holo_green_light,
            R.color.holo_orange_light, R.color.holo_red_light};
    private float startY;
    private float startX;
    private boolean mIsVpDragger;
    /**
     * Smallest movement in pixels that counts as a drag on this device.
     */
    private int mTouchSlop;

    public AppSwipeRefreshLayout(Context context) {
        super(context);
        setColorSchemeResources(colors);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AppSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(colors);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下的位置
                startY = event.getY();
                startX = event.getX();
                // 初始化标记
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果mIsVpDragger为true，viewPager正在活动，不拦截触摸请求，让子view（viewpager）处理
                if (mIsVpDragger) {
                    // Once marked horizontal, every later MOVE of the gesture is left to the child
                    // without measuring again.
                    return false;
                } else {
                    // 如果横向活动距离大于mTouchSlop，认为viewPager正在活动，标记为true；
                    float endY = event.getY();
                    float endX = event.getX();
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);

                    // With a touch slop of 8, a move of 20 px across and 5 px down gives 20 > 8
                    // and 20 > 5, so the gesture is marked horizontal; a move of 6 px across fails
                    // the slop test and goes on to the parent logic.
                    if ((distanceX > mTouchSlop) && (distanceX > distanceY)) {
                        mIsVpDragger = true;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // While refreshing, this layout does not take part in a child's nested scroll until the
        // refresh ends.
        return (!isRefreshing()) &&
                super.onStartNestedScroll(child, target, nestedScrollAxes);
    }
}
