/*
 * Gives typed access to the two text views of the chat system-notice layout and creates or
 * attaches bindings for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.list_chat_sys_msg, and bind ends in the base bind lookup with the same id, so all entry
 * points yield the concrete binding for that layout. The concrete subclass supplies both views
 * from its own mapping of the view tree. There are no binding variables, so callers write text to
 * the two views directly.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.list_chat_sys_msg: a system notice in the chat, with its timestamp above
 * it. The holder fills both.
 */
public abstract class ListChatSysMsgBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSysMsg;

    @NonNull
    public final TextView tvTimestamp;

    /**
     * Receives views already found in the inflated tree; _localFieldCount goes to the base class
     * unchanged.
     */
    protected ListChatSysMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSysMsg, TextView tvTimestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSysMsg = tvSysMsg;
        this.tvTimestamp = tvTimestamp;
    }

    @NonNull
    public static ListChatSysMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSysMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListChatSysMsgBinding>inflateInternal(inflater, R.layout.list_chat_sys_msg, root, attachToRoot, component);
    }

    @NonNull
    public static ListChatSysMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSysMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root outside any view group, and no
        // parent layout params are applied to it.
        return ViewDataBinding.<ListChatSysMsgBinding>inflateInternal(inflater, R.layout.list_chat_sys_msg, null, false, component);
    }

    /**
     * The view must be the root of list_chat_sys_msg.
     */
    public static ListChatSysMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatSysMsgBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListChatSysMsgBinding)bind(component, view, R.layout.list_chat_sys_msg);
    }
}
