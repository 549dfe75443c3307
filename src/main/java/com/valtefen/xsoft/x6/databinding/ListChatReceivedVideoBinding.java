/*
 * Abstract half of the binding for the received-video chat row. It holds the two views the layout
 * exposes and the bindable click handler, plus static factories that inflate or bind the layout
 * and return the concrete subclass. Callers get an instance through inflate or bind and then call
 * setOnClick. The subclass records that change and pushes the handler to the views on its next
 * rebind.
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
import android.widget.ProgressBar;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.list_chat_received_video: a received video shown by its thumbnail, with a
 * download progress. The click handler gets the thumbnail and sender row clicks.
 */
public abstract class ListChatReceivedVideoBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped views and final, so it refers to the same
     * view for the binding's whole life.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final SimpleDraweeView vMsgContent;

    /**
     * Read by getOnClick. Only the subclass's setOnClick writes it, and that setter also schedules
     * the rebind.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    protected ListChatReceivedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, SimpleDraweeView vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.vMsgContent = vMsgContent;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListChatReceivedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, so any binding
        // adapters registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatReceivedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_chat_received_video and returns its binding. The row is added to root only
        // when attachToRoot is true.
        return ViewDataBinding.<ListChatReceivedVideoBinding>inflateInternal(inflater, R.layout.list_chat_received_video, root, attachToRoot, component);
    }

    @NonNull
    public static ListChatReceivedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatReceivedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the view comes back detached and its XML layout params are not
        // resolved against any container.
        return ViewDataBinding.<ListChatReceivedVideoBinding>inflateInternal(inflater, R.layout.list_chat_received_video, null, false, component);
    }

    /**
     * The view must be the root of list_chat_received_video.
     */
    public static ListChatReceivedVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatReceivedVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout's id through ViewDataBinding.bind and narrows it to
        // this type.
        return (ListChatReceivedVideoBinding)bind(component, view, R.layout.list_chat_received_video);
    }
}
