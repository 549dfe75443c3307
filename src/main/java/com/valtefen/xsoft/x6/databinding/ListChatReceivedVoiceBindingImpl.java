/*
 * Concrete received-voice row binding. It pushes the time-length text to a label and the click
 * handler to the play icon and to the included sender-row binding; the message string is kept but
 * not shown. The length and handler setters each set one dirty bit and request a rebind.
 * executeBindings reads and clears the bits under the lock and touches only views whose mask
 * matches. The included binding is invalidated, queried, given the lifecycle owner and executed
 * together with this one.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatReceivedVoiceBindingImpl extends ListChatReceivedVoiceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 play icon, 2 length label, 3 read-status image, 4 progress bar, 5
        // the included layout's binding inside slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {5},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_received});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.iv_read_status, 3);
        // Slots 3 and 4 are found by view id. Slots 1 and 2 are found through the tags the layout
        // gives bound views.
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.progress, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView5;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListChatReceivedVoiceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListChatReceivedVoiceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in the order ivReadStatus, progress, vMsgContent, so
        // slots 3, 4 and 1 must be passed in that order or views would be swapped.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // The tag was only needed for mapping the label, so it is cleared.
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // The first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 63, 10 and 2 route to the three setters. Any other id returns false with nothing
        // changed.
        if (63 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setTimeLength((java.lang.String) variable);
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
    public void setMessage(@Nullable java.lang.String Message) {
        // Sets no dirty bit, sends no notification and requests no rebind, so no view changes as a
        // result of this call.
        this.mMessage = Message;
    }

    @Override
    public void setTimeLength(@Nullable java.lang.String TimeLength) {
        this.mTimeLength = TimeLength;
        synchronized(this) {
            // Bit 0x1 tracks the length text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 tracks the click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeLength = mTimeLength;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener onClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 is the handler bit 0x2 plus full refresh 0x4. Example: flags 0x1 from
        // setTimeLength alone give 0x1 & 0x6 = 0, so the listener is left alone and only the label
        // updates.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null handler keeps the listener null, which clears the play icon's click
                // listener. Otherwise the single cached OnClickListenerImpl is retargeted.
                if (onClick != null) {
                    // read onClick::onClick
                    onClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView5.setOnClick(onClick);
            this.vMsgContent.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }

        // Mask 0x5 is the length bit 0x1 plus full refresh 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timeLength);
        }
        // Runs the child's pending bindings after it received the handler above.
        executeBindingsOn(mboundView5);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Null in gives null out, so a cleared handler removes the view's listener instead of
            // wrapping it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // Delivers the tap to the handler captured at the last rebind, between the
            // instrumentation enter and exit calls.
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeLength
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
