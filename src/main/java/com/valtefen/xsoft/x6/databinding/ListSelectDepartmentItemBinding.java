/*
 * Binds the list_select_department_item layout, whose one held view is the CheckedTextView exposed
 * as btnCheck. Every static factory ends in ViewDataBinding. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one, and those
 * inflate this fixed layout resource. bind does the same for a view that is already inflated.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

public abstract class ListSelectDepartmentItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView btnCheck;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. btnCheck is final, so the view captured
   * here is the one used for the life of the binding.
   */
  protected ListSelectDepartmentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView btnCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
  }

  @NonNull
  public static ListSelectDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSelectDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is false, LayoutInflater takes layout params from root but leaves the new
    // view unattached, so a list adapter can add it itself.
    return ((ListSelectDepartmentItemBinding)ViewDataBinding.<ListSelectDepartmentItemBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_select_department_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListSelectDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSelectDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so the inflated root gets no layout params from
    // a container until someone adds it.
    return ((ListSelectDepartmentItemBinding)ViewDataBinding.<ListSelectDepartmentItemBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_select_department_item, null, false, bindingComponent));
  }

  public static ListSelectDepartmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSelectDepartmentItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for view against this layout id, then casts the result to this
    // type.
    return (ListSelectDepartmentItemBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_select_department_item);
  }
}
