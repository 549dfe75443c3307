/*
 * Builds the typed binding for the layout_user_defined_form_item layout. It exposes a FrameLayout
 * container, a top border TextView and a top divider View, plus two bindable values: a name string
 * and an icon Drawable. The setters for those values are abstract, and the getters return the last
 * stored value or null. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.layout_user_defined_form_item and the default component, unless a caller passes its
 * own.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class LayoutUserDefinedFormItemBinding extends ViewDataBinding {
  /**
   * These are final references to views in the inflated layout, fixed at construction.
   */
  @NonNull
  public final FrameLayout framelayout;
  @NonNull
  public final TextView tvBorderTop;
  @NonNull
  public final View viewLineTop;
  /**
   * The bindable values are written only through the abstract setters, and the implementing class
   * decides how the name and icon reach the views.
   */
  @Bindable
  protected String mName;
  @Bindable
  protected Drawable mIcon;
  protected LayoutUserDefinedFormItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout framelayout, TextView tvBorderTop, View viewLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayout = framelayout;
    this.tvBorderTop = tvBorderTop;
    this.viewLineTop = viewLineTop;
  }
  public abstract void setName(@Nullable String Name);
  @Nullable
  public String getName() {
    return mName;
  }
  public abstract void setIcon(@Nullable Drawable Icon);
  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }
  @NonNull
  public static LayoutUserDefinedFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutUserDefinedFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutUserDefinedFormItemBinding>inflateInternal(inflater, R.layout.layout_user_defined_form_item, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutUserDefinedFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutUserDefinedFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and the caller must attach it.
    return ViewDataBinding.<LayoutUserDefinedFormItemBinding>inflateInternal(inflater, R.layout.layout_user_defined_form_item, null, false, component);
  }
  public static LayoutUserDefinedFormItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutUserDefinedFormItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes it came from
    // layout_user_defined_form_item.
    return (LayoutUserDefinedFormItemBinding)bind(component, view, R.layout.layout_user_defined_form_item);
  }
}
