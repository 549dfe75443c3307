/*
 * Exposes the twelve views of a customer-sea row as public final fields, plus typed inflate and
 * bind entry points for its layout. The layout declares no variables, so the binding only finds
 * views, and callers write text, images and listeners into these fields themselves. The
 * implementing subclass looks up each view by id and passes them to the constructor in the fixed
 * parameter order.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.list_customer_sea_item: a customer of the customer sea with the check box,
 * avatar, name, phone, address, date, source, region, call count and call record, and a call
 * button. The adapter fills it.
 */
public abstract class ListCustomerSeaItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ImageView btnCall;

    /**
     * Typed as an ImageView, which has no checked state of its own, so what it shows is whatever
     * image the caller sets.
     */
    @NonNull
    public final ImageView cbCheck;

    /**
     * Typed as the support-library GridLayout; the layout must use that class or the cast in the
     * subclass fails.
     */
    @NonNull
    public final GridLayout gridlayout;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneRecord;

    @NonNull
    public final TextView tvResource;

    @NonNull
    public final TextView tvSea;

    @NonNull
    public final TextView tvTimes;

    @NonNull
    public final TextView tvUsername;

    /**
     * Parameters follow alphabetical field order, not layout order, and the subclass must cast its
     * lookup slots in exactly this order.
     */
    protected ListCustomerSeaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, ImageView btnCall, ImageView cbCheck, GridLayout gridlayout, TextView tvAddress, TextView tvData, TextView tvPhone, TextView tvPhoneRecord, TextView tvResource, TextView tvSea, TextView tvTimes, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.btnCall = btnCall;
        this.cbCheck = cbCheck;
        this.gridlayout = gridlayout;
        this.tvAddress = tvAddress;
        this.tvData = tvData;
        this.tvPhone = tvPhone;
        this.tvPhoneRecord = tvPhoneRecord;
        this.tvResource = tvResource;
        this.tvSea = tvSea;
        this.tvTimes = tvTimes;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static ListCustomerSeaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCustomerSeaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCustomerSeaItemBinding>inflateInternal(inflater, R.layout.list_customer_sea_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListCustomerSeaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCustomerSeaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the row comes back unattached and gets no parent layout
        // params.
        return ViewDataBinding.<ListCustomerSeaItemBinding>inflateInternal(inflater, R.layout.list_customer_sea_item, null, false, component);
    }

    /**
     * The view must be the root of list_customer_sea_item.
     */
    public static ListCustomerSeaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListCustomerSeaItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by layout id and casts it to the type mapped to
        // list_customer_sea_item.
        return (ListCustomerSeaItemBinding)bind(component, view, R.layout.list_customer_sea_item);
    }
}
