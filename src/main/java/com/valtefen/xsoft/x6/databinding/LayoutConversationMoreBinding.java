/*
 * Exposes the five views of the conversation-more layout as public final fields and offers static
 * ways to obtain the binding: inflating the layout with or without a parent, or binding an already
 * inflated view. The overloads without a component argument fetch the default component from
 * DataBindingUtil. They then delegate to the deprecated forms, which pass the layout id to
 * inflateInternal or bind.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutConversationMoreBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.TextView tvAddContact;
    @NonNull
    public final android.widget.TextView tvCreateChat;
    @NonNull
    public final android.widget.TextView tvCreateGroup;
    @NonNull
    public final android.view.View vTop;

    /**
     * Subclasses pass in the views they located in the inflated tree. localFieldCount goes to the
     * base class unchanged.
     */
    protected LayoutConversationMoreBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llContent
        , android.widget.TextView tvAddContact
        , android.widget.TextView tvCreateChat
        , android.widget.TextView tvCreateGroup
        , android.view.View vTop
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llContent = llContent;
        this.tvAddContact = tvAddContact;
        this.tvCreateChat = tvCreateChat;
        this.tvCreateGroup = tvCreateGroup;
        this.vTop = vTop;
    }

    @NonNull
    public static LayoutConversationMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers without a custom component use
        // this overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutConversationMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<LayoutConversationMoreBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_conversation_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutConversationMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutConversationMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false. The returned root is therefore not
        // attached, and its XML layout params are not resolved against a parent.
        return android.databinding.ViewDataBinding.<LayoutConversationMoreBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_conversation_more, null, false, bindingComponent);
    }
    public static LayoutConversationMoreBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutConversationMoreBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The result of the base bind is cast to this type, so the view is expected to come from
        // the conversation-more layout.
        return (LayoutConversationMoreBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.layout_conversation_more);
    }
}
