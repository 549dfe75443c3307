/*
 * Declares the typed binding for the list_my_item row. It exposes no view fields, only four
 * bindable variables (icon, name, divider flag and click handler), which are read through getters
 * and written through abstract setters. Static inflate and bind factories fill in
 * DataBindingUtil's default component when none is given and cast the ViewDataBinding result to
 * this type.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ListMyItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    @Bindable
    protected String mName;
    @Bindable
    protected boolean mShowDivider;
    @Bindable
    protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;

    /**
     * No views are passed up; the subclass keeps its own references.
     */
    protected ListMyItemBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The setter is abstract so that the subclass can record which variable changed before it
     * requests a rebind.
     */
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);
    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }

    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setShowDivider(boolean ShowDivider);
    public boolean getShowDivider() {
        return mShowDivider;
    }

    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick);
    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }

    /**
     * With attachToRoot true the row is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ListMyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListMyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListMyItemBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_my_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ListMyItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListMyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListMyItemBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_my_item, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from list_my_item instead of inflating a new one.
     */
    public static ListMyItemBinding bind(@NonNull android.view.View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListMyItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ListMyItemBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_my_item);
    }
}
