/*
 * Binds the image variant of a chat row: a ConstraintLayout root, a SimpleDraweeView for the
 * message and the same two included layouts. Only the click handler drives bindings here.
 * setOnClick sets bit 0x1 and requests a rebind, while setMessage just stores its value.
 * executeBindings hands the handler to both included bindings and wraps it in one reused
 * OnClickListenerImpl on the image view. invalidateAll sets 0x4 so that the first pass applies the
 * handler.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatSendImageBindingImpl extends ListChatSendImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the image view, and 2 and 3 the included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes live inside slot 0 and fill slots 2 and 3, with the send layout first and
        // the status layout second.
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_send", "layout_chat_received_status"},
            new int[] {2, 3},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_send,
                    com.valtefen.xsoft.x6.R.layout.layout_chat_received_status});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding mboundView3;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding mboundView2;
    /**
     * One instance per binding, made on the first non-null handler and reused afterwards.
     */
    private OnClickListenerImpl mOnClickListener;

    // 0x1: onClick, 0x4: rebind all
    private long mDirtyFlags = -1L;

    public ListChatSendImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array is indexed by slot, and the private constructor casts each entry to
        // its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListChatSendImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView2 = (com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding) bindings[2];
        // Registered so that the included binding's pending work runs with this binding's pass.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and schedules the first pass, which applies the handler even if it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x5 mask, so this forces the click branch on the next pass.
                mDirtyFlags = 0x4L;
        }
        // Each included binding has its own flags and needs its own invalidation.
        mboundView2.invalidateAll();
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
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids: 2 = onClick, 63 = message
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 2 and 63 return false, so the caller knows the variable was not taken.
        if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (63 == variableId) {
            setMessage((java.lang.String) variable);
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
            // Updated under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together lets a setter that runs mid-pass mark bits for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        com.valtefen.xsoft.x6.databinding.ListChatSendImageBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is onClick or rebind-all. For example, flags of 0x4 after invalidateAll give 0x4 &
        // 0x5 = 4, so the branch runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null handler the local listener stays null, and the image view is given a
                // null listener below.
                if (onClick != null) {
                    androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = (mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener;
                    androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        // This check uses the same mask as the one above, because no message text is bound in this
        // row.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setOnClick(onClick);
            this.mboundView3.setOnClick(onClick);
            // The shared listener instance forwards taps on the image view to the current handler.
            this.vMsgContent.setOnClickListener(androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
        }
        // The included bindings run last, after they have received the handler.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    /**
     * Wraps a ClickHandlers as a View.OnClickListener. setValue returns null for a null handler,
     * and executeBindings calls it only with a non-null one, so value is set whenever the listener
     * is attached.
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
            // The NBS instrumentation enter and exit calls wrap the call into the handler.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
