/*
 * Concrete binding for activity_choice_city that only locates views: it maps the tree into five
 * slots, passes the four typed views to the parent constructor, and keeps the root FrameLayout
 * itself. Nothing is observed or bound, so invalidateAll and executeBindings only set and clear a
 * single flag bit. That bit exists only so that hasPendingBindings reports work until the first
 * binding pass has run.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityChoiceCityBindingImpl extends ActivityChoiceCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so every slot after the root is found by id.
        sIncludes = null;
        // refresh_layout goes to slot 1, recycler_view to slot 2, v_fast to slot 3 and v_loading
        // to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.refresh_layout, 1);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.recycler_view, 2);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_fast, 3);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_loading, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityChoiceCityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChoiceCityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, so onFieldChange never has a case to
        // handle.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout) bindings[1]
            , (com.android.common.views.FastIndexerView) bindings[3]
            , (com.android.common.views.LoadingView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it marks a binding pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only until executeBindings clears the flag.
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
        // The switch has no cases, so every field change is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are only cleared, because this layout has no values to push into its
            // views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
