package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed access to the three views of list_dynamic_image_item. The layout declares no bindable
 * variables, so there is nothing to set on it.
 */
public abstract class ListDynamicImageItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final SimpleDraweeView simpleDraweeView;
    @NonNull
    public final ImageView videoIcon;
    protected ListDynamicImageItemBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout fragmentContainer, SimpleDraweeView simpleDraweeView, ImageView videoIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.simpleDraweeView = simpleDraweeView;
        this.videoIcon = videoIcon;
    }
    @NonNull
    public static ListDynamicImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component. Call the deprecated overload directly only
        // if a specific component must be passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as an Object; a wrong type fails at runtime during the cast.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ListDynamicImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is not null it supplies layout params, and attachToRoot decides whether the
        // view is added to it. When root is null, LayoutInflater ignores attachToRoot.
        return (ListDynamicImageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_dynamic_image_item, root, attachToRoot, component);
    }
    @NonNull
    public static ListDynamicImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as an Object; a wrong type fails at runtime during the cast.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ListDynamicImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root has no parent-supplied layout params until it is
        // added to a container.
        return (ListDynamicImageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_dynamic_image_item, null, false, component);
    }
    public static ListDynamicImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as an Object; a wrong type fails at runtime during the cast.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ListDynamicImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from list_dynamic_image_item, because the result is
        // cast to this layout's binding class.
        return (ListDynamicImageItemBinding)bind(component, view, R.layout.list_dynamic_image_item);
    }
}
