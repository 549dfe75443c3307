/*
 * Holds direct references to the customer header's avatar image, nine text views (including the
 * call and message buttons) and two progress bars, plus a bindable ClickHandlers. It also provides
 * the static inflate and bind entry points for layout_customer_detail_header. The handler lives in
 * mOnClick: getOnClick reads it, while setOnClick is abstract and has no body here. Overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to
 * inflateInternal or the superclass bind with the layout id.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.layout_customer_detail_header: the customer card on top of the customer
 * detail page with the avatar, name, stage and address, the call and message buttons, and the
 * duration and funds progress bars. The click handler receives the call, message and stage
 * clicks.
 */
public abstract class LayoutCustomerDetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView btnCall;

    @NonNull
    public final TextView btnSendMessage;

    @NonNull
    public final ProgressBar progressDuration;

    @NonNull
    public final ProgressBar progressFunds;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvDurationPercent;

    @NonNull
    public final TextView tvFunds;

    @NonNull
    public final TextView tvFundsPercent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStage;

    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Twelve views arrive in parameter order, matching the field order. The constructor only
     * stores them and leaves mOnClick unset.
     */
    protected LayoutCustomerDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, TextView btnCall, TextView btnSendMessage, ProgressBar progressDuration, ProgressBar progressFunds, TextView tvAddress, TextView tvDuration, TextView tvDurationPercent, TextView tvFunds, TextView tvFundsPercent, TextView tvName, TextView tvStage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.btnCall = btnCall;
        this.btnSendMessage = btnSendMessage;
        this.progressDuration = progressDuration;
        this.progressFunds = progressFunds;
        this.tvAddress = tvAddress;
        this.tvDuration = tvDuration;
        this.tvDurationPercent = tvDurationPercent;
        this.tvFunds = tvFunds;
        this.tvFundsPercent = tvFundsPercent;
        this.tvName = tvName;
        this.tvStage = tvStage;
    }

    /**
     * Abstract with no body, so how the handler reaches the views is decided by a subclass.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        // Returns the stored handler, or null if none has been assigned.
        return mOnClick;
    }

    @NonNull
    public static LayoutCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated header is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCustomerDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_customer_detail_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCustomerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root.
        return ViewDataBinding.<LayoutCustomerDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_customer_detail_header, null, false, component);
    }

    /**
     * The view must be the root of layout_customer_detail_header.
     */
    public static LayoutCustomerDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCustomerDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the superclass's general binding type to this header binding.
        return (LayoutCustomerDetailHeaderBinding)bind(component, view, R.layout.layout_customer_detail_header);
    }
}
