/*
 * Binds a click handler and a message text to a received text row. The row has a root
 * ConstraintLayout, the bubble container vMsgContent, the text view tvMsgContent and one included
 * layout_chat_received binding. Setters store values, set one dirty bit and request a rebind.
 * executeBindings takes a snapshot of the bits, passes the raw handler to the include and a
 * View.OnClickListener wrapper to the bubble, sets the text, then executes the include. Bit 0x4 is
 * the full refresh and is part of every mask.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Received text message: the bubble text and one click handler for the bubble and the sender row.
 */
public class ListChatReceivedTxtBindingImpl extends ListChatReceivedTxtBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Four slots; the root, entry 0, includes layout_chat_received at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {3},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_received});
        // No view is looked up by id; all views come from layout tags or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView3;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListChatReceivedTxtBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListChatReceivedTxtBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tvMsgContent) and slot 1 (vMsgContent) go to the parent. A local field count of
        // 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[3];
        // Containment lets a rebind request from the include go through this binding.
        setContainedBinding(this.mboundView3);
        this.tvMsgContent.setTag(null);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own bits, so it is invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 63 are handled. Any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (63 == variableId) {
            setMessage((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x1 drives both the include's handler and the bubble listener, through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable java.lang.CharSequence Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 reaches only the text, through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so setters called mid-pass leave their
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.CharSequence message = mMessage;
        android.view.View.OnClickListener onClickAndroidViewViewOnClickListener = null;

        // Example: setMessage alone gives 0x2. Since 0x2 & 0x5 is 0, neither listener is touched,
        // and 0x2 & 0x6 sets tvMsgContent.
        if ((dirtyFlags & 0x5L) != 0) {
                // The wrapper is created once and reused; setValue(null) returns null, so a null
                // handler leaves the local null.
                if (onClick != null) {
                    // read onClick::onClick
                    onClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The include gets the ClickHandlers itself and the bubble gets the wrapper; with a
            // null handler, both receive null.
            this.mboundView3.setOnClick(onClick);
            this.vMsgContent.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgContent, message);
        }
        // The include executes after its handler is set, so the change shows in this pass.
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            // Returning null instead of the wrapper lets a null handler remove the bubble's click
            // listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Instrumentation calls surround the click, which is forwarded to
            // ClickHandlers.onClick with the clicked view.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
