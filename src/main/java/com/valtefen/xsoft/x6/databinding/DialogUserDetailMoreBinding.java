/*
 * Declares the abstract binding for the dialog_user_detail_more layout. It exposes a cancel button
 * and a second text view as fields, and two bindable values: a look-dynamic flag and a click
 * handler. The static inflate and bind helpers inflate or wrap the layout and cast the result to
 * this type. The setters are left abstract for a concrete subclass, while the getters read the
 * protected fields directly.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class DialogUserDetailMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView vTaDynamic;

  /**
   * Holds false until setIsLookDynamic is called.
   */
  @Bindable
  protected boolean mIsLookDynamic;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * The view references are set once here and are final, so subclasses must pass fully mapped
   * views to this constructor.
   */
  protected DialogUserDetailMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView vTaDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.vTaDynamic = vTaDynamic;
  }

  public abstract void setIsLookDynamic(boolean isLookDynamic);

  public boolean getIsLookDynamic() {
    return mIsLookDynamic;
  }

  public abstract void setOnClick(@Nullable ClickHandlers OnClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_user_detail_more and builds its binding, and the
    // result is cast to this abstract type. With attachToRoot true, the new view is added to root.
    return (DialogUserDetailMoreBinding)ViewDataBinding.<DialogUserDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_user_detail_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the inflated view belongs to no parent and the
    // caller must add it.
    return (DialogUserDetailMoreBinding)ViewDataBinding.<DialogUserDetailMoreBinding>inflateInternal(inflater, R.layout.dialog_user_detail_more, null, false, component);
  }

  public static DialogUserDetailMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserDetailMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists and was inflated from this layout, instead of inflating a
    // new one.
    return (DialogUserDetailMoreBinding)bind(component, view, R.layout.dialog_user_detail_more);
  }
}
