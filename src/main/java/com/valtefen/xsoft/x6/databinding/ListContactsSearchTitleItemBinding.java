/*
 * Declares the binding for the list_contacts_search_title_item layout, whose one view is a text
 * view exposed as name. It stores the bound name string, and getName returns that stored value.
 * The inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on, and the overloads that take a component resolve the layout through ViewDataBinding. The name
 * must be set through the subclass's setName for the text view to update.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListContactsSearchTitleItemBinding extends ViewDataBinding {
    /**
     * Text view that shows the title. In the subclass it is also the root of the layout.
     */
    @NonNull
    public final TextView name;
    @Bindable
    protected String mName;

    protected ListContactsSearchTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    /**
     * Implementations mark the value dirty and request a rebind, which is what makes the text
     * change.
     */
    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ListContactsSearchTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListContactsSearchTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListContactsSearchTitleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_search_title_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListContactsSearchTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListContactsSearchTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the returned root
        // view itself.
        return (ListContactsSearchTitleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_search_title_item, null, false, component);
    }

    public static ListContactsSearchTitleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListContactsSearchTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from list_contacts_search_title_item instead of inflating
        // a new one.
        return (ListContactsSearchTitleItemBinding) bind(component, view, R.layout.list_contacts_search_title_item);
    }
}
