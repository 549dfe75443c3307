/*
 * Exposes the views of the list_checking_in_records layout as public final fields and holds one
 * bindable Attendance record for a subclass to display. The fields form two parallel groups,
 * sign-up and sign-out, each with a date, time, state, address, remark and a NineGridLayout.
 * Callers get an instance from an inflate overload or from bind on an existing view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated forms, which
 * inflate or bind against R.layout.list_checking_in_records. Setting the record is abstract, so
 * the subclass decides which views follow it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.android.common.widget.NineGridLayout;

public abstract class ListCheckingInRecordsBinding extends ViewDataBinding {
  @NonNull
  public final NineGridLayout listViewCheckIn;

  @NonNull
  public final NineGridLayout listViewCheckOut;

  @NonNull
  public final LinearLayout llSighOut;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final TextView tvCheckInRemark;

  @NonNull
  public final TextView tvCheckOutRemark;

  @NonNull
  public final TextView tvOffWorkDate;

  @NonNull
  public final TextView tvSignOutAddress;

  @NonNull
  public final TextView tvSignOutState;

  @NonNull
  public final TextView tvSignOutTime;

  @NonNull
  public final TextView tvSignUpAddress;

  @NonNull
  public final TextView tvSignUpState;

  @NonNull
  public final TextView tvSignUpTime;

  @NonNull
  public final TextView tvToWorkDate;
  /**
   * Record last given to setAttendance. The subclass reads its address getters during a refresh,
   * and getAttendance returns it unchanged; null until set.
   */
  @Bindable
  protected Attendance mAttendance;

  /**
   * Receives the views already located by the subclass in this fixed order, so two arguments of
   * the same type swapped at the call site would land in the wrong fields without any error.
   */
  protected ListCheckingInRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NineGridLayout listViewCheckIn, NineGridLayout listViewCheckOut,
      LinearLayout llSighOut, LinearLayout llSignUp, TextView tvCheckInRemark,
      TextView tvCheckOutRemark, TextView tvOffWorkDate, TextView tvSignOutAddress,
      TextView tvSignOutState, TextView tvSignOutTime, TextView tvSignUpAddress,
      TextView tvSignUpState, TextView tvSignUpTime, TextView tvToWorkDate) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.listViewCheckIn = listViewCheckIn;
    this.listViewCheckOut = listViewCheckOut;
    this.llSighOut = llSighOut;
    this.llSignUp = llSignUp;
    this.tvCheckInRemark = tvCheckInRemark;
    this.tvCheckOutRemark = tvCheckOutRemark;
    this.tvOffWorkDate = tvOffWorkDate;
    this.tvSignOutAddress = tvSignOutAddress;
    this.tvSignOutState = tvSignOutState;
    this.tvSignOutTime = tvSignOutTime;
    this.tvSignUpAddress = tvSignUpAddress;
    this.tvSignUpState = tvSignUpState;
    this.tvSignUpTime = tvSignUpTime;
    this.tvToWorkDate = tvToWorkDate;
  }

  /**
   * Implementations store the record and request a rebind. The views update later, when the
   * pending bindings run.
   */
  public abstract void setAttendance(@Nullable Attendance Attendance);

  @Nullable
  public Attendance getAttendance() {
    return mAttendance;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ListCheckingInRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes root ends up here, so this is the one place that ties the
   * binding to the list_checking_in_records layout.
   */
  @Deprecated
  @NonNull
  public static ListCheckingInRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListCheckingInRecordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_checking_in_records, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ListCheckingInRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCheckingInRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListCheckingInRecordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_checking_in_records, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_checking_in_records instead of inflating a
   * new one.
   */
  public static ListCheckingInRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCheckingInRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for this layout and view, and the result is cast to this
    // type.
    return (ListCheckingInRecordsBinding)bind(component, view, R.layout.list_checking_in_records);
  }
}
