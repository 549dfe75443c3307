/*
 * Binds a received-location chat row, made of a text view and a SimpleDraweeView under a
 * ConstraintLayout root, plus an included layout_chat_received binding. setOnClick and setMessage
 * store their value, set dirty bit 0x1 or 0x2 and request a rebind, while invalidateAll sets bit
 * 0x4. executeBindings clears the flags under the object lock. With bit 0x1 or 0x4 it wraps the
 * handler in a reused listener for both content views and the included binding; with bit 0x2 or
 * 0x4 it sets the text. Each variable is thus reapplied only when it, or everything, changed, and
 * the included binding's own pending work runs last.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatReceivedLocationBindingImpl extends ListChatReceivedLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, image 1, text 2 and included binding 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {3},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_received});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView01;
    // variables
    private com.valtefen.xsoft.x6.databinding.ListChatReceivedLocationBindingImpl.OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListChatReceivedLocationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once into a four-slot array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListChatReceivedLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observed fields, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.tvMsgContent.setTag(null);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first pass, which therefore applies both the handler and
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x4; both masks in executeBindings
                // (0x5 and 0x6) include it, so a full pass reapplies everything.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work only in the included binding also counts.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is onClick and 63 is message, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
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

    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.CharSequence Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to clear flags, so it is not
            // lost mid-pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step; later setters mark bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.CharSequence message = mMessage;
        android.view.View.OnClickListener mboundView0OnClickAndroidViewViewOnClickListener = null;
        boolean onClickNotNull = false;

        // Mask 0x5 is the onClick bit or full invalidation; after only setMessage the flags are
        // 0x2, and 0x2 & 0x5 = 0, so the click listeners are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            onClickNotNull = (onClick) != (null);
            if (onClickNotNull) {
                    // The wrapper is made once and reused; only its forwarded handler changes.
                    if(mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                mboundView0OnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setOnClick(onClick);
            // Both content views share one listener, so a tap on the text or on the image reaches
            // the same handler; a null handler removes both listeners.
            this.tvMsgContent.setOnClickListener(mboundView0OnClickAndroidViewViewOnClickListener);
            this.vMsgContent.setOnClickListener(mboundView0OnClickAndroidViewViewOnClickListener);
        }
        // Mask 0x6 is the message bit or full invalidation; after only setOnClick (0x1), 0x1 & 0x6
        // = 0 and the text is not reset.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvMsgContent, message);
        }
        // Runs after the included binding received the handler, so it applies it in this pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // A null handler yields null, so the views get no listener instead of one that
            // forwards to null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The handler call is wrapped in enter and exit calls to the networkbench
            // instrumentation.
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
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
