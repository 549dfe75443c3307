/*
 * Records the direction of the last over-scroll and uses it to answer canScrollVertically, so that
 * an enclosing scrolling parent can decide who handles a gesture. status starts as TOP, each
 * touch-down resets it to DEFAULT, and each overScrollBy call sets TOP for a negative deltaY and
 * BOTTOM otherwise.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 根据过度滚动的方向记录是否到达顶部或底部，
 * 供 canScrollVertically() 判断，以便与父布局处理滑动冲突。
 */
public class MWebView extends WebView
{

    /**
     * 到达顶部
     */
    private static final int STATUS_TOP = 1;
    /**
     * 默认未滑动到顶部或底部
     */
    private static final int STATUS_DEFAULT = 0;
    /**
     * 到达底部
     */
    private static final int STATUS_BOTTOM = 2;
    private static final String TAG = "MWebView";

    /**
     * 初始为到达顶部状态
     */
    private int status = STATUS_TOP;

    public MWebView(Context context)
    {
        super(context);
    }

    public MWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 判断webView 垂直方向是否可滚动
     *
     * @param direction 滚动方向
     * @return true 表示可滚动 false：不能滚动
     */
    @Override
    public boolean canScrollVertically(int direction)
    {
        // The direction argument is only passed to the WebView: while status is DEFAULT or BOTTOM,
        // both directions report true.
        Log.i(TAG, "canScrollVertically status " + status + " canScrollVertically " + super.canScrollVertically(direction));
        // 未处于顶部状态时始终视为可滚动
        return status != STATUS_TOP || super.canScrollVertically(direction);
    }

    /**
     * ACTION_DOWN 时将状态重置为默认
     *
     * @param event 触摸事件
     * @return 是否消费事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {

        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Each new gesture starts in the default state, so the view reports itself scrollable
            // until an over-scroll occurs.
            if (status != STATUS_DEFAULT)
            {
                status = STATUS_DEFAULT;
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * 根据过度滚动的方向更新状态
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent)
    {
        Log.i(TAG, "overScrollBy deltaY " + deltaY + " scrollY " + scrollY + " scrollRangeY " + scrollRangeY + " maxOverScrollY " + maxOverScrollY + " isTouchEvent " + isTouchEvent);

        // A deltaY of zero counts as BOTTOM.
        if (deltaY < 0)
        {
            status = STATUS_TOP;
        } else
        {
            status = STATUS_BOTTOM;
        }

        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
