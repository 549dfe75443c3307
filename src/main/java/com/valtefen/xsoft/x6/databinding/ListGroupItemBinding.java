/*
 * Declares the binding for list_group_item. It exposes three views by field: a SimpleDraweeView
 * avatar and two TextViews for a count and a user name, with no bindable variables. The inflate
 * overloads and bind cast the result of ViewDataBinding's helpers to this type for that layout
 * resource. A concrete subclass supplies the views found when the layout is mapped, and callers
 * fill them directly through the public fields.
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

public abstract class ListGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvUsername;

  protected ListGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, TextView tvCount, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvCount = tvCount;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_group_item under root; with attachToRoot false the parent only supplies layout
    // params.
    return ViewDataBinding.<ListGroupItemBinding>inflateInternal(inflater, R.layout.list_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListGroupItemBinding>inflateInternal(inflater, R.layout.list_group_item, null, false, component);
  }

  public static ListGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of list_group_item for the cast to hold.
    return (ListGroupItemBinding)bind(component, view, R.layout.list_group_item);
  }
}
