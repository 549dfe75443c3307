/*
 * Avatar image view that, when tapped, opens the user detail screen for the user id it holds.
 * Every constructor installs the same click listener, and the id is set afterwards through setUid;
 * an id of 0 makes the tap do nothing.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valtefen.xsoft.x6.features.my.ui.activity.UserDetailActivity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AvatarDrawableView extends SimpleDraweeView {
    /**
     * Stays 0 until setUid is called, and 0 is the value that disables the click.
     */
    private long uid;

    public AvatarDrawableView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        initView();
    }

    public AvatarDrawableView(Context context) {
        super(context);
        initView();
    }

    public AvatarDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AvatarDrawableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public AvatarDrawableView(Context context, AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    private void initView() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap the whole handler body, so new handling code
                // belongs between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (uid != 0) {
                    Context context = getContext();
                    // Starts the activity from the view's own context with an intent built for
                    // this uid.
                    context.startActivity(
                            UserDetailActivity.newIntent(context, uid));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
