/*
 * Holds direct references to the header row's four LinearLayout entries and three TextView
 * counters in activity_crm_item_header, and provides the static inflate and bind entry points.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to inflateInternal or the superclass bind with this layout's id. The binding itself writes no
 * text and sets no listener; it only exposes the views.
 */
package com.valtefen.xsoft.x6.databinding;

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

/**
 * Binding for R.layout.activity_crm_item_header: the top row of the CRM page with the waiting
 * task, audit and read counters and the QR code entry. The fragment sets the counts and click
 * listeners.
 */
public abstract class ActivityCrmItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llQrcode;

    @NonNull
    public final LinearLayout llWaitingAudit;

    @NonNull
    public final LinearLayout llWaitingRead;

    @NonNull
    public final LinearLayout llWaitingTask;

    @NonNull
    public final TextView tvWaitingAudit;

    @NonNull
    public final TextView tvWaitingRead;

    @NonNull
    public final TextView tvWaitingTask;

    /**
     * Seven views arrive in parameter order, four layouts followed by three text views, and the
     * constructor only stores them. _localFieldCount goes to the superclass.
     */
    protected ActivityCrmItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llQrcode, LinearLayout llWaitingAudit, LinearLayout llWaitingRead, LinearLayout llWaitingTask, TextView tvWaitingAudit, TextView tvWaitingRead, TextView tvWaitingTask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llQrcode = llQrcode;
        this.llWaitingAudit = llWaitingAudit;
        this.llWaitingRead = llWaitingRead;
        this.llWaitingTask = llWaitingTask;
        this.tvWaitingAudit = tvWaitingAudit;
        this.tvWaitingRead = tvWaitingRead;
        this.tvWaitingTask = tvWaitingTask;
    }

    @NonNull
    public static ActivityCrmItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated header is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrmItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCrmItemHeaderBinding>inflateInternal(inflater, R.layout.activity_crm_item_header, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCrmItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrmItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return ViewDataBinding.<ActivityCrmItemHeaderBinding>inflateInternal(inflater, R.layout.activity_crm_item_header, null, false, component);
    }

    /**
     * The view must be the root of activity_crm_item_header.
     */
    public static ActivityCrmItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCrmItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind returns the general type for the layout id, so the result is cast to
        // this binding.
        return (ActivityCrmItemHeaderBinding)bind(component, view, R.layout.activity_crm_item_header);
    }
}
