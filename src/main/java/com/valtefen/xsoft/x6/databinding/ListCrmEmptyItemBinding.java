/*
 * Gives typed ways to create or attach the binding for the empty CRM grid cell, which has no views
 * or variables of its own. The four inflate overloads and two bind overloads each pass this layout
 * id to ViewDataBinding. The overloads without a component take
 * DataBindingUtil.getDefaultComponent().
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.list_crm_empty_item: an empty cell that pads a row of the related grid.
 */
public abstract class ListCrmEmptyItemBinding extends ViewDataBinding {
    /**
     * Takes no view fields since the layout exposes none, and the subclass passes a local field
     * count of 0.
     */
    protected ListCrmEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListCrmEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and with attachToRoot true the inflated view is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCrmEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCrmEmptyItemBinding>inflateInternal(inflater, R.layout.list_crm_empty_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListCrmEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCrmEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view comes back unattached and gets no
        // parent layout params.
        return ViewDataBinding.<ListCrmEmptyItemBinding>inflateInternal(inflater, R.layout.list_crm_empty_item, null, false, component);
    }

    /**
     * The view must be the root of list_crm_empty_item.
     */
    public static ListCrmEmptyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListCrmEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds for a view inflated from list_crm_empty_item, because the lookup is keyed
        // by that layout id.
        return (ListCrmEmptyItemBinding)bind(component, view, R.layout.list_crm_empty_item);
    }
}
