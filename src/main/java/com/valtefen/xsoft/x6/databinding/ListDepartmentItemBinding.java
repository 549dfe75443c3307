/*
 * Holds the views and properties of the department list row. It exposes the row's name TextView
 * and two bindable strings, name and count. Every static inflate or bind overload ends in
 * ViewDataBinding using the list_department_item layout id and casts the result to this type. The
 * setters are abstract, so the concrete subclass is what records which property changed and writes
 * it into the views on the next rebind.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListDepartmentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    /**
     * Read back by getCount. Only the subclass setter assigns it, and the view shows the new value
     * only after the pending rebind runs.
     */
    @Bindable
    protected String mCount;
    @Bindable
    protected String mName;

    protected ListDepartmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static ListDepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so any globally installed binding
        // component is used. The deprecated overload below does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListDepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id makes ViewDataBinding build this layout's concrete
        // binding.
        return (ListDepartmentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_department_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListDepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false the row comes back detached. The caller must
        // add getRoot() to a container itself.
        return (ListDepartmentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_department_item, null,
                false, bindingComponent);
    }

    public static ListDepartmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDepartmentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from list_department_item, or the cast to this type cannot hold.
        return (ListDepartmentItemBinding) bind(bindingComponent, view, R.layout.list_department_item);
    }

    @Nullable
    public String getName() {
        return mName;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind. The TextView text
     * changes only when that rebind executes.
     */
    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getCount() {
        return mCount;
    }

    /**
     * Same contract as setName, but for the text shown in the second TextView.
     */
    public abstract void setCount(@Nullable String Count);

}
