/*
 * Builds the typed binding for the layout_share_to_dynamic layout, exposing a SimpleDraweeView for
 * the picture and two TextViews for the name and the shared content. It declares no bindable
 * variables, so callers fill the views directly through these fields. The static inflate and bind
 * methods pass R.layout.layout_share_to_dynamic to ViewDataBinding, together with the default
 * binding component unless a caller supplies its own.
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

public abstract class LayoutShareToDynamicBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView picture;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvShareContent;
  /**
   * The subclass supplies these views after mapping the inflated hierarchy; they are final and
   * stay tied to that one hierarchy.
   */
  protected LayoutShareToDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView picture, TextView tvName, TextView tvShareContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.tvName = tvName;
    this.tvShareContent = tvShareContent;
  }
  @NonNull
  public static LayoutShareToDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutShareToDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<LayoutShareToDynamicBinding>inflateInternal(inflater, R.layout.layout_share_to_dynamic, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutShareToDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutShareToDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied and the caller must
    // attach the root view.
    return ViewDataBinding.<LayoutShareToDynamicBinding>inflateInternal(inflater, R.layout.layout_share_to_dynamic, null, false, component);
  }
  public static LayoutShareToDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutShareToDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout rather than inflating a new one; the cast assumes the
    // view came from layout_share_to_dynamic.
    return (LayoutShareToDynamicBinding)bind(component, view, R.layout.layout_share_to_dynamic);
  }
}
