/*
 * Declares the typed binding for the list_phone_contact_item layout. It holds five views found in
 * that layout and three bindable values (a name, a phone and a click handler), and a concrete
 * subclass implements their setters. Callers get an instance through inflate, which builds the
 * layout, or through bind, which wraps a view already built from it. Either path hands this
 * layout's id to the data-binding runtime. Values are then pushed in through the setters and read
 * back through the getters.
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
import com.android.common.widget.SlideItemLayout;

/**
 * The view fields are final and set once in the constructor, so a binding always refers to the
 * same view objects for its whole life.
 */
public abstract class ListPhoneContactItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final SlideItemLayout vItem;

  /**
   * Holds the last value passed to setName; getName returns it unchanged, including null.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected String mPhone;

  /**
   * Stores the views the subclass resolved from the layout; _localFieldCount goes straight to the
   * base class.
   */
  protected ListPhoneContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView btnCall, TextView tvPhone, TextView tvUsername,
      SlideItemLayout vItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnCall = btnCall;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
    this.vItem = vItem;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  @NonNull
  public static ListPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the runtime's default component; with attachToRoot true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListPhoneContactItemBinding>inflateInternal(inflater, R.layout.list_phone_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ListPhoneContactItemBinding>inflateInternal(inflater, R.layout.list_phone_contact_item, null, false, component);
  }

  public static ListPhoneContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPhoneContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from list_phone_contact_item; the cast assumes the runtime
    // returns this binding type for that layout id.
    return (ListPhoneContactItemBinding)bind(component, view, R.layout.list_phone_contact_item);
  }
}
