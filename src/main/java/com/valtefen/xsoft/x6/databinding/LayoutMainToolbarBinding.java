/*
 * Abstract binding for the main toolbar layout, exposing the Toolbar and its title TextView. It
 * has no bindable variables. All inflate and bind overloads delegate to inflateInternal or bind
 * with R.layout.layout_main_toolbar, using DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class LayoutMainToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar actionBar;
    @NonNull
    public final TextView actionBarTitle;

    protected LayoutMainToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar actionBar, TextView actionBarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.actionBarTitle = actionBarTitle;
    }

    @NonNull
    public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // root supplies layout params, and attachToParent decides whether the toolbar is also
        // added to root.
        return (LayoutMainToolbarBinding)inflateInternal(inflater, R.layout.layout_main_toolbar, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent container.
        return (LayoutMainToolbarBinding)inflateInternal(inflater, R.layout.layout_main_toolbar, null, false, bindingComponent);
    }
    public static LayoutMainToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMainToolbarBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast requires a view inflated from layout_main_toolbar.
        return (LayoutMainToolbarBinding)bind(bindingComponent, view, R.layout.layout_main_toolbar);
    }
}
