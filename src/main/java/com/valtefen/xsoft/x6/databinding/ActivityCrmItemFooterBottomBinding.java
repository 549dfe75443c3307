/*
 * Holds direct references to the four LinearLayout entries of the activity_crm_item_footer_bottom
 * layout and provides static inflate and bind entry points for it. Each overload without a
 * component argument fills in DataBindingUtil's default component and delegates, ending in
 * inflateInternal or the superclass bind with this layout's id. The concrete subclass locates the
 * views and hands them to the constructor, which only stores them.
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
 * Binding for R.layout.activity_crm_item_footer_bottom: the marketing, knowledge, building site
 * and houses entries of the CRM page.
 */
public abstract class ActivityCrmItemFooterBottomBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBulidingPlaceManage;

    @NonNull
    public final LinearLayout llHousesManage;

    @NonNull
    public final LinearLayout llKnowledge;

    @NonNull
    public final LinearLayout llMarketingChange;

    /**
     * The four layouts arrive already located. _localFieldCount is forwarded as the number of
     * observable fields the superclass tracks.
     */
    protected ActivityCrmItemFooterBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBulidingPlaceManage, LinearLayout llHousesManage, LinearLayout llKnowledge, LinearLayout llMarketingChange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBulidingPlaceManage = llBulidingPlaceManage;
        this.llHousesManage = llHousesManage;
        this.llKnowledge = llKnowledge;
        this.llMarketingChange = llMarketingChange;
    }

    @NonNull
    public static ActivityCrmItemFooterBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrmItemFooterBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCrmItemFooterBottomBinding>inflateInternal(inflater, R.layout.activity_crm_item_footer_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCrmItemFooterBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCrmItemFooterBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ActivityCrmItemFooterBottomBinding>inflateInternal(inflater, R.layout.activity_crm_item_footer_bottom, null, false, component);
    }

    /**
     * The view must be the root of activity_crm_item_footer_bottom.
     */
    public static ActivityCrmItemFooterBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCrmItemFooterBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the superclass bind returns the general binding type for the
        // given layout id.
        return (ActivityCrmItemFooterBottomBinding)bind(component, view, R.layout.activity_crm_item_footer_bottom);
    }
}
