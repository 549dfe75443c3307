/*
 * Declares the views of an alert conversation list row and the factory methods that create its
 * binding. The inflate overloads end in the library's inflateInternal with the
 * list_alert_conversation_item layout, and the bind overloads wrap a view already inflated from
 * it. A concrete subclass fills the six final view fields. No bindable variables are declared, so
 * the binding carries no row data of its own.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListAlertConversationItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvUnreadCount;
    @NonNull
    public final TextView tvUsername;
    /**
     * The GridLayout is the row root, slot 0 in the subclass's bindings array.
     */
    @NonNull
    public final GridLayout vItemContent;

    protected ListAlertConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar
        , TextView tvDate
        , TextView tvMessage
        , TextView tvUnreadCount
        , TextView tvUsername
        , GridLayout vItemContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvUnreadCount = tvUnreadCount;
        this.tvUsername = tvUsername;
        this.vItemContent = vItemContent;
    }

    @NonNull
    public static ListAlertConversationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil. When attachToParent is true, the new
        // row is added to parent.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListAlertConversationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ListAlertConversationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_alert_conversation_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ListAlertConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row root's layout parameters are not applied and the row is not
        // attached anywhere.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListAlertConversationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListAlertConversationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_alert_conversation_item, null, false, bindingComponent);
    }
    public static ListAlertConversationItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListAlertConversationItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from list_alert_conversation_item, since the result is cast to this
        // binding type.
        return (ListAlertConversationItemBinding)bind(bindingComponent, view, R.layout.list_alert_conversation_item);
    }
}
