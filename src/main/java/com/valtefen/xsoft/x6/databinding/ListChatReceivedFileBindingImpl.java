/*
 * Implements the file row binding: views are mapped into three slots, setters record changes in a
 * bit mask and request a rebind, and executeBindings applies only the changed parts. The icon
 * becomes the left drawable of vMsgContent, the message its text, and the click handler goes both
 * to vMsgContent through a reused listener and to the included layout_chat_received binding. That
 * included binding is invalidated, checked for pending work, given the lifecycle owner, and
 * executed at the end of each pass. The mask is read and cleared under the object lock, so a
 * setter that runs during a pass is picked up by the next one.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatReceivedFileBindingImpl extends ListChatReceivedFileBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots; the include under the root is bound into slot 2, and no view needs lookup
        // by id, so sViewsWithIds is null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {2},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_received});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView01;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListChatReceivedFileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots after mapping: 0 root layout, 1 vMsgContent, 2 included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListChatReceivedFileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Clears the tags mapBindings used to find these views once they are resolved.
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes the icon, text and listener even when they are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-values bit that every mask in executeBindings includes: 0x9 icon,
                // 0xa onClick, 0xc message.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable ids to setters: 63 message, 2 onClick, 44 icon; any other id returns
        // false.
        if (63 == variableId) {
            setMessage((java.lang.CharSequence) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (44 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable java.lang.CharSequence Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 selects the text update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Bit 0x1 selects the left drawable update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together so that no bit set by a concurrent setter is
            // wiped out unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.CharSequence message = mMessage;
        // Example: after setIcon and setMessage the mask is 0x5, so 0x5 & 0x9 = 1 writes the icon,
        // 0x5 & 0xa = 0 leaves the listener alone, and 0x5 & 0xc = 4 writes the text.
        long dirtyFlagsOrNot = dirtyFlags & 0x9L;
        long diffa = dirtyFlags & 0xaL;

        long dirtyFlagsOrNotb = dirtyFlags & 0xcL;
        com.valtefen.xsoft.x6.databinding.ListChatReceivedFileBindingImpl.OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;
        if (diffa != 0) {
            if (onClick != null) {
                // One listener instance is created on first use and kept for later passes.
                if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
            }
        }
        if (diffa != 0) {
            this.mboundView0.setOnClick(onClick);
            // A null onClick leaves the local null, which removes the click listener.
            this.vMsgContent.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
        if (dirtyFlagsOrNot != 0) {
            // The icon is set as the left compound drawable of the TextView that also shows the
            // message; a null icon leaves no left drawable.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.vMsgContent, icon);
        }
        if (dirtyFlagsOrNotb != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vMsgContent, message);
        }
        // The included binding runs after it has received the handler above.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger work.
        return false;
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler so that no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // Executes only with a non-null value, because executeBindings calls setValue only
            // when onClick is non-null.
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): onClick
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
