/*
 * Gives typed access to the four views of the activity_contacts_tab layout: a toolbar, an
 * indicator image, a tab strip and a view pager. It also provides static factories that create the
 * binding. Each overload without a component argument forwards to its counterpart, passing
 * DataBindingUtil's default component. As a result, every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. The view
 * fields are filled by a subclass constructor, which passes the looked-up views to the protected
 * constructor here.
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
import android.widget.ImageView;

public abstract class ActivityContactsTabBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are stored once in final fields, so they stay fixed for the life of the binding.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityContactsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, ImageView ivIndicator, TabLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivIndicator = ivIndicator;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityContactsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated root is
    // not added to it. The generic argument types the result as this binding.
    return ViewDataBinding.<ActivityContactsTabBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_contacts_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied. The caller must attach
    // the returned root view itself.
    return ViewDataBinding.<ActivityContactsTabBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_contacts_tab, null, false, component);
  }

  public static ActivityContactsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_contacts_tab, because bind picks
    // the binding class by that layout id.
    return (ActivityContactsTabBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.activity_contacts_tab);
  }
}
