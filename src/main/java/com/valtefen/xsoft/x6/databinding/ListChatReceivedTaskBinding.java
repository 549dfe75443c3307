/*
 * Declares the typed binding for the received task chat row: four public view references, five
 * bindable variables read through getters, and abstract setters that the implementing class
 * provides with dirty-flag handling. The static inflate and bind factories create or attach a
 * binding for the list_chat_received_task layout. The shorter overloads use the default binding
 * component and delegate to the deprecated ones that take a component.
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

public abstract class ListChatReceivedTaskBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once by the constructor from the implementation's mapped
   * views.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vMsgContent;

  /**
   * The bindable fields are written by the subclass setters and read in its executeBindings; the
   * getters below return them as stored, possibly null.
   */
  @Bindable
  protected CharSequence mContent;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected View.OnClickListener mOnContentClick;

  @Bindable
  protected CharSequence mMonth;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight
   * through to ViewDataBinding.
   */
  protected ListChatReceivedTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvMonth, TextView tvTitle, LinearLayout vMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.vMsgContent = vMsgContent;
  }

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @Nullable
  public CharSequence getMonth() {
    return mMonth;
  }

  @Nullable
  public CharSequence getContent() {
    return mContent;
  }

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @Nullable
  public View.OnClickListener getOnContentClick() {
    return mOnContentClick;
  }

  public abstract void setContent(@Nullable CharSequence Content);

  public abstract void setTitle(@Nullable CharSequence Title);

  public abstract void setOnContentClick(@Nullable View.OnClickListener OnContentClick);

  public abstract void setOnClick(@Nullable ClickHandlers OnClick);

  public abstract void setMonth(@Nullable CharSequence Month);

  /**
   * Inflates the layout, optionally into root, and returns its binding; attachToRoot keeps its
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static ListChatReceivedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatReceivedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListChatReceivedTaskBinding>inflateInternal(inflater, R.layout.list_chat_received_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ListChatReceivedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChatReceivedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListChatReceivedTaskBinding>inflateInternal(inflater, R.layout.list_chat_received_task, null, false, component);
  }

  /**
   * Binds a view already inflated from list_chat_received_task, using the default component.
   */
  public static ListChatReceivedTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChatReceivedTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type.
    return (ListChatReceivedTaskBinding)bind(component, view, R.layout.list_chat_received_task);
  }
}
