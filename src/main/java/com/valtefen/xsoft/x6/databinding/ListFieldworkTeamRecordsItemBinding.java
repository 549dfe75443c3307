/*
 * Gives typed access to the two text views of the list_fieldwork_team_records_item layout: a count
 * and an employee name. It declares no binding variables, so all data is set on the views directly
 * through these fields. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, and a subclass fills the fields through the protected constructor.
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

public abstract class ListFieldworkTeamRecordsItemBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor. Callers write text to this view directly, since the
   * binding has no variable for it.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmployeeName;

  /**
   * The subclass passes tvCount before tvEmployeeName, and that order must match these parameters.
   */
  protected ListFieldworkTeamRecordsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCount, TextView tvEmployeeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvEmployeeName = tvEmployeeName;
  }

  @NonNull
  public static ListFieldworkTeamRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and is not given the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ListFieldworkTeamRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates list_fieldwork_team_records_item and returns its binding, typed as
    // this class.
    return ViewDataBinding.<ListFieldworkTeamRecordsItemBinding>inflateInternal(inflater, R.layout.list_fieldwork_team_records_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListFieldworkTeamRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ListFieldworkTeamRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListFieldworkTeamRecordsItemBinding>inflateInternal(inflater, R.layout.list_fieldwork_team_records_item, null, false, bindingComponent);
  }

  public static ListFieldworkTeamRecordsItemBinding bind(@NonNull View view) {
    // The view should be the root of a list_fieldwork_team_records_item layout, because bind
    // builds the binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListFieldworkTeamRecordsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListFieldworkTeamRecordsItemBinding)bind(bindingComponent, view, R.layout.list_fieldwork_team_records_item);
  }
}
