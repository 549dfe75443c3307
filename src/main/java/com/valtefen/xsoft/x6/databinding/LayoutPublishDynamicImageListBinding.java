/*
 * Gives typed access to the single RecyclerView of the picked-image layout, along with the factory
 * methods that create the binding. The layout has no variables, so the class holds only the
 * recyclerView field set by the constructor. Each inflate and bind overload resolves to
 * ViewDataBinding with R.layout.layout_publish_dynamic_image_list, using the default component
 * when none is passed.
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

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.layout_publish_dynamic_image_list, inflated from the images ViewStub of
 * the publish page: the grid of picked pictures.
 */
public abstract class LayoutPublishDynamicImageListBinding extends ViewDataBinding {
    /**
     * Final and non-null once constructed; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives the view already found by the concrete binding; this class does no lookup of its
     * own.
     */
    protected LayoutPublishDynamicImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutPublishDynamicImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A given root supplies layout params, and with attachToRoot true the list is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPublishDynamicImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPublishDynamicImageListBinding>inflateInternal(inflater, R.layout.layout_publish_dynamic_image_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPublishDynamicImageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPublishDynamicImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutPublishDynamicImageListBinding>inflateInternal(inflater, R.layout.layout_publish_dynamic_image_list, null, false, component);
    }

    /**
     * The view must be the root of layout_publish_dynamic_image_list.
     */
    public static LayoutPublishDynamicImageListBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPublishDynamicImageListBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses this layout's resource id; the cast assumes the base class built this binding type.
        return (LayoutPublishDynamicImageListBinding)bind(component, view, R.layout.layout_publish_dynamic_image_list);
    }
}
