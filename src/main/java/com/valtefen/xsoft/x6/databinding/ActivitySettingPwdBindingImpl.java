/*
 * Implements the password settings binding. It maps the inflated view tree into a nine-entry array
 * and hands the toolbar, title, button, mobile-number view and three included password-field
 * bindings to the parent constructor. A long bitmask, mDirtyFlags, tracks pending work:
 * invalidateAll sets 0x10, setMobileNumber ORs in 0x8, and the onChange methods OR in 0x1 to 0x4
 * for the included bindings. executeBindings takes and clears the mask under the object lock. It
 * then writes the number and the resource hints and labels according to the bits, and runs the
 * included bindings last.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;

public class ActivitySettingPwdBindingImpl extends ActivitySettingPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 holds three includes of layout_setting_password at slots 3, 4 and 5. The
        // constructor casts slot 3 to vUsername, 4 to vPassword and 5 to vConfirmPassword.
        sIncludes.setIncludes(1,
            new String[] {"layout_setting_password", "layout_setting_password", "layout_setting_password"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_setting_password, R.layout.layout_setting_password, R.layout.layout_setting_password});
        // These views are located by id: slot 6 is the toolbar, 7 its title and 8 the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 6);
        sViewsWithIds.put(R.id.action_bar_title, 7);
        sViewsWithIds.put(R.id.btn_go_in, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySettingPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 entries are: 0 the outer LinearLayout, 1 the inner LinearLayout, 2 the
        // mobile-number TextView, 3 to 5 the included bindings and 6 to 8 the id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 3 gives one observable slot per included binding, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) bindings[5]
            , (com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) bindings[4]
            , (com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMobileNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 drives the hint and label writes. Because the 0x18 test in
                // executeBindings includes it, it also rewrites the mobile number.
                mDirtyFlags = 0x10L;
        }
        vUsername.invalidateAll();
        vPassword.invalidateAll();
        vConfirmPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vUsername.hasPendingBindings()) {
            return true;
        }
        if (vPassword.hasPendingBindings()) {
            return true;
        }
        if (vConfirmPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.mobileNumber is accepted, and its value is cast to String, so a value of another
        // type throws ClassCastException. Any other id returns false and stores nothing.
        if (BR.mobileNumber == variableId) {
            setMobileNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMobileNumber(@Nullable String MobileNumber) {
        // Stores the value first, then sets bit 0x8, notifies mobileNumber observers and requests
        // a rebind. The TextView itself is updated later, in executeBindings.
        this.mMobileNumber = MobileNumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mobileNumber);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vUsername.setLifecycleOwner(lifecycleOwner);
        vPassword.setLifecycleOwner(lifecycleOwner);
        vConfirmPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is confirm-password (bit 0x1), 1 is password (0x2) and 2 is username (0x4).
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVConfirmPassword((com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) object, fieldId);
            case 1 :
                return onChangeVPassword((com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) object, fieldId);
            case 2 :
                return onChangeVUsername((com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVConfirmPassword(com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding VConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVPassword(com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding VPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVUsername(com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding VUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        // The field is read after the flags are cleared, so a number set during the pass is either
        // picked up here or marked again for the next pass.
        java.lang.String mobileNumber = mMobileNumber;
        // 0x18 covers 0x8 (from setMobileNumber) and 0x10 (from invalidateAll). For example, after
        // only setMobileNumber, dirtyFlags is 0x8 and 0x8 & 0x18 is 0x8, so the text is written
        // but the labels below are skipped.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.tvMobileNumber, mobileNumber);
        }
        // Hints and labels come from string resources and are written only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.vConfirmPassword.setHint(getRoot().getResources().getString(R.string.hint_confirm_password));
            this.vConfirmPassword.setLabel(getRoot().getResources().getString(R.string.confirm_password));
            this.vPassword.setHint(getRoot().getResources().getString(R.string.hint_password));
            this.vPassword.setLabel(getRoot().getResources().getString(R.string.password));
            this.vUsername.setHint(getRoot().getResources().getString(R.string.hint_username));
            this.vUsername.setLabel(getRoot().getResources().getString(R.string.username));
        }
        // The included bindings run after their hints and labels were set, so they show the new
        // values in this same pass.
        executeBindingsOn(vUsername);
        executeBindingsOn(vPassword);
        executeBindingsOn(vConfirmPassword);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vConfirmPassword
        flag 1 (0x2L): vPassword
        flag 2 (0x4L): vUsername
        flag 3 (0x8L): mobileNumber
        flag 4 (0x10L): null
    flag mapping end*/
}
