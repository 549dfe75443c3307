/*
 * Declares the view handles and three bindable values (content, image URL and detail) for
 * layout_chat_knowledge_content, plus static factories that inflate or bind that layout. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with the same layout resource and casts
 * the result to this type, so callers get a subclass that implements the abstract setters. The
 * getters only read the protected fields. The subclass setters write those fields, mark them dirty
 * and request a rebind, so a getter returns the last value set even before the views show it.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutChatKnowledgeContentBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView icon;
    @NonNull
    public final TextView tvContent;
    /**
     * Kept protected so the subclass's executeBindings can read the values directly when it pushes
     * them to the views.
     */
    @Bindable
    protected CharSequence mContent;
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected String mDetail;

    /**
     * The view arguments are located by the subclass before this runs and are stored final, so
     * they stay fixed for the life of the binding.
     */
    protected LayoutChatKnowledgeContentBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView icon, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tvContent = tvContent;
    }

    public abstract void setContent(@Nullable CharSequence content);

    @Nullable
    public CharSequence getContent() {
        return mContent;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    public abstract void setDetail(@Nullable String detail);

    @Nullable
    public String getDetail() {
        return mDetail;
    }

    @NonNull
    public static LayoutChatKnowledgeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChatKnowledgeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutChatKnowledgeContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_knowledge_content, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutChatKnowledgeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutChatKnowledgeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutChatKnowledgeContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_knowledge_content, null, false, component);
    }

    /**
     * Wraps a view already inflated from layout_chat_knowledge_content instead of inflating a new
     * one.
     */
    public static LayoutChatKnowledgeContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChatKnowledgeContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutChatKnowledgeContentBinding) bind(component, view, R.layout.layout_chat_knowledge_content);
    }
}
