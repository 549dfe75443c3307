/*
 * Connects the activity_crm_item_body view tree to the seven layout fields of the abstract
 * binding. A static table gives each view id a slot from 1 to 7. mapBindings fills an eight-slot
 * array from the root, with slot 0 holding the root LinearLayout. The private constructor then
 * casts the slots into the superclass constructor. The layout has no variables or observed fields,
 * so rebinding only sets and clears one dirty bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;

public class ActivityCrmItemBodyBindingImpl extends ActivityCrmItemBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the listed order of the views, while the superclass takes them
        // alphabetically. The constructor below bridges the two orders.
        sViewsWithIds.put(R.id.ll_my_customers, 1);
        sViewsWithIds.put(R.id.ll_order_customer, 2);
        sViewsWithIds.put(R.id.ll_customer_sea, 3);
        sViewsWithIds.put(R.id.ll_excape_customer, 4);
        sViewsWithIds.put(R.id.ll_audit, 5);
        sViewsWithIds.put(R.id.ll_dispatch_worker, 6);
        sViewsWithIds.put(R.id.ll_construction_manage, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCrmItemBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root in slot 0 plus slots 1 to 7. Adding an id with a higher slot requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCrmItemBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is chosen by slot, not position. For example, llAudit comes first but
        // takes bindings[5] because R.id.ll_audit maps to 5, and llMyCustomers takes bindings[1].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so hasPendingBindings returns true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x1 is the only flag bit in use.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            // Swapping the flags out under the lock means an invalidateAll racing with this method
            // is either consumed now or left pending for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
