/*
 * Gives typed access to the activity_crm_item_body_bottom layout. The layout holds five
 * LinearLayout containers, each with a matching TextView. The static factories inflate that layout
 * or attach to an existing view. Overloads without a component forward to their counterparts with
 * DataBindingUtil's default component. Every path therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same resource. A subclass
 * constructor supplies the ten views through the protected constructor, which stores them in final
 * fields.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityCrmItemBodyBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNotAcceptanceCheck;

  @NonNull
  public final LinearLayout llNotDesign;

  @NonNull
  public final LinearLayout llNotMeasureHouse;

  @NonNull
  public final LinearLayout llNotQuotedPrice;

  @NonNull
  public final LinearLayout llNotSignContract;

  @NonNull
  public final TextView tvNotAcceptacneCheck;

  @NonNull
  public final TextView tvNotDesign;

  @NonNull
  public final TextView tvNotMeasureHouse;

  @NonNull
  public final TextView tvNotQuotedPrice;

  @NonNull
  public final TextView tvNotSignContract;

  /**
   * Takes the five LinearLayouts first, then the five TextViews, each group in alphabetical order.
   * This matches the field order, and the subclass relies on it. A container and its text view are
   * therefore five positions apart, not adjacent. tvNotAcceptacneCheck is spelled as in the layout
   * id it stands for.
   */
  protected ActivityCrmItemBodyBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNotAcceptanceCheck, LinearLayout llNotDesign,
      LinearLayout llNotMeasureHouse, LinearLayout llNotQuotedPrice,
      LinearLayout llNotSignContract, TextView tvNotAcceptacneCheck, TextView tvNotDesign,
      TextView tvNotMeasureHouse, TextView tvNotQuotedPrice, TextView tvNotSignContract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNotAcceptanceCheck = llNotAcceptanceCheck;
    this.llNotDesign = llNotDesign;
    this.llNotMeasureHouse = llNotMeasureHouse;
    this.llNotQuotedPrice = llNotQuotedPrice;
    this.llNotSignContract = llNotSignContract;
    this.tvNotAcceptacneCheck = tvNotAcceptacneCheck;
    this.tvNotDesign = tvNotDesign;
    this.tvNotMeasureHouse = tvNotMeasureHouse;
    this.tvNotQuotedPrice = tvNotQuotedPrice;
    this.tvNotSignContract = tvNotSignContract;
  }

  @NonNull
  public static ActivityCrmItemBodyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers without a custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmItemBodyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the tree is not added
    // to it.
    return ViewDataBinding.<ActivityCrmItemBodyBottomBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_crm_item_body_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrmItemBodyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrmItemBodyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached. The caller must add it to a
    // container.
    return ViewDataBinding.<ActivityCrmItemBodyBottomBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_crm_item_body_bottom, null, false, component);
  }

  public static ActivityCrmItemBodyBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrmItemBodyBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_crm_item_body_bottom, because bind
    // selects the binding class by that layout id.
    return (ActivityCrmItemBodyBottomBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.activity_crm_item_body_bottom);
  }
}
