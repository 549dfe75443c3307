/*
 * Concrete binding for activity_account_protected that finds the layout's views and keeps the
 * included switch item's label in sync. The constructor maps the view tree into a five-slot array
 * and passes the typed views to the parent constructor, then calls invalidateAll. A change in the
 * included binding, or a full invalidation, sets bits in mDirtyFlags. executeBindings later reads
 * and clears those bits and pushes the label text into the child binding. The flag field is
 * guarded by synchronizing on this binding, so set and clear do not race.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class ActivityAccountProtectedBindingImpl extends ActivityAccountProtectedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, holds one include, list_settings_switch_item, which is
        // placed in binding slot 2 of the five.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"list_settings_switch_item"},
            new int[] {2},
            new int[] {com.valtefen.xsoft.x6.R.layout.list_settings_switch_item});
        // Views that are located by id rather than by binding tag: recycler_view goes to slot 3
        // and v_loading to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.recycler_view, 3);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_loading, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAccountProtectedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 5 entries indexed by the slots set up in
        // the static block above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountProtectedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, which is the included binding at
        // localFieldId 0. Slot 0 is the root view, cast to AppSwipeRefreshLayout.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout) bindings[0]
            , (com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) bindings[2]
            , (com.android.common.views.LoadingView) bindings[4]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags that were used to find these views during mapping.
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the item's name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 is left, the full-refresh bit. The
                // child binding is invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
        vItemAccountProtected.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if this binding's flags are set or the included binding still has
        // work.
        if (vItemAccountProtected.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vItemAccountProtected.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVItemAccountProtected((com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemAccountProtected(com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding VItemAccountProtected, int fieldId) {
        // Only fieldId 0 marks the child dirty, as bit 0x1, and returns true. Any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them inside the lock, so a change that
            // arrives during binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full invalidation (0x2) sets the name, because the label is a constant string
            // resource read through the root view's resources.
            this.vItemAccountProtected.setName(getRoot().getResources().getString(R.string.label_account_protected));
        }
        // Runs the child's pending bindings after the name has been pushed into it.
        executeBindingsOn(vItemAccountProtected);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vItemAccountProtected
        flag 1 (0x2L): null
    flag mapping end*/
}
