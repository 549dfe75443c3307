/*
 * Typed handle onto list_department_employee_tools_item_header, a section header that shows a
 * letter above a full employee tools row included as a nested binding. It holds three bindable
 * variables, a letter, a name and a ClickHandlers, and the concrete subclass implements their
 * abstract setters. That subclass forwards the name and the click handler to the nested row and
 * puts the letter into the header text. The static inflate and bind methods create instances or
 * attach them to an existing view.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.Nullable;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListDepartmentEmployeeToolsItemHeaderBinding extends android.databinding.ViewDataBinding {

    // variables
    @android.databinding.Bindable
    protected String mLetter;
    /**
     * Name for the nested row; this header only passes it on.
     */
    @android.databinding.Bindable
    protected String mName;
    /**
     * Click handler, also only passed on to the nested row.
     */
    @android.databinding.Bindable
    protected ClickHandlers mOnClick;

    protected ListDepartmentEmployeeToolsItemHeaderBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.valtefen.xsoft.x6.databinding.ListDepartmentEmployeeToolsItemBinding layoutEmployeeHeader
    ) {
        // One local field: the nested row binding.
        super(bindingComponent, root_, localFieldCount);
        this.layoutEmployeeHeader = layoutEmployeeHeader;
        // Makes the nested row a child binding so its rebinds can be run from this one.
        setContainedBinding(this.layoutEmployeeHeader);
    }
    /**
     * Only the setter schedules a rebind; the getter returns the last value set even before it is
     * displayed.
     */
    public abstract void setLetter(@Nullable String Letter);
    @Nullable
    public String getLetter() {
        return mLetter;
    }
    /**
     * As with the letter, only the setter schedules a rebind.
     */
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
    /**
     * The handler reaches the nested row's views only after the next rebind.
     */
    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @android.support.annotation.NonNull
    public static ListDepartmentEmployeeToolsItemHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        // Default component; the root is returned detached.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    @Deprecated
    public static ListDepartmentEmployeeToolsItemHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (ListDepartmentEmployeeToolsItemHeaderBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_department_employee_tools_item_header, null, false, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ListDepartmentEmployeeToolsItemHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Default component, with parent used for layout params and optional attachment.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    @Deprecated
    public static ListDepartmentEmployeeToolsItemHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent, @android.support.annotation.Nullable Object bindingComponent) {
        // Attaches the root to parent only when attachToParent is true.
        return (ListDepartmentEmployeeToolsItemHeaderBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_department_employee_tools_item_header, parent, attachToParent, bindingComponent);
    }

    public static ListDepartmentEmployeeToolsItemHeaderBinding bind(@android.support.annotation.NonNull android.view.View root_) {
        // Wraps a view that is already inflated, using the default component.
        return bind(root_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDepartmentEmployeeToolsItemHeaderBinding bind(@android.support.annotation.NonNull android.view.View root_, @android.support.annotation.Nullable Object bindingComponent) {
        // root_ must be the root of this layout.
        return (ListDepartmentEmployeeToolsItemHeaderBinding) bind(bindingComponent, root_, R.layout.list_department_employee_tools_item_header);
    }

    /**
     * The nested employee tools row binding.
     */
    @android.support.annotation.NonNull
    public final com.valtefen.xsoft.x6.databinding.ListDepartmentEmployeeToolsItemBinding layoutEmployeeHeader;

}
