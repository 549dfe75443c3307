/*
 * Declares the typed handle for the sent-alert chat row layout. It has final fields for a
 * SimpleDraweeView picture, two TextViews and the ConstraintLayout holding the message, plus three
 * bindable values: message, title and a ClickHandlers. Instances come from the inflate or bind
 * factories. The abstract setters are implemented by a subclass that records each change and
 * refreshes the views, while the getters return the stored value.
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

public abstract class ListChatSendAlertBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final SimpleDraweeView sdPic;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout vMsgContent;

    /**
     * These back the getters. The subclass setter assigns each one before marking it dirty, so a
     * getter sees the new value immediately, even before the views are updated.
     */
    @Bindable
    protected CharSequence mMessage;
    @Bindable
    protected CharSequence mTitle;
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * The four views are already located in the inflated layout, and this constructor only stores
     * them.
     */
    protected ListChatSendAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView sdPic
        , TextView tvContent
        , TextView tvTitle
        , ConstraintLayout vMsgContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdPic = sdPic;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vMsgContent = vMsgContent;
    }

    public abstract void setMessage(@Nullable CharSequence Message);

    @Nullable
    public CharSequence getMessage() {
        return mMessage;
    }

    public abstract void setTitle(@Nullable CharSequence Title);

    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    public abstract void setOnClick(@Nullable ClickHandlers OnClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    /**
     * Inflates under root with the default binding component. When attachToRoot is false, root
     * only provides layout parameters and the caller adds the view.
     */
    @NonNull
    public static ListChatSendAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatSendAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListChatSendAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_alert, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, leaving the returned root view detached.
     */
    @NonNull
    public static ListChatSendAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatSendAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListChatSendAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_alert, null, false, bindingComponent);
    }
    /**
     * Expects a view inflated from list_chat_send_alert; a view from another layout cannot be cast
     * to this type.
     */
    public static ListChatSendAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListChatSendAlertBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListChatSendAlertBinding)bind(bindingComponent, view, R.layout.list_chat_send_alert);
    }
}
