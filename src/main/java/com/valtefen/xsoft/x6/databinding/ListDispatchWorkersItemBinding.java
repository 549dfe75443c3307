/*
 * Holds the views of the dispatch-worker list row. It exposes eight child views: the avatar image,
 * the detail icon, a LinearLayout container, and text views for address, date, phone number,
 * stages and user name. It declares no bindable properties, so callers fill every view directly
 * through these public fields. The static inflate and bind overloads resolve
 * list_dispatch_workers_item through ViewDataBinding and cast the result to this type.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListDispatchWorkersItemBinding extends ViewDataBinding {

    /**
     * A Fresco SimpleDraweeView; the binding never sets its image, so callers load it through this
     * field.
     */
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final ImageView ivDetail;
    /**
     * Exposed as a plain LinearLayout, so callers can add or change its children directly.
     */
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPhoneNumber;
    @NonNull
    public final TextView tvStages;
    @NonNull
    public final TextView tvUsername;

    /**
     * Receives each view already resolved. The subclass decides which mapped array slot feeds each
     * parameter.
     */
    protected ListDispatchWorkersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             SimpleDraweeView avatar, ImageView ivDetail, LinearLayout llContainer,
                                             TextView tvAddress, TextView tvDate, TextView tvPhoneNumber,
                                             TextView tvStages, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.ivDetail = ivDetail;
        this.llContainer = llContainer;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvStages = tvStages;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static ListDispatchWorkersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and defers to the deprecated overload, which inflates
        // the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListDispatchWorkersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListDispatchWorkersItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_dispatch_workers_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListDispatchWorkersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListDispatchWorkersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Creates the row detached (null parent, attachToRoot false); the caller must add
        // getRoot() to a container.
        return (ListDispatchWorkersItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_dispatch_workers_item, null, false, bindingComponent);
    }

    public static ListDispatchWorkersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDispatchWorkersItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of list_dispatch_workers_item, or the cast cannot hold.
        return (ListDispatchWorkersItemBinding) bind(bindingComponent, view, R.layout.list_dispatch_workers_item);
    }
}
