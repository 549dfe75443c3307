/*
 * Declares the three values a CRM work-report cell shows (an icon, a summary and a name) plus
 * typed inflate and bind entry points for its layout. The fields hold the last value given to each
 * setter. The setters are abstract, and the implementing subclass stores the value, marks it dirty
 * and schedules the rebind that copies it into the views. The getters only read the fields, so
 * they can return a value that is not yet drawn.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.list_crm_work_report_item: a CRM work-report cell whose summary text sits
 * on the icon as background, with the name below. The Impl sets the views.
 */
public abstract class ListCrmWorkReportItemBinding extends ViewDataBinding {
    @Bindable
    protected Drawable mIcon;

    @Bindable
    protected String mSummary;

    @Bindable
    protected String mName;

    protected ListCrmWorkReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Has no view fields, so only the binding component, root and local field count reach
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Declared here so callers can set the icon without knowing the implementing type; null is
     * allowed.
     */
    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    public abstract void setSummary(@Nullable String summary);

    @Nullable
    public String getSummary() {
        return mSummary;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ListCrmWorkReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCrmWorkReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the layout id, so the returned object is the binding
        // mapped to list_crm_work_report_item.
        return ViewDataBinding.<ListCrmWorkReportItemBinding>inflateInternal(inflater, R.layout.list_crm_work_report_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListCrmWorkReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListCrmWorkReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListCrmWorkReportItemBinding>inflateInternal(inflater, R.layout.list_crm_work_report_item, null, false, component);
    }

    /**
     * The view must be the root of list_crm_work_report_item.
     */
    public static ListCrmWorkReportItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListCrmWorkReportItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListCrmWorkReportItemBinding)bind(component, view, R.layout.list_crm_work_report_item);
    }
}
