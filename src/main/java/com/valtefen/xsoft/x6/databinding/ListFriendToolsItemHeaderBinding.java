/*
 * Defines the binding type for the list_friend_tools_item_header layout: a header row that wraps
 * an included friend-tools item binding and carries three bindable values, a name, a letter and a
 * ClickHandlers. The static inflate and bind methods resolve that layout resource through
 * ViewDataBinding and return this type. The abstract setters are left to a concrete subclass that
 * writes the values into views. The constructor registers the included binding as contained, so
 * work on the header can be passed down to the row.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListFriendToolsItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ListFriendToolsItemBinding layoutFrienToolsItem;

  @Bindable
  protected String mName;

  @Bindable
  protected String mLetter;

  @Bindable
  protected ClickHandlers mOnClick;

  protected ListFriendToolsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListFriendToolsItemBinding layoutFrienToolsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFrienToolsItem = layoutFrienToolsItem;
    setContainedBinding(this.layoutFrienToolsItem);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setLetter(@Nullable String letter);

  @Nullable
  public String getLetter() {
    return mLetter;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListFriendToolsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFriendToolsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListFriendToolsItemHeaderBinding>inflateInternal(inflater, R.layout.list_friend_tools_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListFriendToolsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFriendToolsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ListFriendToolsItemHeaderBinding>inflateInternal(inflater, R.layout.list_friend_tools_item_header, null, false, component);
  }

  public static ListFriendToolsItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFriendToolsItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of list_friend_tools_item_header for the cast to this type to
    // hold.
    return (ListFriendToolsItemHeaderBinding)bind(component, view, R.layout.list_friend_tools_item_header);
  }
}
