/*
 * Declares the handles for the customers tab layout, namely a toolbar with its title, a TabLayout,
 * a ViewPager and the binding of an included search view. It also supplies the static inflate and
 * bind entry points. The shorter overloads add DataBindingUtil's default component and delegate to
 * the deprecated ones, which inflate or bind R.layout.fragment_customers_tab.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class FragmentCustomersTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager vPager;

  /**
   * This is a binding rather than a view because the search view comes from an included layout;
   * its own views are reached through it.
   */
  @NonNull
  public final LayoutSearchViewBinding vSearch;

  protected FragmentCustomersTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabs, Toolbar toolbar, TextView toolbarTitle,
      ViewPager vPager, LayoutSearchViewBinding vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vPager = vPager;
    this.vSearch = vSearch;
    // Registers the search binding as contained in this one, so a rebind it requests is routed
    // through this parent. It comes after the field assignment so that the stored binding is what
    // gets passed.
    setContainedBinding(this.vSearch);
  }

  @NonNull
  public static FragmentCustomersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root at once; with false, root only
    // supplies layout parameters.
    return (FragmentCustomersTabBinding)ViewDataBinding.<FragmentCustomersTabBinding>inflateInternal(inflater, R.layout.fragment_customers_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCustomersTabBinding)ViewDataBinding.<FragmentCustomersTabBinding>inflateInternal(inflater, R.layout.fragment_customers_tab, null, false, component);
  }

  public static FragmentCustomersTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomersTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomersTabBinding)bind(component, view, R.layout.fragment_customers_tab);
  }
}
