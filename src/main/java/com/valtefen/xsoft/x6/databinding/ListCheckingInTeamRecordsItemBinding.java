/*
 * Exposes the text views of the list_checking_in_team_records_item layout, an employee name plus
 * normal, late, early and exception counts, as public final fields. It declares no bindable
 * variable, so callers fill these views directly. An instance comes from an inflate overload or
 * from bind on an existing view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms, which inflate or bind against
 * R.layout.list_checking_in_team_records_item.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListCheckingInTeamRecordsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEarlyCount;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvExceptionCount;

  @NonNull
  public final TextView tvLateCount;

  @NonNull
  public final TextView tvNormalCount;

  /**
   * Receives the views already located by the subclass in this fixed order. All five are
   * TextViews, so swapping two arguments would still compile and would show values in the wrong
   * place.
   */
  protected ListCheckingInTeamRecordsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvEarlyCount, TextView tvEmployeeName,
      TextView tvExceptionCount, TextView tvLateCount, TextView tvNormalCount) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEarlyCount = tvEarlyCount;
    this.tvEmployeeName = tvEmployeeName;
    this.tvExceptionCount = tvExceptionCount;
    this.tvLateCount = tvLateCount;
    this.tvNormalCount = tvNormalCount;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ListCheckingInTeamRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes root ends up here, which ties the binding to the team
   * records item layout.
   */
  @Deprecated
  @NonNull
  public static ListCheckingInTeamRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListCheckingInTeamRecordsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_checking_in_team_records_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ListCheckingInTeamRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCheckingInTeamRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListCheckingInTeamRecordsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_checking_in_team_records_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_checking_in_team_records_item instead of
   * inflating a new one.
   */
  public static ListCheckingInTeamRecordsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCheckingInTeamRecordsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class looks up the binding for this layout and view, and the result is cast to this
    // type.
    return (ListCheckingInTeamRecordsItemBinding)bind(component, view, R.layout.list_checking_in_team_records_item);
  }
}
