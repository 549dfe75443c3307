/*
 * Declares the binding for the chat timestamp layout: one text view field and a bindable timestamp
 * string, plus static factories. Every inflate overload ends in inflateInternal with
 * layout_chat_timestamp, and the overloads without a component take DataBindingUtil's default one.
 * bind attaches to a view that was already inflated from that layout. Subclasses implement
 * setTimestamp, and getTimestamp returns the stored field.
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

public abstract class LayoutChatTimestampBinding extends ViewDataBinding {
    @NonNull
    public final TextView timestamp;
    @Bindable
    protected String mTimestamp;

    protected LayoutChatTimestampBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView timestamp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timestamp = timestamp;
    }
    public abstract void setTimestamp(@Nullable String timestamp);
    @Nullable
    public String getTimestamp() {
        return mTimestamp;
    }
    @NonNull
    public static LayoutChatTimestampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload without a component supplies the default one and delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatTimestampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutChatTimestampBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_chat_timestamp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutChatTimestampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatTimestampBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attachment, so the root view gets no parent layout
        // parameters.
        return ViewDataBinding.<LayoutChatTimestampBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_chat_timestamp, null, false, bindingComponent);
    }
    public static LayoutChatTimestampBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutChatTimestampBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id goes to the lookup together with the view, and the result is cast to this
        // type.
        return (LayoutChatTimestampBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.layout_chat_timestamp);
    }
}
