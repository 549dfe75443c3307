/*
 * Keeps the icon, name and summary of a CRM entry row in step with its two text views. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock and schedules a rebind.
 * executeBindings later takes and clears all the bits at once. It then writes only the views whose
 * own bit, or the full-refresh bit 0x8, is set. The constructor calls invalidateAll last so that
 * the first pass fills every view.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * CRM entry row that opens a group with a top margin: icon and name on the left, summary on the
 * right.
 */
public class ListCrmCustomerRelatedMarginTopItemBindingImpl extends ListCrmCustomerRelatedMarginTopItemBinding  {

    /**
     * Both tables stay null because the layout has no includes and no views found by id alone;
     * mapBindings finds all three views by their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListCrmCustomerRelatedMarginTopItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3 slots: 0 is the root LinearLayout, 1 the name TextView
        // and 2 the summary TextView, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListCrmCustomerRelatedMarginTopItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags mapBindings matched on, and setRootTag then stores this binding
        // on the root so a later bind call on that view can find it.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It matches each mask in executeBindings (0x9, 0xc,
                // 0xa), so the next pass rewrites icon, name and summary even if no setter ran.
                mDirtyFlags = 0x8L;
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
        // Routes a generic variable id to its typed setter; a value of the wrong type throws
        // ClassCastException in the cast, and an unknown id returns false.
        if (44 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (58 == variableId) {
            setSummary((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // OR keeps bits set by other setters since the last pass, so several setters called
            // before one frame lead to a single executeBindings that applies all of them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable java.lang.String Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setter on another thread either lands
        // in this pass or leaves a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String summary = mSummary;
        java.lang.String name = mName;

        // Example: after only setIcon, dirtyFlags is 0x1. Since 0x1 & 0x9 is nonzero the drawable
        // is set, while 0x1 & 0xc and 0x1 & 0xa are zero, so both texts are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvName, icon);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, summary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): summary
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
