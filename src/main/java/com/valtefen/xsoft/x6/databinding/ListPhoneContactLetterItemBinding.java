/*
 * Declares the typed binding for list_phone_contact_letter_item, a row that shows a letter
 * together with an embedded contact row. It exposes the embedded ListPhoneContactItemBinding as
 * vItemContent and four bindable values: the letter, plus the name, phone and click handler meant
 * for that embedded row. A concrete subclass implements the setters and passes the three contact
 * values on to vItemContent when it rebinds. inflate and bind get instances the same way as for
 * the plain contact row, keyed by this layout's id.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListPhoneContactLetterItemBinding extends ViewDataBinding {
  /**
   * Binding of the included contact-row layout; its views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final ListPhoneContactItemBinding vItemContent;

  @Bindable
  protected String mName;

  @Bindable
  protected String mPhone;

  /**
   * Text for this row's own letter view; it is not passed to the embedded row.
   */
  @Bindable
  protected String mLetter;

  @Bindable
  protected ClickHandlers mOnClick;

  protected ListPhoneContactLetterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListPhoneContactItemBinding vItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vItemContent = vItemContent;
    // Registers the embedded binding as contained in this one, so a rebind the child requests is
    // routed through this binding.
    setContainedBinding(this.vItemContent);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setLetter(@Nullable String letter);

  @Nullable
  public String getLetter() {
    return mLetter;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ListPhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListPhoneContactLetterItemBinding>inflateInternal(inflater, R.layout.list_phone_contact_letter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListPhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListPhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ListPhoneContactLetterItemBinding>inflateInternal(inflater, R.layout.list_phone_contact_letter_item, null, false, component);
  }

  public static ListPhoneContactLetterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPhoneContactLetterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already built from this layout; the cast assumes the runtime maps this layout
    // id to this binding type.
    return (ListPhoneContactLetterItemBinding)bind(component, view, R.layout.list_phone_contact_letter_item);
  }
}
