/*
 * Binds a single boolean to a GridLayout that holds a switch and a text view. setIsLookDynamic
 * stores the value, sets a dirty bit and requests a rebind; executeBindings then turns it into the
 * switch's checked state and its text. Bit 0x1 marks a new value and 0x2 a full invalidation, and
 * either one makes the next pass rewrite both switch properties. No fields are observed, so
 * changes arrive only through the setter or invalidateAll.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class ListUserDetailDynamicItemBindingImpl extends ListUserDetailDynamicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_dynamic_content is found by id and stored at index 2; mapBindings puts the switch at
        // index 1 and the root at index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dynamic_content, 2);
    }
    // views
    @NonNull
    private final android.support.v7.widget.GridLayout mboundView0;

    public ListUserDetailDynamicItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListUserDetailDynamicItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.SwitchCompat) bindings[1]
            );
        this.mboundView0 = (android.support.v7.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags on the root and the switch are only needed to map them, so they are
        // reset to null once the views are captured.
        this.vSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls in the 0x3 mask, so the first pass after construction writes the
                // switch even before any value is set. The default of false gives a checked
                // switch.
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
        if (65 == variableId) {
            // Id 65 is the only variable here. The object is cast to Boolean and unboxed, so it
            // must be a non-null Boolean; any other id returns false.
            setIsLookDynamic((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLookDynamic(boolean IsLookDynamic) {
        this.mIsLookDynamic = IsLookDynamic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because this binding observes no fields, matching the local field
        // count of 0 given to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a value set during the pass stay pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLookDynamic = mIsLookDynamic;
        java.lang.String vSwitchtextAndroidStringLookTaDynamicVSwitchTextString = null;
        boolean isLookDynamicIsLookDynamic = false;

        // Example: after setIsLookDynamic(true) the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // the text becomes R.string.look_ta_dynamic and checked becomes false. With false, the
        // text is R.string.not_look_ta_dynamic and the switch is checked.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isLookDynamic) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read isLookDynamic ? @string/look_ta_dynamic : @string/not_look_ta_dynamic
                    vSwitchtextAndroidStringLookTaDynamicVSwitchTextString = ((isLookDynamic) ? (vSwitch.getResources().getString(R.string.look_ta_dynamic)) : (vSwitch.getResources().getString(R.string.not_look_ta_dynamic)));


                    // read !isLookDynamic
                    isLookDynamicIsLookDynamic = !isLookDynamic;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Checked state and text are both written through the library's binding adapters in
            // one branch, so they change together.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vSwitch, isLookDynamicIsLookDynamic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vSwitch, vSwitchtextAndroidStringLookTaDynamicVSwitchTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
