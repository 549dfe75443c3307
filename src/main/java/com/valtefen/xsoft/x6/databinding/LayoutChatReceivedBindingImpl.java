/*
 * Implements the received-message binding for a layout with several top-level views, wiring the
 * bindable ClickHandlers to the avatar's click listener. setOnClick records a dirty bit and
 * requests a rebind. executeBindings later reads the handler and either installs one reused
 * listener that forwards to it or clears the avatar's listener when the handler is null. The name
 * and timestamp views are captured, but no value is bound to them here.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutChatReceivedBindingImpl extends LayoutChatReceivedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // reused click listener wrapping the current handlers
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutChatReceivedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array form maps bindings across every root into three slots: the timestamp text (0),
        // the avatar (1) and the name (2).
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutChatReceivedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, while setRootTag below tags every root so each
        // one leads back to this binding.
        super(bindingComponent, roots[0], 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[0]
            );
        this.avatar.setTag(null);
        this.tvName.setTag(null);
        this.tvTimestamp.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x2. executeBindings tests 0x3, so this alone is
                // enough to rebuild the listener.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 2, the id setOnClick notifies; any other id returns false.
        if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandlers onClick = mOnClick;
        OnClickListenerImpl onClickAndroidViewViewOnClickListenerImpl = null;

        // 0x3 covers onClick (0x1) and refresh (0x2). When onClick is null the local stays null,
        // and the avatar's listener is cleared below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (onClick != null) {
                    // Created on the first non-null handler and kept; later handlers replace its
                    // wrapped value instead of allocating a new listener.
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickAndroidViewViewOnClickListenerImpl = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setOnClickListener(onClickAndroidViewViewOnClickListenerImpl);
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ClickHandlers value;
        /**
         * Returns null for a null handler so the caller installs no listener; otherwise it stores
         * the handler and returns this.
         */
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The NBSActionInstrumentation enter and exit calls bracket the forwarded click, with
            // the bound handler running between them.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
