/*
 * Base binding for an employee row. It holds the avatar, a check box and three text views, plus
 * seven bindable values: user, name, position, activation, check state, check box visibility and
 * click handler. A subclass writes these through the abstract setters and schedules the view
 * update, and the getters here read them back. The static factories work like the other row
 * bindings: overloads without a component pass DataBindingUtil.getDefaultComponent(), and both
 * inflate and bind use list_select_employee_item.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListSelectEmployeeItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvActivated;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUsername;

  /**
   * The bindable values are protected so the subclass setters can store them before marking them
   * dirty. Until set, the booleans read false and the references read null.
   */
  @Bindable
  protected boolean mActivated;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected boolean mIsCheckedVisible;

  @Bindable
  protected String mName;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected String mPosition;

  @Bindable
  protected BaseUser mUser;

  /**
   * Views come in this order: avatar, check box, then the activation, position and username text
   * views. The subclass pulls them from different slots of its mapped array.
   */
  protected ListSelectEmployeeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, CheckBox checkBox, TextView tvActivated,
      TextView tvPosition, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.checkBox = checkBox;
    this.tvActivated = tvActivated;
    this.tvPosition = tvPosition;
    this.tvUsername = tvUsername;
  }

  /**
   * Each getter returns the stored field directly. None of them triggers a rebind.
   */
  @Nullable
  public BaseUser getUser() {
    return mUser;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  public boolean getActivated() {
    return mActivated;
  }

  public boolean getIsCheckedVisible() {
    return mIsCheckedVisible;
  }

  public boolean getChecked() {
    return mChecked;
  }

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  /**
   * The setters are abstract so the concrete binding can pair each store with its own dirty bit
   * and property notification.
   */
  public abstract void setUser(@Nullable BaseUser User);

  public abstract void setName(@Nullable String Name);

  public abstract void setPosition(@Nullable String Position);

  public abstract void setActivated(boolean Activated);

  public abstract void setIsCheckedVisible(boolean IsCheckedVisible);

  public abstract void setChecked(boolean Checked);

  public abstract void setOnClick(@Nullable ClickHandlers OnClick);

  @NonNull
  public static ListSelectEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSelectEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false the row takes layout params from root but is left for the caller to
    // add.
    return ((ListSelectEmployeeItemBinding)ViewDataBinding.<ListSelectEmployeeItemBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_select_employee_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListSelectEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSelectEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the row carries no container layout params.
    return ((ListSelectEmployeeItemBinding)ViewDataBinding.<ListSelectEmployeeItemBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_select_employee_item, null, false, bindingComponent));
  }

  public static ListSelectEmployeeItemBinding bind(@NonNull View view) {
    // Reuses a binding already tied to view when one exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSelectEmployeeItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up or creates the binding for view against this layout id, then casts it to the
    // employee type.
    return (ListSelectEmployeeItemBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_select_employee_item);
  }
}
