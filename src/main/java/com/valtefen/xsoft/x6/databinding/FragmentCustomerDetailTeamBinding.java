/*
 * Declares the typed handles for the customer detail team layout, a RecyclerView and a
 * LoadingView, and the static ways to get a binding for it. The inflate overloads build a new view
 * tree from R.layout.fragment_customer_detail_team, while bind wraps a view that already exists.
 * The shorter overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * ones that take a component explicitly.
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
import com.android.common.views.LoadingView;

public abstract class FragmentCustomerDetailTeamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingView vLoading;

  /**
   * Subclasses pass in views already located in the hierarchy; the fields are final, so these
   * handles stay fixed for the binding's life.
   */
  protected FragmentCustomerDetailTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LoadingView vLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.vLoading = vLoading;
  }

  @NonNull
  public static FragmentCustomerDetailTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentCustomerDetailTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCustomerDetailTeamBinding)ViewDataBinding.<FragmentCustomerDetailTeamBinding>inflateInternal(inflater, R.layout.fragment_customer_detail_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerDetailTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerDetailTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCustomerDetailTeamBinding)ViewDataBinding.<FragmentCustomerDetailTeamBinding>inflateInternal(inflater, R.layout.fragment_customer_detail_team, null, false, component);
  }

  /**
   * Unlike inflate, this creates no views; the given view must already be the root of this layout.
   */
  public static FragmentCustomerDetailTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerDetailTeamBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCustomerDetailTeamBinding)bind(component, view, R.layout.fragment_customer_detail_team);
  }
}
