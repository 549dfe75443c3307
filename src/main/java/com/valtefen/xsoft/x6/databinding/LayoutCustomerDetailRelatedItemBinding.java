/*
 * Declares the icon and name variables of the related grid cell, with abstract setters for the
 * concrete binding and plain getters over the protected fields. Its static inflate and bind
 * overloads are the entry points for building the binding. All of them funnel into ViewDataBinding
 * with R.layout.layout_customer_detail_related_item, taking the default component when the caller
 * gives none.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.layout_customer_detail_related_item: a cell of the customer's related
 * grid, its icon above its name.
 */
public abstract class LayoutCustomerDetailRelatedItemBinding extends ViewDataBinding {
    /**
     * Kept as given, null allowed; the concrete binding draws it above the name text in the same
     * view.
     */
    @Bindable
    protected Drawable mIcon;

    @Bindable
    protected String mName;

    /**
     * The concrete class passes 0 as the local field count, as it watches no observable fields.
     */
    protected LayoutCustomerDetailRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static LayoutCustomerDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A given root supplies the new view's layout params; attachToRoot also adds the view to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCustomerDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCustomerDetailRelatedItemBinding>inflateInternal(inflater, R.layout.layout_customer_detail_related_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCustomerDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCustomerDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCustomerDetailRelatedItemBinding>inflateInternal(inflater, R.layout.layout_customer_detail_related_item, null, false, component);
    }

    /**
     * The view must be the root of layout_customer_detail_related_item.
     */
    public static LayoutCustomerDetailRelatedItemBinding bind(@NonNull View view) {
        // Wraps an already inflated view with the default component instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCustomerDetailRelatedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The resource id tells the base class which binding to build; the cast assumes it is this
        // type.
        return (LayoutCustomerDetailRelatedItemBinding)bind(component, view, R.layout.layout_customer_detail_related_item);
    }
}
