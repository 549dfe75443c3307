/*
 * Provides the inflate and bind entry points for list_dynamic_detail_header, a layout with no
 * variables and no looked-up views. Each overload either forwards with the default
 * DataBindingComponent or calls inflateInternal or bind with this layout's id. The concrete
 * binding is the object that comes back.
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
 * Binding for R.layout.list_dynamic_detail_header, the block above the tabs of the dynamic detail
 * page. Nothing in it is bound.
 */
public abstract class ListDynamicDetailHeaderBinding extends ViewDataBinding {
    /**
     * The observable-field count goes straight to ViewDataBinding; the concrete binding passes 0.
     */
    protected ListDynamicDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListDynamicDetailHeaderBinding>inflateInternal(inflater, R.layout.list_dynamic_detail_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached, with layout params not
        // resolved against a parent.
        return ViewDataBinding.<ListDynamicDetailHeaderBinding>inflateInternal(inflater, R.layout.list_dynamic_detail_header, null, false, component);
    }

    /**
     * The view must be the root of list_dynamic_detail_header.
     */
    public static ListDynamicDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDynamicDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind building this type for this layout id over the given view.
        return (ListDynamicDetailHeaderBinding)bind(component, view, R.layout.list_dynamic_detail_header);
    }
}
