/*
 * Declares the typed binding for the list_chat_send_voice layout. It exposes the ImageView content
 * view and holds three bindable values: the message and time-length strings and the click handler.
 * All three setters are abstract and each getter returns its stored field, which stays null until
 * a setter stores a value. The inflate and bind overloads without a component argument forward to
 * DataBindingUtil's default component; the others hand list_chat_send_voice to ViewDataBinding.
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
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChatSendVoiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView vMsgContent;
    @Bindable
    protected String mMessage;
    @Bindable
    protected ClickHandlers mOnClick;
    @Bindable
    protected String mTimeLength;

    /**
     * Only the ImageView is passed in; no other view of the layout is exposed through the public
     * fields.
     */
    protected ListChatSendVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vMsgContent = vMsgContent;
    }

    /**
     * Nullable: the message and time-length strings may each be unset or null independently.
     */
    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setTimeLength(@Nullable String timeLength);

    @Nullable
    public String getTimeLength() {
        return mTimeLength;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; the cast holds because
        // list_chat_send_voice yields this binding type.
        return ((ListChatSendVoiceBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_voice, root, attachToRoot, component)));
    }

    @NonNull
    public static ListChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return ((ListChatSendVoiceBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_voice, null, false, component)));
    }

    public static ListChatSendVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatSendVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of list_chat_send_voice for the cast to succeed.
        return ((ListChatSendVoiceBinding) (bind(component, view, R.layout.list_chat_send_voice)));
    }
}
