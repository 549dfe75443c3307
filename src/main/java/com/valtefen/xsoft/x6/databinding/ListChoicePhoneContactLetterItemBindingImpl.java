/*
 * Binds the letter row by tracking dirty properties in a bit set. On each pass it writes the
 * letter to its own TextView, forwards the other five values into the included phone-contact row
 * binding, then runs that nested binding's pass straight away. Invalidation, the pending-bindings
 * check and the lifecycle owner are all passed on to the nested binding, so the pair stays in
 * step. The nested binding is also observed as local field 0, and a whole-object change it reports
 * sets this binding's 0x1 bit.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

@SuppressWarnings("unchecked")
public class ListChoicePhoneContactLetterItemBindingImpl extends ListChoicePhoneContactLetterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the root (slot 0) includes list_choice_phone_contact_item, whose binding
        // object lands in slot 2 of the mapped array. Slot 1 holds the letter TextView.
        sIncludes.setIncludes(0, 
            new String[] {"list_choice_phone_contact_item"},
            new int[] {2},
            new int[] {R.layout.list_choice_phone_contact_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListChoicePhoneContactLetterItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the letter TextView, and 2 is the included
        // row's binding object rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListChoicePhoneContactLetterItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved. It is the one onFieldChange sees as localFieldId 0, the
        // included binding.
        super(bindingComponent, root, 1
            , (com.valtefen.xsoft.x6.databinding.ListChoicePhoneContactItemBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Only the invalidate-all bit 0x80 remains. Every guard in executeBindings includes 0x80,
        // so the first pass forwards all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The nested binding is invalidated too, so its next pass redraws all of its views, not
        // only the values forwarded from here.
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
        // Pending work in the nested row counts as pending here, because its updates run inside
        // this binding's executeBindings.
        if (vItemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The shared properties use the same ids as the nested row's setVariable, and 33 is the
        // letter. Unknown ids return false. Boolean ids need a non-null Boolean, or unboxing
        // throws.
        if (33 == variableId) {
            setLetter((String) variable);
        }
        else if (64 == variableId) {
            setIsCheckedVisible((boolean) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (11 == variableId) {
            setChecked((boolean) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setIsCheckedVisible(boolean IsCheckedVisible) {
        this.mIsCheckedVisible = IsCheckedVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding uses the same lifecycle owner as this one.
        vItemContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVItemContent((com.valtefen.xsoft.x6.databinding.ListChoicePhoneContactItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemContent(com.valtefen.xsoft.x6.databinding.ListChoicePhoneContactItemBinding VItemContent, int fieldId) {
        // Field id 0 is the whole-object notification, and only it sets bit 0x1. A specific
        // property id from the nested binding returns false and sets nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        java.lang.String letter = mLetter;
        boolean isCheckedVisible = mIsCheckedVisible;
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        boolean checked = mChecked;
        java.lang.String phone = mPhone;

        // Each guard pairs one property bit with invalidate-all 0x80. For example, if only
        // setPhone ran, the bits are 0x40; only the 0xc0 test passes, so only the phone is
        // forwarded.
        if ((dirtyFlags & 0x82L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, letter);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Each forwarded setter sets the nested binding's own dirty bit, which the
            // executeBindingsOn call below then consumes.
            this.vItemContent.setIsCheckedVisible(isCheckedVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.vItemContent.setName(name);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.vItemContent.setOnClick(onClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.vItemContent.setPhone(phone);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.vItemContent.setChecked(checked);
        }
        // Called on every pass, after all forwarding calls, so the row's views show this pass's
        // values.
        executeBindingsOn(vItemContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vItemContent
        flag 1 (0x2L): letter
        flag 2 (0x4L): isCheckedVisible
        flag 3 (0x8L): name
        flag 4 (0x10L): onClick
        flag 5 (0x20L): checked
        flag 6 (0x40L): phone
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
