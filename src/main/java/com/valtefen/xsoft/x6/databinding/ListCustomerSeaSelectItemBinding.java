/*
 * Declares the binding for one customer-sea picker entry: a name value and the divider view below
 * it, plus typed inflate and bind entry points. mName keeps the last value given to setName, which
 * is abstract here. The implementing subclass stores the value, marks it dirty and schedules the
 * rebind that writes it to the text view. vLine is a public view field that callers reach
 * directly.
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

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.list_customer_sea_select_item: one name of the customer sea picker and the
 * divider under it.
 */
public abstract class ListCustomerSeaSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final View vLine;

    @Bindable
    protected String mName;

    protected ListCustomerSeaSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View vLine) {
        // The divider comes in from the subclass, which finds it by id, while the name view stays
        // private in the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.vLine = vLine;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        // Returns the last value set, which may not be shown yet while a rebind is still pending.
        return mName;
    }

    @NonNull
    public static ListCustomerSeaSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCustomerSeaSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCustomerSeaSelectItemBinding>inflateInternal(inflater, R.layout.list_customer_sea_select_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListCustomerSeaSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCustomerSeaSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the entry comes back unattached with no parent layout
        // params.
        return ViewDataBinding.<ListCustomerSeaSelectItemBinding>inflateInternal(inflater, R.layout.list_customer_sea_select_item, null, false, component);
    }

    /**
     * The view must be the root of list_customer_sea_select_item.
     */
    public static ListCustomerSeaSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListCustomerSeaSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListCustomerSeaSelectItemBinding)bind(component, view, R.layout.list_customer_sea_select_item);
    }
}
