/*
 * Image button that dials the phone number of the user passed to setUser, or asks for a number
 * first when there is none. The click handler is set in onFinishInflate, so the button reacts only
 * when it is inflated from a layout. A verified number is written back into the same user object,
 * so the next tap dials it.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.PhoneVerifyFragment;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ButtonPhoneVerify extends ImageView {
    /**
     * Must be set through setUser before the first tap, since dial reads its phone.
     */
    private BaseUser mUser;

    public ButtonPhoneVerify(Context context) {
        super(context);
    }

    public ButtonPhoneVerify(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonPhoneVerify(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dial();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void dial() {
        if (StringUtils.isNullOrEmpty(mUser.getPhone())) {
            // The context must be an AppCompatActivity to reach its support fragment manager.
            FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
            String tag = PhoneVerifyFragment.class.getSimpleName();
            PhoneVerifyFragment fragment;
            // Reuses a dialog already registered under the class-name tag instead of creating a
            // second one.
            fragment = (PhoneVerifyFragment) fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = new PhoneVerifyFragment();
            }
            fragment.setOnPhoneVerifyListener(new PhoneVerifyFragment.OnPhoneVerifyListener() {
                @Override
                public void onSuccess(String phone) {
                    // Storing the phone in the shared user object means the next tap takes the
                    // dial branch.
                    mUser.setPhone(phone);
                }
            });
            fragment.show(fragmentManager, tag);
        } else {
            // With a non-empty phone, the number is handed to AppUtils.dial with this view's
            // context.
            AppUtils.dial(getContext(), mUser.getPhone());
        }
    }

    public void setUser(BaseUser user) {
        mUser = user;
    }
}
