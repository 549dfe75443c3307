/*
 * Holds the views of the dispatching section header. It exposes an add-workers ImageView, a title
 * TextView and a plain View, plus one bindable ClickHandlers property. The static inflate and bind
 * overloads resolve list_dispatching_header_item through ViewDataBinding and cast the result to
 * this type. The abstract setter leaves storing the handler and rebinding to the concrete
 * subclass.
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
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListDispatchingHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAddDispatchingWorkers;
    @NonNull
    public final TextView tvDispatchingTitle;
    /**
     * Typed only as View, so callers get just the generic View methods on it.
     */
    @NonNull
    public final View view4;
    /**
     * Read back by getOnClick; only the subclass setter assigns it, and it may be null.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Receives the three child views already resolved. The subclass chooses which mapped slot goes
     * to each parameter.
     */
    protected ListDispatchingHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView ivAddDispatchingWorkers, TextView tvDispatchingTitle, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddDispatchingWorkers = ivAddDispatchingWorkers;
        this.tvDispatchingTitle = tvDispatchingTitle;
        this.view4 = view4;
    }

    @NonNull
    public static ListDispatchingHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and defers to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListDispatchingHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListDispatchingHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_dispatching_header_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListDispatchingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListDispatchingHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the header must be attached by the caller through
        // getRoot().
        return (ListDispatchingHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_dispatching_header_item, null, false, bindingComponent);
    }

    public static ListDispatchingHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDispatchingHeaderItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of list_dispatching_header_item for the cast to hold.
        return (ListDispatchingHeaderItemBinding) bind(bindingComponent, view, R.layout.list_dispatching_header_item);
    }

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    /**
     * The subclass is responsible for storing the handler and requesting a rebind, so any listener
     * change appears only after bindings execute.
     */
    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
}
