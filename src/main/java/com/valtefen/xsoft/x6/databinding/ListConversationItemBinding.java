/*
 * Holds the views of one conversation row from list_conversation_item and the click handler bound
 * to it. The row has an avatar image, username, member count, date, message, unread count, a
 * delete button and a content area, each a final field filled once by the constructor. Static
 * inflate and bind overloads reach the base-class inflateInternal or bind with this layout. Those
 * without a component argument substitute DataBindingUtil's default. The subclass decides how the
 * handler reaches the views.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListConversationItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMemberCount;
    @NonNull
    public final com.valtefen.xsoft.x6.widget.ConversationTextView tvMessage;
    @NonNull
    public final TextView tvUnreadCount;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final android.support.constraint.ConstraintLayout vItemContent;
    /**
     * Handler last passed to setOnClick, and it may be null. The subclass gives one listener
     * wrapping it to both the delete button and the content area, so the handler tells them apart
     * only by the View it receives.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * The local field count goes to the base class and the nine views are stored as given. A
     * subclass must pass them in exactly this parameter order or the fields will hold the wrong
     * views.
     */
    protected ListConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar, Button btnDelete, LinearLayout linearLayout, TextView tvDate
        , TextView tvMemberCount, com.valtefen.xsoft.x6.widget.ConversationTextView tvMessage, TextView tvUnreadCount
        , TextView tvUsername, android.support.constraint.ConstraintLayout vItemContent) {
        super(_bindingComponent, _root, _localFieldCount);
            this.avatar = avatar;
            this.btnDelete = btnDelete;
            this.linearLayout = linearLayout;
            this.tvDate = tvDate;
            this.tvMemberCount = tvMemberCount;
            this.tvMessage = tvMessage;
            this.tvUnreadCount = tvUnreadCount;
            this.tvUsername = tvUsername;
            this.vItemContent = vItemContent;
    }
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @NonNull
    public static ListConversationItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListConversationItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (ListConversationItemBinding)inflateInternal(inflater, R.layout.list_conversation_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListConversationItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
      // Without a parent, layout params from a container are not applied and the row is not
      // attached. Use the overload taking a ViewGroup when the row will live in one.
      return (ListConversationItemBinding)inflateInternal(inflater, R.layout.list_conversation_item, null, false, bindingComponent);
    }
    public static ListConversationItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListConversationItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
      return (ListConversationItemBinding)bind(bindingComponent, view, R.layout.list_conversation_item);
    }
}
