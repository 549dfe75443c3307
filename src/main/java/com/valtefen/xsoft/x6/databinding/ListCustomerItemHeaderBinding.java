/*
 * Declares the binding type for the list_customer_item_header layout, which wraps an included
 * customer item binding and adds bindable name, letter and click handler values. Subclasses
 * implement the three setters, which store into the protected fields and trigger rebinding, and
 * the getters read those fields back. Static inflate and bind overloads fill in the default
 * component and pass the list_customer_item_header layout id to the base class.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListCustomerItemHeaderBinding extends ViewDataBinding {
    @NonNull public final ListCustomerItemBinding vItemContent;
    @Bindable protected String mName;
    @Bindable protected String mLetter;
    @Bindable protected ClickHandlers mOnClick;

    protected ListCustomerItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListCustomerItemBinding vItemContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vItemContent = vItemContent;
        // Registers the included customer item binding as contained, so its rebind runs as part of
        // this binding's.
        setContainedBinding(this.vItemContent);
    }

    /**
     * Implementations keep the value in mName and mark it dirty for the next pass.
     */
    public abstract void setName(@Nullable String Name);

    /**
     * Stored in mLetter, separately from the name, and read back through getLetter.
     */
    public abstract void setLetter(@Nullable String Letter);

    /**
     * Stored in mOnClick; getOnClick returns it, or null if it was never set.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    //getters
    @Nullable
    public String getName() {
        return mName;
    }
    @Nullable
    public String getLetter() {
        return mLetter;
    }
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListCustomerItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListCustomerItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCustomerItemHeaderBinding>inflateInternal(inflater, R.layout.list_customer_item_header, root, attachToRoot, component);
    }
    @NonNull
    public static ListCustomerItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListCustomerItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach; the caller adds the root view.
        return ViewDataBinding.<ListCustomerItemHeaderBinding>inflateInternal(inflater, R.layout.list_customer_item_header, null, false, component);
    }
    public static ListCustomerItemHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListCustomerItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a list_customer_item_header layout for the cast to hold.
        return (ListCustomerItemHeaderBinding)bind(component, view, R.layout.list_customer_item_header);
    }
}
