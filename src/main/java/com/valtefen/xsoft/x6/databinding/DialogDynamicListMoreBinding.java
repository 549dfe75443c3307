/*
 * Declares the binding for the dialog_dynamic_list_more layout. It exposes the cancel, copy,
 * delete and shield-dynamic TextViews as final fields and holds three bindable values: a
 * ClickHandlers callback and the isMyself and isPersonal flags. Every inflate and bind overload
 * funnels into ViewDataBinding with this layout id, and DataBindingUtil's default component is
 * used where none is given. The abstract setters are where implementations record changes and
 * schedule a rebind; the getters only return the stored fields, so a value must go through its
 * setter for the views to update.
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

public abstract class DialogDynamicListMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnShieldDynamic;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected boolean mIsMyself;

  @Bindable
  protected boolean mIsPersonal;

  /**
   * The subclass passes the four views in this parameter order, which need not match their slot
   * order in the layout mapping.
   */
  protected DialogDynamicListMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnCopy, TextView btnDelete, TextView btnShieldDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnShieldDynamic = btnShieldDynamic;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  /**
   * The two flags are stored independently here; how they combine into button visibility is
   * decided in the implementing class.
   */
  public abstract void setIsMyself(boolean isMyself);

  public boolean getIsMyself() {
    return mIsMyself;
  }

  public abstract void setIsPersonal(boolean isPersonal);

  public boolean getIsPersonal() {
    return mIsPersonal;
  }

  @NonNull
  public static DialogDynamicListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDynamicListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicListMoreBinding>inflateInternal(inflater, R.layout.dialog_dynamic_list_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDynamicListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDynamicListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against a container,
    // and the caller must attach getRoot() itself.
    return ViewDataBinding.<DialogDynamicListMoreBinding>inflateInternal(inflater, R.layout.dialog_dynamic_list_more, null, false, component);
  }

  public static DialogDynamicListMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDynamicListMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_dynamic_list_more layout for the cast to this type to
    // hold.
    return (DialogDynamicListMoreBinding)bind(component, view, R.layout.dialog_dynamic_list_more);
  }
}
