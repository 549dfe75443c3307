/*
 * Declares the text view, the switch and the bindable flag of list_user_detail_dynamic_item, plus
 * static factories that inflate or bind that layout into the concrete binding. The subclass
 * supplies setIsLookDynamic and the logic that writes the flag into the views.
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

import com.valtefen.xsoft.x6.R;

public abstract class ListUserDetailDynamicItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvDynamicContent;

    @NonNull
    public final android.support.v7.widget.SwitchCompat vSwitch;

    /**
     * Holds the last value given to setIsLookDynamic; the getter only reads it and schedules
     * nothing.
     */
    @Bindable
    protected boolean mIsLookDynamic;

    protected ListUserDetailDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDynamicContent
        , android.support.v7.widget.SwitchCompat vSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDynamicContent = tvDynamicContent;
        this.vSwitch = vSwitch;
    }
    public abstract void setIsLookDynamic(boolean isLookDynamic);
    public boolean getIsLookDynamic() {
        return mIsLookDynamic;
    }
    @NonNull
    public static ListUserDetailDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListUserDetailDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListUserDetailDynamicItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_user_detail_dynamic_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListUserDetailDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListUserDetailDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListUserDetailDynamicItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_user_detail_dynamic_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout; the cast assumes the view came from
     * list_user_detail_dynamic_item.
     */
    public static ListUserDetailDynamicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListUserDetailDynamicItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListUserDetailDynamicItemBinding)bind(bindingComponent, view, R.layout.list_user_detail_dynamic_item);
    }
}
