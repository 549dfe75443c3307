/*
 * Declares the search box's two variables, hint text and click handler, beside the vSearch
 * container the constructor receives. The setters are abstract so the concrete binding can raise
 * its dirty bits, while the getters return the protected fields unchanged. The static overloads
 * create or attach the binding through ViewDataBinding with R.layout.layout_search_view, using the
 * default component when none is passed.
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
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

/**
 * Binding for R.layout.layout_search_view: a search box that only opens the search page. The
 * search variable is the hint it shows; the click handler receives the click on the box (id
 * v_search).
 */
public abstract class LayoutSearchViewBinding extends ViewDataBinding {
    /**
     * Root container of the layout, slot 0 in the concrete binding, and the view the click
     * listener is attached to.
     */
    @NonNull
    public final LinearLayout vSearch;

    /**
     * Shown as the hint of the inner text view rather than its text; null leaves no hint.
     */
    @Bindable
    protected String mSearch;

    /**
     * Wrapped in a listener set on vSearch; null removes that listener on the next pass.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    protected LayoutSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout vSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vSearch = vSearch;
    }

    public abstract void setSearch(@Nullable String search);

    @Nullable
    public String getSearch() {
        return mSearch;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A given root supplies layout params, and attachToRoot also adds the box to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSearchViewBinding>inflateInternal(inflater, R.layout.layout_search_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached box with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSearchViewBinding>inflateInternal(inflater, R.layout.layout_search_view, null, false, component);
    }

    /**
     * The view must be the root of layout_search_view.
     */
    public static LayoutSearchViewBinding bind(@NonNull View view) {
        // Attaches a binding to an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
        // This layout's resource id selects the binding; the cast assumes it matches this type.
        return (LayoutSearchViewBinding)bind(component, view, R.layout.layout_search_view);
    }
}
