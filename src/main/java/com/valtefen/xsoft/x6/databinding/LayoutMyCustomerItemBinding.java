/*
 * Abstract binding for the customer list item layout, holding its avatar, "more" button, the
 * address, date, name, phone and stage text views, and a nested binding for the status sub-layout.
 * Three bindable values, two drawables and a click handler, are stored in protected fields, and
 * the subclass implements the abstract setters. Static inflate and bind overloads resolve to
 * R.layout.layout_my_customer_item, using DataBindingUtil.getDefaultComponent() when no component
 * is given.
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
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutMyCustomerItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final ImageView cbtnMore;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDate1;
    @NonNull
    public final TextView tvDateRelative;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneRecord;
    @NonNull
    public final TextView tvStage;
    @NonNull
    public final LayoutMyCustomerItemStatusBinding vStatus;

    @Bindable
    protected Drawable mCheckIcon;
    @Bindable
    protected Drawable mConcerned;
    @Bindable
    protected ClickHandlers mOnClick;

    protected LayoutMyCustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView avatar, ImageView cbtnMore, TextView tvAddress, TextView tvDate,
        TextView tvDate1, TextView tvDateRelative, TextView tvName, TextView tvName1,
        TextView tvPhone, TextView tvPhoneRecord, TextView tvStage,
        LayoutMyCustomerItemStatusBinding vStatus) {
        // The superclass constructor must run before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.cbtnMore = cbtnMore;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvDate1 = tvDate1;
        this.tvDateRelative = tvDateRelative;
        this.tvName = tvName;
        this.tvName1 = tvName1;
        this.tvPhone = tvPhone;
        this.tvPhoneRecord = tvPhoneRecord;
        this.tvStage = tvStage;
        this.vStatus = vStatus;
        // Registers vStatus as contained in this binding, so its pending bindings run when this
        // binding executes.
        setContainedBinding(this.vStatus);
    }
    public abstract void setCheckIcon(@Nullable Drawable CheckIcon);
    @Nullable
    public Drawable getCheckIcon() {
        return mCheckIcon;
    }
    public abstract void setConcerned(@Nullable Drawable Concerned);
    @Nullable
    public Drawable getConcerned() {
        return mConcerned;
    }
    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static LayoutMyCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMyCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true, the item view is added to root.
        return (LayoutMyCustomerItemBinding)inflateInternal(inflater, R.layout.layout_my_customer_item, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static LayoutMyCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMyCustomerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation with no parent container.
        return (LayoutMyCustomerItemBinding)inflateInternal(inflater, R.layout.layout_my_customer_item, null, false, bindingComponent);
    }
    public static LayoutMyCustomerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMyCustomerItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast requires a view inflated from layout_my_customer_item.
        return (LayoutMyCustomerItemBinding)bind(bindingComponent, view, R.layout.layout_my_customer_item);
    }
}
