/*
 * Data-binding base class for the toolbar title layout. It exposes the layout's single TextView as
 * toolbarTitle. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.abc_toolbar_title, using DataBindingUtil's default component when none is passed. It
 * declares no binding variables, so a caller only gets the view reference.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.abc_toolbar_title: the centred title text of a toolbar.
 */
public abstract class AbcToolbarTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView toolbarTitle;

    protected AbcToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static AbcToolbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot has the LayoutInflater meaning: when it is true and root is not null, the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbcToolbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbcToolbarTitleBinding>inflateInternal(inflater, R.layout.abc_toolbar_title, root, attachToRoot, component);
    }

    @NonNull
    public static AbcToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbcToolbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, LayoutInflater ignores the layout_* attributes of the root view until
        // the view is added to a container.
        return ViewDataBinding.<AbcToolbarTitleBinding>inflateInternal(inflater, R.layout.abc_toolbar_title, null, false, component);
    }

    /**
     * The view must be the root of abc_toolbar_title.
     */
    public static AbcToolbarTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbcToolbarTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout, which the layout id passed
        // here identifies.
        return (AbcToolbarTitleBinding)bind(component, view, R.layout.abc_toolbar_title);
    }
}
