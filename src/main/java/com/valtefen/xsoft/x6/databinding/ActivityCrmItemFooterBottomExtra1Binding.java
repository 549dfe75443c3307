/*
 * Holds a direct reference to the single LinearLayout entry of
 * activity_crm_item_footer_bottom_extra1 and provides the static inflate and bind entry points for
 * that layout. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate, ending in inflateInternal or the superclass bind with this layout's id.
 * The constructor only stores the view that the subclass located.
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
 * Binding for R.layout.activity_crm_item_footer_bottom_extra1: the notice resources entry of the
 * CRM page.
 */
public abstract class ActivityCrmItemFooterBottomExtra1Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCrmNoticeRecourse;

    /**
     * _localFieldCount is passed to the superclass as the count of observable fields to watch.
     */
    protected ActivityCrmItemFooterBottomExtra1Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCrmNoticeRecourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCrmNoticeRecourse = llCrmNoticeRecourse;
    }

    @NonNull
    public static ActivityCrmItemFooterBottomExtra1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrmItemFooterBottomExtra1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCrmItemFooterBottomExtra1Binding>inflateInternal(inflater, R.layout.activity_crm_item_footer_bottom_extra1, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCrmItemFooterBottomExtra1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrmItemFooterBottomExtra1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must place the returned root view.
        return ViewDataBinding.<ActivityCrmItemFooterBottomExtra1Binding>inflateInternal(inflater, R.layout.activity_crm_item_footer_bottom_extra1, null, false, component);
    }

    /**
     * The view must be the root of activity_crm_item_footer_bottom_extra1.
     */
    public static ActivityCrmItemFooterBottomExtra1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCrmItemFooterBottomExtra1Binding bind(@NonNull View view, @Nullable Object component) {
        // The superclass returns the general binding type, so the result is cast to this layout's
        // binding.
        return (ActivityCrmItemFooterBottomExtra1Binding)bind(component, view, R.layout.activity_crm_item_footer_bottom_extra1);
    }
}
