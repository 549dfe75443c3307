/*
 * Declares the binding surface for a list row that shows a worker's avatar and a checkable
 * username, with no view logic of its own. A concrete subclass supplies each abstract setter,
 * which stores a value into one of the @Bindable fields that the getters here read back. The
 * static inflate and bind methods are the entry points. The shorter overloads pass the default
 * binding component down to the fuller ones, which inflate or bind the row layout and cast the
 * result to this type.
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
import com.valtefen.xsoft.x6.entity.dispatching.WorkerBean;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListChoiceWorkerMemberItemBinding extends ViewDataBinding {
  /**
   * Both view fields are fixed at construction; the subclass passes them in after locating them in
   * the inflated layout.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final CheckedTextView tvUsername;

  /**
   * Each bindable field holds the last value passed to its setter, and the matching getter returns
   * the field directly.
   */
  @Bindable
  protected WorkerBean mWorker;

  @Bindable
  protected String mName;

  @Bindable
  protected String mPosition;

  /**
   * This is a primitive, so getChecked returns false until a setter stores another value.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected ClickHandlers mOnClick;

  protected ListChoiceWorkerMemberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView avatar, CheckedTextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvUsername = tvUsername;
  }

  public abstract void setWorker(@Nullable WorkerBean worker);

  @Nullable
  public WorkerBean getWorker() {
    return mWorker;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListChoiceWorkerMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChoiceWorkerMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListChoiceWorkerMemberItemBinding>inflateInternal(inflater, R.layout.list_choice_worker_member_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListChoiceWorkerMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params declared on the row's root
    // view are not applied at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChoiceWorkerMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListChoiceWorkerMemberItemBinding>inflateInternal(inflater, R.layout.list_choice_worker_member_item, null, false, bindingComponent);
  }

  public static ListChoiceWorkerMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChoiceWorkerMemberItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from the worker member row layout.
    return (ListChoiceWorkerMemberItemBinding)bind(bindingComponent, view, R.layout.list_choice_worker_member_item);
  }
}
