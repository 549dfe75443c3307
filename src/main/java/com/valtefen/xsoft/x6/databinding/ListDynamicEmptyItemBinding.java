/*
 * Declares the inflate and bind entry points for list_dynamic_empty_item and holds the one
 * bindable value, the message text. The message is read through getMessage but written only
 * through the abstract setMessage, which the concrete binding implements. Every factory ends in
 * inflateInternal or bind with this layout's id, using the default DataBindingComponent unless one
 * is passed.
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
 * Binding for R.layout.list_dynamic_empty_item: a single text row with the message shown when a
 * dynamic list is empty.
 */
public abstract class ListDynamicEmptyItemBinding extends ViewDataBinding {
    /**
     * Bindable, so a change is reported to observers of the binding. It stays null until
     * setMessage runs.
     */
    @Bindable
    protected String mMessage;

    /**
     * No view fields are passed; the text view showing the message stays private to the concrete
     * binding.
     */
    protected ListDynamicEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation is expected to store the value and schedule a rebind so the text view
     * shows it.
     */
    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @NonNull
    public static ListDynamicEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDynamicEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListDynamicEmptyItemBinding>inflateInternal(inflater, R.layout.list_dynamic_empty_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListDynamicEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDynamicEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the row detached, without parent layout
        // params.
        return ViewDataBinding.<ListDynamicEmptyItemBinding>inflateInternal(inflater, R.layout.list_dynamic_empty_item, null, false, component);
    }

    /**
     * The view must be the root of list_dynamic_empty_item.
     */
    public static ListDynamicEmptyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDynamicEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because bind builds the binding for this layout id.
        return (ListDynamicEmptyItemBinding)bind(component, view, R.layout.list_dynamic_empty_item);
    }
}
