/*
 * Reports soft keyboard visibility by watching the window's visible frame on each global layout.
 * When the visible height differs from the last one seen, the gap between it and the root view
 * height decides which way onKeyboardChange is called. Subclasses supply onKeyboardChange, and the
 * instance must be registered on a view's ViewTreeObserver to receive layouts.
 */
package com.valtefen.xsoft.x6.listener;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

public abstract class OnKeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "OnKeyboardChangeListener";
    /**
     * The last visible height. Starting at 0 makes the first layout always report.
     */
    private int mVisibleHeight = 0;
    private View mRootView;
    private final Rect mVisibleViewArea = new Rect();
    private DisplayMetrics metrics;

    public OnKeyboardChangeListener(View rootView) {
        mRootView = rootView;
        metrics = mRootView.getResources().getDisplayMetrics();
    }

    @Override
    public void onGlobalLayout() {
        possiblyResizeChildOfContent();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != mVisibleHeight) {
            int rootHeight = mRootView.getRootView().getHeight();
            int heightDifference = rootHeight - usableHeightNow;
            // A gap over a quarter of the root height counts as the keyboard being up. For
            // example, with root 2000 and visible 1200 the gap is 800, over 500, so true; with
            // visible 1900 the gap is 100, so false.
            if (heightDifference > (rootHeight / 4)) {
                onKeyboardChange(true);
            } else {
                onKeyboardChange(false);
            }
            // Stored so that later layouts with an unchanged height report nothing.
            mVisibleHeight = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window not covered by system UI, such as the keyboard.
        return (r.bottom - r.top);
    }

    public abstract void onKeyboardChange(boolean isVisible);
}
