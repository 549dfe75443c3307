/*
 * Gives typed access to the views of the list_dynamic_topic_item layout and holds the
 * click-handler variable bound to it. The static inflate and bind methods build or attach an
 * instance for that layout through ViewDataBinding. A concrete subclass fills the view fields
 * through the protected constructor. Callers then pass a ClickHandlers to setOnClick, and the
 * subclass decides how that value reaches the views. getOnClick only reads the stored field back
 * and never touches a view.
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
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListDynamicTopicItemBinding extends ViewDataBinding {
  /**
   * Final and non-null: each view is resolved once, when the binding is built, and stays fixed for
   * the life of this object.
   */
  @NonNull
  public final TextView btnMoreTopic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SimpleDraweeView vImage;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * The views arrive already resolved by the subclass. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ListDynamicTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMoreTopic, TextView tvCount, TextView tvDate, TextView tvName,
      SimpleDraweeView vImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreTopic = btnMoreTopic;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.vImage = vImage;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListDynamicTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters,
    // and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ListDynamicTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates list_dynamic_topic_item and returns the binding made for that
    // layout, typed as this class.
    return ViewDataBinding.<ListDynamicTopicItemBinding>inflateInternal(inflater, R.layout.list_dynamic_topic_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListDynamicTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, the same as the null, false arguments in the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ListDynamicTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListDynamicTopicItemBinding>inflateInternal(inflater, R.layout.list_dynamic_topic_item, null, false, bindingComponent);
  }

  public static ListDynamicTopicItemBinding bind(@NonNull View view) {
    // The view should be the root of a list_dynamic_topic_item layout, because that layout id is
    // what bind uses to choose the binding to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListDynamicTopicItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListDynamicTopicItemBinding)bind(bindingComponent, view, R.layout.list_dynamic_topic_item);
  }
}
