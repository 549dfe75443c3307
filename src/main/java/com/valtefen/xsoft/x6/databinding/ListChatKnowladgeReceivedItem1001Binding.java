/*
 * Abstract binding for the list_chat_knowladge_received_item_1001 layout. It exposes one
 * ConstraintLayout, vMsgContent, and five bindable variables: detail and image-URL strings, a
 * ClickHandlers handler, a platform View.OnClickListener for content clicks, and a CharSequence
 * text. Getters return the last stored values, and the setters are abstract for a subclass to
 * implement. The static inflate and bind overloads create or attach the binding for this layout,
 * using DataBindingUtil's default component when none is passed.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChatKnowladgeReceivedItem1001Binding extends ViewDataBinding {
  // variables
  @Bindable
  protected String mDetail;
  @Bindable
  protected String mImageUrl;
  /**
   * Project handler type, kept separate from the plain platform listener below, so the layout can
   * bind either kind to different views.
   */
  @Bindable
  protected ClickHandlers mOnClick;
  @Bindable
  protected View.OnClickListener mOnContentClick;
  @Bindable
  protected CharSequence mText1;

  // views
  @NonNull
  public final ConstraintLayout vMsgContent;

  /**
   * vMsgContent is the only view exposed as a field. _localFieldCount is passed straight to
   * ViewDataBinding for the subclass's observed fields.
   */
  protected ListChatKnowladgeReceivedItem1001Binding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout vMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMsgContent = vMsgContent;
  }
  /**
   * The abstract setters let the implementation decide which dirty bit each variable sets and
   * whether it schedules a rebind.
   */
  public abstract void setDetail(@Nullable String Detail);
  @Nullable
  public String getDetail() {
    return mDetail;
  }
  public abstract void setImageUrl(@Nullable String ImageUrl);
  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }
  public abstract void setOnClick(@Nullable ClickHandlers OnClick);
  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }
  public abstract void setOnContentClick(@Nullable View.OnClickListener OnContentClick);
  @Nullable
  public View.OnClickListener getOnContentClick() {
    return mOnContentClick;
  }
  public abstract void setText1(@Nullable CharSequence Text1);
  @Nullable
  public CharSequence getText1() {
    return mText1;
  }
  @NonNull
  public static ListChatKnowladgeReceivedItem1001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
     // Passes DataBindingUtil's default component to the four-argument overload.
     return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListChatKnowladgeReceivedItem1001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning when this layout is inflated through
    // inflateInternal.
    return ViewDataBinding.<ListChatKnowladgeReceivedItem1001Binding>inflateInternal(inflater
        , R.layout.list_chat_knowladge_received_item_1001
        , root
        , attachToRoot
        , component);
  }
  @NonNull
  public static ListChatKnowladgeReceivedItem1001Binding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListChatKnowladgeReceivedItem1001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ListChatKnowladgeReceivedItem1001Binding>inflateInternal(inflater
        , R.layout.list_chat_knowladge_received_item_1001
        , null
        , false
        , component);
  }
  public static ListChatKnowladgeReceivedItem1001Binding bind(@NonNull View view) {
     return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListChatKnowladgeReceivedItem1001Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // list_chat_knowladge_received_item_1001, whose layout id selects the binding class.
    return (ListChatKnowladgeReceivedItem1001Binding)bind(component, view, R.layout.list_chat_knowladge_received_item_1001);
  }
}
