/*
 * Exposes the views of the activity_setting_pwd layout as typed fields: a toolbar, its title, a
 * button, a mobile-number TextView and three included password-field bindings. It also holds one
 * bindable String, the mobile number. Instances come from the static inflate or bind factories,
 * which all use the activity_setting_pwd layout resource, and a subclass locates the views for the
 * protected constructor. The number is written through the abstract setMobileNumber and read back
 * by getMobileNumber, which just returns the stored field.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ActivitySettingPwdBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final TextView actionBarTitle;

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
   * Holds the last value passed to setMobileNumber. It stays null until set, and the subclass
   * reads it during its binding pass.
   */
  @Bindable
  protected String mMobileNumber;

  /**
   * The three included bindings are registered with setContainedBinding as soon as they are
   * assigned. The toolbar, title, button and TextView are stored without registration.
   */
  protected ActivitySettingPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, TextView actionBarTitle, Button btnGoIn, TextView tvMobileNumber,
      LayoutSettingPasswordBinding vConfirmPassword, LayoutSettingPasswordBinding vPassword,
      LayoutSettingPasswordBinding vUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.btnGoIn = btnGoIn;
    this.tvMobileNumber = tvMobileNumber;
    this.vConfirmPassword = vConfirmPassword;
    setContainedBinding(this.vConfirmPassword);
    this.vPassword = vPassword;
    setContainedBinding(this.vPassword);
    this.vUsername = vUsername;
    setContainedBinding(this.vUsername);
  }

  /**
   * In ActivitySettingPwdBindingImpl this stores the value, marks it dirty and requests a rebind,
   * so the TextView changes on the next pass rather than immediately.
   */
  public abstract void setMobileNumber(@Nullable String mobileNumber);

  @Nullable
  public String getMobileNumber() {
    return mMobileNumber;
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting_pwd. attachToRoot decides whether the result is added to root or
    // only returned.
    return ViewDataBinding.<ActivitySettingPwdBinding>inflateInternal(inflater, R.layout.activity_setting_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is created detached.
    return ViewDataBinding.<ActivitySettingPwdBinding>inflateInternal(inflater, R.layout.activity_setting_pwd, null, false, component);
  }

  public static ActivitySettingPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree built from activity_setting_pwd and casts the result to this
    // type.
    return (ActivitySettingPwdBinding)bind(component, view, R.layout.activity_setting_pwd);
  }
}
