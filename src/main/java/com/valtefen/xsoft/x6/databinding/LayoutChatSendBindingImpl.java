/*
 * Binds a chat layout built from several root views to a click-handler variable, which ends up as
 * the avatar view's click listener. setOnClick and invalidateAll record pending work as bits in
 * mDirtyFlags and request a rebind. executeBindings swaps those bits out under the lock and
 * updates the avatar listener only when a relevant bit is set. One reusable listener object
 * forwards avatar clicks to whichever handler was bound last.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutChatSendBindingImpl extends LayoutChatSendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created on the first bind with a non-null handler and reused after that, so a rebind only
     * changes the handler it forwards to.
     */
    private OnClickListenerImpl mOnClickListener;

    public LayoutChatSendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans the roots for 3 tagged views; the private constructor casts slot 1 to
        // the image view and slots 2 and 0 to text views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutChatSendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[0]
            );
        // The tags were only needed to find the views in mapBindings, and the views are now held
        // in fields.
        this.avatar.setTag(null);
        this.tvName.setTag(null);
        this.tvTimestamp.setTag(null);
        setRootTag(roots);
        // Sets the full-invalidate bit 0x2, so the first executeBindings updates the avatar
        // listener even if setOnClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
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
        // Id 2 is the onClick id that is also announced through notifyPropertyChanged; any other
        // id returns false and the value is ignored.
        if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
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
            // Bit 0x1 marks a handler change; the OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter racing with this pass sets a
            // fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        com.valtefen.xsoft.x6.databinding.LayoutChatSendBindingImpl.OnClickListenerImpl onClickListenerSetOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local stays null, so the avatar's listener is cleared
                // rather than left pointing at an old handler.
                if (onClick != null) {
                    // reuse one listener instance and point it at the current handler
                    onClickListenerSetOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickOnClick = ((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(onClick);
                }
        }
        // Either bit leads to the same update; e.g. after only setOnClick, 0x1 & 0x3 = 0x1, which
        // is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setOnClickListener(onClickListenerSetOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickOnClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change events never mark this binding dirty.
        return false;
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returns null for a null handler, so the caller's single expression hands null to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The forward to the handler is wrapped in enter and exit instrumentation calls.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
