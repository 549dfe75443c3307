/*
 * Declares the binding type for the list_customer_file_type_item layout and holds its two
 * TextViews as public fields. Each inflate and bind overload that takes no component fills in the
 * default component and passes to its component-taking twin. That twin hands this layout's id to
 * the base class, which inflates or attaches the views.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListCustomerFileTypeItemBinding extends ViewDataBinding {
    @NonNull public final TextView tvCount;
    @NonNull public final TextView tvItemName;

    /**
     * Subclasses pass in the views they found, so the fields are fixed once at construction.
     */
    protected ListCustomerFileTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCount
        , TextView tvItemName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
        this.tvItemName = tvItemName;
    }

    @NonNull
    public static ListCustomerFileTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListCustomerFileTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCustomerFileTypeItemBinding>inflateInternal(inflater, R.layout.list_customer_file_type_item, root, attachToRoot, component);
    }
    @NonNull
    public static ListCustomerFileTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListCustomerFileTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view itself.
        return ViewDataBinding.<ListCustomerFileTypeItemBinding>inflateInternal(inflater, R.layout.list_customer_file_type_item, null, false, component);
    }
    public static ListCustomerFileTypeItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListCustomerFileTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base class finds or creates for this view and layout id; the
        // view must come from this layout for the cast to hold.
        return (ListCustomerFileTypeItemBinding)bind(component, view, R.layout.list_customer_file_type_item);
    }
}
