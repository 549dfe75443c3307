/*
 * Declares the status views for layout_chat_received_status (a resend button, a frame container, a
 * progress bar and a read-state label) plus one bindable ClickHandlers variable. The static
 * inflate and bind factories all resolve to that layout resource and cast the result to this type.
 * The non-deprecated ones supply DataBindingUtil's default component. getOnClick returns whatever
 * the subclass's setOnClick last stored.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutChatReceivedStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnChatResend;
    @NonNull
    public final FrameLayout flStatus;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvReadState;
    /**
     * Protected so the subclass's executeBindings can read the handler when it builds the resend
     * button's listener.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * The four views arrive already located and cast by the subclass and are kept final.
     */
    protected LayoutChatReceivedStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnChatResend, FrameLayout flStatus, ProgressBar progress, TextView tvReadState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChatResend = btnChatResend;
        this.flStatus = flStatus;
        this.progress = progress;
        this.tvReadState = tvReadState;
    }

    public abstract void setOnClick(@Nullable ClickHandlers OnClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static LayoutChatReceivedStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChatReceivedStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutChatReceivedStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_received_status, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutChatReceivedStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChatReceivedStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutChatReceivedStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_received_status, null, false, component);
    }

    /**
     * Binds a view already inflated from layout_chat_received_status instead of creating one.
     */
    public static LayoutChatReceivedStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChatReceivedStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutChatReceivedStatusBinding) bind(component, view, R.layout.layout_chat_received_status);
    }
}
