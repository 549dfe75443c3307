/*
 * Exposes the views of the activity_setting_notification layout as typed fields: one hint TextView
 * and four included switch-item bindings. Callers get an instance through the static inflate or
 * bind factories. Each factory passes the activity_setting_notification layout resource to
 * ViewDataBinding, and a subclass locates the views and hands them to the protected constructor.
 * The four switch items are registered as contained bindings so the base class treats them as
 * nested inside this one.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ActivitySettingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ListSettingsSwitchItemBinding vItemNotification;

  @NonNull
  public final ListSettingsSwitchItemBinding vItemShowDetail;

  @NonNull
  public final ListSettingsSwitchItemBinding vItemSound;

  @NonNull
  public final ListSettingsSwitchItemBinding vItemVibrate;

  /**
   * Receives views that a subclass has already located. _localFieldCount tells the base class how
   * many observable slots to track. Each included binding is passed to setContainedBinding right
   * after it is assigned.
   */
  protected ActivitySettingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvHint, ListSettingsSwitchItemBinding vItemNotification,
      ListSettingsSwitchItemBinding vItemShowDetail, ListSettingsSwitchItemBinding vItemSound,
      ListSettingsSwitchItemBinding vItemVibrate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHint = tvHint;
    this.vItemNotification = vItemNotification;
    setContainedBinding(this.vItemNotification);
    this.vItemShowDetail = vItemShowDetail;
    setContainedBinding(this.vItemShowDetail);
    this.vItemSound = vItemSound;
    setContainedBinding(this.vItemSound);
    this.vItemVibrate = vItemVibrate;
    setContainedBinding(this.vItemVibrate);
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting_notification. attachToRoot decides whether the new view is added
    // to root or only returned.
    return ViewDataBinding.<ActivitySettingNotificationBinding>inflateInternal(inflater, R.layout.activity_setting_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is created detached from any parent.
    return ViewDataBinding.<ActivitySettingNotificationBinding>inflateInternal(inflater, R.layout.activity_setting_notification, null, false, component);
  }

  public static ActivitySettingNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree against the activity_setting_notification layout and casts the
    // result to this type.
    return (ActivitySettingNotificationBinding)bind(component, view, R.layout.activity_setting_notification);
  }
}
