/*
 * Declares the binding for the list_chat_send_location layout, with two views: a TextView for the
 * message text and a SimpleDraweeView beside it. It holds a click handler and a CharSequence
 * message, and leaves the setters abstract. The static inflate and bind overloads all resolve to
 * inflateInternal or bind with the list_chat_send_location id. The overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListChatSendLocationBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 by the implementation, and shows the message text.
   */
  @NonNull
  public final TextView tvMsgContent;

  /**
   * Filled from slot 1 by the implementation. It receives the click listener but no text.
   */
  @NonNull
  public final SimpleDraweeView vMsgContent;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * A CharSequence here, unlike the String in the image row, and it is passed straight to the
   * TextView by the implementation.
   */
  @Bindable
  protected CharSequence mMessage;

  protected ListChatSendLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsgContent, SimpleDraweeView vMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsgContent = tvMsgContent;
    this.vMsgContent = vMsgContent;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setMessage(@Nullable CharSequence message);

  @Nullable
  public CharSequence getMessage() {
    return mMessage;
  }

  /**
   * When attachToRoot is false, root lends only its layout parameters and the row is not added to
   * it.
   */
  @NonNull
  public static ListChatSendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatSendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_location, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static ListChatSendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatSendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_location, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_chat_send_location and does not inflate a new one.
   */
  public static ListChatSendLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatSendLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListChatSendLocationBinding)bind(component, view, R.layout.list_chat_send_location);
  }
}
