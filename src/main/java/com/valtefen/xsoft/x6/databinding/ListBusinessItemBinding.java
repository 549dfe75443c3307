/*
 * Declares a business list row holding one TextView and a bindable name, with inflate and bind
 * overloads that all use the list_business_item layout. setName is abstract, so how the name
 * reaches tvBusiness depends on the subclass. getName just returns the stored field.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListBusinessItemBinding extends ViewDataBinding {
    /**
     * Read back by getName. This class itself never writes it.
     */
    @Bindable
    protected String mName;

    @NonNull
    public final TextView tvBusiness;

    protected ListBusinessItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvBusiness
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBusiness = tvBusiness;
    }
    /**
     * Has no body here. The concrete binding decides how the name is stored and shown.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ListBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil. When attachToParent is true, the row is
        // added to parent.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ListBusinessItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_business_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ListBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the row root to a
        // container itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListBusinessItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_business_item, null, false, bindingComponent);
    }
    public static ListBusinessItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from list_business_item, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListBusinessItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListBusinessItemBinding)bind(bindingComponent, view, R.layout.list_business_item);
    }
}
