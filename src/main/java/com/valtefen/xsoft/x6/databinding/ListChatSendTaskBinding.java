/*
 * Declares the binding surface for the list_chat_send_task layout: four views fixed at
 * construction, five bindable values with getters, and abstract setters that the concrete subclass
 * implements. The static inflate and bind overloads create or attach an instance for that layout.
 * When no component is given, they use DataBindingUtil's default component.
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

public abstract class ListChatSendTaskBinding extends ViewDataBinding {

    /**
     * Assigned once from the subclass's slot array. They are declared non-null, so each must exist
     * in the layout.
     */
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout vMsgContent;
    /**
     * The stored values are returned as-is by the getters; whether a stored value reaches the
     * views depends on the subclass's setter.
     */
    @Bindable
    protected ClickHandlers mOnClick;
    @Bindable
    protected CharSequence mContent;
    @Bindable
    protected CharSequence mMonth;
    @Bindable
    protected CharSequence mTitle;
    @Bindable
    protected View.OnClickListener mOnContentClick;

    /**
     * Only stores the view references; no binding work happens until a subclass triggers it.
     */
    protected ListChatSendTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent, TextView tvMonth, TextView tvTitle, LinearLayout vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.vMsgContent = vMsgContent;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    /**
     * Implemented by the subclass, which decides whether setting the value schedules a view
     * update.
     */
    public abstract void setContent(@Nullable CharSequence content);

    @Nullable
    public CharSequence getContent() {
        return mContent;
    }

    public abstract void setMonth(@Nullable CharSequence month);

    @Nullable
    public CharSequence getMonth() {
        return mMonth;
    }

    public abstract void setTitle(@Nullable CharSequence title);

    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    public abstract void setOnContentClick(@Nullable View.OnClickListener onContentClick);

    @Nullable
    public View.OnClickListener getOnContentClick() {
        return mOnContentClick;
    }

    @NonNull
    public static ListChatSendTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListChatSendTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListChatSendTaskBinding>inflateInternal(inflater, R.layout.list_chat_send_task, root, attachToRoot, component);
    }

    @NonNull
    public static ListChatSendTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListChatSendTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned root has no parent layout parameters.
        return ViewDataBinding.<ListChatSendTaskBinding>inflateInternal(inflater, R.layout.list_chat_send_task, null, false, component);
    }

    /**
     * Wraps a view already inflated from list_chat_send_task without inflating it again.
     */
    public static ListChatSendTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatSendTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListChatSendTaskBinding)bind(component, view, R.layout.list_chat_send_task);
    }
}
