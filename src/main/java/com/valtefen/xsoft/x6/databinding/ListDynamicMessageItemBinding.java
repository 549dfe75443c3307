/*
 * Declares the binding for list_dynamic_message_item. It exposes public references to two
 * SimpleDraweeViews, named avatar and picture, and three TextViews, plus static factories that
 * inflate or bind that layout. No bindable variables are declared, so callers set the view
 * contents directly after obtaining an instance.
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

public abstract class ListDynamicMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView picture;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUsername;

  /**
   * Takes views already resolved by a subclass, along with its count of observed local fields.
   * Nothing is registered as contained because no included bindings are declared.
   */
  protected ListDynamicMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, SimpleDraweeView picture, TextView tvContent, TextView tvDate,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.picture = picture;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ListDynamicMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot set to true, the new hierarchy is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_dynamic_message_item and returns the binding created for it,
    // cast to this type.
    return (ListDynamicMessageItemBinding)inflateInternal(inflater, R.layout.list_dynamic_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListDynamicMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent supplies layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListDynamicMessageItemBinding)inflateInternal(inflater, R.layout.list_dynamic_message_item, null, false, component);
  }

  public static ListDynamicMessageItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from list_dynamic_message_item, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListDynamicMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListDynamicMessageItemBinding)bind(component, view, R.layout.list_dynamic_message_item);
  }
}
