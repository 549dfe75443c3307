/*
 * Holds typed references to the fragment_register_pwd layout: a go-in button, a mobile-number
 * TextView, and three included LayoutSettingPasswordBinding children for username, password and
 * confirmation. The constructor registers each child as a contained binding, tying it into this
 * binding's hierarchy. The concrete subclass can then invalidate, query and execute the children
 * alongside its own views. The static inflate and bind overloads all pass
 * R.layout.fragment_register_pwd to the library, the shorter ones supplying the default binding
 * component. setMobileNumber is left to the subclass, which stores the text and schedules a
 * rebind.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class FragmentRegisterPwdBinding extends ViewDataBinding {

    /**
     * Text for tvMobileNumber at the next rebind; null until set.
     */
    @Bindable
    protected String mMobileNumber;
    @NonNull
    public final Button btnGoIn;
    @NonNull
    public final TextView tvMobileNumber;
    @NonNull
    public final LayoutSettingPasswordBinding vConfirmPassword;
    @NonNull
    public final LayoutSettingPasswordBinding vPassword;
    @NonNull
    public final LayoutSettingPasswordBinding vUsername;

    /**
     * The subclass passes the child bindings in the order confirm, password, username; swapping
     * arguments would swap which field holds which included view.
     */
    protected FragmentRegisterPwdBinding(Object bindingComponent, View root, int localFieldCount,
                                         Button btnGoIn, TextView tvMobileNumber, LayoutSettingPasswordBinding vConfirmPassword, LayoutSettingPasswordBinding vPassword, LayoutSettingPasswordBinding vUsername) {
        super(bindingComponent, root, localFieldCount);
        this.btnGoIn = btnGoIn;
        this.tvMobileNumber = tvMobileNumber;
        this.vConfirmPassword = vConfirmPassword;
        // Each child is registered right after assignment so it joins this binding's hierarchy.
        setContainedBinding(this.vConfirmPassword);
        this.vPassword = vPassword;
        setContainedBinding(this.vPassword);
        this.vUsername = vUsername;
        setContainedBinding(this.vUsername);
    }

    /**
     * Implementations store the number in mMobileNumber and request a rebind.
     */
    public abstract void setMobileNumber(@Nullable String MobileNumber);

    @Nullable
    public String getMobileNumber() {
        return mMobileNumber;
    }

    @NonNull
    public static FragmentRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only because the library maps this layout id to a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static FragmentRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent,
                                                     @Nullable Object bindingComponent) {
        return (FragmentRegisterPwdBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_register_pwd, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentRegisterPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        return (FragmentRegisterPwdBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_register_pwd, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating one.
     */
    public static FragmentRegisterPwdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterPwdBinding bind(@NonNull View view,
                                                  @Nullable Object bindingComponent) {
        return (FragmentRegisterPwdBinding) bind(bindingComponent, view,
                R.layout.fragment_register_pwd);
    }
}
