/*
 * Declares the binding for the list_chat_send_image layout: a SimpleDraweeView for the message, a
 * click handler and a message string. The setters are left to the implementing class. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListChatSendImageBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the implementation maps to slot 1.
   */
  @NonNull
  public final SimpleDraweeView vMsgContent;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected String mMessage;

  /**
   * _localFieldCount is the number of observable fields that the subclass tracks; the image
   * implementation passes 0.
   */
  protected ListChatSendImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView vMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMsgContent = vMsgContent;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new row is not added
   * to it.
   */
  @NonNull
  public static ListChatSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a parent.
   */
  @NonNull
  public static ListChatSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_image, null, false, component);
  }

  /**
   * Binds a view that was already inflated from list_chat_send_image, and inflates nothing.
   */
  public static ListChatSendImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatSendImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListChatSendImageBinding)bind(component, view, R.layout.list_chat_send_image);
  }
}
