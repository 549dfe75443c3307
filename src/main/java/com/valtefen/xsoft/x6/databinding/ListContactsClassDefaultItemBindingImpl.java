/*
 * Binds a swipeable list row made of a rename button and an included content layout (vContent) to
 * four variables: name, summary, click handler and a clickable flag. The name, summary and
 * click-handler setters store the value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the changed values into the
 * button and into vContent, then runs vContent's own pending bindings. Changes in vContent come
 * back through onFieldChange, and invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also reach into vContent.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListContactsClassDefaultItemBindingImpl extends ListContactsClassDefaultItemBinding  {

    /**
     * The root, slot 0, includes layout list_contacts_other_item, whose binding is stored at index
     * 2 of the three-entry bindings array passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_contacts_other_item"},
            new int[] {2},
            new int[] { R.layout.list_contacts_other_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.android.common.widget.SlideItemLayout mboundView0;
    /**
     * One listener stub is reused across rebinds; it is created on the first pass that has a
     * handler and afterwards only retargeted through setValue.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and fills three slots: 0 is the root row, 1 the
     * rename button and 2 the included content binding.
     */
    public ListContactsClassDefaultItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because vContent is observed as local field 0 (see
     * onFieldChange); invalidateAll at the end schedules the first full bind.
     */
    private ListContactsClassDefaultItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.valtefen.xsoft.x6.databinding.ListContactsOtherItemBinding) bindings[2]
            );
        this.btnRename.setTag(null);
        this.mboundView0 = (com.android.common.widget.SlideItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than adding to them; 0x20 is part of every mask in
     * executeBindings, so the next pass rewrites all values. vContent is invalidated too because
     * its own views are bound separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        vContent.invalidateAll();
        requestRebind();
    }

    /**
     * True while this row or the included vContent still has unapplied changes; the lock covers
     * only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter; 58, 35 and 2 are the same ids the
     * setters pass to notifyPropertyChanged, and any other unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickable((Boolean) variable);
        }
        else if (58 == variableId) {
            setSummary((String) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickable(boolean Clickable) {
        this.mClickable = Clickable;
    }
    /**
     * Bit 0x4 marks summary, and executeBindings forwards it when 0x24 matches; setName and
     * setOnClick follow the same pattern with 0x8 and 0x10.
     */
    @Override
    public void setSummary(@Nullable String Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs outside observers, while requestRebind schedules
        // executeBindings to apply the change.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The included layout gets the same lifecycle owner as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is vContent, registered by the 1 in the constructor's super call; no other
     * field is tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVContent((com.valtefen.xsoft.x6.databinding.ListContactsOtherItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled: it sets bit 0x1 and returns true, which asks for a rebind; any
     * other property id from vContent returns false.
     */
    private boolean onChangeVContent(com.valtefen.xsoft.x6.databinding.ListContactsOtherItemBinding VContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a setter running during this pass sets fresh
     * bits for the next pass instead of being lost. Example: after setName alone the flags are
     * 0x8; 0x8 & 0x28 is nonzero so the name is pushed, while 0x8 & 0x30 is zero so the listeners
     * are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl onClickListener = null;
        java.lang.String summary = mSummary;
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;

        // A listener is built only for a non-null handler; with a null handler onClickListener
        // stays null and the button's listener is cleared below.
        if ((dirtyFlags & 0x30L) != 0 && onClick != null) {
            // reuse the cached listener stub
            if (this.mOnClickOnClickAndroidViewViewOnClickListener == null) {
                this.mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            onClickListener = this.mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        // The button and vContent receive the handler in the same block, so after a pass they
        // always share it.
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnRename.setOnClickListener(onClickListener);
            this.vContent.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.vContent.setName(name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.vContent.setSummary(summary);
        }
        // Runs vContent's pending bindings now, so the included layout is updated in the same pass
        // as this row.
        executeBindingsOn(vContent);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ClickHandlers value;
        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view, here the rename button, to the handler between
         * instrumentation enter and exit calls.
         */
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
