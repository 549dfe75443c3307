/*
 * Declares the content part of a contact-class row: three text views (icon, summary, title), the
 * bindable name, summary and click-handler variables with getters, and abstract setters that a
 * generated subclass fills in. Static inflate and bind methods create or attach a binding for
 * layout list_contacts_class_item_content, using the default binding component when none is
 * passed.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListContactsClassItemContentBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final TextView icon;
  @NonNull
  public final TextView tvSummary;
  @NonNull
  public final TextView tvTitle;
  // variables
  @Bindable
  protected String mName;
  @Bindable
  protected String mSummary;
  @Bindable
  protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;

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

  // creators
  protected ListContactsClassItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView icon
      , android.widget.TextView tvSummary
      , android.widget.TextView tvTitle
    ) {
    // Unlike the row binding, this one holds no included layout, so nothing is registered with
    // setContainedBinding; the subclass passes a local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates detached from any parent, using the default component.
   */
  @NonNull
  public static ListContactsClassItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListContactsClassItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ListContactsClassItemContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_class_item_content, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from list_contacts_class_item_content.
   */
  public static ListContactsClassItemContentBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListContactsClassItemContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ListContactsClassItemContentBinding) bind(bindingComponent, view, R.layout.list_contacts_class_item_content);
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is added
   * to it.
   */
  @NonNull
  public static ListContactsClassItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListContactsClassItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ListContactsClassItemContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_class_item_content, root, attachToRoot, bindingComponent);
  }
}
