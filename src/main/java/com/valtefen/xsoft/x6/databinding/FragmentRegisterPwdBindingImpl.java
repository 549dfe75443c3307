/*
 * Drives the registration-password screen, keeping its own views in step with three included
 * settings-password bindings. A five-bit dirty mask records what changed: 0x1 to 0x4 when a child
 * or the number changes, and 0x10 on invalidateAll. executeBindings snapshots and clears the mask
 * and sets the number text when 0x8 or 0x10 is present. It writes each child's hint and label only
 * on a full invalidation, then always runs the three children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to the children so they stay in step with
 * this parent.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public class FragmentRegisterPwdBindingImpl extends FragmentRegisterPwdBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all. The three includes inside the view at slot 1 land in slots 3, 4 and
        // 5, which the constructor reads as username, password and confirm.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"layout_setting_password", "layout_setting_password", "layout_setting_password"},
                new int[]{3, 4, 5},
                new int[]{R.layout.layout_setting_password, R.layout.layout_setting_password,
                        R.layout.layout_setting_password});
        sViewsWithIds = new SparseIntArray();
        // The go-in button is the only view found by id, at slot 6. The scroll root, the inner
        // LinearLayout and the number TextView are found by tag.
        sViewsWithIds.put(R.id.btn_go_in, 6);
    }

    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentRegisterPwdBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private FragmentRegisterPwdBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Three observed local fields: ids 0, 1 and 2 are confirm, password and username, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[6]
                , (TextView) bindings[2]
                , (LayoutSettingPasswordBinding) bindings[5]
                , (LayoutSettingPasswordBinding) bindings[4]
                , (LayoutSettingPasswordBinding) bindings[3]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMobileNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone makes the next pass write both the number text and the resource strings.
            mDirtyFlags = 0x10L;
        }
        // Each child is invalidated too, so it redoes its own bindings, not just the values this
        // parent pushes into it.
        vUsername.invalidateAll();
        vPassword.invalidateAll();
        vConfirmPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent's own flags are checked first. After that, any child with pending work
            // makes the whole binding pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 selects the mobile number. A non-String value fails the cast with
        // ClassCastException, and any other id returns false.
        if (4 == variableId) {
            setMobileNumber((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMobileNumber(@Nullable String MobileNumber) {
        this.mMobileNumber = MobileNumber;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers are notified under the same id, 4, before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner as this binding, so all four follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vUsername.setLifecycleOwner(lifecycleOwner);
        vPassword.setLifecycleOwner(lifecycleOwner);
        vConfirmPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false, so the change does not cause a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVConfirmPassword((LayoutSettingPasswordBinding) object, fieldId);
            case 1:
                return onChangeVPassword((LayoutSettingPasswordBinding) object, fieldId);
            case 2:
                return onChangeVUsername((LayoutSettingPasswordBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVConfirmPassword(LayoutSettingPasswordBinding VConfirmPassword, int fieldId) {
        // Only the child's field id 0 counts: it sets this child's bit, and true tells the base
        // class to rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVPassword(LayoutSettingPasswordBinding VPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVUsername(LayoutSettingPasswordBinding VUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String mobileNumber = mMobileNumber;

        // 0x18 is 0x8 | 0x10. For example, after setMobileNumber the mask is 0x8, so only the text
        // is updated and the hint and label block below is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvMobileNumber, mobileNumber);
        }
        // Hints and labels come from fixed string resources, so they are written only on a full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // Values are pushed into the children here, before their own bindings are executed
            // below.
            this.vConfirmPassword.setHint(getRoot().getResources().getString(R.string.hint_confirm_password));
            this.vConfirmPassword.setLabel(getRoot().getResources().getString(R.string.confirm_password));
            this.vPassword.setHint(getRoot().getResources().getString(R.string.hint_password));
            this.vPassword.setLabel(getRoot().getResources().getString(R.string.password));
            this.vUsername.setHint(getRoot().getResources().getString(R.string.hint_username));
            this.vUsername.setLabel(getRoot().getResources().getString(R.string.username));
        }
        // Runs on every pass regardless of the mask, because the parent's bits do not show what
        // each child has pending.
        executeBindingsOn(vUsername);
        executeBindingsOn(vPassword);
        executeBindingsOn(vConfirmPassword);
    }
    /* flag mapping
        flag 0 (0x1L): vConfirmPassword
        flag 1 (0x2L): vPassword
        flag 2 (0x4L): vUsername
        flag 3 (0x8L): mobileNumber
        flag 4 (0x10L): null
    flag mapping end*/
}
