/*
 * Concrete binding for the dynamic item header, and it binds two things: the entry's nickname goes
 * into tvName and the click handler goes onto btnMore. Dirty bits record which variable changed.
 * 0x1 is the entry, 0x2 is the handler and 0x4 forces a full rebind. The setters and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears the bits under the object
 * lock. Each view update is masked with its own variable bit plus 0x4, so changing one variable
 * leaves the other's views alone. A single OnClickListenerImpl is reused across handler changes.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutDynamicItemHeaderBindingImpl extends LayoutDynamicItemHeaderBinding  {

    /**
     * No included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views without binding expressions are found by id; slots 0 to 2, the
        // root, tvName and btnMore, are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_business_name, 5);
    }
    // views
    @NonNull
    private final android.support.v7.widget.GridLayout mboundView0;
    /**
     * Reusable listener instance, created on first need.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutDynamicItemHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, resolved from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicItemHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor: slot 3 avatar, 2 more button, 5 business name,
        // 4 date, 1 name.
        super(bindingComponent, root, 0
            , (com.valtefen.xsoft.x6.widget.AvatarDrawableView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate the bound views.
        this.btnMore.setTag(null);
        this.mboundView0 = (android.support.v7.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which the 0x5 and 0x6 masks both include.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for ids this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 goes to setDynamic and id 2 to setOnClick.
        if (14 == variableId) {
            setDynamic((com.valtefen.xsoft.x6.entity.dynamic.Dynamic) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entry, marks bit 0x1, notifies id 14 and schedules the rebind.
     */
    public void setDynamic(@Nullable com.valtefen.xsoft.x6.entity.dynamic.Dynamic Dynamic) {
        this.mDynamic = Dynamic;
        synchronized(this) {
            // OR keeps other pending bits, such as a handler change made in the same frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Stores the handler, marks bit 0x2, notifies id 2 and schedules the rebind.
     */
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Applies pending changes; after setDynamic alone the flags are 0x1, and 0x1 & 0x5 is 1 while
     * 0x1 & 0x6 is 0, so only tvName is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.entity.dynamic.Dynamic dynamic = mDynamic;
        java.lang.String dynamicNickname = null;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // A null entry yields a null nickname, which clears the name text.
        if ((dirtyFlags & 0x5L) != 0) {



                    dynamicNickname = dynamic != null ? dynamic.getNickname() : null;
        }
        // Reuses the cached listener and points it at the new handler; a null handler yields a
        // null listener.
        if ((dirtyFlags & 0x6L) != 0) {



                if (onClick != null) {
                    // read com.valtefen.xsoft.x6.listener.ClickHandlers.onClick
                    androidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // A null listener here removes the more button's click listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnMore.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text adapter is given the nickname, or null when there is no entry.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dynamicNickname);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Delegate for clicks; setValue assigns it before the listener is attached.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so no listener is installed that could call a null
            // delegate.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // Forwards the clicked view to the handler, between the instrumentation enter and exit
            // calls.
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamic
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
