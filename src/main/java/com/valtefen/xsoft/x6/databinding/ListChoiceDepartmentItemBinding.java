/*
 * Declares the binding for a department row in list_choice_department_item. It holds a checked
 * flag, an isChild flag and a ClickHandlers callback, together with the check image view and the
 * department name text. Subclasses implement the three setters, turning the flags into drawables
 * and the handler into a click listener. The static inflate and bind factories produce instances
 * for this layout id.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChoiceDepartmentItemBinding extends ViewDataBinding {
    @Bindable
    protected boolean mChecked;
    /**
     * When true, the implementing binding adds a right-hand arrow drawable to the department name.
     */
    @Bindable
    protected boolean mIsChild;
    /**
     * May be null, in which case btnCheck is left with no click listener after the next bind.
     */
    @Bindable
    protected ClickHandlers mOnClick;
    /**
     * Shows the checked or unchecked drawable and receives the click listener.
     */
    @NonNull
    public final ImageView btnCheck;
    @NonNull
    public final TextView tvDepartmentName;
    /**
     * Stores the two views a subclass has already located; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected ListChoiceDepartmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnCheck, TextView tvDepartmentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.tvDepartmentName = tvDepartmentName;
    }
    public abstract void setChecked(boolean checked);
    public boolean getChecked() {
        return mChecked;
    }
    public abstract void setIsChild(boolean isChild);
    public boolean getIsChild() {
        return mIsChild;
    }
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    /**
     * Uses the default binding component. root supplies layout parameters and receives the row
     * only when attachToRoot is true.
     */
    @NonNull
    public static ListChoiceDepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListChoiceDepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListChoiceDepartmentItemBinding)inflateInternal(inflater, R.layout.list_choice_department_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ListChoiceDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListChoiceDepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListChoiceDepartmentItemBinding)inflateInternal(inflater, R.layout.list_choice_department_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from list_choice_department_item, using the default binding
     * component.
     */
    public static ListChoiceDepartmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListChoiceDepartmentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListChoiceDepartmentItemBinding)bind(bindingComponent, view, R.layout.list_choice_department_item);
    }
}
