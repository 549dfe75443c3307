/*
 * Binds the letter-headed contact row. The letter goes into this layout's own text view, while
 * name, click handler and phone are passed to the included phone-contact binding, which updates
 * its own views. Setters OR a bit into a shared dirty mask under the instance lock and request a
 * rebind. The bind pass snapshots and clears the mask, forwards only the dirty values, then always
 * runs the included binding's pending pass. Invalidation, the pending check and the lifecycle
 * owner are forwarded to the included binding as well.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public class ListAddPhoneContactLetterItemBindingImpl extends ListAddPhoneContactLetterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. The include entry says that, under the root at slot 0, the
        // list_add_phone_contact_item layout fills slot 2 and gets a binding of its own.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_add_phone_contact_item"},
            new int[] {2},
            new int[] {R.layout.list_add_phone_contact_item});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ListAddPhoneContactLetterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1 is the letter text view, found by its tag since no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListAddPhoneContactLetterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which is the included binding. Its changes arrive through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ListAddPhoneContactItemBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings. Invalidating the included binding as
                // well makes its next pass refresh all of its views, not only those whose values
                // change.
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
        // A change waiting only in the included binding still counts as pending here.
        if (vItemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 33 selects the letter, the one variable this binding adds. The other three ids match
        // those the included binding accepts.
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
        // Passes the same owner down so both bindings share one lifecycle owner.
        vItemContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVItemContent((ListAddPhoneContactItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemContent(ListAddPhoneContactItemBinding VItemContent, int fieldId) {
        // Field id 0 sets bit 0x1 and reports a change. Any other field id is ignored and reports
        // none.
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
        String letter = mLetter;
        String name = mName;
        ClickHandlers onClick = mOnClick;
        String phone = mPhone;

        // 0x22 is the letter bit plus catch-all. For example, after setName alone the flags are
        // 0x4, so only the 0x24 test passes and only the name is sent to the included binding.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, letter);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.vItemContent.setName(name);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.vItemContent.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.vItemContent.setPhone(phone);
        }
        // Runs whatever the flags are, so work the setters above queued in the included binding is
        // finished in this same pass.
        executeBindingsOn(vItemContent);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vItemContent
        flag 1 (0x2L): letter
        flag 2 (0x4L): name
        flag 3 (0x8L): onClick
        flag 4 (0x10L): phone
        flag 5 (0x20L): null
    flag mapping end*/
}
