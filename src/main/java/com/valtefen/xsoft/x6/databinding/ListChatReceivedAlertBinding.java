/*
 * Declares the typed handle for the received-alert chat row: four view references fixed at
 * construction, four bindable values (message, alert type, title, click handler) whose abstract
 * setters a subclass implements, and static factories. The inflate overloads build a row from
 * R.layout.list_chat_received_alert, while bind wraps a view already inflated from that layout;
 * both go through the ViewDataBinding helpers with a binding component. The getters only return
 * the protected fields, so they reflect whatever the subclass setter last stored.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListChatReceivedAlertBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vMsgContent;

  /**
   * The bindable values are written only by the subclass setters, and the getters below read them
   * back unchanged.
   */
  @Bindable
  protected CharSequence mMessage;

  @Bindable
  protected CharSequence mAlertType;

  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * Keeps the view references the subclass resolved from the inflated layout; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected ListChatReceivedAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdPic, TextView tvContent, TextView tvTitle,
      ConstraintLayout vMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdPic = sdPic;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vMsgContent = vMsgContent;
  }

  public abstract void setMessage(@Nullable CharSequence message);

  @Nullable
  public CharSequence getMessage() {
    return mMessage;
  }

  public abstract void setAlertType(@Nullable CharSequence alertType);

  @Nullable
  public CharSequence getAlertType() {
    return mAlertType;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot false, root only supplies
   * layout parameters and the caller adds the row itself.
   */
  @NonNull
  public static ListChatReceivedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatReceivedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListChatReceivedAlertBinding)inflateInternal(inflater, R.layout.list_chat_received_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ListChatReceivedAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root carries no layout
   * parameters from a container.
   */
  @Deprecated
  @NonNull
  public static ListChatReceivedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListChatReceivedAlertBinding)inflateInternal(inflater, R.layout.list_chat_received_alert, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_chat_received_alert instead of inflating a
   * new one; the cast assumes the view really came from that layout.
   */
  public static ListChatReceivedAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatReceivedAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListChatReceivedAlertBinding)bind(component, view, R.layout.list_chat_received_alert);
  }
}
