/*
 * Abstract half of the sent work-report row binding. It holds four views and five bindable values
 * (three texts, a plain click listener and the shared click handler), plus static factories that
 * inflate or bind the layout and return the concrete subclass. Each setter is abstract and
 * implemented by the subclass, which records the change and schedules a rebind. Each getter
 * returns the stored field.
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

/**
 * Binding for R.layout.list_chat_send_work_report: a sent work report card with its title, day of
 * the month and period; a click on the card goes to onContentClick, the click handler to the
 * sender row and the send status.
 */
public abstract class ListChatSendWorkReportBinding extends ViewDataBinding {
    /**
     * Final views assigned once in the constructor from the mapped slots.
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
     * The text values are CharSequence, so styled text can be set as well as plain strings.
     */
    @Bindable
    protected CharSequence mContent;

    @Bindable
    protected CharSequence mTitle;

    /**
     * A plain View.OnClickListener, separate from mOnClick. The subclass attaches it to
     * vMsgContent.
     */
    @Bindable
    protected View.OnClickListener mOnContentClick;

    /**
     * Passed by the subclass to the included layouts, not to any view declared here.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    @Bindable
    protected CharSequence mMonth;

    /**
     * The argument order is fixed: the subclass passes its slots in exactly this sequence, so
     * adding or moving a view means changing both classes.
     */
    protected ListChatSendWorkReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvMonth, TextView tvTitle, LinearLayout vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.vMsgContent = vMsgContent;
    }

    public abstract void setContent(@Nullable CharSequence content);

    @Nullable
    public CharSequence getContent() {
        return mContent;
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

    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    public abstract void setMonth(@Nullable CharSequence month);

    @Nullable
    public CharSequence getMonth() {
        return mMonth;
    }

    @NonNull
    public static ListChatSendWorkReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSendWorkReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated row to root only when attachToRoot is true.
        return ViewDataBinding.<ListChatSendWorkReportBinding>inflateInternal(inflater, R.layout.list_chat_send_work_report, root, attachToRoot, component);
    }

    @NonNull
    public static ListChatSendWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatSendWorkReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the view comes back detached with its XML layout params
        // unresolved.
        return ViewDataBinding.<ListChatSendWorkReportBinding>inflateInternal(inflater, R.layout.list_chat_send_work_report, null, false, component);
    }

    /**
     * The view must be the root of list_chat_send_work_report.
     */
    public static ListChatSendWorkReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatSendWorkReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout's id and narrows it to this type.
        return (ListChatSendWorkReportBinding)bind(component, view, R.layout.list_chat_send_work_report);
    }
}
