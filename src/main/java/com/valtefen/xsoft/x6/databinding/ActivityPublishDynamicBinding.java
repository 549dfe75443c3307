/*
 * Declares the binding for the activity_publish_dynamic layout. It exposes final references to the
 * screen's views, including three stubs that are inflated later and wrapped in ViewStubProxy, plus
 * static inflate and bind methods tied to that layout id. It declares no bindable variables;
 * ActivityPublishDynamicBindingImpl supplies the constructor arguments and the binding passes.
 * Each inflate or bind overload without a component argument passes DataBindingUtil's default
 * component.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox cbtnVisible;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.LinearLayout vContent;
    @NonNull
    public final com.valtefen.xsoft.x6.widget.SoftInputChangeLayout vRoot;
    /**
     * A stub proxy stands in for a view that is not inflated yet; once the stub inflates, its view
     * and binding can be reached through the proxy.
     */
    @NonNull
    public final android.databinding.ViewStubProxy vShareToDynamic;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout vSnackbar;
    @NonNull
    public final android.support.v7.widget.Toolbar vToolbar;
    @NonNull
    public final android.databinding.ViewStubProxy vsImages;
    @NonNull
    public final android.databinding.ViewStubProxy vsVideo;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActivityPublishDynamicBindingImpl passes 0.
     */
    protected ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbtnVisible
        , android.widget.EditText etContent
        , android.widget.LinearLayout vContent
        , com.valtefen.xsoft.x6.widget.SoftInputChangeLayout vRoot
        , android.databinding.ViewStubProxy vShareToDynamic
        , android.support.design.widget.CoordinatorLayout vSnackbar
        , android.support.v7.widget.Toolbar vToolbar
        , android.databinding.ViewStubProxy vsImages
        , android.databinding.ViewStubProxy vsVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbtnVisible = cbtnVisible;
        this.etContent = etContent;
        this.vContent = vContent;
        this.vRoot = vRoot;
        this.vShareToDynamic = vShareToDynamic;
        this.vSnackbar = vSnackbar;
        this.vToolbar = vToolbar;
        this.vsImages = vsImages;
        this.vsVideo = vsVideo;
    }
    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link android.databinding.DataBindingUtil} to get a default component.
     */
    @Deprecated
    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPublishDynamicBinding) ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_publish_dynamic, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link android.databinding.DataBindingUtil} to get a default component.
     */
    @Deprecated
    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is not attached and gets no parent layout
        // parameters.
        return (ActivityPublishDynamicBinding) ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_publish_dynamic, null, false, component);
    }
    /**
     * Binds an existing view tree inflated from activity_publish_dynamic instead of inflating a
     * new one.
     */
    public static ActivityPublishDynamicBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link android.databinding.DataBindingUtil} to get a default component.
     */
    @Deprecated
    public static ActivityPublishDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPublishDynamicBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.activity_publish_dynamic);
    }
}
