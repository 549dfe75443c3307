/*
 * Binds the header of a dynamic list item: an avatar view, a more button, and name, date and
 * business name texts, all bound to the layout layout_dynamic_item_header. It holds two bindable
 * variables, a Dynamic entry and a ClickHandlers, which a concrete subclass applies to the views.
 * Instances come from the inflate or bind factories, which pass that layout id to ViewDataBinding.
 * The view fields are final and set once by the constructor.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.widget.AvatarDrawableView;

public abstract class LayoutDynamicItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AvatarDrawableView avatar;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Entry whose data feeds the header views; null until setDynamic is called.
   */
  @Bindable
  protected Dynamic mDynamic;

  /**
   * Handler for clicks on the header; null until setOnClick is called.
   */
  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * Stores views resolved from the inflated layout; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected LayoutDynamicItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarDrawableView avatar, ImageView btnMore,
      TextView tvBusinessName, TextView tvDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnMore = btnMore;
    this.tvBusinessName = tvBusinessName;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  /**
   * Subclasses store the entry and schedule a rebind so the text views refresh.
   */
  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  /**
   * Subclasses store the handler and schedule a rebind so the listener is replaced.
   */
  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutDynamicItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root only guides layout
    // parameters.
    return ViewDataBinding.<LayoutDynamicItemHeaderBinding>inflateInternal(inflater, R.layout.layout_dynamic_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDynamicItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root view.
    return ViewDataBinding.<LayoutDynamicItemHeaderBinding>inflateInternal(inflater, R.layout.layout_dynamic_item_header, null, false, component);
  }

  public static LayoutDynamicItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that must have been inflated from layout_dynamic_item_header, or the cast does
    // not hold.
    return (LayoutDynamicItemHeaderBinding)bind(component, view, R.layout.layout_dynamic_item_header);
  }
}
