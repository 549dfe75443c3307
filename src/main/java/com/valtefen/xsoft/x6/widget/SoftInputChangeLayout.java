/*
 * Turns OnKeyboardChangeListener into a simple callback. While the view is attached, a
 * global-layout listener made for it reports whether the keyboard is visible. Each report goes to
 * the listener set with setOnSoftInputChangeListener, which can be set or replaced at any time.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.listener.OnKeyboardChangeListener;

/**
 * A root layout that tells its listener when the soft keyboard opens or closes.
 */
public class SoftInputChangeLayout extends LinearLayout {

    public interface OnSoftInputChangeListener {
        void onSoftInputChange(boolean isShowSoftInput);
    }

    private OnSoftInputChangeListener mListener;
    private OnKeyboardChangeListener mKeyboardListener;

    public SoftInputChangeLayout(Context context) {
        super(context);
    }

    public SoftInputChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftInputChangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSoftInputChangeListener(OnSoftInputChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is made on each attach; it reads mListener at every event, so a listener
        // set after attaching still gets the changes.
        mKeyboardListener = new OnKeyboardChangeListener(this) {
            @Override
            public void onKeyboardChange(boolean isVisible) {
                if (mListener != null) {
                    mListener.onSoftInputChange(isVisible);
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the same instance that was added on attach stops the tree observer from holding
        // on to this view after it leaves the window.
        getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardListener);
        super.onDetachedFromWindow();
    }
}
