/*
 * Exposes the views of the activity_settings layout as typed fields: a login button and four
 * included settings-item bindings. It also holds two bindable values, a protected flag and a
 * ClickHandlers instance. Instances come from the static inflate or bind factories, which all use
 * the activity_settings layout resource, and a subclass locates the views for the protected
 * constructor. The two values are written through abstract setters, and the getters just return
 * the stored fields.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ListSettingsItemBinding vItemAbout;

  @NonNull
  public final ListSettingsItemBinding vItemAccountSecurity;

  @NonNull
  public final ListSettingsItemBinding vItemCleanCache;

  @NonNull
  public final ListSettingsItemBinding vItemNotification;

  /**
   * Defaults to false until setIsProtected is called.
   */
  @Bindable
  protected boolean mIsProtected;

  /**
   * Stays null until setOnClick supplies a handler.
   */
  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * Each included item binding is registered with setContainedBinding right after it is assigned.
   * The login button is stored without registration.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, ListSettingsItemBinding vItemAbout,
      ListSettingsItemBinding vItemAccountSecurity, ListSettingsItemBinding vItemCleanCache,
      ListSettingsItemBinding vItemNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.vItemAbout = vItemAbout;
    setContainedBinding(this.vItemAbout);
    this.vItemAccountSecurity = vItemAccountSecurity;
    setContainedBinding(this.vItemAccountSecurity);
    this.vItemCleanCache = vItemCleanCache;
    setContainedBinding(this.vItemCleanCache);
    this.vItemNotification = vItemNotification;
    setContainedBinding(this.vItemNotification);
  }

  /**
   * Declared abstract, so a subclass decides how the stored flag is written and when views update.
   */
  public abstract void setIsProtected(boolean isProtected);

  public boolean getIsProtected() {
    return mIsProtected;
  }

  /**
   * A null argument is allowed, and getOnClick then returns null.
   */
  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_settings. attachToRoot decides whether the result is added to root or only
    // returned.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is created detached.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree built from activity_settings and casts the result to this type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
