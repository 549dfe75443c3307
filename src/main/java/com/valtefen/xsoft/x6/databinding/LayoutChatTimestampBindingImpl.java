/*
 * Implements the timestamp layout binding by pushing one String variable into the single text
 * view. setTimestamp and invalidateAll record pending work as bits in mDirtyFlags and request a
 * rebind. executeBindings takes the bits out under the lock and sets the text only when either bit
 * is set. The view is found once at construction by mapBindings and held in the base field.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutChatTimestampBindingImpl extends LayoutChatTimestampBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutChatTimestampBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view is mapped, so bindings holds only index 0, the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutChatTimestampBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.timestamp.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the text even if setTimestamp is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 57 is the timestamp variable id, the same one notifyPropertyChanged announces; other ids
        // return false.
        if (57 == variableId) {
            setTimestamp((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimestamp(@Nullable String Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            // Bit 0x1 records a new timestamp; the OR keeps a pending full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets a new bit,
            // so it gets bound on a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String timestamp = mTimestamp;

        if ((dirtyFlags & 0x3L) != 0) {
            // e.g. after setTimestamp("10:05") dirtyFlags is 0x1, 0x1 & 0x3 is non-zero, and the
            // view's text becomes "10:05".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, timestamp);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never dirty this binding.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timestamp
        flag 1 (0x2L): null
    flag mapping end*/
}
