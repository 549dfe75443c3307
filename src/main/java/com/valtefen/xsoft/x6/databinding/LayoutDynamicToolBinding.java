/*
 * Typed binding for one tool row, with four bindable variables: icon, value text, checked state
 * and click handlers. Their setters are abstract and their getters return the stored fields.
 * Static factories inflate the row layout, or attach to a view already inflated from it, through
 * the data-binding library. The shared-content binding drives three such rows through these
 * setters.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutDynamicToolBinding extends ViewDataBinding {
  /**
   * Bindable state written by the subclass setters. The getters only read it and never schedule a
   * rebind.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mValue;

  /**
   * This is a primitive, so it defaults to false and getChecked can never return null.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * The subclass passes how many observable local fields it tracks. The implementation shown
   * passes 0.
   */
  protected LayoutDynamicToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates the row into an optional parent using the library's default binding component.
   */
  @NonNull
  public static LayoutDynamicToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDynamicToolBinding>inflateInternal(inflater, R.layout.layout_dynamic_tool, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDynamicToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDynamicToolBinding>inflateInternal(inflater, R.layout.layout_dynamic_tool, null, false, component);
  }

  /**
   * Attaches to a view already inflated from the row layout. The cast in the component variant
   * relies on that.
   */
  public static LayoutDynamicToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDynamicToolBinding)bind(component, view, R.layout.layout_dynamic_tool);
  }
}
