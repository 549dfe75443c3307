/*
 * Binds the list_my_item row: a root linear layout takes the click handler, and one text view
 * shows the name with the icon drawn to its left. The icon, name and handler setters store the
 * value, set a dirty bit, notify observers of that property and request a rebind. executeBindings
 * then takes and clears the bits under the instance lock and updates only the views whose bits are
 * set. Neither view has an id or an include, so both are found by their binding tags.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListMyItemBindingImpl extends ListMyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found by id, so both slots come from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Dirty bits are 0x1 for the icon, 0x4 for the name, 0x8 for the click handler and 0x10 to
     * rebind everything; -1 marks every bit dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListMyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root layout and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListMyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own passes every check in executeBindings, so assigning it replaces
                // any finer bits.
                mDirtyFlags = 0x10L;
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
        // The ids match what the setters announce: 44 is the icon, 35 the name and 2 the handler,
        // and 26 goes to setShowDivider; any other id returns false.
        if (44 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (26 == variableId) {
            // The cast unboxes a Boolean, so passing null here throws a NullPointerException.
            setShowDivider((boolean) variable);
        }
        else if (35 == variableId) {
            setName((java.lang.String) variable);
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
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 44 are told about the change before the rebind is scheduled.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener onClickImplVoa = null;

        // 0x18 is the handler bit or the rebind-all bit; after setOnClick the flags are 0x8, and
        // 0x8 & 0x18 = 0x8, so the listener is rebuilt.
        if ((dirtyFlags & 0x18L) != 0) {
            if(onClick != null) {
                // One listener object is created lazily and reused; only its handler changes.
                onClickImplVoa = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(onClick));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null handler leaves onClickImplVoa null, which removes the root's listener.
            this.mboundView0.setOnClickListener(onClickImplVoa);
        }
        // 0x11 is the icon bit or the rebind-all bit. For example, setIcon sets 0x1, and 0x1 &
        // 0x11 = 0x1, so the left drawable is applied again, while 0x1 & 0x14 = 0 leaves the text
        // untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView1, icon);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so the root gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        	// The handler call is wrapped in instrumentation enter and exit calls.
        	NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
