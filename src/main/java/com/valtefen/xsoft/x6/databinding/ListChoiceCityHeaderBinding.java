/*
 * Gives typed access to the city header's located-city text and its popular-cities RecyclerView,
 * and creates or attaches bindings for the list_choice_city_header layout. Every inflate overload
 * ends in inflateInternal with that layout id, using the default binding component unless one is
 * passed. bind ends in the base lookup with the same id. No binding variables are declared, so
 * callers set the text and the list's adapter on the exposed views themselves.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.list_choice_city_header: the located city and the list of popular cities
 * above the city list.
 */
public abstract class ListChoiceCityHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listPopular;

    @NonNull
    public final TextView tvLocationCity;

    /**
     * Both views come from the subclass's view mapping and are final, so they stay the same for
     * the life of the binding.
     */
    protected ListChoiceCityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listPopular, TextView tvLocationCity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listPopular = listPopular;
        this.tvLocationCity = tvLocationCity;
    }

    @NonNull
    public static ListChoiceCityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceCityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new root is added to root at once; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ListChoiceCityHeaderBinding>inflateInternal(inflater, R.layout.list_choice_city_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListChoiceCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceCityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no layout params taken from one.
        return ViewDataBinding.<ListChoiceCityHeaderBinding>inflateInternal(inflater, R.layout.list_choice_city_header, null, false, component);
    }

    /**
     * The view must be the root of list_choice_city_header.
     */
    public static ListChoiceCityHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChoiceCityHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListChoiceCityHeaderBinding)bind(component, view, R.layout.list_choice_city_header);
    }
}
