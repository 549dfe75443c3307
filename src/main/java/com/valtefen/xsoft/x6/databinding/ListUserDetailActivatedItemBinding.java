/*
 * Declares the view fields and bindable properties for a list item that shows an activation label
 * and a send-message button, and leaves the setters to a subclass that schedules rebinds. The
 * static inflate and bind methods create instances from the list_user_detail_activated_item
 * layout. The overloads without a component use DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListUserDetailActivatedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final TextView tvActivatedLabel;

  @Bindable
  protected boolean mActivated;

  @Bindable
  protected int mVisible;

  @Bindable
  protected ClickHandlers mOnClick;

  protected ListUserDetailActivatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSendMessage, TextView tvActivatedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendMessage = btnSendMessage;
    this.tvActivatedLabel = tvActivatedLabel;
  }

  public abstract void setActivated(boolean activated);

  public boolean getActivated() {
    return mActivated;
  }

  public abstract void setVisible(int visible);

  public int getVisible() {
    return mVisible;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListUserDetailActivatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListUserDetailActivatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListUserDetailActivatedItemBinding>inflateInternal(inflater, R.layout.list_user_detail_activated_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListUserDetailActivatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListUserDetailActivatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListUserDetailActivatedItemBinding>inflateInternal(inflater, R.layout.list_user_detail_activated_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ListUserDetailActivatedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListUserDetailActivatedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListUserDetailActivatedItemBinding)bind(component, view, R.layout.list_user_detail_activated_item);
  }
}
