/*
 * Binds a topic row's name and number strings into two text views. Dirty bits track changes: 0x2
 * number, 0x4 name, 0x8 rebind all. setName and setNumber each OR in their bit, notify their
 * property id and request a rebind. executeBindings snapshots and clears the bits, then sets each
 * text only when its own bit or the rebind bit is present. setIcon only stores the drawable,
 * without setting a bit or requesting a rebind.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;

public class ListTopicItemBindingImpl extends ListTopicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the picture is id-mapped; slots 0 to 2 are read as the root, tvName and tvNumber.
        sViewsWithIds.put(R.id.picture, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ListTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The rebind-all bit makes both text views update on the next pass.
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
        // 44 is icon, 9 is number and 35 is name, matching the ids the setters notify; unknown ids
        // return false.
        if (44 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (9 == variableId) {
            setNumber((java.lang.String) variable);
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
        // Stored only: no dirty bit and no rebind request, so the row's views are not touched.
        this.mIcon = Icon;
    }
    @Override
    public void setNumber(@Nullable java.lang.String Number) {
        this.mNumber = Number;
        synchronized(this) {
            // OR keeps a pending name bit intact.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps concurrent setter bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String number = mNumber;
        java.lang.String name = mName;

        // 0xc is name (0x4) or rebind-all (0x8); after setNumber alone the flags are 0x2, so 0x2 &
        // 0xc = 0 and tvName is left alone, while 0x2 & 0xa is non-zero and tvNumber updates.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, number);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag: 0x2L number, 0x4L name, 0x8L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
