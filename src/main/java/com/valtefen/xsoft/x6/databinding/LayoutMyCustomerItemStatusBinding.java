/*
 * Declares the typed binding for the status layout: four named TextViews and a bindable Customer,
 * with static factories that inflate or bind R.layout.layout_my_customer_item_status. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * full versions. A concrete subclass supplies setCustomer and the actual view updates.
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
import com.valtefen.xsoft.x6.entity.contacts.Customer;

public abstract class LayoutMyCustomerItemStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvConstruction;
    @NonNull
    public final TextView tvContract;
    @NonNull
    public final TextView tvDesign;
    @NonNull
    public final TextView tvMeasureRoom;

    /**
     * Read by getCustomer and written through the subclass's setCustomer, which also schedules the
     * rebind.
     */
    @Bindable
    protected Customer mCustomer;

    /**
     * The views arrive already resolved from the subclass's slot mapping, and _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected LayoutMyCustomerItemStatusBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, TextView tvConstruction, TextView tvContract,
                                                TextView tvDesign, TextView tvMeasureRoom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConstruction = tvConstruction;
        this.tvContract = tvContract;
        this.tvDesign = tvDesign;
        this.tvMeasureRoom = tvMeasureRoom;
    }

    @Nullable
    public Customer getCustomer() {
        return mCustomer;
    }

    public abstract void setCustomer(@Nullable Customer customer);

    @NonNull
    public static LayoutMyCustomerItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMyCustomerItemStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMyCustomerItemStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the inflated view comes back detached
        // and the caller must add it to a hierarchy.
        return ViewDataBinding.<LayoutMyCustomerItemStatusBinding>inflateInternal(inflater,
                R.layout.layout_my_customer_item_status, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutMyCustomerItemStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutMyCustomerItemStatusBinding>inflateInternal(inflater,
                R.layout.layout_my_customer_item_status, root, attachToRoot, bindingComponent);
    }

    public static LayoutMyCustomerItemStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyCustomerItemStatusBinding bind(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        // Binds a view tree already inflated from this layout; the cast depends on the view really
        // coming from layout_my_customer_item_status.
        return (LayoutMyCustomerItemStatusBinding) bind(bindingComponent, view, R.layout.layout_my_customer_item_status);
    }
}
