/*
 * Implements the video-message binding, which has one bindable value, the click handler, plus a
 * full-refresh bit. setOnClick stores the handler, marks it dirty, notifies observers and requests
 * a rebind. executeBindings takes and clears the dirty bits, installs or clears the click listener
 * on the SimpleDraweeView and passes the handler to the two included bindings. Those included
 * bindings share invalidation, pending checks and the lifecycle owner with this one, and run their
 * own bindings at the end of each pass.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatSendVideoBindingImpl extends ListChatSendVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: index 0 is the root ConstraintLayout, 1 the SimpleDraweeView, and 2 and 3
        // the included layout_chat_send and layout_chat_received_status bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_chat_send", "layout_chat_received_status"}, new int[]{2, 3}, new int[]{R.layout.layout_chat_send, R.layout.layout_chat_received_status});
        sViewsWithIds = null;
    }

    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView01;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding mboundView02;
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is onClick and 0x2 a full refresh; starts with every bit set, then the constructor's
     * invalidateAll leaves 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListChatSendVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListChatSendVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the only direct view the base binding keeps.
        super(bindingComponent, root, 0, ((com.facebook.drawee.view.SimpleDraweeView) (bindings[1])));
        this.mboundView0 = ((com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding) (bindings[2]));
        setContainedBinding(this.mboundView0);
        this.mboundView01 = ((android.support.constraint.ConstraintLayout) (bindings[0]));
        this.mboundView01.setTag(null);
        this.mboundView02 = ((com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding) (bindings[3]));
        setContainedBinding(this.mboundView02);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask in executeBindings, so a full refresh rewrites the
            // listener and the included handlers.
            mDirtyFlags = 2L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No local bits are pending, so the answer depends on whether either included binding
        // still has work.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2, the one setOnClick notifies, is accepted; every other id returns false.
        if (2 == variableId) {
            setOnClick(((ClickHandlers) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            // OR keeps a pending full-refresh bit, e.g. 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // Example: a pass with 0x1 and a non-null handler reuses or creates the listener; with a
        // null handler the listener variable stays null.
        if (((dirtyFlags & 0x3L) != 0) && (onClick != null)) {
            if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            androidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClick(onClick);
            this.mboundView02.setOnClick(onClick);
            // A null listener here removes any earlier click listener from the content view.
            this.vMsgContent.setOnClickListener(androidViewViewOnClickListener);
        }
        // The included bindings run after they have received the handler above, so this pass
        // already uses the new value.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ClickHandlers value;

        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // Calls the handler last stored by setValue, with the instrumentation enter and exit
            // calls around it.
            value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }

        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler so the view ends up with no listener rather than one
            // holding a null value.
            return value == null ? null : this;
        }
    }
}
