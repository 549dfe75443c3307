/*
 * Binds a label, a value text with its hint, an own-profile flag and a click handler onto a phone
 * row made of a GridLayout root, two TextViews and a ButtonPhoneVerify call button. Each setter
 * stores its field, sets one bit in mDirtyFlags under the instance lock, notifies the matching
 * property id and requests a rebind. executeBindings later snapshots and clears those bits and
 * writes only the views whose mask matches. invalidateAll sets bit 0x20, which every mask
 * includes, so a full pass rewrites every bound view.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutUserDetailPhoneItemBindingImpl extends LayoutUserDetailPhoneItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.GridLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mOnClickListener;

    public LayoutUserDetailPhoneItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the row's views, and the private constructor
        // reads slots 0 to 3 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutUserDetailPhoneItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the call button and slot 1 the label TextView held by the base class;
        // slot 0 is the root and slot 2 the value field.
        super(bindingComponent, root, 0
            , (com.valtefen.xsoft.x6.widget.ButtonPhoneVerify) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btnCall.setTag(null);
        this.mboundView0 = (android.support.v7.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones value with 0x20 and
        // schedules the first full binding, which writes nulls and false until setters are called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Each id maps to the setter that notifies that same id, and unknown ids return false. A
        // value of the wrong type throws ClassCastException, and a null passed with id 47 throws
        // NullPointerException when the Boolean is unboxed.
        if (56 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setIsMyself((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (32 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x21, so setting the value rewrites just the value
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setIsMyself(boolean IsMyself) {
        this.mIsMyself = IsMyself;
        synchronized(this) {
            // Bit 0x4 is tested only by mask 0x24, so only the call button's visibility is
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a bit set by a setter on another thread
            // after this point stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.String label = mLabel;
        boolean isMyself = mIsMyself;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.String hint = mHint;
        int btnCallVisibility = 0;
        com.valtefen.xsoft.x6.databinding.LayoutUserDetailPhoneItemBindingImpl.OnClickListenerImpl onClickCallbackListenerJavaLangObjectNullableOnClickTryGetListener = null;

        // Example: setIsMyself(true) leaves 0x4, 0x4 & 0x24 is non-zero, and visibility becomes 8;
        // after invalidateAll the 0x20 bit matches as well.
        if ((dirtyFlags & 0x24L) != 0) {
            if((dirtyFlags & 0x24L) != 0) {
                if(isMyself) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the call button is hidden (GONE) on the user's own profile
            btnCallVisibility = ((isMyself) ? (8) : (0));
        }
        if ((dirtyFlags & 0x28L) != 0) {

                if (onClick != null) {
                    // A null handler leaves this local null, so the root's click listener is set
                    // to null.
                    onClickCallbackListenerJavaLangObjectNullableOnClickTryGetListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(onClick));
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.btnCall.setVisibility(btnCallVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The handler is attached to the whole row root, while the call button only receives
            // its visibility here.
            this.mboundView0.setOnClickListener(onClickCallbackListenerJavaLangObjectNullableOnClickTryGetListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView2.setHint(hint);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returning null for a null handler means the binding never installs a listener whose
         * target is null.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Instrumentation enter and exit calls wrap the forwarded click.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): value
            flag 1 (0x2L): label
            flag 2 (0x4L): isMyself
            flag 3 (0x8L): onClick
            flag 4 (0x10L): hint
            flag 5 (0x20L): null
            flag 6 (0x40L): isMyself false
            flag 7 (0x80L): isMyself true
        flag mapping end*/
}
