/*
 * Concrete binding for activity_account_security that drives three included rows from a protection
 * flag and a click handler. Each setter stores its value, sets its own dirty bit, notifies
 * listeners of the property change and requests a rebind. A change in a row binding sets that
 * row's bit through onFieldChange. executeBindings clears the flags under the lock and uses bit
 * masks to decide which row properties to refresh: constant names and arrows only on a full
 * invalidation, click handlers on a handler change, and the summary and its color on a protection
 * change. Child bindings run after the parent.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the inner LinearLayout, holds three copies of the same
        // list_account_security_item include, placed in binding slots 2, 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"list_account_security_item", "list_account_security_item", "list_account_security_item"},
            new int[] {2, 3, 4},
            new int[] {com.valtefen.xsoft.x6.R.layout.list_account_security_item,
                com.valtefen.xsoft.x6.R.layout.list_account_security_item,
                com.valtefen.xsoft.x6.R.layout.list_account_security_item});
        // No view is located by id alone; every view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAccountSecurityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one observed field for each included row. Slots 2, 3
        // and 4 become the security, change-phone and set-password rows, in that order.
        super(bindingComponent, root, 3
            , (com.valtefen.xsoft.x6.databinding.ListAccountSecurityItemBinding) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.ListAccountSecurityItemBinding) bindings[3]
            , (com.valtefen.xsoft.x6.databinding.ListAccountSecurityItemBinding) bindings[4]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the full-refresh bit 0x20 only, then invalidates each row
                // separately.
                mDirtyFlags = 0x20L;
        }
        vItemAccountSecurity.invalidateAll();
        vItemChangePhone.invalidateAll();
        vItemSetPwd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vItemAccountSecurity.hasPendingBindings()) {
            return true;
        }
        if (vItemChangePhone.hasPendingBindings()) {
            return true;
        }
        if (vItemSetPwd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 51 selects the protection flag and id 2 the click handler; any other id returns
        // false. The (boolean) cast unboxes, so a null variable for id 51 throws a
        // NullPointerException.
        if (51 == variableId) {
            setIsProtected((boolean) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsProtected(boolean IsProtected) {
        this.mIsProtected = IsProtected;
        synchronized(this) {
            // Bit 0x8 is the protection flag; it is ORed in so that pending bits already set are
            // kept.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        // Asks for a rebind after the notification, so the view updates on the next binding pass.
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x10 is the click handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down to every row, so rows that observe data follow the same
        // lifecycle.
        vItemAccountSecurity.setLifecycleOwner(lifecycleOwner);
        vItemChangePhone.setLifecycleOwner(lifecycleOwner);
        vItemSetPwd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids do not follow the slot order: 0 is the security row, 1 is
        // set-password and 2 is change-phone.
        switch (localFieldId) {
            case 0 :
                return onChangeVItemAccountSecurity((com.valtefen.xsoft.x6.databinding.ListAccountSecurityItemBinding) object, fieldId);
            case 1 :
                return onChangeVItemSetPwd((com.valtefen.xsoft.x6.databinding.ListAccountSecurityItemBinding) object, fieldId);
            case 2 :
                return onChangeVItemChangePhone((com.valtefen.xsoft.x6.databinding.ListAccountSecurityItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemAccountSecurity(com.valtefen.xsoft.x6.databinding.ListAccountSecurityItemBinding VItemAccountSecurity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVItemSetPwd(com.valtefen.xsoft.x6.databinding.ListAccountSecurityItemBinding VItemSetPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVItemChangePhone(com.valtefen.xsoft.x6.databinding.ListAccountSecurityItemBinding VItemChangePhone, int fieldId) {
        if (fieldId == 0) {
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
        // Fields are read after the flags are cleared, so a value set during this pass is either
        // bound now or flagged for the next pass.
        boolean isProtected = mIsProtected;
        java.lang.String summary = null;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        int summaryTextColor = 0;

        // 0x28 is the protection bit 0x8 or the full-refresh bit 0x20. For example, after only
        // setIsProtected(true) the flags are 0x8: this block picks the protected text and color
        // c_75bf4c, the 0x20 block is skipped, and 0x30 & 0x8 is zero, so the handlers are left as
        // they are.
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(isProtected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // summary text and its color follow the protection state
                summary = ((isProtected) ? (getRoot().getResources().getString(R.string.label_settings_account_security_protected)) : (getRoot().getResources().getString(R.string.label_settings_account_security_unprotected)));
                // getColorFromResource resolves the color against the root view, so the value is a
                // resolved color int, not a resource id.
                summaryTextColor = ((isProtected) ? (getColorFromResource(getRoot(), R.color.c_75bf4c)) : (getColorFromResource(getRoot(), R.color.c999999)));
        }
        // Constant names and right arrows are set only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.vItemAccountSecurity.setName(getRoot().getResources().getString(R.string.label_account_protected));
            this.vItemAccountSecurity.setShowRightArrow(true);
            this.vItemChangePhone.setName(getRoot().getResources().getString(R.string.label_change_phone));
            this.vItemChangePhone.setShowRightArrow(true);
            this.vItemSetPwd.setName(getRoot().getResources().getString(R.string.label_edit_password));
            this.vItemSetPwd.setShowRightArrow(true);
        }
        // 0x30 is the handler bit 0x10 or the full-refresh bit 0x20; the same handler, possibly
        // null, goes to all three rows.
        if ((dirtyFlags & 0x30L) != 0) {

            this.vItemAccountSecurity.setOnClick(onClick);
            this.vItemChangePhone.setOnClick(onClick);
            this.vItemSetPwd.setOnClick(onClick);
        }
        // The summary and its color apply only to the account-security row; the other rows never
        // receive a summary from this binding.
        if ((dirtyFlags & 0x28L) != 0) {

            this.vItemAccountSecurity.setSummary(summary);
            this.vItemAccountSecurity.setSummaryTextColor(summaryTextColor);
        }
        // Each row runs its own pending bindings after the parent has pushed its values in.
        executeBindingsOn(vItemAccountSecurity);
        executeBindingsOn(vItemChangePhone);
        executeBindingsOn(vItemSetPwd);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vItemAccountSecurity
        flag 1 (0x2L): vItemSetPwd
        flag 2 (0x4L): vItemChangePhone
        flag 3 (0x8L): isProtected
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
        flag 6 (0x40L): vItemAccountSecurity.summary
        flag 7 (0x80L): vItemAccountSecurity.summary
        flag 8 (0x100L): vItemAccountSecurity.summaryTextColor
        flag 9 (0x200L): vItemAccountSecurity.summaryTextColor
    flag mapping end*/
}
