/*
 * Extends SearchView with a cancel button that must be a TextView with id btn_cancel inside the
 * inflated view. Taps on it are forwarded to an optional OnCancelListener, and setButtonText
 * changes its label.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

/**
 * 自定义搜索栏，带有取消按钮，
 * 点击取消按钮时回调 OnCancelListener。
 */

public class CustomSearchView extends SearchView
{

    private OnCancelListener mCancelListener;
    private TextView btnCancel;

    @SuppressWarnings("unused")
    public CustomSearchView(Context context)
    {
        super(context);
    }

    public CustomSearchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate()
    {

        super.onFinishInflate();
        // Runs only when the view is inflated from XML, since the button lookup needs the inflated
        // children. setButtonText relies on btnCancel having been found here.
        initView();
    }

    private void initView()
    {
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // When no listener is set, the tap is ignored.
                if (mCancelListener != null)
                {
                    mCancelListener.onCancel(view);
                }
            }
        });

        // Returning false lets SearchView carry out its default close behaviour.
        setOnCloseListener(new OnCloseListener()
        {
            @Override
            public boolean onClose()
            {
                return false;
            }
        });

    }

    public void setButtonText(CharSequence text)
    {
        btnCancel.setText(text);
    }

    public void setOnCancelListener(OnCancelListener onCancelListener)
    {
        mCancelListener = onCancelListener;
    }

    public interface OnCancelListener
    {

        void onCancel(View view);
    }
}
