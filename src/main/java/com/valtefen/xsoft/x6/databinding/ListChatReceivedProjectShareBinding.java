/*
 * Declares the views and bindable variables of a received project-share chat row: an icon, three
 * text lines, a title and a ConstraintLayout content area. Each variable has an abstract setter
 * for a subclass to implement and a getter that returns the stored field. Every inflate and bind
 * entry point creates or attaches a binding for list_chat_received_project_share. The variants
 * without a component use DataBindingUtil's default component.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ListChatReceivedProjectShareBinding extends ViewDataBinding {
  // views
  @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.TextView text3;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Here the content area is a ConstraintLayout, whereas in the location row vMsgContent is a
     * SimpleDraweeView.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout vMsgContent;
  // variables
  @Bindable
  protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;
  @Bindable
  protected java.lang.CharSequence mText1;
  @Bindable
  protected java.lang.CharSequence mText2;
  @Bindable
  protected java.lang.CharSequence mTitle;
  @Bindable
  protected java.lang.CharSequence mText3;
  /**
   * A plain View.OnClickListener, the second of the two click variables.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnContentClick;
  /**
   * The icon comes as a Drawable and is paired with the icon ImageView.
   */
  @Bindable
  protected android.graphics.drawable.Drawable mIcon;
  /**
   * Receives the six views already located in the layout, in the order the fields are assigned;
   * the local field count goes to ViewDataBinding.
   */
  protected ListChatReceivedProjectShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon, android.widget.TextView text1, android.widget.TextView text2, android.widget.TextView text3, android.widget.TextView tvTitle, android.support.constraint.ConstraintLayout vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.tvTitle = tvTitle;
        this.vMsgContent = vMsgContent;
  }
    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick);
    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }
    public abstract void setText1(@Nullable java.lang.CharSequence Text1);
    @Nullable
    public java.lang.CharSequence getText1() {
        return mText1;
    }
    public abstract void setText2(@Nullable java.lang.CharSequence Text2);
    @Nullable
    public java.lang.CharSequence getText2() {
        return mText2;
    }
    public abstract void setTitle(@Nullable java.lang.CharSequence Title);
    @Nullable
    public java.lang.CharSequence getTitle() {
        return mTitle;
    }
    public abstract void setText3(@Nullable java.lang.CharSequence text3);
    @Nullable
    public java.lang.CharSequence getText3() {
        return mText3;
    }
    /**
     * Abstract setter for the content-area listener; a subclass supplies how it is applied.
     */
    public abstract void setOnContentClick(@Nullable android.view.View.OnClickListener onContentClick);
    @Nullable
    public android.view.View.OnClickListener getOnContentClick() {
        return mOnContentClick;
    }
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);
    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }
    @NonNull
    public static ListChatReceivedProjectShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatReceivedProjectShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListChatReceivedProjectShareBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_chat_received_project_share, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the row is not attached.
     */
    @NonNull
    public static ListChatReceivedProjectShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatReceivedProjectShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListChatReceivedProjectShareBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_chat_received_project_share, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from list_chat_received_project_share instead of inflating a
     * new one.
     */
    public static ListChatReceivedProjectShareBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListChatReceivedProjectShareBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ListChatReceivedProjectShareBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_chat_received_project_share);
    }
}
