/*
 * Gives typed access to the activity_crm_item_footer layout. It exposes four LinearLayout entries
 * plus one TextView that sits inside the work-report entry's slot range. The static factories
 * inflate that layout or attach to an existing view. Overloads without a component forward with
 * DataBindingUtil's default component, so every path reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same resource. A subclass constructor finds the views and passes
 * them to the protected constructor, which keeps them in final fields.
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
import android.widget.TextView;

public abstract class ActivityCrmItemFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llConstructionLog;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llWorkReport;

  @NonNull
  public final TextView tvWorkReport;

  /**
   * The LinearLayouts come alphabetically, then the TextView. The subclass's casts follow this
   * exact order, so the two must change together.
   */
  protected ActivityCrmItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCheckIn, LinearLayout llConstructionLog, LinearLayout llTask,
      LinearLayout llWorkReport, TextView tvWorkReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCheckIn = llCheckIn;
    this.llConstructionLog = llConstructionLog;
    this.llTask = llTask;
    this.llWorkReport = llWorkReport;
    this.tvWorkReport = tvWorkReport;
  }

  @NonNull
  public static ActivityCrmItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component for callers that have no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes layout parameters and the tree is not added to it.
    return ViewDataBinding.<ActivityCrmItemFooterBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_crm_item_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrmItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<ActivityCrmItemFooterBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_crm_item_footer, null, false, component);
  }

  public static ActivityCrmItemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_crm_item_footer, since bind picks
    // the binding class by that layout id.
    return (ActivityCrmItemFooterBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.activity_crm_item_footer);
  }
}
