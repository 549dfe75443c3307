/*
 * Declares the two text variables of the evaluation cell and the ways to create its binding. The
 * setters are abstract so the concrete binding can mark the matching dirty bit and schedule a
 * rebind, while the getters just read the protected fields. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with this layout's resource id, passing the default
 * component when none is given.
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
 * Binding for R.layout.layout_customer_detail_related_eveluate_item: the evaluation cell of the
 * customer's related grid, the score above its name.
 */
public abstract class LayoutCustomerDetailRelatedEveluateItemBinding extends ViewDataBinding {
    /**
     * Held as given, null allowed; the concrete setter writes it before scheduling the rebind that
     * shows it.
     */
    @Bindable
    protected String mScore;

    @Bindable
    protected String mName;

    /**
     * The concrete class passes 0 as the local field count, since this layout observes no
     * observable fields.
     */
    protected LayoutCustomerDetailRelatedEveluateItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setScore(@Nullable String score);

    @Nullable
    public String getScore() {
        return mScore;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static LayoutCustomerDetailRelatedEveluateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies layout params for the new view, and attachToRoot also
        // adds the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCustomerDetailRelatedEveluateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCustomerDetailRelatedEveluateItemBinding>inflateInternal(inflater, R.layout.layout_customer_detail_related_eveluate_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCustomerDetailRelatedEveluateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the view must be added somewhere by the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCustomerDetailRelatedEveluateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCustomerDetailRelatedEveluateItemBinding>inflateInternal(inflater, R.layout.layout_customer_detail_related_eveluate_item, null, false, component);
    }

    /**
     * The view must be the root of layout_customer_detail_related_eveluate_item.
     */
    public static LayoutCustomerDetailRelatedEveluateItemBinding bind(@NonNull View view) {
        // Wraps an already inflated view with the default component instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCustomerDetailRelatedEveluateItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The resource id selects the binding the base class builds; the cast assumes it is this
        // type.
        return (LayoutCustomerDetailRelatedEveluateItemBinding)bind(component, view, R.layout.layout_customer_detail_related_eveluate_item);
    }
}
