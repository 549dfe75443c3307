/*
 * Declares the binding for activity_register_input_code. It holds final references to the next
 * button, the resend-code text, the code input and the mobile-number text, plus two bindable
 * variables: the mobile number string and a ClickHandlers value. The setters are abstract so the
 * implementing class can record dirty bits and ask for a rebind, while the getters only return the
 * protected fields. Static inflate and bind overloads use the fixed layout id and fall back to
 * DataBindingUtil's default component.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityRegisterInputCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.TextView btnResendCode;
    @NonNull
    public final com.valtefen.xsoft.x6.widget.CodeEditText etCode;
    @NonNull
    public final android.widget.TextView tvMobileNumber;
    /**
     * Written only through the subclass setter; getMobileNumber returns null until it is set.
     */
    @Bindable
    protected String mMobileNumber;
    @Bindable
    protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;

    protected ActivityRegisterInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.TextView btnResendCode
        , com.valtefen.xsoft.x6.widget.CodeEditText etCode
        , android.widget.TextView tvMobileNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnResendCode = btnResendCode;
        this.etCode = etCode;
        this.tvMobileNumber = tvMobileNumber;
    }
    //getters and abstract setters
    public abstract void setMobileNumber(@Nullable String MobileNumber);
    @Nullable
    public String getMobileNumber() {
        return mMobileNumber;
    }
    /**
     * ActivityRegisterInputCodeBindingImpl stores the handler, marks bit 0x2 dirty and requests a
     * rebind.
     */
    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick);
    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static ActivityRegisterInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, then inflates the fixed layout into root or only uses
        // root's layout parameters, depending on attachToRoot.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link android.databinding.DataBindingUtil} to get a default component.
     */
    @Deprecated
    @NonNull
    public static ActivityRegisterInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRegisterInputCodeBinding) ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_register_input_code, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegisterInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link android.databinding.DataBindingUtil} to get a default component.
     */
    @Deprecated
    @NonNull
    public static ActivityRegisterInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return (ActivityRegisterInputCodeBinding) ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_register_input_code, null, false, component);
    }
    /**
     * Binds a view tree already inflated from this layout instead of inflating a new one.
     */
    public static ActivityRegisterInputCodeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link android.databinding.DataBindingUtil} to get a default component.
     */
    @Deprecated
    public static ActivityRegisterInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterInputCodeBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.activity_register_input_code);
    }
}
