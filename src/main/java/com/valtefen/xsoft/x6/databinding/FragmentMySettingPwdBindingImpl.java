/*
 * Binds the password-setting layout: a scroll-view root, an inner linear layout that hosts two
 * layout_setting_password includes, and a text view showing the mobile number. setMobileNumber and
 * the change callbacks of the two included bindings only set bits in mDirtyFlags under the lock
 * and request a rebind. executeBindings snapshots and clears those bits and writes the number when
 * its bit or the full-refresh bit is set. It loads labels and hints from resources only on a full
 * refresh, then runs both included bindings so the values pushed into them are applied.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class FragmentMySettingPwdBindingImpl extends FragmentMySettingPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The include container is slot 1 and the included password rows land
        // in slots 3 and 4, while slot 2 is the tagged number view and slot 0 the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_password", "layout_setting_password"},
            new int[] {3, 4},
            new int[] {R.layout.layout_setting_password, R.layout.layout_setting_password});
        // No view is located by id alone, so this table is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;
    public FragmentMySettingPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMySettingPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the included rows, matching ids 0 and 1 in onFieldChange.
        // Slot 4 becomes vConfirmPassword and slot 3 becomes vPassword.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) bindings[4]
            , (com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) bindings[3]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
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
                // 0x8 is the full-refresh bit. Assigning it drops any narrower bits, since 0x8
                // alone makes every block in executeBindings run (the number test 0xc includes
                // it).
                mDirtyFlags = 0x8L;
        }
        // Both included rows are invalidated too, so their own labels and hints are rebound.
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
        // Only variable id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setMobileNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMobileNumber(@Nullable java.lang.String MobileNumber) {
        // Stored outside the lock; bit 0x4 then asks the next pass to rewrite the number text.
        this.mMobileNumber = MobileNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vPassword.setLifecycleOwner(lifecycleOwner);
        vConfirmPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVConfirmPassword((com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) object, fieldId);
            case 1 :
                return onChangeVPassword((com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVConfirmPassword(com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding VConfirmPassword, int fieldId) {
        // Only field id 0 sets this row's bit. The bit makes the binding pending, but
        // executeBindings does not test it and leaves the row to executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVPassword(com.valtefen.xsoft.x6.databinding.LayoutSettingPasswordBinding VPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter running mid-pass marks the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the text below uses a single value for this pass; a null number stays
        // null.
        java.lang.String mobileNumber = mMobileNumber;
        java.lang.String vConfirmPasswordGetRootResourcesConfirmPassword = null;
        java.lang.String vConfirmPasswordHintGetRootResourcesHintConfirmPassword = null;
        java.lang.String vPasswordGetRootResourcesPassword = null;
        java.lang.String vPasswordHintGetRootResourcesHintPassword = null;

        if ((dirtyFlags & 0x8L) != 0) {



                // read @string/confirm_password
                vConfirmPasswordGetRootResourcesConfirmPassword = getRoot().getResources().getString(R.string.confirm_password);
                // read @string/hint_confirm_password
                vConfirmPasswordHintGetRootResourcesHintConfirmPassword = getRoot().getResources().getString(R.string.hint_confirm_password);
                // read @string/password
                vPasswordGetRootResourcesPassword = getRoot().getResources().getString(R.string.password);
                // read @string/hint_password
                vPasswordHintGetRootResourcesHintPassword = getRoot().getResources().getString(R.string.hint_password);
        }
        // 0xc means bit 0x4 (number set) or bit 0x8 (full refresh). Example: setMobileNumber alone
        // gives 0x4, so this text is written but the resource block and the label block are
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvMobileNumber, mobileNumber);
        }
        // Each row gets a label and a hint. The strings are fixed resources, which is why they are
        // read only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.vConfirmPassword.setHint(vConfirmPasswordHintGetRootResourcesHintConfirmPassword);
            this.vConfirmPassword.setLabel(vConfirmPasswordGetRootResourcesConfirmPassword);
            this.vPassword.setHint(vPasswordHintGetRootResourcesHintPassword);
            this.vPassword.setLabel(vPasswordGetRootResourcesPassword);
        }
        // The rows run after their labels and hints are set, so this pass binds them.
        executeBindingsOn(vPassword);
        executeBindingsOn(vConfirmPassword);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vConfirmPassword
        flag 1 (0x2L): vPassword
        flag 2 (0x4L): mobileNumber
        flag 3 (0x8L): null
    flag mapping end
    */
}
