/*
 * Typed handle onto list_department_employee_tools_item, a slide-item root holding an included
 * employee-item layout, a phone-verify call button and a send-message image. It holds two bindable
 * variables, a name string and a ClickHandlers. Their abstract setters are implemented by the
 * concrete subclass, which marks dirty flags and pushes the values into the views on rebind. The
 * static inflate and bind methods create instances or attach them to an existing view for this
 * layout.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.Nullable;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListDepartmentEmployeeToolsItemBinding extends android.databinding.ViewDataBinding {

    // variables
    @android.databinding.Bindable
    protected String mName;
    /**
     * Tap handler; the concrete subclass shares it between the included employee item and the
     * send-message button.
     */
    @android.databinding.Bindable
    protected ClickHandlers mOnClick;

    protected ListDepartmentEmployeeToolsItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.valtefen.xsoft.x6.widget.ButtonPhoneVerify btnCall
        , android.widget.ImageView btnSendMessage
        , com.valtefen.xsoft.x6.databinding.LayoutEmployeeItemBinding vItemContent
        , com.android.common.widget.SlideItemLayout vItemRoot
    ) {
        // The subclass passes one local field, the included employee item binding.
        super(bindingComponent, root_, localFieldCount);
        this.btnCall = btnCall;
        this.btnSendMessage = btnSendMessage;
        this.vItemContent = vItemContent;
        // Makes the included employee-item binding a child of this one, so its rebinds can be run
        // from here.
        setContainedBinding(this.vItemContent);
        this.vItemRoot = vItemRoot;
    }
    /**
     * Only the setter flags a rebind; writing mName directly would leave the views stale. getName
     * returns the last value set, even before it reaches the views.
     */
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
    /**
     * As with name, go through the setter so the new handler is pushed to the views on the next
     * rebind.
     */
    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @android.support.annotation.NonNull
    public static ListDepartmentEmployeeToolsItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        // Default component and no parent, so the root is returned detached.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    @Deprecated
    public static ListDepartmentEmployeeToolsItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (ListDepartmentEmployeeToolsItemBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_department_employee_tools_item, null, false, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ListDepartmentEmployeeToolsItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Default component, with parent used for layout params and, if attachToParent is true, as
        // the new root's parent.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    @Deprecated
    public static ListDepartmentEmployeeToolsItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent, @android.support.annotation.Nullable Object bindingComponent) {
        // With attachToParent false, parent is still used for layout params only.
        return (ListDepartmentEmployeeToolsItemBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_department_employee_tools_item, parent, attachToParent, bindingComponent);
    }

    public static ListDepartmentEmployeeToolsItemBinding bind(@android.support.annotation.NonNull android.view.View root_) {
        // Wraps a view that is already inflated, using the default component.
        return bind(root_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDepartmentEmployeeToolsItemBinding bind(@android.support.annotation.NonNull android.view.View root_, @android.support.annotation.Nullable Object bindingComponent) {
        // root_ must be the root of this layout, whose id is passed in for the lookup.
        return (ListDepartmentEmployeeToolsItemBinding) bind(bindingComponent, root_, R.layout.list_department_employee_tools_item);
    }

    /**
     * Call button, found by id; no binding expression touches it.
     */
    @android.support.annotation.NonNull
    public final com.valtefen.xsoft.x6.widget.ButtonPhoneVerify btnCall;
    @android.support.annotation.NonNull
    public final android.widget.ImageView btnSendMessage;
    /**
     * Included employee-item binding, which receives name and onClick on each rebind.
     */
    @android.support.annotation.NonNull
    public final com.valtefen.xsoft.x6.databinding.LayoutEmployeeItemBinding vItemContent;
    /**
     * Root view of the row, stored from slot 0 of the mapped views.
     */
    @android.support.annotation.NonNull
    public final com.android.common.widget.SlideItemLayout vItemRoot;

}
