/*
 * Declares the typed binding for the list_chat_send_video layout. It exposes the SimpleDraweeView
 * content view and holds the bindable click handler. setOnClick is abstract and
 * ListChatSendVideoBindingImpl implements it; getOnClick returns the stored field. The inflate and
 * bind overloads without a component argument use DataBindingUtil's default component; the others
 * pass list_chat_send_video to ViewDataBinding.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListChatSendVideoBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView vMsgContent;
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Only the SimpleDraweeView is exposed; the rest of the layout is reachable only through the
     * implementation's private fields.
     */
    protected ListChatSendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vMsgContent = vMsgContent;
    }

    /**
     * The implementation stores the handler in mOnClick before the views refresh, so getOnClick
     * returns it immediately.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListChatSendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true; the cast holds
        // because list_chat_send_video yields this binding type.
        return ((ListChatSendVideoBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_video, root, attachToRoot, component)));
    }

    @NonNull
    public static ListChatSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is never attached and the caller must add the root
        // view itself.
        return ((ListChatSendVideoBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_video, null, false, component)));
    }

    public static ListChatSendVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatSendVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of list_chat_send_video, otherwise the cast fails.
        return ((ListChatSendVideoBinding) (bind(component, view, R.layout.list_chat_send_video)));
    }
}
