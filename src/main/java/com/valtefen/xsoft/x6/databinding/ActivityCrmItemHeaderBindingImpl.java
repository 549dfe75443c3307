/*
 * Completes the header binding. One pass over the root locates the root LinearLayout plus seven
 * views, four entry layouts and three counter texts, and hands all seven to the superclass. With
 * no variables or expressions, executeBindings only clears the single dirty bit, which
 * invalidateAll sets once during construction.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityCrmItemHeaderBindingImpl extends ActivityCrmItemHeaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven ids fill slots 1 to 7, each entry layout followed by its counter text. Slot 0 is
        // the root, so mapBindings gets eight slots.
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.ll_waiting_task, 1);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_waiting_task, 2);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.ll_waiting_audit, 3);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_waiting_audit, 4);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.ll_waiting_read, 5);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_waiting_read, 6);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.ll_qrcode, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCrmItemHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCrmItemHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameters, not slot order: ll_qrcode (7),
        // ll_waiting_audit (3), ll_waiting_read (5), ll_waiting_task (1), then the text views 4, 6
        // and 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after locating it, and setRootTag records this binding on the
        // root. invalidateAll runs after the views are assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a pending full pass.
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
        // Nothing is stored for any id, and true is returned unchanged.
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
            // Taking and zeroing the flags under the lock is the whole pass, after which
            // hasPendingBindings is false.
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
