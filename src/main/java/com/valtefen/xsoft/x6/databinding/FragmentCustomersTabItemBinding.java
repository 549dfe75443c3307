/*
 * Declares the handles for the customers tab item layout, which holds a RecyclerView, a refresh
 * layout and a LoadingView, plus the static methods that produce a binding for it. inflate builds
 * a new view tree from R.layout.fragment_customers_tab_item, and bind wraps an existing one. Each
 * short overload supplies DataBindingUtil's default component and delegates to its deprecated
 * counterpart.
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

public abstract class FragmentCustomersTabItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LoadingView vLoading;

  /**
   * The view arguments arrive already found in the hierarchy and are stored in final fields, so
   * they cannot be swapped later.
   */
  protected FragmentCustomersTabItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppSwipeRefreshLayout refreshLayout,
      LoadingView vLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vLoading = vLoading;
  }

  @NonNull
  public static FragmentCustomersTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomersTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root at once; with false, root only
    // supplies layout parameters.
    return (FragmentCustomersTabItemBinding)ViewDataBinding.<FragmentCustomersTabItemBinding>inflateInternal(inflater, R.layout.fragment_customers_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomersTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomersTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view gets no layout parameters from a parent
    // until the caller adds it somewhere.
    return (FragmentCustomersTabItemBinding)ViewDataBinding.<FragmentCustomersTabItemBinding>inflateInternal(inflater, R.layout.fragment_customers_tab_item, null, false, component);
  }

  public static FragmentCustomersTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomersTabItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCustomersTabItemBinding)bind(component, view, R.layout.fragment_customers_tab_item);
  }
}
