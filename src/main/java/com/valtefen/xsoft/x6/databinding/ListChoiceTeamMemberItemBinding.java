/*
 * Gives a team-member row a typed handle. It exposes an avatar SimpleDraweeView and a
 * CheckedTextView for the username, and it holds the row's bindable state: a BaseUser, a name, a
 * position, a checked flag and a click handler. Values go in through the abstract setters and are
 * read back by the getters from the stored fields. How a value reaches the views depends on the
 * subclass that implements the setters. All inflate and bind entry points resolve the
 * list_choice_team_member_item layout.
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
import android.widget.CheckedTextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListChoiceTeamMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * The username view is a CheckedTextView, so it can show a checked state of its own, separate
   * from the mChecked field.
   */
  @NonNull
  public final CheckedTextView tvUsername;

  @Bindable
  protected BaseUser mUser;

  @Bindable
  protected String mName;

  @Bindable
  protected String mPosition;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * The subclass locates the two views in the inflated layout and passes them in. _localFieldCount
   * goes straight to ViewDataBinding to size its table of observed fields.
   */
  protected ListChoiceTeamMemberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, CheckedTextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvUsername = tvUsername;
  }

  /**
   * user, name and position are separate fields, so setUser does not change what getName or
   * getPosition return.
   */
  @Nullable
  public BaseUser getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable BaseUser user);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable String position);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setChecked(boolean checked);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @NonNull
  public static ListChoiceTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChoiceTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListChoiceTeamMemberItemBinding)ViewDataBinding.<ListChoiceTeamMemberItemBinding>inflateInternal(inflater, R.layout.list_choice_team_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListChoiceTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached (root null, attachToRoot false), so the caller attaches the view and
    // supplies its layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChoiceTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListChoiceTeamMemberItemBinding)ViewDataBinding.<ListChoiceTeamMemberItemBinding>inflateInternal(inflater, R.layout.list_choice_team_member_item, null, false, component);
  }

  public static ListChoiceTeamMemberItemBinding bind(@NonNull View view) {
    // The view must be the root of a list_choice_team_member_item layout, since the lookup uses
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChoiceTeamMemberItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListChoiceTeamMemberItemBinding)bind(component, view, R.layout.list_choice_team_member_item);
  }
}
