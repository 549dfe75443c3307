/*
 * Declares the abstract binding for the fragment_add_search_contacts layout. It exposes the
 * recycler, the content frame, the loading view and the search row as final fields. It also holds
 * three bindable values: an empty flag, a search string and a click handler. The static inflate
 * and bind helpers inflate or wrap the layout and cast the result to this type. The setters are
 * abstract for a concrete subclass, while the getters read the protected fields directly.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.views.LoadingView;

public abstract class FragmentAddSearchContactsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout vContent;

  @NonNull
  public final LoadingView vLoading;

  @NonNull
  public final LinearLayout vSearch;

  /**
   * Holds false until setIsEmpty is called.
   */
  @Bindable
  protected boolean mIsEmpty;

  /**
   * Holds null until set. The binding treats null and the empty string the same way.
   */
  @Bindable
  protected String mSearchText;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * All four views are assigned once here and are final, so subclasses must pass mapped views.
   */
  protected FragmentAddSearchContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, FrameLayout vContent, LoadingView vLoading,
      LinearLayout vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.vContent = vContent;
    this.vLoading = vLoading;
    this.vSearch = vSearch;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setSearchText(@Nullable String searchText);

  @Nullable
  public String getSearchText() {
    return mSearchText;
  }

  public abstract void setOnClick(@Nullable ClickHandlers OnClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentAddSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_search_contacts and returns its binding, cast
    // to this type. With attachToRoot true, the view is added to root.
    return (FragmentAddSearchContactsBinding)ViewDataBinding.<FragmentAddSearchContactsBinding>inflateInternal(inflater, R.layout.fragment_add_search_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the caller must add the returned root view to a
    // parent.
    return (FragmentAddSearchContactsBinding)ViewDataBinding.<FragmentAddSearchContactsBinding>inflateInternal(inflater, R.layout.fragment_add_search_contacts, null, false, component);
  }

  public static FragmentAddSearchContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSearchContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentAddSearchContactsBinding)bind(component, view, R.layout.fragment_add_search_contacts);
  }
}
