/*
 * Finds the twelve views of a customer-sea row by their ids and hands them to the base class; with
 * no variables, a rebind has nothing to write. sViewsWithIds maps each id to a slot of the array
 * that mapBindings fills. The private constructor casts those slots into the base constructor's
 * parameter order. The dirty-flag methods keep the usual cycle, but executeBindings only clears
 * the bits.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ListCustomerSeaItemBindingImpl extends ListCustomerSeaItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 12 are fixed here and slot 0 is the root. Each number must equal the
        // index the constructor casts for that field; for example R.id.avatar maps to 3, and
        // bindings[3] becomes avatar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.cb_check, 1);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.gridlayout, 2);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.avatar, 3);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_username, 4);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_data, 5);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_phone, 6);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_address, 7);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_resource, 8);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_sea, 9);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_times, 10);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_phone_record, 11);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.btn_call, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListCustomerSeaItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the 12 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListCustomerSeaItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base parameter order: 3 avatar, 12 call button, 1 check
        // box, 2 grid, then 7, 5, 6, 11, 8, 9, 10 and 4 for the text views from address to
        // username. A view of another class at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.GridLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it keeps hasPendingBindings true until the next pass.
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
            // Reads and clears the flags under the lock; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
