/*
 * Holds the views of fragment_crm and exposes static factories that inflate that layout or bind a
 * view tree already inflated from it. The layout has eight included section bindings, a
 * RecyclerView, a swipe refresh layout, a scroll view and a loading view. The constructor stores
 * each reference and registers all eight sections as contained bindings, so their rebinds go
 * through this binding. The four plain views are only stored. No variable or setter is declared
 * here, so this type passes no data to the sections.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.utils.MyScrollview;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.views.LoadingView;

public abstract class FragmentCrmBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCrmTopAdsBinding crmItemAds;

    @NonNull
    public final ActivityCrmItemBodyBinding crmItemBody;

    @NonNull
    public final ActivityCrmItemBodyBottomBinding crmItemBodyBottom;

    @NonNull
    public final ActivityCrmItemFooterBinding crmItemFooter;

    @NonNull
    public final ActivityCrmItemFooterBottomBinding crmItemFooterBottom;

    @NonNull
    public final ActivityCrmItemFooterBottomExtra1Binding crmItemFooterBottomExtraOne;

    @NonNull
    public final ActivityCrmItemFooterUpBinding crmItemFooterUp;

    @NonNull
    public final ActivityCrmItemHeaderBinding crmItemHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppSwipeRefreshLayout refreshLayout;

    @NonNull
    public final MyScrollview svMyScrollview;

    @NonNull
    public final LoadingView vLoading;

    /**
     * _localFieldCount goes straight to the base class, which sizes its table of observed fields
     * from it.
     */
    protected FragmentCrmBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCrmTopAdsBinding crmItemAds, ActivityCrmItemBodyBinding crmItemBody, ActivityCrmItemBodyBottomBinding crmItemBodyBottom, ActivityCrmItemFooterBinding crmItemFooter, ActivityCrmItemFooterBottomBinding crmItemFooterBottom, ActivityCrmItemFooterBottomExtra1Binding crmItemFooterBottomExtraOne, ActivityCrmItemFooterUpBinding crmItemFooterUp, ActivityCrmItemHeaderBinding crmItemHeader, RecyclerView recyclerView, AppSwipeRefreshLayout refreshLayout, MyScrollview svMyScrollview, LoadingView vLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crmItemAds = crmItemAds;
        // Each section is linked only after its field is assigned, because setContainedBinding
        // reads the field.
        setContainedBinding(this.crmItemAds);
        this.crmItemBody = crmItemBody;
        setContainedBinding(this.crmItemBody);
        this.crmItemBodyBottom = crmItemBodyBottom;
        setContainedBinding(this.crmItemBodyBottom);
        this.crmItemFooter = crmItemFooter;
        setContainedBinding(this.crmItemFooter);
        this.crmItemFooterBottom = crmItemFooterBottom;
        setContainedBinding(this.crmItemFooterBottom);
        this.crmItemFooterBottomExtraOne = crmItemFooterBottomExtraOne;
        setContainedBinding(this.crmItemFooterBottomExtraOne);
        this.crmItemFooterUp = crmItemFooterUp;
        setContainedBinding(this.crmItemFooterUp);
        this.crmItemHeader = crmItemHeader;
        setContainedBinding(this.crmItemHeader);
        this.recyclerView = recyclerView;
        // The refresh layout, scroll view and loading view are plain views and are not registered
        // as contained bindings.
        this.refreshLayout = refreshLayout;
        this.svMyScrollview = svMyScrollview;
        this.vLoading = vLoading;
    }

    @NonNull
    public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless the application sets one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding made for fragment_crm being a subclass of this type.
        return (FragmentCrmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crm, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against any container.
        return (FragmentCrmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crm, null, false, component);
    }

    public static FragmentCrmBinding bind(@NonNull View view) {
        // Binds an existing tree, which must be the root of a fragment_crm layout, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCrmBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the matching binding class for the view.
        return (FragmentCrmBinding)bind(component, view, R.layout.fragment_crm);
    }
}
