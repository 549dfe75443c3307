/*
 * Declares the typed handle for the chat alert list row from list_alert_chat_item. It exposes nine
 * views: avatar, name, message and date text, an unread image, a name container, a delete button,
 * a SlideItemLayout and the content layout. It also holds one bindable click handler. A subclass
 * implements setOnClick to apply the handler. The static inflate and bind methods wrap the data
 * binding library calls for this layout, using the default binding component unless one is passed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.widget.SlideItemLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListAlertChatItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDelete;
    @NonNull
    public final ImageView ivUnread;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final SlideItemLayout silDel;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMessage;
    /**
     * Here the row content is a plain RelativeLayout, unlike the letter row, where vItemContent is
     * an included binding.
     */
    @NonNull
    public final RelativeLayout vItemContent;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView tvUsername;

    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * A subclass passes the views positionally in this order, which differs from the field
     * declaration order. Each view is stored under the field of the same name, so the argument
     * list and the caller's order must change together.
     */
    protected ListAlertChatItemBinding(Object bindingComponent, View root, int localFieldCount
        , SimpleDraweeView avatar
        , Button btnDelete
        , ImageView ivUnread
        , LinearLayout llName
        , SlideItemLayout silDel
        , TextView tvDate
        , TextView tvMessage
        , TextView tvUsername
        , RelativeLayout vItemContent
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.btnDelete = btnDelete;
        this.ivUnread = ivUnread;
        this.llName = llName;
        this.silDel = silDel;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvUsername = tvUsername;
        this.vItemContent = vItemContent;
    }

    /**
     * The getter only reads back the stored handler. Applying it to views is left to the
     * implementing subclass.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListAlertChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated row is added to root, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListAlertChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListAlertChatItemBinding)ViewDataBinding.<ListAlertChatItemBinding>inflateInternal(inflater, R.layout.list_alert_chat_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListAlertChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no root given, the row is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListAlertChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListAlertChatItemBinding)ViewDataBinding.<ListAlertChatItemBinding>inflateInternal(inflater, R.layout.list_alert_chat_item, null, false, bindingComponent);
    }
    public static ListAlertChatItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListAlertChatItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view of this layout instead of creating one.
        return (ListAlertChatItemBinding)bind(bindingComponent, view, R.layout.list_alert_chat_item);
    }
}
