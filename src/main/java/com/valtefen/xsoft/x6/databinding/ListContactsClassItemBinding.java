/*
 * Declares the shared shape of the contact class row binding: public handles to the delete and
 * rename buttons and the included content binding, four bindable variables with getters, and
 * abstract setters that a generated subclass implements. Static inflate and bind methods create or
 * attach an instance for layout list_contacts_class_item, falling back to the default binding
 * component when none is given.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;

public abstract class ListContactsClassItemBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.Button btnDelete;
  @NonNull
  public final android.widget.Button btnRename;
  @NonNull
  public final ListContactsClassItemContentBinding vContent;
  // variables
  @Bindable
  protected String mName;
  @Bindable
  protected String mSummary;
  @Bindable
  protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;
  @Bindable
  protected boolean mClickable;

  // methods
  public abstract void setName(@Nullable String Name);
  @Nullable
  public String getName() {
    return mName;
  }
  public abstract void setSummary(@Nullable String Summary);
  @Nullable
  public String getSummary() {
    return mSummary;
  }
  public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick);
  @Nullable
  public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
    return mOnClick;
  }
  public abstract void setClickable(boolean Clickable);
  public boolean getClickable() {
    return mClickable;
  }

  // creators
  protected ListContactsClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnDelete
      , android.widget.Button btnRename
      , com.valtefen.xsoft.x6.databinding.ListContactsClassItemContentBinding vContent
    ) {
    // The local field count tells the base class how many observed fields the subclass tracks; the
    // subclass passes 1, for vContent.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.vContent = vContent;
    // Registers vContent as contained in this binding, so the included layout's rebind requests
    // are handled through this row's binding.
    setContainedBinding(this.vContent);
  }

  /**
   * Inflates without a parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ListContactsClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListContactsClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ListContactsClassItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_class_item, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from list_contacts_class_item, using the default
   * component.
   */
  public static ListContactsClassItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListContactsClassItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ListContactsClassItemBinding) bind(bindingComponent, view, R.layout.list_contacts_class_item);
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated row is added to
   * it.
   */
  @NonNull
  public static ListContactsClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListContactsClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListContactsClassItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_class_item, root, attachToRoot, bindingComponent);
  }
}
