/*
 * Gives typed access to seven LinearLayout entries of the activity_crm_item_body layout. It also
 * provides static factories that inflate the layout or attach to an existing view. Overloads
 * without a component argument pass DataBindingUtil's default component to their counterparts. All
 * paths then reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_crm_item_body resource. A subclass looks up the views and supplies them through the
 * protected constructor, which fixes them in final fields.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class ActivityCrmItemBodyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llConstructionManage;

  @NonNull
  public final LinearLayout llCustomerSea;

  @NonNull
  public final LinearLayout llDispatchWorker;

  @NonNull
  public final LinearLayout llExcapeCustomer;

  @NonNull
  public final LinearLayout llMyCustomers;

  @NonNull
  public final LinearLayout llOrderCustomer;

  /**
   * Parameters follow the field order, which is alphabetical, not the order of the views in the
   * layout. The subclass passes its casts in this same sequence, so any reordering here must be
   * matched there or the fields receive the wrong views.
   */
  protected ActivityCrmItemBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAudit, LinearLayout llConstructionManage, LinearLayout llCustomerSea,
      LinearLayout llDispatchWorker, LinearLayout llExcapeCustomer, LinearLayout llMyCustomers,
      LinearLayout llOrderCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAudit = llAudit;
    this.llConstructionManage = llConstructionManage;
    this.llCustomerSea = llCustomerSea;
    this.llDispatchWorker = llDispatchWorker;
    this.llExcapeCustomer = llExcapeCustomer;
    this.llMyCustomers = llMyCustomers;
    this.llOrderCustomer = llOrderCustomer;
  }

  @NonNull
  public static ActivityCrmItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Either way, the binding returned
    // is typed by the generic argument.
    return ViewDataBinding.<ActivityCrmItemBodyBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_crm_item_body, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrmItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached, for the caller to place.
    return ViewDataBinding.<ActivityCrmItemBodyBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_crm_item_body, null, false, component);
  }

  public static ActivityCrmItemBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmItemBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_crm_item_body, since bind chooses the
    // binding class by that layout id.
    return (ActivityCrmItemBodyBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.activity_crm_item_body);
  }
}
