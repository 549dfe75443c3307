/*
 * Data binding for the activity_choice_city layout: it holds typed references to its list,
 * swipe-refresh container, fast indexer and loading view. The layout has no bindable variables and
 * no included bindings. Each inflate overload without a component uses DataBindingUtil's default
 * component and reaches inflateInternal with the activity_choice_city layout id; bind maps a view
 * that is already inflated. A subclass resolves the four views and passes them to the protected
 * constructor.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.views.FastIndexerView;
import com.android.common.views.LoadingView;

public abstract class ActivityChoiceCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSwipeRefreshLayout refreshLayout;

  /**
   * The fast indexer view, held here only as a reference; this binding sets no values on it.
   */
  @NonNull
  public final FastIndexerView vFast;

  @NonNull
  public final LoadingView vLoading;

  protected ActivityChoiceCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppSwipeRefreshLayout refreshLayout, FastIndexerView vFast,
      LoadingView vLoading) {
    // No setContainedBinding calls are needed, because every field is a plain view.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vFast = vFast;
    this.vLoading = vLoading;
  }

  @NonNull
  public static ActivityChoiceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChoiceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; a null root means no parent layout params.
    return ViewDataBinding.<ActivityChoiceCityBinding>inflateInternal(inflater, R.layout.activity_choice_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoiceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChoiceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityChoiceCityBinding>inflateInternal(inflater, R.layout.activity_choice_city, null, false, component);
  }

  public static ActivityChoiceCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoiceCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_choice_city.
    return (ActivityChoiceCityBinding)bind(component, view, R.layout.activity_choice_city);
  }
}
