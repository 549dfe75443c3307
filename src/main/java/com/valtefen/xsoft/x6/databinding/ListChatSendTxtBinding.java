/*
 * Declares the typed binding for the list_chat_send_txt layout. It exposes the message TextView
 * and its LinearLayout container, and holds the bindable message text and click handler. The
 * setters are abstract and ListChatSendTxtBindingImpl implements them; the getters return the
 * stored fields. Each inflate or bind overload without a component argument forwards to the
 * matching overload with DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChatSendTxtBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMsgContent;
    @NonNull
    public final LinearLayout vMsgContent;
    @Bindable
    protected CharSequence mMessage;
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Receives views already found in the inflated tree, so the public fields are ready once
     * construction ends; _localFieldCount is passed on to ViewDataBinding unchanged.
     */
    protected ListChatSendTxtBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMsgContent, LinearLayout vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMsgContent = tvMsgContent;
        this.vMsgContent = vMsgContent;
    }

    /**
     * The implementation stores the value in mMessage before any view refresh, so getMessage
     * returns the new text even while the TextView still shows the old one.
     */
    public abstract void setMessage(@Nullable CharSequence message);

    @Nullable
    public CharSequence getMessage() {
        return mMessage;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListChatSendTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSendTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_chat_send_txt, attaches it to root only when attachToRoot
        // is true, and returns its binding; the cast holds because that layout yields this binding
        // type.
        return ((ListChatSendTxtBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_txt, root, attachToRoot, component)));
    }

    @NonNull
    public static ListChatSendTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSendTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches the result; the caller must add the root view
        // to a hierarchy itself.
        return ((ListChatSendTxtBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_send_txt, null, false, component)));
    }

    public static ListChatSendTxtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatSendTxtBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one; the view must be
        // the root of list_chat_send_txt for the cast to hold.
        return ((ListChatSendTxtBinding) (bind(component, view, R.layout.list_chat_send_txt)));
    }
}
