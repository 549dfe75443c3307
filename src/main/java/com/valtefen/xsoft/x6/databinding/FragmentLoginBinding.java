/*
 * Declares the login screen binding, with final references to the login form's buttons, text
 * fields, image and root scroll view. It also holds two bindable values, a click handler and a
 * phone string, whose setters are left to the concrete implementation. Static inflate and bind
 * factories resolve R.layout.fragment_login through ViewDataBinding and cast the result to this
 * type; the overloads without a component pass DataBindingUtil's default component. Getters return
 * whatever the last setter stored, and the views receive those values only when the implementation
 * runs its bindings.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnExperienceLogin;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnWechat;

    @NonNull
    public final EditText etMobileNumber;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivX6;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView tvCodeLogin;

    @NonNull
    public final TextView tvRegister;

    /**
     * Read by getClick and changed only through the abstract setClick, so the implementation can
     * flag the change and request a rebind.
     */
    @Bindable
    protected ClickHandlers mClick;

    /**
     * The phone text pushed into the mobile number field on rebind; it stays null until setPhone
     * is called.
     */
    @Bindable
    protected String mPhone;

    /**
     * Takes the views in the same argument order the implementation pulls them from its mapped
     * array; each field is assigned once here and never changes.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnExperienceLogin, Button btnLogin, Button btnWechat, EditText etMobileNumber,
        EditText etPassword, ImageView ivX6, ScrollView scroll, TextView tvCodeLogin,
        TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExperienceLogin = btnExperienceLogin;
        this.btnLogin = btnLogin;
        this.btnWechat = btnWechat;
        this.etMobileNumber = etMobileNumber;
        this.etPassword = etPassword;
        this.ivX6 = ivX6;
        this.scroll = scroll;
        this.tvCodeLogin = tvCodeLogin;
        this.tvRegister = tvRegister;
    }

    public abstract void setClick(@Nullable ClickHandlers click);

    @Nullable
    public ClickHandlers getClick() {
        return mClick;
    }

    public abstract void setPhone(@Nullable String phone);

    @Nullable
    public String getPhone() {
        return mPhone;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and when
     * false root only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLoginBinding)ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the inflated layout stays detached and no parent layout
     * parameters are applied to its root element.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentLoginBinding)ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_login instead of inflating a new one.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
    }
}
