/*
 * Declares the typed binding for the received text chat row: the message text view, the message
 * container and two bindable variables, the message and a click handler. Subclasses implement the
 * two setters. The static inflate and bind factories produce a binding for the
 * list_chat_received_txt layout, and the shorter overloads use the default binding component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChatReceivedTxtBinding extends ViewDataBinding {
  /**
   * Final view references, set once by the constructor from the mapped views.
   */
  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final LinearLayout vMsgContent;

  /**
   * Written by the subclass setters; the getters return them as stored, possibly null.
   */
  @Bindable
  protected CharSequence mMessage;

  @Bindable
  protected ClickHandlers mOnClick;

  protected ListChatReceivedTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsgContent, LinearLayout vMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsgContent = tvMsgContent;
    this.vMsgContent = vMsgContent;
  }

  @Nullable
  public CharSequence getMessage() {
    return mMessage;
  }

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setMessage(@Nullable CharSequence Message);

  public abstract void setOnClick(@Nullable ClickHandlers OnClick);

  /**
   * Inflates into an optional parent; with attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ListChatReceivedTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatReceivedTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListChatReceivedTxtBinding>inflateInternal(inflater, R.layout.list_chat_received_txt, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the root view.
   */
  @NonNull
  public static ListChatReceivedTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatReceivedTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListChatReceivedTxtBinding>inflateInternal(inflater, R.layout.list_chat_received_txt, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from list_chat_received_txt, using the default
   * component.
   */
  public static ListChatReceivedTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatReceivedTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the result is cast to this type.
    return (ListChatReceivedTxtBinding)bind(component, view, R.layout.list_chat_received_txt);
  }
}
