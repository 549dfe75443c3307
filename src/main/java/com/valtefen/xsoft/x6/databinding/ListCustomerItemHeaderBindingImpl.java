/*
 * Binds a customer list row that starts a letter group. It writes the letter into its own TextView
 * and forwards the name and click handler into the included list_customer_item binding. Each
 * setter sets one bit in mDirtyFlags and schedules a rebind. executeBindings passes the changed
 * values to the included binding and then runs that binding's pass at once. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the included binding, so both bindings
 * stay in step.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Customer row that opens a letter group: the letter above an included list_customer_item, which
 * gets the name and the click handler.
 */
public class ListCustomerItemHeaderBindingImpl extends ListCustomerItemHeaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; the entry says the root (slot 0) holds one include of
        // list_customer_item, stored in slot 2 as its own binding object rather than as a view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_customer_item"},
            new int[] {2},
            new int[] {com.valtefen.xsoft.x6.R.layout.list_customer_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListCustomerItemHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slot 1 the letter TextView and slot 2 the included
        // binding, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListCustomerItemHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valtefen.xsoft.x6.databinding.ListCustomerItemBinding) bindings[2]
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
                mDirtyFlags = 0x8L;
        }
        // Also refreshes the included binding, so its own views are rewritten and not only the
        // values this row passes to it.
        vItemContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the included binding too, since its views are drawn as part of
        // this row.
        if (vItemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 33, 35 and 2 route to setLetter, setName and setOnClick; a value of the wrong type
        // throws ClassCastException in the cast.
        if (33 == variableId) {
            setLetter((java.lang.String) variable);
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
    public void setLetter(@Nullable java.lang.String Letter) {
        this.mLetter = Letter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its rebinds follow the same lifecycle.
        vItemContent.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String letter = mLetter;
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;

        // Example: after only setName, dirtyFlags is 0x2. Since 0x2 & 0xa is nonzero the name
        // reaches the include, while 0x2 & 0xc and 0x2 & 0x9 are zero. Bit 0x8 from invalidateAll
        // matches all three masks.
        if ((dirtyFlags & 0xaL) != 0) {
            this.vItemContent.setName(name);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.vItemContent.setOnClick(onClick);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, letter);
        }
        // Runs the included binding's pending pass now, inside this pass, so the name and handler
        // set above are applied together with the letter.
        executeBindingsOn(vItemContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): letter
        flag 1 (0x2L): name
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
