/*
 * Abstract binding for the list_change_team_lord_item layout: it exposes an avatar image view and
 * two text views, and holds four bindable variables (name, click handler, user, position) whose
 * setters a subclass implements. The getters only return the last stored values. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate the layout through ViewDataBinding.inflateInternal. bind instead
 * attaches to a view already inflated from this layout.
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
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListChangeTeamLordItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CharSequence mName;
  @Bindable
  protected ClickHandlers mOnClick;
  @Bindable
  protected BaseUser mUser;
  @Bindable
  protected String mPosition;

  // views
  @NonNull
  public final SimpleDraweeView avatar;
  @NonNull
  public final TextView tvLord;
  @NonNull
  public final TextView tvUsername;

  /**
   * The subclass maps the views and passes them in. _localFieldCount is the number of observable
   * fields that subclass tracks, and it goes straight to ViewDataBinding.
   */
  protected ListChangeTeamLordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SimpleDraweeView avatar, TextView tvLord, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvLord = tvLord;
    this.tvUsername = tvUsername;
  }
  /**
   * Each setter is abstract so the implementation can set its own dirty bit and decide whether a
   * change schedules a rebind.
   */
  public abstract void setName(@Nullable CharSequence Name);
  @Nullable
  public CharSequence getName() {
    return mName;
  }
  public abstract void setOnClick(@Nullable ClickHandlers OnClick);
  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }
  public abstract void setUser(@Nullable BaseUser User);
  @Nullable
  public BaseUser getUser() {
    return mUser;
  }
  public abstract void setPosition(@Nullable String Position);
  @Nullable
  public String getPosition() {
    return mPosition;
  }
  @NonNull
  public static ListChangeTeamLordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
     // Delegating with the default component means any component set globally through
     // DataBindingUtil is applied to this binding.
     return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListChangeTeamLordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: the parent supplies layout params
    // and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<ListChangeTeamLordItemBinding>inflateInternal(inflater
        , R.layout.list_change_team_lord_item
        , root
        , attachToRoot
        , component);
  }
  @NonNull
  public static ListChangeTeamLordItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListChangeTeamLordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ListChangeTeamLordItemBinding>inflateInternal(inflater
        , R.layout.list_change_team_lord_item
        , null
        , false
        , component);
  }
  public static ListChangeTeamLordItemBinding bind(@NonNull View view) {
     return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListChangeTeamLordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_change_team_lord_item, whose
    // layout id is used to look up the binding class.
    return (ListChangeTeamLordItemBinding)bind(component, view, R.layout.list_change_team_lord_item);
  }
}
