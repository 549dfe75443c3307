/*
 * Exposes the seven views of a customer row in the stage lists as public final fields, plus typed
 * inflate and bind entry points for its layout. The layout declares no variables, so the binding
 * holds views only and callers set their contents. The implementing subclass finds the views and
 * passes them to the constructor in its fixed parameter order.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.list_customers_stage_item: a customer row of the stage lists with avatar,
 * name, phone, address, claim date, stage and the customer data button. The adapters fill it.
 */
public abstract class ListCustomersStageItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView btnClienteleData;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvStage;

    /**
     * Parameters follow alphabetical field order; the subclass must cast its slots in this same
     * order, or views land in the wrong fields.
     */
    protected ListCustomersStageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, TextView btnClienteleData, TextView tvAddress, TextView tvDate, TextView tvName, TextView tvPhone, TextView tvStage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.btnClienteleData = btnClienteleData;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvStage = tvStage;
    }

    @NonNull
    public static ListCustomersStageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCustomersStageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCustomersStageItemBinding>inflateInternal(inflater, R.layout.list_customers_stage_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListCustomersStageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCustomersStageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the row comes back unattached with no parent layout params.
        return ViewDataBinding.<ListCustomersStageItemBinding>inflateInternal(inflater, R.layout.list_customers_stage_item, null, false, component);
    }

    /**
     * The view must be the root of list_customers_stage_item.
     */
    public static ListCustomersStageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListCustomersStageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the view and casts it.
        return (ListCustomersStageItemBinding)bind(component, view, R.layout.list_customers_stage_item);
    }
}
