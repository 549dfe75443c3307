/*
 * Binds a received-image chat row, made of a ConstraintLayout root, a SimpleDraweeView and an
 * included layout_chat_received binding. One ClickHandlers variable drives clicks on the image and
 * on the included layout. setOnClick stores the handler, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the object lock, wraps the
 * handler in a reused OnClickListenerImpl, pushes it to both targets, and then runs the included
 * binding's pending work. Bit 0x1 marks the handler as changed and bit 0x2 marks a full
 * invalidation; the constructor calls invalidateAll, so the first pass applies the handler.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatReceivedImageBindingImpl extends ListChatReceivedImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots match the array from mapBindings: index 0 is the root, 1 the image view and
        // 2 the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Under the root (index 0), one layout_chat_received include is declared, and its binding
        // goes into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {2},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_received});
        // No views are looked up by id alone, so null is passed to mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Binding of the included layout; invalidation, pending state, lifecycle owner and the click
     * handler are all forwarded to it from here.
     */
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView01;
    // variables
    private com.valtefen.xsoft.x6.databinding.ListChatReceivedImageBindingImpl.OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListChatReceivedImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once into a three-slot array and passes it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListChatReceivedImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so any pending bits are replaced by 0x2, which
                // the 0x3 mask in executeBindings still treats as dirty.
                mDirtyFlags = 0x2L;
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
        // A change pending only in the included binding also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is onClick, the same id passed to notifyPropertyChanged; any other id sets
        // nothing and returns false.
        if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Uses the same lock that executeBindings uses to copy and clear the flags, so a bit
            // set during a pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copy and clear happen in one locked step; a setter that runs after this re-marks its
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener mboundView0OnClickAndroidViewViewOnClickListener = null;
        boolean onClickNotNull = false;

        // Mask 0x3 is the onClick bit or the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {
            onClickNotNull = (onClick) != (null);
            if (onClickNotNull) {
                    // The wrapper is created once and then reused; setValue only swaps the handler
                    // it forwards to.
                    if(mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                mboundView0OnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setOnClick(onClick);
            // With a null handler the listener stays null, so the image view's click listener is
            // removed.
            this.vMsgContent.setOnClickListener(mboundView0OnClickAndroidViewViewOnClickListener);
        }
        // This runs after setOnClick above, so the included binding applies the new handler in the
        // same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so the view gets no listener rather than one that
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
        flag 1 (0x2L): null
    flag mapping end*/
}
