/*
 * Declares the typed binding for a shared-post row whose shared original is absent: a content
 * TextView plus one included header binding. It holds four bindable variables: the post, click
 * handlers, a content input filter and a link-movement listener. The abstract setters leave dirty
 * tracking to the implementation. The static inflate and bind helpers resolve to the
 * list_dynamic_share_null_item layout, and the plain overloads pass the default component.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.LinkMovementListener;

/**
 * Compared with the share-item binding, there is no embedded shared-content binding, and an extra
 * onTextChange variable is declared.
 */
public abstract class ListDynamicShareNullItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LayoutDynamicItemHeaderBinding vHeader;

  @Bindable
  protected Dynamic mDynamic;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * Holds a DynamicContentInputFilter exposed under the name onTextChange.
   */
  @Bindable
  protected DynamicContentInputFilter mOnTextChange;

  @Bindable
  protected LinkMovementListener mLinkMovementListener;

  protected ListDynamicShareNullItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, LayoutDynamicItemHeaderBinding vHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.vHeader = vHeader;
    // Only the header is registered as contained, so it is the only sub-binding whose rebinds this
    // parent drives.
    setContainedBinding(this.vHeader);
  }

  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setOnTextChange(@Nullable DynamicContentInputFilter onTextChange);

  @Nullable
  public DynamicContentInputFilter getOnTextChange() {
    return mOnTextChange;
  }

  public abstract void setLinkMovementListener(@Nullable LinkMovementListener linkMovementListener);

  @Nullable
  public LinkMovementListener getLinkMovementListener() {
    return mLinkMovementListener;
  }

  @NonNull
  public static ListDynamicShareNullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the layout behaves the same as rows inflated
    // without an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicShareNullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_dynamic_share_null_item into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ListDynamicShareNullItemBinding>inflateInternal(inflater, R.layout.list_dynamic_share_null_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListDynamicShareNullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicShareNullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the caller adds the view to its parent.
    return ViewDataBinding.<ListDynamicShareNullItemBinding>inflateInternal(inflater, R.layout.list_dynamic_share_null_item, null, false, component);
  }

  public static ListDynamicShareNullItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListDynamicShareNullItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from list_dynamic_share_null_item.
    return (ListDynamicShareNullItemBinding)bind(component, view, R.layout.list_dynamic_share_null_item);
  }
}
