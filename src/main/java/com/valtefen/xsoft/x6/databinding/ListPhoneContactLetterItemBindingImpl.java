/*
 * Implements the letter-row binding. It resolves the row's own views plus the included contact
 * row, tracks which values changed in a dirty mask, and on executeBindings writes the letter into
 * its text view and forwards name, phone and click handler to the included binding. Bits 0x2, 0x4,
 * 0x8 and 0x10 mark letter, name, click handler and phone, 0x20 marks a full refresh, and 0x1 is
 * set when the included binding reports a change. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the included binding, so the two behave
 * as one unit.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public class ListPhoneContactLetterItemBindingImpl extends ListPhoneContactLetterItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; the root at index 0 includes list_phone_contact_item, whose binding
        // mapBindings places in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_phone_contact_item"},
            new int[] {2},
            new int[] {R.layout.list_phone_contact_item});
        // No views are looked up by id; the root and the letter view are found through binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListPhoneContactLetterItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root LinearLayout, 1 the letter TextView and 2 the included contact-row
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListPhoneContactLetterItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, which is observed as local field 0 (see
        // onFieldChange).
        super(bindingComponent, root, 1
            , (com.valtefen.xsoft.x6.databinding.ListPhoneContactItemBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask in executeBindings. The included binding is invalidated
                // too, so all of its views refresh as well.
                mDirtyFlags = 0x20L;
        }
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
        // Also true when only the included binding has work left, for example after one of its
        // setters was called directly.
        if (vItemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Binding-resource id 33 routes to setLetter; 35, 2 and 29 route to name, click handler
        // and phone as in the contact row.
        if (33 == variableId) {
            setLetter((String) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else if (29 == variableId) {
            setPhone((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLetter(@Nullable String Letter) {
        this.mLetter = Letter;
        synchronized(this) {
            // Bit 0x2 marks the letter; like the other setters, this one then notifies observers
            // and schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        vItemContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered in the constructor.
                return onChangeVItemContent((com.valtefen.xsoft.x6.databinding.ListPhoneContactItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemContent(com.valtefen.xsoft.x6.databinding.ListPhoneContactItemBinding VItemContent, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested by no mask in executeBindings; it only keeps the mask
                    // nonzero until the next pass.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a concurrent setter starts a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String letter = mLetter;
        java.lang.String name = mName;
        ClickHandlers onClick = mOnClick;
        java.lang.String phone = mPhone;

        // 0x22 is letter bit 0x2 plus 0x20. For example, after setLetter alone the mask is 0x2, so
        // only the letter text is written and none of the included setters run.
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, letter);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Going through the child's setter sets the child's own dirty bit, which the
            // executeBindingsOn call below then applies.
            this.vItemContent.setName(name);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.vItemContent.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 is phone bit 0x10 plus 0x20.
            this.vItemContent.setPhone(phone);
        }
        // Runs after the values are forwarded, so the included row applies them in this same pass
        // rather than on a later one.
        executeBindingsOn(vItemContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
