/*
 * Builds the typed binding for the layout_switch_business_item layout, which holds four bindable
 * values: label, value, hint and a ClickHandlers callback. It exposes no view fields, so
 * everything the item shows comes from these values through the subclass. The setters are
 * abstract, and the getters return the last stored value. The static inflate and bind methods pass
 * R.layout.layout_switch_business_item to ViewDataBinding, together with the default component
 * unless a caller gives one.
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

public abstract class LayoutSwitchBusinessItemBinding extends ViewDataBinding {
  @Bindable
  protected String mLabel;
  @Bindable
  protected String mValue;
  /**
   * Click callback for the whole item; while it is null, the subclass clears the click listener on
   * the root view.
   */
  @Bindable
  protected ClickHandlers mOnClick;
  @Bindable
  protected String mHint;
  /**
   * Only the root and the field count are passed up, because there are no public view references
   * to assign.
   */
  protected LayoutSwitchBusinessItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setLabel(@Nullable String Label);
  @Nullable
  public String getLabel() {
    return mLabel;
  }
  public abstract void setValue(@Nullable String Value);
  @Nullable
  public String getValue() {
    return mValue;
  }
  /**
   * Implementations must schedule a rebind, because the listener on the root view is replaced only
   * during executeBindings.
   */
  public abstract void setOnClick(@Nullable ClickHandlers OnClick);
  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }
  public abstract void setHint(@Nullable String Hint);
  @Nullable
  public String getHint() {
    return mHint;
  }
  @NonNull
  public static LayoutSwitchBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutSwitchBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwitchBusinessItemBinding>inflateInternal(inflater, R.layout.layout_switch_business_item, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutSwitchBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutSwitchBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutSwitchBusinessItemBinding>inflateInternal(inflater, R.layout.layout_switch_business_item, null, false, component);
  }
  public static LayoutSwitchBusinessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutSwitchBusinessItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from
    // layout_switch_business_item.
    return (LayoutSwitchBusinessItemBinding)bind(component, view, R.layout.layout_switch_business_item);
  }
}
