/*
 * Holds direct references to the complaint, finance, repair and statistics LinearLayouts of
 * activity_crm_item_footer_up and provides the static inflate and bind entry points. Overloads
 * without a component argument add DataBindingUtil's default component and delegate to
 * inflateInternal or the superclass bind with this layout's id. The constructor stores the four
 * views that its subclass located, in parameter order.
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

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.activity_crm_item_footer_up: the complaint, finance, repair and statistics
 * entries of the CRM page.
 */
public abstract class ActivityCrmItemFooterUpBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llComplainManage;

    @NonNull
    public final LinearLayout llFinance;

    @NonNull
    public final LinearLayout llRepairManage;

    @NonNull
    public final LinearLayout llStatisticAnalysis;

    /**
     * The four layouts arrive already located, and each parameter is stored in the field of the
     * same name. _localFieldCount goes to the superclass unchanged.
     */
    protected ActivityCrmItemFooterUpBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llComplainManage, LinearLayout llFinance, LinearLayout llRepairManage, LinearLayout llStatisticAnalysis) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llComplainManage = llComplainManage;
        this.llFinance = llFinance;
        this.llRepairManage = llRepairManage;
        this.llStatisticAnalysis = llStatisticAnalysis;
    }

    @NonNull
    public static ActivityCrmItemFooterUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot controls whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrmItemFooterUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCrmItemFooterUpBinding>inflateInternal(inflater, R.layout.activity_crm_item_footer_up, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCrmItemFooterUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrmItemFooterUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; placing the returned root is left to the
        // caller.
        return ViewDataBinding.<ActivityCrmItemFooterUpBinding>inflateInternal(inflater, R.layout.activity_crm_item_footer_up, null, false, component);
    }

    /**
     * The view must be the root of activity_crm_item_footer_up.
     */
    public static ActivityCrmItemFooterUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCrmItemFooterUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the superclass's general binding type to this layout's binding.
        return (ActivityCrmItemFooterUpBinding)bind(component, view, R.layout.activity_crm_item_footer_up);
    }
}
