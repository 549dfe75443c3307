/*
 * Declares the binding type for fragment_my_phone: it exposes the change-phone button and the
 * phone text view and offers static factories. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class FragmentMyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChangePhone;
    @NonNull
    public final TextView tvPhone;

    /**
     * Subclasses pass in the two views already found in the inflated tree, and _localFieldCount
     * sizes the base class's table of observed fields.
     */
    protected FragmentMyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnChangePhone, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangePhone = btnChangePhone;
        this.tvPhone = tvPhone;
    }
    @NonNull
    public static FragmentMyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached and takes no layout params
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMyPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_phone, null, false, component);
    }
    @NonNull
    public static FragmentMyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMyPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_phone, root, attachToRoot, component);
    }
    public static FragmentMyPhoneBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMyPhoneBinding)bind(component, view, R.layout.fragment_my_phone);
    }
}
