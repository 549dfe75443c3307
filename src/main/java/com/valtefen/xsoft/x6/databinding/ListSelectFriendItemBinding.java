/*
 * Base binding for a friend row. It holds views only for the avatar, the activation text and the
 * username. It keeps the same seven bindable values as the employee row, and position, check state
 * and check box visibility have no view field here. A subclass writes the values through the
 * abstract setters and they are read back through the getters. The static factories use
 * list_select_friend_item and fall back to DataBindingUtil.getDefaultComponent() when no component
 * is given.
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

import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListSelectFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView tvActivated;

  @NonNull
  public final TextView tvUsername;

  /**
   * The bindable values are protected so a subclass setter can store them directly. Booleans start
   * false and references start null until set.
   */
  @Bindable
  protected boolean mActivated;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected boolean mIsCheckedVisible;

  @Bindable
  protected String mName;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected String mPosition;

  @Bindable
  protected BaseUser mUser;

  /**
   * Views arrive as avatar, activation text, then username, and each is stored once in a final
   * field.
   */
  protected ListSelectFriendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, TextView tvActivated, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvActivated = tvActivated;
    this.tvUsername = tvUsername;
  }

  /**
   * The getters return the stored fields directly and trigger no view update.
   */
  @Nullable
  public BaseUser getUser() {
    return mUser;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  public boolean getActivated() {
    return mActivated;
  }

  public boolean getIsCheckedVisible() {
    return mIsCheckedVisible;
  }

  public boolean getChecked() {
    return mChecked;
  }

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  /**
   * Each setter is left to the concrete binding, which decides how a stored value reaches the
   * views.
   */
  public abstract void setUser(@Nullable BaseUser User);

  public abstract void setName(@Nullable String Name);

  public abstract void setPosition(@Nullable String Position);

  public abstract void setActivated(boolean Activated);

  public abstract void setIsCheckedVisible(boolean IsCheckedVisible);

  public abstract void setChecked(boolean Checked);

  public abstract void setOnClick(@Nullable ClickHandlers OnClick);

  @NonNull
  public static ListSelectFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSelectFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params; the caller adds the row.
    return ((ListSelectFriendItemBinding)ViewDataBinding.<ListSelectFriendItemBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_select_friend_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListSelectFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListSelectFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the row has no container layout params until it is added.
    return ((ListSelectFriendItemBinding)ViewDataBinding.<ListSelectFriendItemBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_select_friend_item, null, false, bindingComponent));
  }

  public static ListSelectFriendItemBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSelectFriendItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for view against this layout id, then casts it to the friend
    // type.
    return (ListSelectFriendItemBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_select_friend_item);
  }
}
