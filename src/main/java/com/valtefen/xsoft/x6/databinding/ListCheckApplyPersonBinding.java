/*
 * Exposes the views of the list_check_apply_person layout as public final fields and holds two
 * bindable strings, a name and a time, for a subclass to push into those views. Callers get an
 * instance from an inflate overload or from bind on an existing view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms, which do the actual
 * inflating or binding against R.layout.list_check_apply_person. The setters are abstract, so
 * storing a value and scheduling the screen update are left to the subclass, while the getters
 * only read the protected fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListCheckApplyPersonBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView btnDelete;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final FrameLayout vLine;
  /**
   * Last value given to setName, read back by getName and by the subclass when it refreshes the
   * views; null until a setter runs.
   */
  @Bindable
  protected String mName;
  @Bindable
  protected String mTime;

  /**
   * Receives the views the subclass has already located, in exactly this parameter order, and
   * hands _localFieldCount to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ListCheckApplyPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, SimpleDraweeView btnDelete, ImageView ivStatus,
      RelativeLayout llContent, RelativeLayout rlContent, TextView tvStatus, TextView tvTime,
      TextView tvUsername, FrameLayout vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnDelete = btnDelete;
    this.ivStatus = ivStatus;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.vLine = vLine;
  }

  /**
   * Implementations store the value in mName and request a rebind, so the screen changes only when
   * the pending bindings run, not during this call.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setTime(@Nullable String Time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ListCheckApplyPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCheckApplyPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListCheckApplyPersonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_check_apply_person, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ListCheckApplyPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCheckApplyPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListCheckApplyPersonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_check_apply_person, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from list_check_apply_person instead of inflating a new
   * one; the result is cast to this type.
   */
  public static ListCheckApplyPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCheckApplyPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListCheckApplyPersonBinding)bind(component, view, R.layout.list_check_apply_person);
  }
}
