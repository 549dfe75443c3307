/*
 * Implements the register-code binding: the mobile number is shown in tvMobileNumber, and one
 * ClickHandlers value becomes a shared click listener on the next and resend buttons.
 * setMobileNumber and setOnClick each set their own bit in mDirtyFlags and request a rebind;
 * executeBindings takes the bits and updates only the views those bits cover. A full invalidation
 * sets a third bit that both checks include, which the constructor uses so the first pass binds
 * everything.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ActivityRegisterInputCodeBindingImpl extends ActivityRegisterInputCodeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the code input is found by id, into slot 4; slots 1 to 3 are found by tag and slot
        // 0 is the root scroll view.
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.et_code, 4);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Created for the first non-null handler and reused afterwards, so both buttons share one
     * instance.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterInputCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterInputCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.valtefen.xsoft.x6.widget.CodeEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.btnNext.setTag(null);
        this.btnResendCode.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMobileNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it is included in both masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 2 are the ones the two setters report to notifyPropertyChanged; any other id
        // returns false with no side effects.
        if (4 == variableId) {
            setMobileNumber((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMobileNumber(@Nullable java.lang.String MobileNumber) {
        this.mMobileNumber = MobileNumber;
        synchronized(this) {
            // Bit 0x1 makes the next pass update only the text, since 0x1 & 0x6 is 0 but 0x1 & 0x5
            // is 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebind only the button listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock; a setter that runs during the pass sets
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mobileNumber = mMobileNumber;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 means a handler change or a full refresh; for example, on the first pass
        // dirtyFlags is 0x4, and 0x4 & 0x6 is 4.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null handler leaves the local listener null, so both buttons lose their click
                // listener.
                if (onClick != null) {
                    // read onClick::onClick(v.btnNext)
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                    onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons share one listener; the handler tells them apart by the View argument.
            this.btnNext.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnResendCode.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        // Mask 0x5 means a number change or a full refresh; a null number is passed to setText as
        // it is.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileNumber, mobileNumber);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so a caller can use the result directly as the
            // listener value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded between instrumentation enter and exit calls; value is
            // non-null whenever the listener is attached, because executeBindings attaches it only
            // for a non-null handler.
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mobileNumber
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
