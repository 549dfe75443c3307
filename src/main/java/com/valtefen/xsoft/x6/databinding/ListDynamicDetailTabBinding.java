/*
 * Provides the inflate and bind entry points for list_dynamic_detail_tab, a layout with no
 * variables and no view fields. The overloads without a component forward with the default
 * DataBindingComponent. The others call inflateInternal or bind with this layout's id and return
 * the concrete binding built for it.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.list_dynamic_detail_tab, the tab row of the dynamic detail page. Nothing
 * in it is bound.
 */
public abstract class ListDynamicDetailTabBinding extends ViewDataBinding {
    /**
     * The observable-field count passes through to ViewDataBinding; the concrete binding gives 0.
     */
    protected ListDynamicDetailTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListDynamicDetailTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last set, possibly
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDynamicDetailTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListDynamicDetailTabBinding>inflateInternal(inflater, R.layout.list_dynamic_detail_tab, root, attachToRoot, component);
    }

    @NonNull
    public static ListDynamicDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDynamicDetailTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the tab row comes back detached and parent layout
        // params are not applied.
        return ViewDataBinding.<ListDynamicDetailTabBinding>inflateInternal(inflater, R.layout.list_dynamic_detail_tab, null, false, component);
    }

    /**
     * The view must be the root of list_dynamic_detail_tab.
     */
    public static ListDynamicDetailTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDynamicDetailTabBinding bind(@NonNull View view, @Nullable Object component) {
        // bind builds the binding for this layout id, which is what the cast relies on.
        return (ListDynamicDetailTabBinding)bind(component, view, R.layout.list_dynamic_detail_tab);
    }
}
