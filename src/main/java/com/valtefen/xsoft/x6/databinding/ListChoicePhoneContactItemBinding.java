/*
 * Gives one phone-contact row a typed handle. It exposes the row's avatar ImageView and its phone
 * and name TextViews, and it holds the row's bindable state: name, phone, checked flag, check-box
 * visibility and click handler. Callers get an instance through inflate or bind, then push values
 * through the abstract setters; ListChoicePhoneContactItemBindingImpl implements each setter by
 * storing the field and scheduling a rebind. The getters only read back those stored fields. Every
 * inflate and bind path resolves the same list_choice_phone_contact_item layout, so a view passed
 * to bind must come from that layout.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChoicePhoneContactItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  @Bindable
  protected boolean mIsCheckedVisible;

  @Bindable
  protected String mName;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected String mPhone;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * The subclass locates the three views in the inflated layout and passes them in.
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields.
   */
  protected ListChoicePhoneContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView tvPhone, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }

  public abstract void setIsCheckedVisible(boolean isCheckedVisible);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setChecked(boolean checked);

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  /**
   * Returns the value last stored by setChecked; a boolean field starts as false, so this is false
   * until a setter runs.
   */
  public boolean getChecked() {
    return mChecked;
  }

  public boolean getIsCheckedVisible() {
    return mIsCheckedVisible;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListChoicePhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component registered with
    // DataBindingUtil; that component is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChoicePhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListChoicePhoneContactItemBinding)ViewDataBinding.<ListChoicePhoneContactItemBinding>inflateInternal(inflater, R.layout.list_choice_phone_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListChoicePhoneContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row is inflated detached (root null, attachToRoot false), so the
    // caller must attach it and supply its layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChoicePhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListChoicePhoneContactItemBinding)ViewDataBinding.<ListChoicePhoneContactItemBinding>inflateInternal(inflater, R.layout.list_choice_phone_contact_item, null, false, component);
  }

  public static ListChoicePhoneContactItemBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view under this layout id, so the view must be the root
    // of a list_choice_phone_contact_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChoicePhoneContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListChoicePhoneContactItemBinding)bind(component, view, R.layout.list_choice_phone_contact_item);
  }
}
