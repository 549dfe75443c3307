/*
 * Declares the avatar, name and timestamp views and one bindable ClickHandlers variable for
 * layout_chat_send. It also provides static factories that inflate or bind that layout through
 * ViewDataBinding and cast the result to this type. setOnClick is left to a subclass, which stores
 * the handler that getOnClick returns; the view handles are final once the constructor assigns
 * them.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutChatSendBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTimestamp;
    /**
     * Protected so the implementing subclass can read the handler when it rebinds the views.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the three views come already found
     * and cast by the subclass.
     */
    protected LayoutChatSendBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, TextView tvName, TextView tvTimestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.tvName = tvName;
        this.tvTimestamp = tvTimestamp;
    }

    public abstract void setOnClick(@Nullable ClickHandlers OnClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static LayoutChatSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChatSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutChatSendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_send, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutChatSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChatSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutChatSendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_send, null, false, component);
    }

    /**
     * Wraps a view already inflated from layout_chat_send instead of inflating a new one.
     */
    public static LayoutChatSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChatSendBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutChatSendBinding) bind(component, view, R.layout.layout_chat_send);
    }
}
