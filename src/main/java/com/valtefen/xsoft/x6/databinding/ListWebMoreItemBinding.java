/*
 * Defines the binding type for the list_web_more_item layout, which exposes its icon and title
 * views, plus static factories that inflate that layout or bind an existing view. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding's inflateInternal or bind with R.layout.list_web_more_item and return the
 * result as this type.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListWebMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView title;

  /**
   * The concrete binding supplies both views after mapping the layout, and they are set only here.
   */
  protected ListWebMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ListWebMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListWebMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListWebMoreItemBinding>inflateInternal(inflater, R.layout.list_web_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListWebMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached, so the caller must add it to a view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListWebMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListWebMoreItemBinding>inflateInternal(inflater, R.layout.list_web_more_item, null, false, component);
  }

  /**
   * Expects a view inflated from list_web_more_item; the result is cast to this type.
   */
  public static ListWebMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListWebMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListWebMoreItemBinding)bind(component, view, R.layout.list_web_more_item);
  }
}
