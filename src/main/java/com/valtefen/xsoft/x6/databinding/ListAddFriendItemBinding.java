/*
 * Declares the typed binding for the list_add_friend_item layout. It exposes the avatar, add
 * button, phone and username views, plus four bindable values: name, phone, click handler and
 * contact flag. The setters are abstract and are supplied by the implementing subclass, which
 * updates the views; the getters return the stored fields. Static inflate and bind factories
 * create the binding either by inflating the layout or by wrapping a view inflated elsewhere.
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
import android.widget.Button;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListAddFriendItemBinding extends ViewDataBinding {
  /**
   * No bindable value here drives the avatar, so callers load its image themselves.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * The subclass attaches the click handler to this button and hides it when the contact flag is
   * true.
   */
  @NonNull
  public final Button btnItemAdd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  /**
   * Last values passed to the setters; the subclass's rebind pass reads them.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mPhone;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * In the subclass, this flag switches the row between showing the add button and showing a
   * separate label.
   */
  @Bindable
  protected boolean mIsContact;

  protected ListAddFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, Button btnItemAdd, TextView tvPhone, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnItemAdd = btnItemAdd;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  /**
   * Passing true shows the label instead of the add button.
   */
  public abstract void setIsContact(boolean isContact);

  public boolean getIsContact() {
    return mIsContact;
  }

  @NonNull
  public static ListAddFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAddFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_add_friend_item against the given parent; attachToRoot decides whether the row
    // is added to that parent.
    return ViewDataBinding.<ListAddFriendItemBinding>inflateInternal(inflater, R.layout.list_add_friend_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListAddFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAddFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned view itself.
    return ViewDataBinding.<ListAddFriendItemBinding>inflateInternal(inflater, R.layout.list_add_friend_item, null, false, component);
  }

  public static ListAddFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAddFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_add_friend_item.
    return (ListAddFriendItemBinding)bind(component, view, R.layout.list_add_friend_item);
  }
}
