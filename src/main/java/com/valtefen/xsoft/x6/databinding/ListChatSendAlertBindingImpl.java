/*
 * Implements the sent-alert row binding. The three setters store a value, set one bit of
 * mDirtyFlags and ask for a rebind. executeBindings snapshots and clears the bits, puts the
 * message into tvContent and the title into tvTitle, and sends the ClickHandlers to both included
 * bindings and, wrapped as a View.OnClickListener, to vMsgContent. The included bindings,
 * layout_chat_send and layout_chat_received_status, share this binding's invalidation,
 * pending-work check and lifecycle owner, and are rebound after this layout's views. Bit 0x8 means
 * a full refresh and appears in every mask.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatSendAlertBindingImpl extends ListChatSendAlertBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 3 are the message views, 4 and 5 are the two included
        // layouts, and 6 is the picture view, found by its id sd_pic through sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_send", "layout_chat_received_status"},
            new int[] {4, 5},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_send,
                com.valtefen.xsoft.x6.R.layout.layout_chat_received_status});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.sd_pic, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding mboundView02;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding mboundView0;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListChatSendAlertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * sdPic comes from slot 6, and nothing in executeBindings writes to it.
     */
    private ListChatSendAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with 0x8, so the first pass rewrites every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both included bindings are invalidated as well, so one call refreshes the whole
                // row.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells a generic caller that this layout has no such
        // variable.
        if (45 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else if (63 == variableId) {
            setMessage((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        // The bit is set before the rebind request, and under the lock that executeBindings also
        // uses, so a change made during a pass is kept for the next pass.
        super.requestRebind();
    }
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMessage(@Nullable CharSequence Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same owner as this one.
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed atomically, and the values are read after that. A
            // value set after the snapshot is applied now and again on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = mTitle;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.CharSequence message = mMessage;
        android.view.View.OnClickListener onClickOnClickAndroidViewViewOnClickListener = null;

        // Example: setOnClick alone gives dirtyFlags 0x2, and 0x2 & 0xa is nonzero, so the cached
        // wrapper is retargeted or created. A null ClickHandlers leaves the local null, so
        // vMsgContent loses its click listener below.
        if ((dirtyFlags & 0xaL) != 0) {
                if (onClick != null) {
                    // read onClick::onClick
                    onClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // The same ClickHandlers object reaches both included bindings and the message container,
        // so all three share one handler.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setOnClick(onClick);
            this.mboundView02.setOnClick(onClick);
            this.vMsgContent.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        // 0xc is message 0x4 plus the full-refresh bit; the 0x9 test below is title 0x1 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, message);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The included bindings run after this layout's views, slot 4 first and then slot 5.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Unlike the work-report wrapper, this one holds a ClickHandlers and calls its onClick
         * with the clicked view.
         */
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // A null target returns null, so no wrapper would be installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClick
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
