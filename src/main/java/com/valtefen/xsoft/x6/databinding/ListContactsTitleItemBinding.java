/*
 * Binds a single TextView in the list_contacts_title_item layout to a nullable name string.
 * Callers get an instance through an inflate overload or through bind on an existing view. Each
 * overload without a component argument passes DataBindingUtil's default component, and all of
 * them end at the base-class inflateInternal or bind calls with this layout. The subclass supplies
 * setName and the rebinding logic, while this type only holds the view and the current value.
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

public abstract class ListContactsTitleItemBinding extends ViewDataBinding {
    /**
     * Last value given to setName, read by getName and by the subclass when it rebinds. The
     * TextView may therefore show an older value until pending bindings run.
     */
    @Bindable
    protected String mName;
    @NonNull
    public final TextView name;

    protected ListContactsTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
            this.name = name;
    }
    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setName(@Nullable String name);
    @NonNull
    public static ListContactsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListContactsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (ListContactsTitleItemBinding)inflateInternal(inflater, R.layout.list_contacts_title_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListContactsTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListContactsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
      // With a null parent and false, no container layout params are applied and the view is left
      // unattached.
      return (ListContactsTitleItemBinding)inflateInternal(inflater, R.layout.list_contacts_title_item, null, false, bindingComponent);
    }
    public static ListContactsTitleItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListContactsTitleItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
      return (ListContactsTitleItemBinding)bind(bindingComponent, view, R.layout.list_contacts_title_item);
    }
}
