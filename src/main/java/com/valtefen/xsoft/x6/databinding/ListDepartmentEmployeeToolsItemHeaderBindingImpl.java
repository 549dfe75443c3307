/*
 * Concrete binding for a letter header over an employee tools row. Each setter stores its value,
 * sets its own dirty bit, announces the change and requests a rebind. executeBindings then copies
 * the name and the handler into the nested row and the letter into the header TextView, each only
 * when its bit or the invalidate-all bit is set. Invalidation, pending checks and the lifecycle
 * owner reach the nested row, which in turn passes them to its own included item.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public class ListDepartmentEmployeeToolsItemHeaderBindingImpl extends ListDepartmentEmployeeToolsItemHeaderBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root LinearLayout 0, letter TextView 1, nested row 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"list_department_employee_tools_item"},
            new int[] {2},
            new int[] {R.layout.list_department_employee_tools_item});
        // No view here is looked up by id alone, so there is no id map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListDepartmentEmployeeToolsItemHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 3-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListDepartmentEmployeeToolsItemHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the nested row, watched as local field 0.
        super(bindingComponent, root, 1
            , (com.valtefen.xsoft.x6.databinding.ListDepartmentEmployeeToolsItemBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both own views drop the tags that mapping used to find them.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) stands for no variable but appears in all three masks (0x14, 0x18,
                // 0x12), so invalidation re-applies everything.
                mDirtyFlags = 0x10L;
        }
        // Invalidating the nested row forces its own full rebind as well.
        layoutEmployeeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested row counts as pending here.
        if (layoutEmployeeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 33, 35 and 2 map to letter, name and onClick; any other id returns false.
        if (33 == variableId) {
            setLetter((String) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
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
    public void setLetter(@Nullable String Letter) {
        this.mLetter = Letter;
        synchronized(this) {
            // Bit 1 marks the letter, tested by mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 2 marks the name, tested by mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 3 marks the handler, tested by mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested row gets the same lifecycle owner and passes it on to its included item.
        layoutEmployeeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmployeeHeader((com.valtefen.xsoft.x6.databinding.ListDepartmentEmployeeToolsItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmployeeHeader(com.valtefen.xsoft.x6.databinding.ListDepartmentEmployeeToolsItemBinding LayoutEmployeeHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change in the nested row sets bit 0; no mask tests it,
                        // but it keeps the flags non-zero until the next rebind.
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
            // Reading and clearing under the lock keeps a change made during a rebind from being
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String letter = mLetter;
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        // Example: after setLetter and setName the flags are 0x6. 0x6 & 0x14 is 0x4, so the name
        // is forwarded, while 0x6 & 0x18 is 0, so the handler is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
                this.layoutEmployeeHeader.setName(((java.lang.String) name));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.layoutEmployeeHeader.setOnClick(((com.valtefen.xsoft.x6.listener.ClickHandlers) onClick));
        }
        // Continuing the example, 0x6 & 0x12 is 0x2, so the letter text is set.
        if ((dirtyFlags & 0x12L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ((java.lang.String) letter));
        }
        // The nested row's bindings run now, and it runs its own included item in turn, so all
        // three levels update in one pass.
        executeBindingsOn(layoutEmployeeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmployeeHeader
        flag 1 (0x2L): Letter
        flag 2 (0x4L): Name
        flag 3 (0x8L): OnClick
        flag 4 (0x10L): null
    flag mapping end*/
}
