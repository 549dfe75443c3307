/*
 * Locates the five text views of the team records item and passes them to the parent constructor.
 * It binds no data into them. The constructor maps the inflated view tree into a 6-slot array,
 * clears the root's tag and calls invalidateAll. That sets the only flag, 0x1, and requests a
 * rebind. executeBindings then just copies and clears the flags under the object's lock, so the
 * binding is pending only until its first pass.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class ListCheckingInTeamRecordsItemBindingImpl extends ListCheckingInTeamRecordsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All five text views are found by resource id, at slots 1 to 5, and none by binding tag.
        // Only the root at slot 0 has a tag to clear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_employee_name, 1);
        sViewsWithIds.put(R.id.tv_normal_count, 2);
        sViewsWithIds.put(R.id.tv_late_count, 3);
        sViewsWithIds.put(R.id.tv_early_count, 4);
        sViewsWithIds.put(R.id.tv_exception_count, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListCheckingInTeamRecordsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, with the root at index 0 and each text view at its
        // mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListCheckingInTeamRecordsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given to the same id above. For example, tvEarlyCount is
        // slot 4, the slot for R.id.tv_early_count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag only served to locate it, so it is cleared. setRootTag then marks the
        // root as belonging to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so that hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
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
        // No view is written. Clearing the flags is the whole effect, after which
        // hasPendingBindings returns false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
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
