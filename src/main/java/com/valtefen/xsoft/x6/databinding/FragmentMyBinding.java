/*
 * Declares the binding for the my page layout, with final references to the avatar, profile text,
 * business section, swipe refresh and loading views and the toolbar. It also holds five included
 * item layouts as their own binding objects, plus one bindable click handler. The constructor
 * stores each view and registers each included binding with setContainedBinding, so those child
 * bindings rebind through this one. Static inflate and bind factories resolve R.layout.fragment_my
 * and cast the result to this type, using DataBindingUtil's default component when none is passed;
 * setOnClick is left to the concrete implementation.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.views.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView btnManagement;

    @NonNull
    public final TextView btnWatch;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final LoadingView myLoadingView;

    @NonNull
    public final AppSwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvBusinessCount;

    @NonNull
    public final TextView tvBusinessName;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final LinearLayout vBusiness;

    /**
     * The customer service entry uses its own binding type, unlike the four ListMyItemBinding
     * items.
     */
    @NonNull
    public final ListMyCustomerServiceItemNewBinding vItemCustomerService;

    /**
     * Included layouts appear here as bindings of their own layouts, not as plain views, so their
     * inner views are reached through these objects.
     */
    @NonNull
    public final ListMyItemBinding vItemDynamic;

    @NonNull
    public final ListMyItemBinding vItemHelpCenter;

    @NonNull
    public final ListMyItemBinding vItemSetting;

    /**
     * A plain LinearLayout, not an included binding, so the constructor does not register it as a
     * contained binding.
     */
    @NonNull
    public final LinearLayout vItemUser;

    @NonNull
    public final ListMyItemBinding vItemWater;

    @NonNull
    public final Toolbar vToolbar;

    /**
     * Read by getOnClick and changed only through setOnClick in the implementation.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView avatar, TextView btnManagement, TextView btnWatch, ImageView ivGender,
        LoadingView myLoadingView, AppSwipeRefreshLayout refreshLayout, TextView tvBusinessCount,
        TextView tvBusinessName, TextView tvUsername, LinearLayout vBusiness,
        ListMyCustomerServiceItemNewBinding vItemCustomerService, ListMyItemBinding vItemDynamic,
        ListMyItemBinding vItemHelpCenter, ListMyItemBinding vItemSetting, LinearLayout vItemUser,
        ListMyItemBinding vItemWater, Toolbar vToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.btnManagement = btnManagement;
        this.btnWatch = btnWatch;
        this.ivGender = ivGender;
        this.myLoadingView = myLoadingView;
        this.refreshLayout = refreshLayout;
        this.tvBusinessCount = tvBusinessCount;
        this.tvBusinessName = tvBusinessName;
        this.tvUsername = tvUsername;
        this.vBusiness = vBusiness;
        this.vItemCustomerService = vItemCustomerService;
        // Registers the child binding right after its field is set. With this binding recorded as
        // its parent, the child's rebind requests are forwarded here instead of being scheduled on
        // their own.
        setContainedBinding(this.vItemCustomerService);
        this.vItemDynamic = vItemDynamic;
        setContainedBinding(this.vItemDynamic);
        this.vItemHelpCenter = vItemHelpCenter;
        setContainedBinding(this.vItemHelpCenter);
        this.vItemSetting = vItemSetting;
        setContainedBinding(this.vItemSetting);
        this.vItemUser = vItemUser;
        // Each binding field is registered in turn, so all five included bindings are linked
        // before the constructor returns.
        this.vItemWater = vItemWater;
        setContainedBinding(this.vItemWater);
        this.vToolbar = vToolbar;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when false root only supplies
     * layout parameters, following LayoutInflater.
     */
    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMyBinding)ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null root and false leave the result detached, so no parent layout parameters are
        // applied to its root element.
        return (FragmentMyBinding)ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, bindingComponent);
    }

    /**
     * Binds an existing view inflated from fragment_my instead of inflating a new one.
     */
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMyBinding)bind(bindingComponent, view, R.layout.fragment_my);
    }
}
