/*
 * Abstract base binding for the user-detail layout. It holds final references to ten views of the
 * inflated layout and the bindable onClick handler. Its static factories inflate or bind
 * activity_user_detail and return the binding. ActivityUserDetailBindingImpl supplies setOnClick
 * and the actual binding logic.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.views.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {

    @Bindable
    protected ClickHandlers mOnClick;
    @NonNull
    public final Toolbar actionBar;
    @NonNull
    public final TextView actionBarTitle;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final AppBarLayout vAppBar;
    @NonNull
    public final LoadingView vLoading;
    /**
     * The subclass passes in views it has already located in the layout. _localFieldCount sizes
     * the table of observed fields and is 0 for this layout.
     */
    protected ActivityUserDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull Toolbar actionBar
        , @NonNull TextView actionBarTitle
        , @NonNull SimpleDraweeView avatar
        , @NonNull CollapsingToolbarLayout collapsingToolbar
        , @NonNull ImageView ivGender
        , @NonNull CoordinatorLayout mainContent
        , @NonNull RecyclerView recyclerView
        , @NonNull TextView tvName
        , @NonNull AppBarLayout vAppBar
        , @NonNull LoadingView vLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.actionBarTitle = actionBarTitle;
        this.avatar = avatar;
        this.collapsingToolbar = collapsingToolbar;
        this.ivGender = ivGender;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.vAppBar = vAppBar;
        this.vLoading = vLoading;
    }
    /**
     * Implementations store the handler and schedule a rebind, which updates the avatar's click
     * listener.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    /**
     * Uses the library's default binding component. With attachToRoot true, the new layout is
     * added to root.
     */
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * If root is given it supplies the layout parameters, and the layout is attached to it only
     * when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityUserDetailBinding)inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, for callers that place the root view themselves.
     */
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityUserDetailBinding)inflateInternal(inflater, R.layout.activity_user_detail, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_user_detail, using the default component.
     */
    public static ActivityUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view's layout is activity_user_detail.
     */
    @Deprecated
    public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityUserDetailBinding)bind(bindingComponent, view, R.layout.activity_user_detail);
    }
}
