/*
 * Declares the typed handle for the received-file chat row: one TextView, vMsgContent, fixed at
 * construction, three bindable values (message, click handler, icon drawable) whose abstract
 * setters a subclass implements, and static factories. inflate builds a row from
 * R.layout.list_chat_received_file and bind wraps an already inflated view, both through the
 * ViewDataBinding helpers, using the DataBindingUtil default component unless one is passed. The
 * getters return the protected fields as the subclass setters last stored them.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChatReceivedFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView vMsgContent;

  /**
   * The subclass shows this text in vMsgContent, and the icon below goes on the left side of that
   * same view.
   */
  @Bindable
  protected CharSequence mMessage;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected Drawable mIcon;

  /**
   * vMsgContent is the only view reference; the subclass supplies it from its slot array.
   */
  protected ListChatReceivedFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMsgContent = vMsgContent;
  }

  public abstract void setMessage(@Nullable CharSequence message);

  @Nullable
  public CharSequence getMessage() {
    return mMessage;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ListChatReceivedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the cast assumes the layout id yields
   * this binding type.
   */
  @Deprecated
  @NonNull
  public static ListChatReceivedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListChatReceivedFileBinding)inflateInternal(inflater, R.layout.list_chat_received_file, root, attachToRoot, component);
  }

  @NonNull
  public static ListChatReceivedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatReceivedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListChatReceivedFileBinding)inflateInternal(inflater, R.layout.list_chat_received_file, null, false, component);
  }

  /**
   * Expects a view inflated from list_chat_received_file; nothing is inflated again.
   */
  public static ListChatReceivedFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatReceivedFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListChatReceivedFileBinding)bind(component, view, R.layout.list_chat_received_file);
  }
}
