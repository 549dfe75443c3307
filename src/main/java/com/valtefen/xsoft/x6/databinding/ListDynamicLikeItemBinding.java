/*
 * Declares the binding for list_dynamic_like_item. It exposes four public view references, one
 * SimpleDraweeView and three TextViews, plus static factories that inflate or bind that layout. No
 * bindable variables are declared, so callers fill these views directly once they hold an
 * instance.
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

public abstract class ListDynamicLikeItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Takes views already resolved by the subclass. There are no included bindings, so nothing is
   * registered as contained.
   */
  protected ListDynamicLikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, TextView tvBusinessName, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvBusinessName = tvBusinessName;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ListDynamicLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot set to true, the new hierarchy is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_dynamic_like_item and returns the binding created for it, cast
    // to this type.
    return (ListDynamicLikeItemBinding)inflateInternal(inflater, R.layout.list_dynamic_like_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListDynamicLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent supplies layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListDynamicLikeItemBinding)inflateInternal(inflater, R.layout.list_dynamic_like_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from list_dynamic_like_item, using the default
   * component.
   */
  public static ListDynamicLikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListDynamicLikeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListDynamicLikeItemBinding)bind(component, view, R.layout.list_dynamic_like_item);
  }
}
