/*
 * Declares the binding for the list_contacts_title_expanded_item layout. It exposes no view fields
 * and stores two bound values: a name string and a boolean flag named mExpended. The inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() on, and those
 * taking one resolve the layout through ViewDataBinding. The subclass implements both setters, so
 * values must be set through them for the title view to change.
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

public abstract class ListContactsTitleExpandedItemBinding extends ViewDataBinding {
    @Bindable
    protected String mName;
    @Bindable
    protected boolean mExpended;

    protected ListContactsTitleExpandedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    /**
     * Implementations mark the flag dirty and request a rebind, which swaps the drawable; setting
     * the field directly would not.
     */
    public abstract void setExpended(boolean Expended);

    public boolean getExpended() {
        return mExpended;
    }

    @NonNull
    public static ListContactsTitleExpandedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListContactsTitleExpandedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListContactsTitleExpandedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_title_expanded_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListContactsTitleExpandedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListContactsTitleExpandedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return (ListContactsTitleExpandedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_title_expanded_item, null, false, component);
    }

    public static ListContactsTitleExpandedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListContactsTitleExpandedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from list_contacts_title_expanded_item instead of
        // inflating a new one.
        return (ListContactsTitleExpandedItemBinding) bind(component, view, R.layout.list_contacts_title_expanded_item);
    }
}
