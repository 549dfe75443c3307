/*
 * Declares the views and bindable variables of the received-location chat row, plus the static
 * entry points that create or attach its binding. The setters are abstract; the getters return the
 * stored mOnClick and mMessage fields. Each inflate or bind variant that takes no component
 * delegates to the one that takes DataBindingUtil's default component. That variant passes the
 * list_chat_received_location layout id to ViewDataBinding.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ListChatReceivedLocationBinding extends ViewDataBinding {
  // views
  @NonNull
    public final android.widget.TextView tvMsgContent;
    /**
     * Image part of the message content; the subclass gives it the same click listener as
     * tvMsgContent.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView vMsgContent;
  // variables
  @Bindable
  protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;
  @Bindable
  protected java.lang.CharSequence mMessage;
  /**
   * Receives views already located in the layout; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ListChatReceivedLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMsgContent, com.facebook.drawee.view.SimpleDraweeView vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMsgContent = tvMsgContent;
        this.vMsgContent = vMsgContent;
  }
    /**
     * ListChatReceivedLocationBindingImpl stores the handler, sets dirty bit 0x1 and requests a
     * rebind.
     */
    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick);
    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }
    /**
     * ListChatReceivedLocationBindingImpl stores the text, sets dirty bit 0x2 and requests a
     * rebind.
     */
    public abstract void setMessage(@Nullable java.lang.CharSequence Message);
    @Nullable
    public java.lang.CharSequence getMessage() {
        return mMessage;
    }
    @NonNull
    public static ListChatReceivedLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated row is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatReceivedLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListChatReceivedLocationBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_chat_received_location, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the row is not attached anywhere.
     */
    @NonNull
    public static ListChatReceivedLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatReceivedLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListChatReceivedLocationBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_chat_received_location, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from list_chat_received_location instead of inflating a new
     * one.
     */
    public static ListChatReceivedLocationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListChatReceivedLocationBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ListChatReceivedLocationBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_chat_received_location);
    }
}
