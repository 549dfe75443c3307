/*
 * Holds the two views of the top-ads layout, a TabLayout indicator and a ViewPager, as public
 * final fields. It also supplies static helpers that inflate the layout or bind an existing view.
 * Overloads without a component argument use DataBindingUtil's default component and forward to
 * the deprecated forms, which name the layout id.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutCrmTopAdsBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.support.design.widget.TabLayout vIndicator;
    @NonNull
    public final android.support.v4.view.ViewPager vPager;

    /**
     * The views arrive already located by the subclass, indicator first and then pager.
     */
    protected LayoutCrmTopAdsBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.design.widget.TabLayout vIndicator
        , android.support.v4.view.ViewPager vPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.vIndicator = vIndicator;
        this.vPager = vPager;
    }

    @NonNull
    public static LayoutCrmTopAdsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCrmTopAdsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A given parent supplies layout params for the root, and attachToRoot decides whether the
        // root is also added to it.
        return android.databinding.ViewDataBinding.<LayoutCrmTopAdsBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_crm_top_ads, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCrmTopAdsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCrmTopAdsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the root's XML layout params are not applied until a
        // caller adds it somewhere.
        return android.databinding.ViewDataBinding.<LayoutCrmTopAdsBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_crm_top_ads, null, false, bindingComponent);
    }
    public static LayoutCrmTopAdsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCrmTopAdsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base bind result is cast to this type, so the view is expected to come from the
        // top-ads layout.
        return (LayoutCrmTopAdsBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.layout_crm_top_ads);
    }
}
