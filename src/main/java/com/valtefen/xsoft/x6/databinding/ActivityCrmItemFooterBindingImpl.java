/*
 * Connects the activity_crm_item_footer view tree to the five fields of the abstract binding. A
 * static table gives view ids slots 1 to 5. mapBindings fills a six-slot array from the root, with
 * slot 0 holding the root LinearLayout. The private constructor then casts each slot into the
 * superclass's argument order. The layout has no variables or observed fields, so rebinding only
 * sets and clears one dirty bit: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings checks it.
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

public class ActivityCrmItemFooterBindingImpl extends ActivityCrmItemFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the views' layout order, and ll_work_report at 2 is followed directly by
        // its text view tv_work_report at 3.
        sViewsWithIds.put(R.id.ll_check_in, 1);
        sViewsWithIds.put(R.id.ll_work_report, 2);
        sViewsWithIds.put(R.id.tv_work_report, 3);
        sViewsWithIds.put(R.id.ll_task, 4);
        sViewsWithIds.put(R.id.ll_construction_log, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCrmItemFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root's slot 0 plus slots 1 to 5, and it must stay above the highest slot in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCrmItemFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are selected by slot to match the superclass order. For example,
        // llConstructionLog is second but takes bindings[5], and tvWorkReport takes bindings[3].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so pending work is reported until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment suffices because 0x1 is the only flag bit here.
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
            // Taking and clearing the flags under one lock means a racing invalidateAll is either
            // consumed now or left set for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
