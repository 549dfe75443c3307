/*
 * Implements the text-message binding by tracking dirty bits for the click handler, the message
 * and a full refresh, then writing only the affected views in executeBindings. Each setter stores
 * its value, sets its bit, notifies property observers and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then updates the TextView, the container's listener
 * and the two included bindings. Those included bindings are handled as children: invalidation,
 * pending checks, lifecycle owner and the click handler are all forwarded to them, and their own
 * bindings run at the end of each pass.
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

public class ListChatSendTxtBindingImpl extends ListChatSendTxtBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in the bindings array; both includes sit under the view at index 0 and their
        // bindings are stored at indices 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_chat_send", "layout_chat_received_status"}, new int[]{3, 4}, new int[]{R.layout.layout_chat_send, R.layout.layout_chat_received_status});
        sViewsWithIds = null;
    }

    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView01;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding mboundView02;
    /**
     * Created once on first need and reused, so each new handler only updates its value instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is onClick, 0x2 is message and 0x4 is a full refresh; starts with every bit set,
     * then invalidateAll in the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListChatSendTxtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListChatSendTxtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 holds the message TextView and index 1 its LinearLayout container, in the order
        // mapBindings filled the array.
        super(bindingComponent, root, 0, ((android.widget.TextView) (bindings[2])), ((android.widget.LinearLayout) (bindings[1])));
        this.mboundView0 = ((com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding) (bindings[3]));
        setContainedBinding(this.mboundView0);
        this.mboundView01 = ((android.support.constraint.ConstraintLayout) (bindings[0]));
        // The root and the two content views have their tags cleared once they have been taken
        // from the array.
        this.mboundView01.setTag(null);
        this.mboundView02 = ((com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding) (bindings[4]));
        setContainedBinding(this.mboundView02);
        this.tvMsgContent.setTag(null);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect the initial null message and handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough because both masks in executeBindings, 0x5 and 0x6,
            // include that bit, so every view gets rewritten.
            mDirtyFlags = 4L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any local dirty bit counts as pending; otherwise the answer comes from the two
            // included bindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 and 63 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout does not use that variable.
        if (2 == variableId) {
            setOnClick(((ClickHandlers) (variable)));
        } else if (63 == variableId) {
            setMessage(((CharSequence) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            // OR keeps other pending bits: after setMessage has left 0x2, this makes 0x3, so one
            // pass updates both the text and the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable CharSequence Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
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
            // Reading and clearing together under the lock means a setter that runs during the
            // pass sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        java.lang.CharSequence message = mMessage;
        // Example: dirtyFlags 0x2 (message only) fails the 0x5 mask, so no listener work happens;
        // 0x1 or 0x4 passes when a handler is present.
        if (((dirtyFlags & 0x5L) != 0) && (onClick != null)) {
            if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // When onClick is null this branch is skipped, the listener variable stays null and
            // vMsgContent loses its click listener below.
            androidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgContent, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClick(onClick);
            this.mboundView02.setOnClick(onClick);
            this.vMsgContent.setOnClickListener(androidViewViewOnClickListener);
        }
        // The included bindings run after the parent has pushed the new handler into them, so they
        // use it in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ClickHandlers value;

        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // value is whatever handler setValue last stored; the instrumentation calls bracket it
            // so the click is recorded on entry and exit.
            value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }

        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the view's listener instead
            // of installing one that would call a null value.
            return value == null ? null : this;
        }
    }
}
