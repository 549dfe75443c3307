/*
 * Holds typed references to the views of the customer detail layout and the click-handler variable
 * that layout binds to. The constructor stores each view and registers the two nested bindings,
 * toolbarTitle and vHeader, so that they rebind together with this one. setOnClick is abstract:
 * the implementation stores the handler in mOnClick and schedules a rebind, and getOnClick only
 * reads that field back. Every static inflate and bind method resolves to
 * R.layout.activity_customer_detail, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ActivityCustomerDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout llOperationLog;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * This field is a nested binding for an included layout, not a view, so its own views are
     * reached through it.
     */
    @NonNull
    public final AbcToolbarTitleBinding toolbarTitle;
    @NonNull
    public final TextView tvOperationLog;
    @NonNull
    public final TextView tvOperationLogDate;
    @NonNull
    public final android.support.design.widget.AppBarLayout vAppBar;
    @NonNull
    public final LayoutCustomerDetailHeaderBinding vHeader;
    @NonNull
    public final com.android.common.views.LoadingView vLoading;
    @NonNull
    public final android.support.v4.view.ViewPager vPager;
    /**
     * Written by the setOnClick implementation, which also marks the value dirty and requests a
     * rebind, and read by getOnClick; it stays null until a handler is set.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Because several parameters share a type (two TextViews, for instance), a swapped argument in
     * the subclass call would still compile, so the order must match exactly. _localFieldCount is
     * the number of observed local fields; the implementation passes 2, one for each nested
     * binding.
     */
    protected ActivityCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbar
        , android.widget.LinearLayout llOperationLog
        , android.support.design.widget.CoordinatorLayout mainContent
        , com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout refreshLayout
        , android.support.design.widget.TabLayout tabs
        , android.support.v7.widget.Toolbar toolbar
        , AbcToolbarTitleBinding toolbarTitle
        , TextView tvOperationLog
        , TextView tvOperationLogDate
        , android.support.design.widget.AppBarLayout vAppBar
        , LayoutCustomerDetailHeaderBinding vHeader
        , com.android.common.views.LoadingView vLoading
        , android.support.v4.view.ViewPager vPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.llOperationLog = llOperationLog;
        this.mainContent = mainContent;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        // Registering toolbarTitle as contained makes this binding its container, so rebinds it
        // requests are routed through this one.
        setContainedBinding(this.toolbarTitle);
        this.tvOperationLog = tvOperationLog;
        this.tvOperationLogDate = tvOperationLogDate;
        this.vAppBar = vAppBar;
        this.vHeader = vHeader;
        setContainedBinding(this.vHeader);
        this.vLoading = vLoading;
        this.vPager = vPager;
    }
    /**
     * A null handler is accepted; on the next rebind the implementation then clears the
     * operation-log row's listener and the header's handler.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding's implementation.
        return (ActivityCustomerDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back detached, and layout
        // params that depend on a parent are not applied.
        return (ActivityCustomerDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_detail, null, false, component);
    }
    public static ActivityCustomerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_customer_detail tree, or the cast fails.
        return (ActivityCustomerDetailBinding)bind(component, view, R.layout.activity_customer_detail);
    }
}
