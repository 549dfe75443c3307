/*
 * Binds a loading indicator layout, layout_dynamic_loading, with a progress bar and a response
 * message text. It exposes two bindable values: a flag for whether progress is shown and a message
 * string. A concrete subclass maps these onto the views. The factories pass the fixed layout id to
 * ViewDataBinding to inflate or bind.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class LayoutDynamicLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvResponseMessage;

  /**
   * Whether the progress views should be visible; defaults to false.
   */
  @Bindable
  protected boolean mShowProgress;

  /**
   * Text for the response message view; null until set.
   */
  @Bindable
  protected String mMessage;

  /**
   * Stores the two views resolved from the layout; _localFieldCount goes to the base class.
   */
  protected LayoutDynamicLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressView, TextView tvResponseMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.tvResponseMessage = tvResponseMessage;
  }

  /**
   * Subclasses store the flag and schedule a rebind that switches visibility.
   */
  public abstract void setShowProgress(boolean showProgress);

  public boolean getShowProgress() {
    return mShowProgress;
  }

  /**
   * Subclasses store the text and schedule a rebind of the message view.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * Uses the default DataBindingComponent.
   */
  @NonNull
  public static LayoutDynamicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutDynamicLoadingBinding>inflateInternal(inflater, R.layout.layout_dynamic_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDynamicLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the result.
    return ViewDataBinding.<LayoutDynamicLoadingBinding>inflateInternal(inflater, R.layout.layout_dynamic_loading, null, false, component);
  }

  public static LayoutDynamicLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from layout_dynamic_loading for the cast to hold.
   */
  @Deprecated
  public static LayoutDynamicLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDynamicLoadingBinding)bind(component, view, R.layout.layout_dynamic_loading);
  }
}
