/*
 * Declares the binding for a contacts class row built from a rename button and an embedded
 * other-item binding. Its bindable values are a name, a summary, a clickable flag and a click
 * handler. The constructor registers the embedded binding as contained, linking it to this one. A
 * subclass supplies the setters, the getters return the stored fields, and the static inflate and
 * bind overloads resolve to the class default item layout.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListContactsClassDefaultItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRename;

  /**
   * The included row is held as its own binding object rather than as a plain view, so its
   * variables and views are reached through this field.
   */
  @NonNull
  public final ListContactsOtherItemBinding vContent;

  @Bindable
  protected String mName;

  @Bindable
  protected String mSummary;

  /**
   * This is a primitive, so getClickable returns false until a setter stores another value.
   */
  @Bindable
  protected boolean mClickable;

  @Bindable
  protected ClickHandlers mOnClick;

  protected ListContactsClassDefaultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRename, ListContactsOtherItemBinding vContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRename = btnRename;
    this.vContent = vContent;
    // This must run after vContent is assigned, because it hands that included binding to
    // setContainedBinding to link it to this binding.
    setContainedBinding(this.vContent);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setSummary(@Nullable String summary);

  @Nullable
  public String getSummary() {
    return mSummary;
  }

  public abstract void setClickable(boolean clickable);

  public boolean getClickable() {
    return mClickable;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListContactsClassDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListContactsClassDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListContactsClassDefaultItemBinding>inflateInternal(inflater, R.layout.list_contacts_class_default_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListContactsClassDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListContactsClassDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent given, layout params declared on the row's root view are not applied at
    // inflation.
    return ViewDataBinding.<ListContactsClassDefaultItemBinding>inflateInternal(inflater, R.layout.list_contacts_class_default_item, null, false, bindingComponent);
  }

  public static ListContactsClassDefaultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListContactsClassDefaultItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from the class default item layout.
    return (ListContactsClassDefaultItemBinding)bind(bindingComponent, view, R.layout.list_contacts_class_default_item);
  }
}
