/*
 * Binds one business entry to a LinearLayout that holds three included detail rows, and gives each
 * row a label and a value. The setters store a business or a click handler, set a dirty bit and
 * request a rebind. Later, executeBindings takes and clears the bits under the object lock and
 * writes only the affected labels, values or handlers into the rows. The rows are
 * LayoutUserDetailItemBinding instances watched as local fields 0 to 2. Pending work, the
 * lifecycle owner and executeBindings are passed on to them, so this binding is only up to date
 * once its rows are.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class ListUserDetailBusinessItemBindingImpl extends ListUserDetailBusinessItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the four mapped views: the root at index 0 holds three includes of
        // layout_user_detail_item at indices 1 to 3, which mapBindings turns into nested bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_user_detail_item", "layout_user_detail_item", "layout_user_detail_item"},
                new int[]{1, 2, 3},
                new int[]{R.layout.layout_user_detail_item, R.layout.layout_user_detail_item, R.layout.layout_user_detail_item});
        // No extra view is looked up by id, so the root and the three rows fill the four slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListUserDetailBusinessItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the view tree, and the private constructor then
        // takes the views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListUserDetailBusinessItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, one per row. The rows are passed as
        // indices 1, 3, 2, so which index reaches which parent field depends on the order of the
        // parent constructor's parameters.
        super(bindingComponent, root, 3
            , (com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) bindings[1]
            , (com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) bindings[3]
            , (com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, then marks everything dirty so the first
        // executeBindings fills labels, values and handlers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x20 instead of OR-ing it in, and 0x20 matches every
                // mask that executeBindings tests: 0x28 for values, 0x20 for labels and 0x30 for
                // handlers.
                mDirtyFlags = 0x20L;
        }
        // The rows are invalidated too, because their own bindings only run when executeBindingsOn
        // reaches them.
        vBusinessName.invalidateAll();
        vDepartmentName.invalidateAll();
        vDepartmentEmail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; after that, any row with pending work
            // also makes this binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vBusinessName.hasPendingBindings()) {
            return true;
        }
        if (vDepartmentName.hasPendingBindings()) {
            return true;
        }
        if (vDepartmentEmail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 60 goes to setBusiness and id 2 to setOnClick, each with a cast to that setter's
        // type, so a wrong type throws ClassCastException. Any other id returns false to say this
        // layout has no such variable.
        if (60 == variableId) {
            setBusiness((com.valtefen.xsoft.x6.entity.contacts.MyBusiness) variable);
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
    public void setBusiness(@Nullable com.valtefen.xsoft.x6.entity.contacts.MyBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x8 selects only the value branch. Example: flags of 0x8 give 0x8 & 0x28 = 0x8,
            // so values are rebuilt, while 0x8 & 0x20 = 0 and 0x8 & 0x30 = 0 leave labels and
            // handlers alone.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property 60, then schedules executeBindings instead of applying
        // the value at once.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x10 falls only in the 0x30 mask, so only the three rows' click handlers are set
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vBusinessName.setLifecycleOwner(lifecycleOwner);
        vDepartmentName.setLifecycleOwner(lifecycleOwner);
        vDepartmentEmail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is vDepartmentName, 1 is vBusinessName and 2 is
        // vDepartmentEmail. An unknown id returns false and records nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVDepartmentName((com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) object, fieldId);
            case 1 :
                return onChangeVBusinessName((com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) object, fieldId);
            case 2 :
                return onChangeVDepartmentEmail((com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVDepartmentName(com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding vDepartmentName, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true, which keeps
        // hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVBusinessName(com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding vBusinessName, int fieldId) {
        // Follows the same rule as the department row, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVDepartmentEmail(com.valtefen.xsoft.x6.databinding.LayoutUserDetailItemBinding vDepartmentEmail, int fieldId) {
        // Follows the same rule, using bit 0x4.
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
            // Copying and clearing under one lock means a setter that runs during this pass sets
            // bits for the next pass, and none of them are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.entity.contacts.MyBusiness business = mBusiness;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.String vBusinessNamevLabel = null;
        java.lang.String businessEmail = null;
        java.lang.String businessDepName = null;
        boolean businessIsNull = false;
        java.lang.String vBusinessNamevValue = null;
        java.lang.String businessBusinessName = null;
        java.lang.String vDepartmentEmailvValue = null;
        java.lang.String vDepartmentNamevLabel = null;
        java.lang.String vDepartmentNamevValue = null;
        java.lang.String vDepartmentEmailvLabel = null;

        // Values are read when the business changed (0x8) or everything was invalidated (0x20). A
        // null business gives null for all three getters' results.
        if ((dirtyFlags & 0x28L) != 0) {



                    // read business == null
                    businessIsNull = (business) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(businessIsNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                    // read business == null ? null : business.getDepName()
                    businessDepName = ((business) == (null)) ? (null) : business.getDepName();


                    // read business == null ? null : business.getBusinessName()
                    businessBusinessName = ((business) == (null)) ? (null) : business.getBusinessName();


                    // read business == null ? null : business.getEmail()
                    businessEmail = ((business) == (null)) ? (null) : business.getEmail();
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // Each row's value is null when there is no business; otherwise it is the matching
                // getter's result: business name, email or department name.
                vBusinessNamevValue = ((businessIsNull) ? (null) : businessBusinessName);
                vDepartmentEmailvValue = ((businessIsNull) ? (null) : businessEmail);
                vDepartmentNamevValue = ((businessIsNull) ? (null) : businessDepName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Labels come from string resources and depend on no variable, so only a full
                // invalidation (0x20) loads them again.
                vBusinessNamevLabel = getRoot().getResources().getString(R.string.company);
                vDepartmentEmailvLabel = getRoot().getResources().getString(R.string.email);
                vDepartmentNamevLabel = getRoot().getResources().getString(R.string.label_department);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // All three rows get the same handler object, either when the handler changes
                // (0x10) or on a full invalidation (0x20).
                this.vBusinessName.setOnClick(onClick);
                this.vDepartmentEmail.setOnClick(onClick);
                this.vDepartmentName.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {


                this.vBusinessName.setValue(vBusinessNamevValue);


                this.vDepartmentEmail.setValue(vDepartmentEmailvValue);


                this.vDepartmentName.setValue(vDepartmentNamevValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {


                this.vBusinessName.setLabel(vBusinessNamevLabel);


                this.vDepartmentEmail.setLabel(vDepartmentEmailvLabel);


                this.vDepartmentName.setLabel(vDepartmentNamevLabel);
        }
        // Runs the rows' pending bindings now, so the values and labels set above reach their
        // views in this same pass.
        executeBindingsOn(vBusinessName);
        executeBindingsOn(vDepartmentName);
        executeBindingsOn(vDepartmentEmail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
