/*
 * Declares the binding for the list_contacts_item layout. It holds the icon image and the username
 * text view, stores the bound name, and offers static factories that either inflate the layout or
 * wrap a view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those hand the layout
 * id to ViewDataBinding. The subclass implements setName, so callers set the name through it and
 * read it back with getName.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListContactsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tvUsername;
    @Bindable
    protected String mName;

    protected ListContactsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tvUsername = tvUsername;
    }

    /**
     * Must go through the subclass's implementation, which marks the name dirty and schedules a
     * rebind; assigning mName directly would not update the text view.
     */
    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ListContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListContactsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListContactsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_item, null, false, component);
    }

    public static ListContactsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListContactsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from list_contacts_item instead of inflating a
        // new one.
        return (ListContactsItemBinding) bind(component, view, R.layout.list_contacts_item);
    }
}
