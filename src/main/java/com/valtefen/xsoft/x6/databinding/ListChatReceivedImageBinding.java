/*
 * Declares the typed handle for the received-image chat row: a single SimpleDraweeView,
 * vMsgContent, fixed at construction, and one bindable value, the click handler, whose abstract
 * setter a subclass implements. The static inflate overloads build a row from
 * R.layout.list_chat_received_image, and bind wraps a view already inflated from it, using the
 * DataBindingUtil default component unless one is passed. getOnClick returns the protected field
 * as the setter last stored it.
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

public abstract class ListChatReceivedImageBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView vMsgContent;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * The subclass passes the image view it resolved from the inflated layout; it is the only view
   * reference kept here.
   */
  protected ListChatReceivedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView vMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMsgContent = vMsgContent;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot false the caller must add the row to its parent; root only supplies layout
   * parameters.
   */
  @NonNull
  public static ListChatReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListChatReceivedImageBinding)inflateInternal(inflater, R.layout.list_chat_received_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListChatReceivedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no container layout parameters apply.
    return (ListChatReceivedImageBinding)inflateInternal(inflater, R.layout.list_chat_received_image, null, false, component);
  }

  public static ListChatReceivedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from list_chat_received_image; the deprecated overload
   * takes an explicit component.
   */
  @Deprecated
  public static ListChatReceivedImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListChatReceivedImageBinding)bind(component, view, R.layout.list_chat_received_image);
  }
}
