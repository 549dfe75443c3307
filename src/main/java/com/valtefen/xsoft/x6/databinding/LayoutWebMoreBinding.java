/*
 * Typed holder for layout_web_more, whose only exposed view is a RecyclerView. The concrete class
 * passes that view to the constructor, and the static inflate and bind overloads create or attach
 * a binding. The short forms supply DataBindingUtil's default component to the deprecated forms.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;

public abstract class LayoutWebMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView is stored as passed; _localFieldCount goes to ViewDataBinding.
   */
  protected LayoutWebMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutWebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_web_more into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutWebMoreBinding>inflateInternal(inflater, R.layout.layout_web_more, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWebMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attach false, the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutWebMoreBinding>inflateInternal(inflater, R.layout.layout_web_more, null, false, component);
  }

  public static LayoutWebMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWebMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type.
    return (LayoutWebMoreBinding)bind(component, view, R.layout.layout_web_more);
  }
}
