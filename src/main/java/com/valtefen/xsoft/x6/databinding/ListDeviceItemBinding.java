/*
 * Holds the views of the device list row. It exposes the delete ImageView, the device name
 * TextView and one bindable ClickHandlers property. Every static inflate or bind overload goes
 * through ViewDataBinding with the list_device_item layout id and casts to this type. The abstract
 * setter lets the concrete subclass attach the handler to the delete button when bindings run.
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

public abstract class ListDeviceItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnDelete;
    /**
     * No bound property writes this TextView's text, so callers set it directly through this
     * field.
     */
    @NonNull
    public final TextView tvDeviceName;
    /**
     * May be null; the subclass then removes the delete button's click listener on the next
     * rebind.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    protected ListDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView btnDelete, TextView tvDeviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.tvDeviceName = tvDeviceName;
    }

    @NonNull
    public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and defers to the deprecated four-argument overload,
        // which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListDeviceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_device_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent; the caller must attach getRoot() itself.
        return (ListDeviceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_device_item, null,
                false, bindingComponent);
    }

    public static ListDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDeviceItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of list_device_item, or the cast to this type cannot hold.
        return (ListDeviceItemBinding) bind(bindingComponent, view, R.layout.list_device_item);
    }

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    /**
     * The subclass stores the handler, marks it dirty and requests a rebind. The button listener
     * changes only when that rebind runs.
     */
    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
}
