/*
 * Binds the title row of a contacts group. The root TextView shows the name and a left drawable
 * that depends on the mExpended flag. setName sets dirty bit 0x1, setExpended sets 0x2 and
 * invalidateAll sets 0x4, and each then requests a rebind. executeBindings reads and clears the
 * bits under the lock, then recomputes the drawable only for the flag or a refresh, and the text
 * only for the name or a refresh.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public class ListContactsTitleExpandedItemBindingImpl extends ListContactsTitleExpandedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView mboundView0;
    /**
     * All bits set at construction, so a pending bind is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListContactsTitleExpandedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListContactsTitleExpandedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces earlier bits with the full-refresh bit 0x4, which both masks in
            // executeBindings contain.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35: name, 12: expended
        if (35 == variableId) {
            setName((String) variable);
        } else if (12 == variableId) {
            setExpended((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setExpended(boolean Expended) {
        this.mExpended = Expended;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        boolean expended = mExpended;
        Drawable drawableLeft = null;
        // Mask 0x6 is the expended bit (0x2) plus the refresh bit (0x4). For example, a setName
        // alone leaves the flags at 0x1, so the current drawable is kept.
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= expended ? 0x10L : 0x8L;
            // true selects ic_contacts_title_expanded and false selects
            // ic_contacts_title_collapsed, each loaded in the context of the root view.
            drawableLeft = expended
                    ? getDrawableFromResource(mboundView0, R.drawable.ic_contacts_title_expanded)
                    : getDrawableFromResource(mboundView0, R.drawable.ic_contacts_title_collapsed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView0, drawableLeft);
        }
        // Mask 0x5 is the name bit (0x1) plus the refresh bit (0x4). For example, after only
        // setExpended the flags are 0x2, so the text is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
