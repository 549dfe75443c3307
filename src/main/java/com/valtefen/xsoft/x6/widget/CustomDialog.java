/*
 * Wraps caller-supplied content in a fixed dialog frame with a title, a content area and OK and
 * cancel buttons. The setContentView and setTitle overrides only store their values. onCreate
 * inflates the frame and initView copies the stored view and title into it, so both must be set
 * before the dialog is created. Each button calls its optional listener with BUTTON_POSITIVE or
 * BUTTON_NEGATIVE and then dismisses the dialog.
 */
package com.valtefen.xsoft.x6.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public class CustomDialog extends Dialog {

    private FrameLayout vContent;
    private View mChildView;
    private CharSequence mTitle;
    private TextView tvTitle;
    private DialogInterface.OnClickListener mOkClickListener;
    private DialogInterface.OnClickListener mCancelClickListener;

    @SuppressWarnings("unused")
    public CustomDialog(Context context) {
        this(context, R.style.AppTheme_Dialog_Custom);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the base class directly, because this class's own overrides only store a child
        // view.
        super.setContentView(R.layout.dialog_content);

        initView();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Before onCreate, vContent is still null, so the layout is inflated with no parent. Its
        // root layout_ attributes are then not turned into layout params.
        this.mChildView = getLayoutInflater().inflate(layoutResID, vContent, false);
    }

    @Override
    public void setContentView(View view) {
        this.mChildView = view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.mChildView = view;
        mChildView.setLayoutParams(params);
    }

    @SuppressWarnings("unused")
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        mTitle = getContext().getResources().getString(titleId);
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        vContent = (FrameLayout) findViewById(R.id.v_content);
        findViewById(R.id.btn_ok).setOnClickListener(clickListener);
        findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        // Requires a content view to have been set beforehand, because the stored child is added
        // here exactly once.
        vContent.addView(mChildView);
        // The title is copied only at creation, so setTitle calls made later update mTitle but not
        // the visible text.
        tvTitle.setText(mTitle);
    }

    public void setOnOkClickListener(DialogInterface.OnClickListener onOkClickListener) {
        mOkClickListener = onOkClickListener;
    }

    public void setOnCancleClickListener(DialogInterface.OnClickListener onCancleClickListener) {
        mCancelClickListener = onCancleClickListener;
    }

    /**
     * Serves both buttons. The caller's callback runs before dismiss, and the dialog is dismissed
     * even when no listener is set.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    if (mOkClickListener != null) {
                        mOkClickListener.onClick(CustomDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                    dismiss();
                    break;
                case R.id.btn_cancel:
                    if (mCancelClickListener != null) {
                        mCancelClickListener.onClick(CustomDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dismiss();
                    break;
            }
        }
    };
}
