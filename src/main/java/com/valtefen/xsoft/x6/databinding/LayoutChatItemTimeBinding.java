/*
 * Base type for the chat timestamp row binding. It exposes the layout's single text view and has
 * no bindable variables, so callers fill in the text themselves. Every inflate and bind factory
 * ends at layout_chat_item_time. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class LayoutChatItemTimeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTimestamp;

    /**
     * _localFieldCount is the number of observable fields the base class tracks.
     */
    protected LayoutChatItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTimestamp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTimestamp = tvTimestamp;
    }
    @NonNull
    public static LayoutChatItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast to this type depends on the layout id being layout_chat_item_time.
        return (LayoutChatItemTimeBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_item_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutChatItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached view with no container layout parameters.
        return (LayoutChatItemTimeBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_item_time, null, false, bindingComponent);
    }
    public static LayoutChatItemTimeBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutChatItemTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id, so the view is bound as layout_chat_item_time.
        return (LayoutChatItemTimeBinding)bind(bindingComponent, view, R.layout.layout_chat_item_time);
    }
}
