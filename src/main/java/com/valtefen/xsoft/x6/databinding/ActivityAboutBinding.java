/*
 * Data-binding base class for the about screen. It holds the four TextViews of
 * R.layout.activity_about and one bindable variable, the ClickHandlers that the layout's click
 * entries use. setOnClick is left to the implementing binding, while getOnClick returns the stored
 * mOnClick, which stays null until it is assigned. The inflate and bind overloads all go to
 * ViewDataBinding with this layout, using DataBindingUtil's default component when none is given.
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
import com.valtefen.xsoft.x6.listener.ClickHandlers;

/**
 * Binding for R.layout.activity_about: the version line and the service agreement, update log and
 * rating entries, whose clicks go to the click handler.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPraise;

    @NonNull
    public final TextView tvServiceAgreement;

    @NonNull
    public final TextView tvUpdateLog;

    @NonNull
    public final TextView tvVersion;

    @Bindable
    protected ClickHandlers mOnClick;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPraise, TextView tvServiceAgreement, TextView tvUpdateLog, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPraise = tvPraise;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvUpdateLog = tvUpdateLog;
        this.tvVersion = tvVersion;
    }

    /**
     * Implementations receive the handlers that the layout's click expressions call. A null value
     * is allowed.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is not null, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_* attributes of the root view are ignored until the view is
        // placed in a container.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    /**
     * The view must be the root of activity_about.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_about, which the layout id passed
        // here identifies.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
