/*
 * Binds a list row made of four included detail-item layouts to a user, a business, an isMyself
 * flag and a click handler. Setters store each variable, set a bit in mDirtyFlags and schedule a
 * rebind. executeBindings then takes and clears those bits, reads the variables once, and pushes
 * labels, values, the flag and the handler into the four child bindings. Changes reported by a
 * child through onFieldChange only mark this binding as pending. invalidateAll, hasPendingBindings
 * and setLifecycleOwner reach into all four children as well as this binding.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.MyBusiness;

public class ListUserDetailItemBindingImpl extends ListUserDetailItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. Slot 0 is the root LinearLayout. setIncludes(0, …) says
        // the four layouts are included inside the slot-0 view and maps them by position to slots
        // 1 to 4, with the phone layout in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_user_detail_item", "layout_user_detail_phone_item", "layout_user_detail_item", "layout_user_detail_item"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.layout_user_detail_item,
                R.layout.layout_user_detail_phone_item,
                R.layout.layout_user_detail_item,
                R.layout.layout_user_detail_item});
        // No view outside the includes is looked up by id, so the root and the four child bindings
        // are the only references kept.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListUserDetailItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-element array in the slot order set in the static
        // block; the private constructor takes its views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListUserDetailItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields. onFieldChange numbers them 0 to 3 as the
        // business-name, phone, department-name and username child bindings. The array entries are
        // passed in the order the superclass constructor takes them, so the phone binding comes
        // from slot 2.
        super(bindingComponent, root, 4
            , (com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) bindings[3]
            , (com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) bindings[4]
            , (com.valtefen.xsoft.x6.databinding.LayoutUserDetailPhoneItemBinding) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to set labels, handler and values, even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, yet every mask tested in executeBindings (0x110, 0x120,
                // 0x140, 0x180, 0x100) contains it, so a full invalidation rebinds every variable
                // and the static labels. Assignment, not OR, so earlier pending bits are replaced.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, because executeBindingsOn at the end of a pass runs
        // their bindings.
        vUsername.invalidateAll();
        vPhone.invalidateAll();
        vBusinessName.invalidateAll();
        vDepartmentName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has any dirty bit, or if any of the four included
        // bindings still has work.
        if (vUsername.hasPendingBindings()) {
            return true;
        }
        if (vPhone.hasPendingBindings()) {
            return true;
        }
        if (vBusinessName.hasPendingBindings()) {
            return true;
        }
        if (vDepartmentName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (70 == variableId) {
            setUser((BaseUser) variable);
        }
        else if (60 == variableId) {
            setBusiness((MyBusiness) variable);
        }
        else if (47 == variableId) {
            setIsMyself((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable BaseUser User) {
        // Every setter follows one pattern: store the value, OR in its bit under the lock (user
        // 0x10, business 0x20, isMyself 0x40, onClick 0x80), notify observers of that variable id,
        // then request a rebind. Several setter calls before the next pass are handled together in
        // one executeBindings.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setBusiness(@Nullable MyBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setIsMyself(boolean IsMyself) {
        this.mIsMyself = IsMyself;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this one, so the children observe with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vUsername.setLifecycleOwner(lifecycleOwner);
        vPhone.setLifecycleOwner(lifecycleOwner);
        vBusinessName.setLifecycleOwner(lifecycleOwner);
        vDepartmentName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each child binding is an observed local field. When one reports fieldId 0, a bit from
        // 0x1 to 0x8 is set and true is returned so a rebind is requested; any other fieldId, or
        // an unknown localFieldId, returns false. No branch in executeBindings tests these low
        // bits; they only keep mDirtyFlags nonzero until the next pass clears it.
        switch (localFieldId) {
            case 0 :
                return onChangeVBusinessName((com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) object, fieldId);
            case 1 :
                return onChangeVPhone((com.valtefen.xsoft.x6.databinding.LayoutUserDetailPhoneItemBinding) object, fieldId);
            case 2 :
                return onChangeVDepartmentName((com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) object, fieldId);
            case 3 :
                return onChangeVUsername((com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVBusinessName(com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding VBusinessName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVPhone(com.valtefen.xsoft.x6.databinding.LayoutUserDetailPhoneItemBinding VPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVDepartmentName(com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding VDepartmentName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVUsername(com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding VUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter called while this pass runs marks
        // bits for a new pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vDepartmentNameDepName = null;
        // The variables are read once into locals, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        com.valtefen.xsoft.x6.entity.BaseUser user = mUser;
        java.lang.String vPhoneValue = null;
        java.lang.String vUsernameEmployeeName = null;
        java.lang.String vBusinessNameBusinessName = null;
        com.valtefen.xsoft.x6.entity.contacts.MyBusiness business = mBusiness;
        boolean isMyself = mIsMyself;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        boolean long0x110UserNull = false;
        java.lang.String userPhoneValue = null;
        boolean long0x120BusinessNull = false;
        boolean long0x140IsMyself = false;
        java.lang.String businessBusinessNameValue = null;
        java.lang.String businessEmployeeNameValue = null;
        java.lang.String businessDepNameValue = null;

        // The user changed or everything was invalidated. 0x800 is added only for a non-null user,
        // and it later lets the phone reach vPhoneValue.
        if ((dirtyFlags & 0x110L) != 0) {
                if (user == null) {
                    long0x110UserNull = true;
                } else {
                    long0x110UserNull = false;
                }
            if((dirtyFlags & 0x110L) != 0) {
                if(long0x110UserNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read user.phone
                userPhoneValue = ((user) != null) ? user.getPhone() : null;
        }
        // Example: after setBusiness(b) with b non-null, the flags are 0x20. That matches 0x120,
        // so 0x200, 0x2000 and 0x8000 are added and the three names are read from b. With null,
        // those three bits stay clear and all three names stay null.
        if ((dirtyFlags & 0x120L) != 0) {
                if (business == null) {
                    long0x120BusinessNull = true;
                } else {
                    long0x120BusinessNull = false;
                }
            if((dirtyFlags & 0x120L) != 0) {
                if(long0x120BusinessNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read business.BusinessName
                businessBusinessNameValue = ((business) != null) ? business.getBusinessName() : null;
                // read business.EmployeeName
                businessEmployeeNameValue = ((business) != null) ? business.getEmployeeName() : null;
                // read business.DepName
                businessDepNameValue = ((business) != null) ? business.getDepName() : null;
        }
        // isMyself is primitive, so it is copied as is when it changed or on full invalidation.
        if ((dirtyFlags & 0x140L) != 0) {
                long0x140IsMyself = isMyself;
        }

            // These derived bits were set above only for a non-null variable, so each value stays
            // null when its source is null or unchanged.
            if((dirtyFlags & 0x8000L) != 0) {
                    // read business != null ? business.BusinessName : null
                    vBusinessNameBusinessName = ((business) != null) ? businessBusinessNameValue : null;
            }
            if((dirtyFlags & 0x2000L) != 0) {
                    // read business != null ? business.EmployeeName : null
                    vUsernameEmployeeName = ((business) != null) ? businessEmployeeNameValue : null;
            }
            if((dirtyFlags & 0x800L) != 0) {
                    // read user != null ? user.Phone : null
                    vPhoneValue = ((user) != null) ? userPhoneValue : null;
            }
            if((dirtyFlags & 0x200L) != 0) {
                    // read business != null ? business.DepName : null
                    vDepartmentNameDepName = ((business) != null) ? businessDepNameValue : null;
            }
        // A null business forces all three names back to null, so a stale value can't survive.
        if ((dirtyFlags & 0x120L) != 0) {
                // read business != null ? business.BusinessName : null
                vBusinessNameBusinessName = long0x120BusinessNull ? null : vBusinessNameBusinessName;
                // read business != null ? business.EmployeeName : null
                vUsernameEmployeeName = long0x120BusinessNull ? null : vUsernameEmployeeName;
                // read business != null ? business.DepName : null
                vDepartmentNameDepName = long0x120BusinessNull ? null : vDepartmentNameDepName;
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // read user != null ? user.Phone : null
                vPhoneValue = long0x110UserNull ? null : vPhoneValue;
        }
        // The labels and hint come from string resources and are set only on full invalidation,
        // which is normally the first pass after construction.
        if ((dirtyFlags & 0x100L) != 0) {
            this.vBusinessName.setLabel(getRoot().getResources().getString(R.string.company));
            this.vDepartmentName.setLabel(getRoot().getResources().getString(R.string.label_department));
            this.vPhone.setLabel(getRoot().getResources().getString(R.string.phone));
            this.vUsername.setHint(getRoot().getResources().getString(R.string.hint_no_set));
            this.vUsername.setLabel(getRoot().getResources().getString(R.string.name));
        }
        // 0x180 covers an onClick change or full invalidation. The same handler, possibly null,
        // goes to all four children.
        if ((dirtyFlags & 0x180L) != 0) {
            this.vBusinessName.setOnClick(onClick);
            this.vDepartmentName.setOnClick(onClick);
            this.vPhone.setOnClick(onClick);
            this.vUsername.setOnClick(onClick);
        }
        // Values are pushed into a child only when their source variable changed, so the other
        // children keep what they already show.
        if ((dirtyFlags & 0x120L) != 0) {
            this.vBusinessName.setValue(vBusinessNameBusinessName);
            this.vDepartmentName.setValue(vDepartmentNameDepName);
            this.vUsername.setValue(vUsernameEmployeeName);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.vPhone.setIsMyself(long0x140IsMyself);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.vPhone.setValue(vPhoneValue);
        }
        // The children's pending bindings run now, within this pass, so the values just pushed are
        // applied before this method returns.
        executeBindingsOn(vUsername);
        executeBindingsOn(vPhone);
        executeBindingsOn(vBusinessName);
        executeBindingsOn(vDepartmentName);
    }
    
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
