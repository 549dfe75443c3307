/*
 * Abstract binding for the main tab layout, exposing its icon, title and unread-count views and
 * one bindable Drawable, mIcon. Every static inflate and bind overload ends in inflateInternal or
 * bind with R.layout.layout_main_tab, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setIcon, which stores the drawable
 * and schedules the view update.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class LayoutMainTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvUnreadCount;

    @Bindable
    protected Drawable mIcon;

    protected LayoutMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView title, TextView tvUnreadCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.tvUnreadCount = tvUnreadCount;
    }
    public abstract void setIcon(@Nullable Drawable Icon);
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    @NonNull
    public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        // When attachToParent is true, the inflated view is added to root.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (LayoutMainTabBinding)inflateInternal(inflater, R.layout.layout_main_tab, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so layout params from a container are not
        // applied.
        return (LayoutMainTabBinding)inflateInternal(inflater, R.layout.layout_main_tab, null, false, bindingComponent);
    }
    public static LayoutMainTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMainTabBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the view is the root of a layout_main_tab inflation.
        return (LayoutMainTabBinding)bind(bindingComponent, view, R.layout.layout_main_tab);
    }
}
