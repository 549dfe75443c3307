/*
 * Declares a business dropdown entry made of a single CheckedTextView and a bindable name string.
 * The concrete subclass writes the name into tvBusiness on rebind. Every inflate and bind overload
 * here resolves to the list_business_dropdown_item layout.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListBusinessDropdownItemBinding extends ViewDataBinding {
    /**
     * Holds the value last given to setName. getName returns it without touching the view.
     */
    @Bindable
    protected String mName;

    /**
     * Also the root of the layout, slot 0 in the subclass's bindings array.
     */
    @NonNull
    public final CheckedTextView tvBusiness;

    protected ListBusinessDropdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView tvBusiness
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBusiness = tvBusiness;
    }
    /**
     * Implemented by the subclass to store the name, mark it dirty and request a rebind.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ListBusinessDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Falls back to the default component from DataBindingUtil. If attachToParent is true, the
        // entry is added to parent.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListBusinessDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ListBusinessDropdownItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_business_dropdown_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ListBusinessDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the entry is left unattached and its root layout parameters are
        // not applied.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListBusinessDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListBusinessDropdownItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_business_dropdown_item, null, false, bindingComponent);
    }
    public static ListBusinessDropdownItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListBusinessDropdownItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListBusinessDropdownItemBinding)bind(bindingComponent, view, R.layout.list_business_dropdown_item);
    }
}
