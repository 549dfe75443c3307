/*
 * Data binding for the activity_account_protected layout: it holds typed references to the
 * layout's list, swipe-refresh container, loading view and an included switch-item binding, and
 * offers static factories. Each inflate overload that has no component argument passes
 * DataBindingUtil's default component to the overload that takes one, and that overload calls
 * inflateInternal with the layout id. bind goes the same way for a view that is already inflated.
 * The class is abstract, so a subclass resolves the views and hands them to the protected
 * constructor.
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
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.views.LoadingView;

public abstract class ActivityAccountProtectedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSwipeRefreshLayout refreshLayout;

  /**
   * A nested binding for the included switch-item layout rather than a plain view, so its own
   * bound values are held and refreshed through it.
   */
  @NonNull
  public final ListSettingsSwitchItemBinding vItemAccountProtected;

  @NonNull
  public final LoadingView vLoading;

  protected ActivityAccountProtectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppSwipeRefreshLayout refreshLayout,
      ListSettingsSwitchItemBinding vItemAccountProtected, LoadingView vLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vItemAccountProtected = vItemAccountProtected;
    // Marks the child as contained by this binding, so the child's rebind requests go through this
    // parent instead of being scheduled on their own.
    setContainedBinding(this.vItemAccountProtected);
    this.vLoading = vLoading;
  }

  @NonNull
  public static ActivityAccountProtectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountProtectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root may be null, and then no
    // parent layout params are applied.
    return ViewDataBinding.<ActivityAccountProtectedBinding>inflateInternal(inflater, R.layout.activity_account_protected, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountProtectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountProtectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned view is detached and has
    // no parent layout params.
    return ViewDataBinding.<ActivityAccountProtectedBinding>inflateInternal(inflater, R.layout.activity_account_protected, null, false, component);
  }

  public static ActivityAccountProtectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountProtectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_account_protected; a view from another
    // layout would not map to this type.
    return (ActivityAccountProtectedBinding)bind(component, view, R.layout.activity_account_protected);
  }
}
