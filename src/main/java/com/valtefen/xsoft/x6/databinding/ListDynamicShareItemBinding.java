/*
 * Declares the typed binding for a shared-post list row: a content TextView plus two included
 * sub-bindings, one for the row header and one for the embedded shared post. It holds three
 * bindable variables: the post, the click handlers and the link-movement listener. The setters are
 * abstract so that the implementation can set dirty bits and schedule a rebind. The static inflate
 * and bind helpers all resolve to the list_dynamic_share_item layout, and the plain overloads pass
 * the default binding component to the deprecated overloads that take one.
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
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.LinkMovementListener;

public abstract class ListDynamicShareItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LayoutDynamicItemHeaderBinding vHeader;

  @NonNull
  public final LayoutDynamicShareContentBinding vShareDynamic;

  @Bindable
  protected Dynamic mDynamic;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected LinkMovementListener mLinkMovementListener;

  protected ListDynamicShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, LayoutDynamicItemHeaderBinding vHeader,
      LayoutDynamicShareContentBinding vShareDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.vHeader = vHeader;
    // Registering each included binding as contained ties its rebind scheduling to this parent,
    // which drives their executeBindings from its own pass.
    setContainedBinding(this.vHeader);
    this.vShareDynamic = vShareDynamic;
    setContainedBinding(this.vShareDynamic);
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

  public abstract void setLinkMovementListener(@Nullable LinkMovementListener linkMovementListener);

  @Nullable
  public LinkMovementListener getLinkMovementListener() {
    return mLinkMovementListener;
  }

  @NonNull
  public static ListDynamicShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers that never set a component
    // still get consistent adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the share-item layout into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ListDynamicShareItemBinding>inflateInternal(inflater, R.layout.list_dynamic_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListDynamicShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout params are not resolved against any container, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the three-argument form, but with a null root and no attaching.
    return ViewDataBinding.<ListDynamicShareItemBinding>inflateInternal(inflater, R.layout.list_dynamic_share_item, null, false, component);
  }

  public static ListDynamicShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListDynamicShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, and the cast holds only if the view came from
    // list_dynamic_share_item.
    return (ListDynamicShareItemBinding)bind(component, view, R.layout.list_dynamic_share_item);
  }
}
