/*
 * Binds the team header of a customer detail screen: a drawee avatar, claimer name and department,
 * member count, an add-member frame, a message icon and a group-message button, all bound to the
 * layout layout_customer_detail_team_header. Callers get an instance from one of the inflate or
 * bind factories, which route to ViewDataBinding's inflateInternal or bind with that layout id.
 * The view references are final and set once by the constructor. The only bindable state is the
 * ClickHandlers variable, which a concrete subclass pushes to the views.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutCustomerDetailTeamHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView btnSendGroupMessage;

  @NonNull
  public final FrameLayout flAddTeamMember;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final LinearLayout llChangeClaimer;

  @NonNull
  public final TextView tvClaimerDepartment;

  @NonNull
  public final TextView tvClaimerName;

  @NonNull
  public final TextView tvTeamMemberCount;

  /**
   * Click handler supplied through setOnClick; it stays null until a caller sets it, and
   * getOnClick returns it as is.
   */
  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * Receives views already resolved from the inflated layout and stores each one in its public
   * final field. _localFieldCount tells the base class how many observable fields this binding
   * tracks.
   */
  protected LayoutCustomerDetailTeamHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, TextView btnSendGroupMessage,
      FrameLayout flAddTeamMember, ImageView ivSendMessage, LinearLayout llChangeClaimer,
      TextView tvClaimerDepartment, TextView tvClaimerName, TextView tvTeamMemberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnSendGroupMessage = btnSendGroupMessage;
    this.flAddTeamMember = flAddTeamMember;
    this.ivSendMessage = ivSendMessage;
    this.llChangeClaimer = llChangeClaimer;
    this.tvClaimerDepartment = tvClaimerDepartment;
    this.tvClaimerName = tvClaimerName;
    this.tvTeamMemberCount = tvTeamMemberCount;
  }

  /**
   * Subclasses store the handler and schedule a rebind so the views pick up the new listener.
   */
  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutCustomerDetailTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomerDetailTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutCustomerDetailTeamHeaderBinding>inflateInternal(inflater, R.layout.layout_customer_detail_team_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomerDetailTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomerDetailTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<LayoutCustomerDetailTeamHeaderBinding>inflateInternal(inflater, R.layout.layout_customer_detail_team_header, null, false, component);
  }

  public static LayoutCustomerDetailTeamHeaderBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomerDetailTeamHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view built from this layout; the cast relies on the
    // view having been inflated from layout_customer_detail_team_header.
    return (LayoutCustomerDetailTeamHeaderBinding)bind(component, view, R.layout.layout_customer_detail_team_header);
  }
}
