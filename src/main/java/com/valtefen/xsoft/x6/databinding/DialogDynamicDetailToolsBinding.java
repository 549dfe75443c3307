/*
 * Declares the binding for the dialog_dynamic_detail_tools layout. It holds the copy, delete and
 * recall TextViews as final fields, plus two bindable values: a ClickHandlers callback and a flag
 * that controls the copy button. Every inflate and bind overload ends in a ViewDataBinding helper
 * with this layout id, so callers get an instance typed as this class. Values change through the
 * abstract setters, which implementations use to mark state dirty and schedule a rebind; the
 * getters only read the stored fields.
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

public abstract class DialogDynamicDetailToolsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRecall;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected boolean mIsShowCopy;

  /**
   * The subclass supplies the views after locating them in the inflated layout; _localFieldCount
   * tells ViewDataBinding how many observable fields it tracks.
   */
  protected DialogDynamicDetailToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCopy, TextView btnDelete, TextView btnRecall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnRecall = btnRecall;
  }

  /**
   * Implementations store the handler and request a rebind; getOnClick below only returns the
   * field, so reading it never triggers binding.
   */
  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setIsShowCopy(boolean isShowCopy);

  public boolean getIsShowCopy() {
    return mIsShowCopy;
  }

  @NonNull
  public static DialogDynamicDetailToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; per LayoutInflater, attachToRoot has no effect
    // when root is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDynamicDetailToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicDetailToolsBinding>inflateInternal(inflater, R.layout.dialog_dynamic_detail_tools, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDynamicDetailToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDynamicDetailToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<DialogDynamicDetailToolsBinding>inflateInternal(inflater, R.layout.dialog_dynamic_detail_tools, null, false, component);
  }

  public static DialogDynamicDetailToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDynamicDetailToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view is the root of
    // dialog_dynamic_detail_tools.
    return (DialogDynamicDetailToolsBinding)bind(component, view, R.layout.dialog_dynamic_detail_tools);
  }
}
