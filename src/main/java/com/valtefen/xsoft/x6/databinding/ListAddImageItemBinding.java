/*
 * Declares the binding for the list_add_image_item layout, which has no bindable values and
 * exposes only the btnAdd image view. Callers obtain it from the static inflate overloads or wrap
 * an existing view with bind. Nothing here updates btnAdd, so callers set it up directly.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListAddImageItemBinding extends ViewDataBinding {
  /**
   * The only view reference held; the subclass passes it in after mapping the layout.
   */
  @NonNull
  public final SimpleDraweeView btnAdd;

  protected ListAddImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView btnAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
  }

  @NonNull
  public static ListAddImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAddImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build the row's layout params; with true, the
    // row is also added to root.
    return ViewDataBinding.<ListAddImageItemBinding>inflateInternal(inflater, R.layout.list_add_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListAddImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAddImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ListAddImageItemBinding>inflateInternal(inflater, R.layout.list_add_image_item, null, false, component);
  }

  public static ListAddImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAddImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_add_image_item.
    return (ListAddImageItemBinding)bind(component, view, R.layout.list_add_image_item);
  }
}
