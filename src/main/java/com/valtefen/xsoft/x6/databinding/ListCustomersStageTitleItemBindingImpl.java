/*
 * Concrete binding for the stage title item: it maps three views from the inflated tree and hands
 * them to the base class. The root LinearLayout goes in slot 0, the included stage item in slot 1
 * and the title, found by id, in slot 2. The layout declares no variables, so the only state is a
 * dirty-flag word, and a rebind just clears it and runs the included binding. Invalidation,
 * pending-binding checks and lifecycle owners are all passed down to vItemContent so parent and
 * child stay in step.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class ListCustomersStageTitleItemBindingImpl extends ListCustomersStageTitleItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in the bindings array; the include lives inside the root view (index 0) and
        // its binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"list_customers_stage_item"},
            new int[] {1},
            new int[] {R.layout.list_customers_stage_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title carries no binding expression, so it is located by its id and stored in slot
        // 2.
        sViewsWithIds.put(R.id.v_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListCustomersStageTitleItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 3-element array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListCustomersStageTitleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, watched as local field 0 (see onFieldChange).
        super(bindingComponent, root, 1
            , (com.valtefen.xsoft.x6.databinding.ListCustomersStageItemBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that let mapping find this view is no longer needed once the reference is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set, which stands for no variable; any non-zero value counts
                // as pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since rebinding here does nothing beyond driving the
        // child.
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
        // Pending work in the included binding counts as pending here, so a caller checking this
        // binding sees both levels.
        if (vItemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout declares no variables; every id is accepted
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        vItemContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is vItemContent; any other id is ignored and reports no change.
                return onChangeVItemContent((com.valtefen.xsoft.x6.databinding.ListCustomersStageItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemContent(com.valtefen.xsoft.x6.databinding.ListCustomersStageItemBinding VItemContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 is the whole-object change: it sets bit 0 and returns true so
                        // a rebind is scheduled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change made during a rebind sets
            // bits again rather than being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings now, inside this pass.
        executeBindingsOn(vItemContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vItemContent
        flag 1 (0x2L): null
    flag mapping end*/
}
