/*
 * Declares the binding for list_my_customer_item. It exposes two ImageButtons for calling and
 * sending a message, a LinearLayout named vTools, and an included LayoutMyCustomerItemBinding for
 * the row content, along with one bindable ClickHandlers value. The constructor registers the
 * included binding as contained so it is handled along with this one. The static inflate and bind
 * methods return this type for that layout resource, and a concrete subclass implements
 * setOnClick.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListMyCustomerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final ImageButton btnSendMessage;

  @NonNull
  public final LayoutMyCustomerItemBinding vItemContent;

  @NonNull
  public final LinearLayout vTools;

  /**
   * Null until setOnClick is called on the concrete subclass; getOnClick returns it as stored.
   */
  @Bindable
  protected ClickHandlers mOnClick;

  protected ListMyCustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCall, ImageButton btnSendMessage, LayoutMyCustomerItemBinding vItemContent,
      LinearLayout vTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnSendMessage = btnSendMessage;
    this.vItemContent = vItemContent;
    // Must follow the assignment, since it registers the field's current value.
    setContainedBinding(this.vItemContent);
    this.vTools = vTools;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListMyCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMyCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_my_customer_item under root with the given component; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<ListMyCustomerItemBinding>inflateInternal(inflater, R.layout.list_my_customer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMyCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListMyCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListMyCustomerItemBinding>inflateInternal(inflater, R.layout.list_my_customer_item, null, false, component);
  }

  public static ListMyCustomerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMyCustomerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of list_my_customer_item for the cast to hold.
    return (ListMyCustomerItemBinding)bind(component, view, R.layout.list_my_customer_item);
  }
}
