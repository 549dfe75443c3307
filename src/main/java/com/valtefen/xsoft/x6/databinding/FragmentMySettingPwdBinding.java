/*
 * Declares the binding type for fragment_my_setting_pwd: a mobile-number text view, two included
 * password rows and a bindable mobile-number string. The constructor links both included row
 * bindings to this one. The subclass supplies setMobileNumber, which stores the string and
 * schedules a rebind. The static inflate and bind overloads all resolve to that layout id and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class FragmentMySettingPwdBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMobileNumber;
    @NonNull
    public final LayoutSettingPasswordBinding vConfirmPassword;
    @NonNull
    public final LayoutSettingPasswordBinding vPassword;
    @Bindable
    protected String mMobileNumber;

    protected FragmentMySettingPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMobileNumber, LayoutSettingPasswordBinding vConfirmPassword
        , LayoutSettingPasswordBinding vPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMobileNumber = tvMobileNumber;
        this.vConfirmPassword = vConfirmPassword;
        // setContainedBinding links each included binding to this one as its container, so the
        // rows take part in this binding's rebinds.
        setContainedBinding(this.vConfirmPassword);
        this.vPassword = vPassword;
        setContainedBinding(this.vPassword);
    }
    public abstract void setMobileNumber(@Nullable String mobileNumber);
    @Nullable
    public String getMobileNumber() {
        return mMobileNumber;
    }
    @NonNull
    public static FragmentMySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMySettingPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (FragmentMySettingPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_setting_pwd, null, false, component);
    }
    @NonNull
    public static FragmentMySettingPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMySettingPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMySettingPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_setting_pwd, root, attachToRoot, component);
    }
    public static FragmentMySettingPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMySettingPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMySettingPwdBinding)bind(component, view, R.layout.fragment_my_setting_pwd);
    }
}
