/*
 * Declares a list item that shows a business through three included detail rows (business name,
 * department name and department email), plus bindable business and click-handler properties whose
 * setters a subclass implements. The static inflate and bind methods build it from the
 * list_user_detail_business_item layout. The overloads without a component fall back to
 * DataBindingUtil's default component.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.MyBusiness;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListUserDetailBusinessItemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserDetailItemBinding vBusinessName;

  @NonNull
  public final LayoutUserDetailItemBinding vDepartmentEmail;

  @NonNull
  public final LayoutUserDetailItemBinding vDepartmentName;

  @Bindable
  protected MyBusiness mBusiness;

  @Bindable
  protected ClickHandlers mOnClick;

  protected ListUserDetailBusinessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutUserDetailItemBinding vBusinessName, LayoutUserDetailItemBinding vDepartmentEmail,
      LayoutUserDetailItemBinding vDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBusinessName = vBusinessName;
    // Registering each included binding with this parent routes rebinds requested by the row
    // through this binding, and each registration follows its field assignment so that it receives
    // the assigned row.
    setContainedBinding(this.vBusinessName);
    this.vDepartmentEmail = vDepartmentEmail;
    setContainedBinding(this.vDepartmentEmail);
    this.vDepartmentName = vDepartmentName;
    setContainedBinding(this.vDepartmentName);
  }

  /**
   * Holds the item's business; null is accepted, and how the rows show it is left to the subclass.
   */
  public abstract void setBusiness(@Nullable MyBusiness business);

  @Nullable
  public MyBusiness getBusiness() {
    // Returns the last value given to setBusiness without rebinding.
    return mBusiness;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListUserDetailBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListUserDetailBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is only used for
    // layout parameters.
    return ViewDataBinding.<ListUserDetailBusinessItemBinding>inflateInternal(inflater, R.layout.list_user_detail_business_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListUserDetailBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListUserDetailBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListUserDetailBusinessItemBinding>inflateInternal(inflater, R.layout.list_user_detail_business_item, null, false, component);
  }

  public static ListUserDetailBusinessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListUserDetailBusinessItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout; these deprecated overloads
    // accept any object as the binding component.
    return (ListUserDetailBusinessItemBinding)bind(component, view, R.layout.list_user_detail_business_item);
  }
}
