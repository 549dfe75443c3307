/*
 * Binds the customer-service list row: the name variable fills a text view and the click handler
 * goes to the whole container. Each setter sets a dirty bit before it requests a rebind.
 * executeBindings takes and clears the bits under the instance lock and updates only the views
 * whose bits are set. The avatar, switch and work-state text are found by id and exposed to
 * callers but not written here. With no observed fields, onFieldChange never asks for a rebind.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListMyCustomerServiceItemNewBindingImpl extends ListMyCustomerServiceItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by id; slot 0, the root container, and slot 1, the name
        // text, are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.switch_in_off, 3);
        sViewsWithIds.put(R.id.tv_work_state, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Dirty bits are 0x4 for the name, 0x8 for the click handler and 0x10 to rebind everything; -1
     * marks every bit dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListMyCustomerServiceItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListMyCustomerServiceItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing in this row is observed for field changes.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.llContainer.setTag(null);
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
        // The ids match what the setters announce: 35 is the name and 2 the handler, while 44 and
        // 26 go to setIcon and setShowDivider; any other id returns false.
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
        // Observers of property 35 are told about the change before the rebind is scheduled.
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
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener onClickImplVoa = null;

        // 0x18 is the handler bit or the rebind-all bit. For example, setName alone leaves 0x4,
        // and 0x4 & 0x18 = 0, so the container's listener is left as it is, while 0x4 & 0x14 = 0x4
        // updates the text below.
        if ((dirtyFlags & 0x18L) != 0) {
            if(onClick != null) {
                // One listener object is created lazily and reused on later passes; only its
                // handler changes.
                onClickImplVoa = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(onClick));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null handler leaves onClickImplVoa null, which removes the container's listener.
            this.llContainer.setOnClickListener(onClickImplVoa);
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
            // Returns null for a null handler, so the container gets no listener.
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
