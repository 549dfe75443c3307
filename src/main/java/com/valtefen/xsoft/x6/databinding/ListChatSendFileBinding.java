/*
 * Declares the typed handle for the sent-file chat row layout. Its only exposed view is the
 * TextView vMsgContent, and it holds two bindable values, the message text and a ClickHandlers.
 * Callers obtain it through inflate or bind and set values through the abstract setters, which a
 * subclass implements to record changes and update the view. The getters return whatever was last
 * stored.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChatSendFileBinding extends android.databinding.ViewDataBinding {

    /**
     * Here the message container is itself a TextView, whereas the other chat rows use a layout
     * for it.
     */
    @NonNull
    public final TextView vMsgContent;

    @Bindable
    protected CharSequence mMessage;
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Only one view is passed in, already located in the inflated layout.
     */
    protected ListChatSendFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView vMsgContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vMsgContent = vMsgContent;
    }

    public abstract void setMessage(@Nullable CharSequence Message);

    @Nullable
    public CharSequence getMessage() {
        return mMessage;
    }

    public abstract void setOnClick(@Nullable ClickHandlers OnClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    /**
     * Inflates under root with the default binding component. root gives layout parameters even
     * when attachToRoot is false.
     */
    @NonNull
    public static ListChatSendFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatSendFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListChatSendFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_file, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned view is detached.
     */
    @NonNull
    public static ListChatSendFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatSendFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListChatSendFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_file, null, false, bindingComponent);
    }
    /**
     * Wraps a view that must come from list_chat_send_file, or the cast fails.
     */
    public static ListChatSendFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListChatSendFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListChatSendFileBinding)bind(bindingComponent, view, R.layout.list_chat_send_file);
    }
}
