/*
 * Binds the location variant of a chat row: a ConstraintLayout root, an image view, a text view
 * and the two included send and status layouts. setOnClick and setMessage each set their own dirty
 * bit and request a rebind. executeBindings writes the message into the text view and attaches one
 * shared listener to both views. The handler also reaches both included bindings, which are
 * executed at the end of each pass. invalidateAll is called from the constructor so the first pass
 * binds everything.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatSendLocationBindingImpl extends ListChatSendLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the image view, 2 the text view, and 3 and 4 the included
        // layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes live inside slot 0 and take slots 3 and 4, so the extra text view shifts
        // them one place later than in the file and image rows.
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_send", "layout_chat_received_status"},
            new int[] {3, 4},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_send,
                    com.valtefen.xsoft.x6.R.layout.layout_chat_received_status});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding mboundView4;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding mboundView3;
    /**
     * Reused across passes, so both views always share one listener object.
     */
    private OnClickListenerImpl mOnClickListener;

    // 0x1: onClick, 0x2: message, 0x4: rebind all
    private long mDirtyFlags = -1L;

    public ListChatSendLocationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills all five slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListChatSendLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view comes from slot 2 and the image view from slot 1, which is the reverse of
        // their order in the parameter list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView3 = (com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding) bindings[3];
        // Registering the included binding makes its pending work part of this binding's pass.
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.tvMsgContent.setTag(null);
        // Both tags are cleared after mapping, the text view's and the image view's.
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 flags with 0x4 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough, since it passes both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids: 2 = onClick, 63 = message
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave everything unchanged and return false.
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
            // Set under the lock that executeBindings uses, so the bit cannot be lost between its
            // read and its clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.CharSequence Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass rewrites the text and leaves the listeners
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed to super is 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset atomically, and setters called during the pass mark
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence message = mMessage;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        com.valtefen.xsoft.x6.databinding.ListChatSendLocationBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is onClick or rebind-all. For example, flags of 0x2 give 0x2 & 0x5 = 0, so the
        // listener is not recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null handler keeps the local listener null, and both views get a null listener
                // below.
                if (onClick != null) {
                    androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = (mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener;
                    androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        // 0x6 is message or rebind-all. After only setOnClick the flags are 0x1, and 0x1 & 0x6 =
        // 0, so the text stays as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            // The message is shown only in tvMsgContent, and the image view gets no text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgContent, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setOnClick(onClick);
            this.mboundView4.setOnClick(onClick);
            // The same listener instance goes on both views, so a tap on either calls the one
            // handler with the view that was tapped.
            this.tvMsgContent.setOnClickListener(androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
            this.vMsgContent.setOnClickListener(androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
        }
        // The included bindings run after they have received the handler.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    /**
     * Bridges ClickHandlers to View.OnClickListener. The handler is non-null while the listener is
     * attached, because setValue returns null for a null handler and executeBindings calls it only
     * with a non-null one.
     */
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Enters NBS instrumentation for the click, calls the handler, then exits.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
