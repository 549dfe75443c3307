/*
 * Connects the activity_crm_item_body_bottom view tree to the ten fields of the abstract binding.
 * A static table assigns slots 1 to 10 to view ids, alternating container and text view.
 * mapBindings fills an eleven-slot array from the root, with slot 0 holding the root LinearLayout.
 * The private constructor then casts the slots into the superclass order. The layout has no
 * variables or observed fields, so rebinding only toggles one dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public class ActivityCrmItemBodyBottomBindingImpl extends ActivityCrmItemBodyBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Odd slots hold the LinearLayouts and the next even slot holds the paired TextView. For
        // example, ll_not_measure_house is 1 and tv_not_measure_house is 2.
        sViewsWithIds.put(R.id.ll_not_measure_house, 1);
        sViewsWithIds.put(R.id.tv_not_measure_house, 2);
        sViewsWithIds.put(R.id.ll_not_design, 3);
        sViewsWithIds.put(R.id.tv_not_design, 4);
        sViewsWithIds.put(R.id.ll_not_quoted_price, 5);
        sViewsWithIds.put(R.id.tv_not_quoted_price, 6);
        sViewsWithIds.put(R.id.ll_not_sign_contract, 7);
        sViewsWithIds.put(R.id.tv_not_sign_contract, 8);
        sViewsWithIds.put(R.id.ll_not_acceptance_check, 9);
        sViewsWithIds.put(R.id.tv_not_acceptacne_check, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCrmItemBodyBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root's slot 0 plus slots 1 to 10, and it must exceed every slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCrmItemBodyBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to fit the superclass's grouped, alphabetical order. For
        // example, llNotAcceptanceCheck takes bindings[9], and its text view tvNotAcceptacneCheck
        // takes bindings[10] as the first TextView argument.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough because 0x1 is the only flag this binding defines.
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
            // Clearing under the lock keeps a concurrent invalidateAll from being lost: it is
            // either consumed here or stays set afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
