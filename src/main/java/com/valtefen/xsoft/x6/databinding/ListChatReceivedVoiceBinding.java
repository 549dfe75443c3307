/*
 * Abstract half of the received-voice row binding. It exposes three views and three bindable
 * values, plus static inflate and bind factories that return the concrete subclass. Each value has
 * an abstract setter implemented by the subclass and a getter that reads the stored field
 * directly.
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
import android.widget.ProgressBar;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

/**
 * Binding for R.layout.list_chat_received_voice: a received voice message with the play icon, its
 * length, the not-yet-heard dot and a download progress. The message is only stored.
 */
public abstract class ListChatReceivedVoiceBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the mapped views and never reassigned.
     */
    @NonNull
    public final ImageView ivReadStatus;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView vMsgContent;

    /**
     * Written only by the subclass setter. getMessage returns the last value set, or null before
     * any call.
     */
    @Bindable
    protected String mMessage;

    /**
     * Text for the length label. It reaches the view on the next rebind after setTimeLength.
     */
    @Bindable
    protected String mTimeLength;

    @Bindable
    protected ClickHandlers mOnClick;

    protected ListChatReceivedVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivReadStatus, ProgressBar progress, ImageView vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReadStatus = ivReadStatus;
        this.progress = progress;
        this.vMsgContent = vMsgContent;
    }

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
    public static ListChatReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_chat_received_voice and attaches it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ListChatReceivedVoiceBinding>inflateInternal(inflater, R.layout.list_chat_received_voice, root, attachToRoot, component);
    }

    @NonNull
    public static ListChatReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned view is detached and its XML layout params are not
        // resolved.
        return ViewDataBinding.<ListChatReceivedVoiceBinding>inflateInternal(inflater, R.layout.list_chat_received_voice, null, false, component);
    }

    /**
     * The view must be the root of list_chat_received_voice.
     */
    public static ListChatReceivedVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatReceivedVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for this layout's id through ViewDataBinding.bind and narrows it to
        // this type.
        return (ListChatReceivedVoiceBinding)bind(component, view, R.layout.list_chat_received_voice);
    }
}
