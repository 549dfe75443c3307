/*
 * Data binding for the activity_account_security layout: it exposes three included security-item
 * bindings and two bindable variables, a protection flag and a shared click handler. The setters
 * are abstract, and a subclass that implements them records the new value and schedules a rebind.
 * The getters only return the stored fields. The inflate and bind factories pass the
 * activity_account_security layout id to the data binding library, using the default component
 * when none is given.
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
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  /**
   * Nested bindings for the three rows of the layout; each row is its own binding, so its name,
   * summary and click handler are set on the child.
   */
  @NonNull
  public final ListAccountSecurityItemBinding vItemAccountSecurity;

  @NonNull
  public final ListAccountSecurityItemBinding vItemChangePhone;

  @NonNull
  public final ListAccountSecurityItemBinding vItemSetPwd;

  /**
   * Stored protection state; a subclass reads it while binding to choose the summary text and its
   * color.
   */
  @Bindable
  protected boolean mIsProtected;

  /**
   * Stored click handler; it may be null, and a subclass passes it to every row.
   */
  @Bindable
  protected ClickHandlers mOnClick;

  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListAccountSecurityItemBinding vItemAccountSecurity,
      ListAccountSecurityItemBinding vItemChangePhone,
      ListAccountSecurityItemBinding vItemSetPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vItemAccountSecurity = vItemAccountSecurity;
    // Each included binding is registered as contained, so a rebind request from a row goes
    // through this parent.
    setContainedBinding(this.vItemAccountSecurity);
    this.vItemChangePhone = vItemChangePhone;
    setContainedBinding(this.vItemChangePhone);
    this.vItemSetPwd = vItemSetPwd;
    setContainedBinding(this.vItemSetPwd);
  }

  /**
   * An implementation must store the value and mark it dirty; writing mIsProtected directly would
   * not update the view.
   */
  public abstract void setIsProtected(boolean isProtected);

  public boolean getIsProtected() {
    return mIsProtected;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; a null root means no parent layout params.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_account_security.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
