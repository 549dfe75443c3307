/*
 * Declares the typed handle for the received work-report chat row layout. It exposes the layout's
 * four views as final fields and holds five bindable values: content, title, month, a plain
 * content-click listener and a ClickHandlers. Callers get an instance from inflate or bind, then
 * push values through the abstract setters, which a subclass implements to mark them dirty and
 * later copy them onto the views. The getters only return the last value stored.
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

public abstract class ListChatReceivedWorkReportBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout vMsgContent;

    /**
     * The subclass setters assign these fields before marking them dirty, so a getter returns the
     * new value at once, even before the pending rebind has updated the views.
     */
    @Bindable
    protected CharSequence mContent;
    @Bindable
    protected CharSequence mTitle;
    @Bindable
    protected View.OnClickListener mOnContentClick;
    @Bindable
    protected ClickHandlers mOnClick;
    @Bindable
    protected CharSequence mMonth;

    /**
     * The views arrive already located in the inflated layout, and this constructor only stores
     * them. _localFieldCount is handed on to the base class unchanged.
     */
    protected ListChatReceivedWorkReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvMonth
        , TextView tvTitle
        , LinearLayout vMsgContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.vMsgContent = vMsgContent;
    }

    public abstract void setContent(@Nullable CharSequence Content);

    @Nullable
    public CharSequence getContent() {
        return mContent;
    }

    public abstract void setTitle(@Nullable CharSequence Title);

    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    public abstract void setOnContentClick(@Nullable View.OnClickListener OnContentClick);

    @Nullable
    public View.OnClickListener getOnContentClick() {
        return mOnContentClick;
    }

    public abstract void setOnClick(@Nullable ClickHandlers OnClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    public abstract void setMonth(@Nullable CharSequence Month);

    @Nullable
    public CharSequence getMonth() {
        return mMonth;
    }

    /**
     * Inflates under root with the default binding component. With attachToRoot false, root only
     * supplies layout parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static ListChatReceivedWorkReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatReceivedWorkReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListChatReceivedWorkReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_received_work_report, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root view is detached and has no parent layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static ListChatReceivedWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListChatReceivedWorkReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListChatReceivedWorkReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_received_work_report, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from list_chat_received_work_report. The cast assumes the view
     * really came from that layout.
     */
    public static ListChatReceivedWorkReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListChatReceivedWorkReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListChatReceivedWorkReportBinding)bind(bindingComponent, view, R.layout.list_chat_received_work_report);
    }
}
