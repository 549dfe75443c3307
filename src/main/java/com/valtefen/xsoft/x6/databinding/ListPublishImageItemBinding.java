/*
 * Declares the typed binding for list_publish_image_item, an image tile with a delete button. It
 * exposes the delete button, a SimpleDraweeView for the picture, and one bindable click handler. A
 * concrete subclass implements the handler's setter and attaches the handler to the delete button.
 * Instances come from inflate, which builds the layout, or from bind, which wraps a view already
 * built from it.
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
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListPublishImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  /**
   * Fresco image view; nothing in this binding loads an image into it, so callers set its content
   * directly.
   */
  @NonNull
  public final SimpleDraweeView ivPicture;

  /**
   * The last handler passed to setOnClick, returned as-is by getOnClick.
   */
  @Bindable
  protected ClickHandlers mOnClick;

  protected ListPublishImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, SimpleDraweeView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivPicture = ivPicture;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListPublishImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the tile is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPublishImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListPublishImageItemBinding>inflateInternal(inflater, R.layout.list_publish_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListPublishImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPublishImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ListPublishImageItemBinding>inflateInternal(inflater, R.layout.list_publish_image_item, null, false, component);
  }

  public static ListPublishImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPublishImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime maps this layout id to this binding type.
    return (ListPublishImageItemBinding)bind(component, view, R.layout.list_publish_image_item);
  }
}
