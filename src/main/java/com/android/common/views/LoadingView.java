/*
 * A frame that inflates a progress bar and a message TextView and switches between showing
 * progress, a message or nothing. Message and bar replace each other: showMessage hides the bar,
 * and showProgress(true) hides the message. hideMessage hides the whole view only if the bar is
 * not showing.
 */
package com.android.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.common.R;

public class LoadingView extends FrameLayout {

    private ProgressBar progressBar;
    private TextView tvMsg;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initView() {
        // With attachToRoot true the layout becomes this frame's children, so findViewById finds
        // them. It runs in the constructor, before any show or hide call.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_progress_toast, this, true);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        tvMsg = (TextView) findViewById(R.id.tv_response_message);
    }


    public void showMessage(int resId) {
        showMessage(getResources().getString(resId));
    }

    public void showMessage(CharSequence msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(VISIBLE);
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(GONE);
    }

    /**
     * Puts the drawable above the text, where 0 means none. The drawable stays for later
     * showMessage(msg) calls because those do not clear it.
     */
    public void showMessage(@DrawableRes int drawable, CharSequence msg) {
        tvMsg.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        showMessage(msg);
    }

    public void hideMessage() {
        tvMsg.setText(null);
        tvMsg.setVisibility(GONE);

        // Keeps the view visible while the progress bar is still showing.
        if (progressBar.getVisibility() != VISIBLE) {
            setVisibility(GONE);
        }
    }

    /**
     * 显示加载进度条
     */
    public void showProgress(boolean visible) {
        // Does not change this view's own visibility, so after hide() or hideMessage() the bar
        // stays invisible until the view is shown again.
        progressBar.setVisibility(visible ? VISIBLE : GONE);

        // 显示进度条的同时，只要提示消息就相应的隐藏了
        if (visible) {
            tvMsg.setVisibility(View.GONE);
        }
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }
}
