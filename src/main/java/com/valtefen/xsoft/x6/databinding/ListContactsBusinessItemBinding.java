/*
 * Declares the binding for a contacts list row with an icon, a title and a summary line, exposing
 * the three views as fields and the name and summary as bindable values. A concrete subclass
 * implements the two abstract setters, and the getters here return whatever was last stored. The
 * static inflate and bind overloads resolve to the business item layout, with the shorter forms
 * supplying the default binding component.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListContactsBusinessItemBinding extends ViewDataBinding {
  /**
   * The icon is exposed as a field but has no bindable value of its own, so any image must be set
   * on the view directly.
   */
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mSummary;

  @Bindable
  protected String mName;

  /**
   * The subclass passes in the three views found in the inflated layout, and they stay fixed for
   * the life of the binding.
   */
  protected ListContactsBusinessItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView icon, TextView tvSummary, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  public abstract void setSummary(@Nullable String summary);

  @Nullable
  public String getSummary() {
    return mSummary;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ListContactsBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListContactsBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListContactsBusinessItemBinding>inflateInternal(inflater, R.layout.list_contacts_business_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListContactsBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attachment, so the row's root
    // layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListContactsBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListContactsBusinessItemBinding>inflateInternal(inflater, R.layout.list_contacts_business_item, null, false, bindingComponent);
  }

  public static ListContactsBusinessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListContactsBusinessItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from the business item layout.
    return (ListContactsBusinessItemBinding)bind(bindingComponent, view, R.layout.list_contacts_business_item);
  }
}
