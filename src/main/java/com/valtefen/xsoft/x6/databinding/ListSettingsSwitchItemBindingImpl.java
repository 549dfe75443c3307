/*
 * Pushes three values onto a settings row: the icon into the image view, the name into the label
 * and checked into the switch. Each setter stores its value, ORs in its own bit (icon 0x1, checked
 * 0x2, name 0x4) and requests a rebind. invalidateAll sets 0x8, which every mask includes.
 * executeBindings takes and clears the flags under the lock and updates only the views whose own
 * bit, or the full-refresh bit, is set.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Settings row with an icon, a label and a switch. The switch shows the checked value; the
 * screens listen to it themselves.
 */
public class ListSettingsSwitchItemBindingImpl extends ListSettingsSwitchItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1, the icon, is not listed here and is kept privately as mboundView1. The two ids
        // take slots 2 and 3, so mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_label_name, 2);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_switch, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ListSettingsSwitchItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListSettingsSwitchItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Label (slot 2) and switch (slot 3) go to the base fields; the root and icon stay private
        // to this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.SwitchCompat) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x8, so the first executeBindings writes
                // all three views with whatever values are set at that point.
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
        // The ids 44, 11 and 35 match those each setter passes to notifyPropertyChanged, and other
        // ids return false. A null value for id 11 throws NullPointerException when unboxed to
        // boolean.
        if (44 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (11 == variableId) {
            setChecked((boolean) variable);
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
            // OR-ing keeps other pending bits, so setting icon and name before one frame updates
            // both in a single executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter running after this point leaves its bit set
            // for the next rebind.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        boolean checked = mChecked;
        java.lang.String name = mName;

        // 0x9 is the icon bit plus full refresh. Example: after setName alone the flags are 0x4.
        // Then 0x4 & 0x9 and 0x4 & 0xa are 0, while 0x4 & 0xc is 0x4, so only the label is
        // rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelName, name);
        }

        // 0xa pairs the checked bit with full refresh. Only the checked state is set here; any
        // listener on the switch is left as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vSwitch, checked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): checked
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
