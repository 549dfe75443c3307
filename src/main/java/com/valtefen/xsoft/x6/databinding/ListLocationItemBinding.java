/*
 * Declares the binding for list_location_item. It exposes five views by field: a check ImageView,
 * an address LinearLayout, two address TextViews and a LinearLayout named vLine. It also holds two
 * bindable values, a name String and a type Drawable. The static inflate and bind methods return
 * this type for that layout resource through ViewDataBinding, and a concrete subclass implements
 * the setters. The getters return the stored fields, which are null until set.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final LinearLayout vLine;

  @Bindable
  protected String mName;

  @Bindable
  protected Drawable mType;

  protected ListLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChecked, LinearLayout llAddress, TextView tvAddress, TextView tvDetailAddress,
      LinearLayout vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvDetailAddress = tvDetailAddress;
    this.vLine = vLine;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Abstract; how a new drawable reaches the views is decided by the subclass.
   */
  public abstract void setType(@Nullable Drawable type);

  @Nullable
  public Drawable getType() {
    return mType;
  }

  @NonNull
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListLocationItemBinding>inflateInternal(inflater, R.layout.list_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the root has no parent and takes no layout params from one.
    return ViewDataBinding.<ListLocationItemBinding>inflateInternal(inflater, R.layout.list_location_item, null, false, component);
  }

  public static ListLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type; the view must be the root of list_location_item.
    return (ListLocationItemBinding)bind(component, view, R.layout.list_location_item);
  }
}
