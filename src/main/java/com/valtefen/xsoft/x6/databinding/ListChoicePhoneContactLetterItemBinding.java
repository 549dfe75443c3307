/*
 * Gives a phone-contact row that also shows a letter a typed handle. It holds the same name,
 * phone, checked, check-visibility and click-handler state as the plain row, plus the letter, and
 * it exposes the included row's own binding as vItemContent. Callers set values on this outer
 * binding. ListChoicePhoneContactLetterItemBindingImpl writes the letter itself and copies the
 * other five values down to vItemContent when it rebinds. All inflate and bind entry points
 * resolve list_choice_phone_contact_letter_item.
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

public abstract class ListChoicePhoneContactLetterItemBinding extends ViewDataBinding {
  @NonNull
  public final ListChoicePhoneContactItemBinding vItemContent;

  @Bindable
  protected String mName;

  @Bindable
  protected String mPhone;

  @Bindable
  protected String mLetter;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected boolean mIsCheckedVisible;

  @Bindable
  protected ClickHandlers mOnClick;

  protected ListChoicePhoneContactLetterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListChoicePhoneContactItemBinding vItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vItemContent = vItemContent;
    // Links the nested binding to this one as its container, so the nested binding's rebind
    // requests are handled through this outer binding.
    setContainedBinding(this.vItemContent);
  }

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setPhone(@Nullable String phone);

  /**
   * Returns the letter last stored by setLetter; it is null until that setter runs.
   */
  @Nullable
  public String getLetter() {
    return mLetter;
  }

  public abstract void setLetter(@Nullable String letter);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setChecked(boolean checked);

  public boolean getIsCheckedVisible() {
    return mIsCheckedVisible;
  }

  public abstract void setIsCheckedVisible(boolean isCheckedVisible);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @NonNull
  public static ListChoicePhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChoicePhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListChoicePhoneContactLetterItemBinding)ViewDataBinding.<ListChoicePhoneContactLetterItemBinding>inflateInternal(inflater, R.layout.list_choice_phone_contact_letter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListChoicePhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached (root null, attachToRoot false), so the caller attaches the view and
    // supplies its layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListChoicePhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListChoicePhoneContactLetterItemBinding)ViewDataBinding.<ListChoicePhoneContactLetterItemBinding>inflateInternal(inflater, R.layout.list_choice_phone_contact_letter_item, null, false, component);
  }

  public static ListChoicePhoneContactLetterItemBinding bind(@NonNull View view) {
    // The view must be the root of a list_choice_phone_contact_letter_item layout, since the
    // lookup uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChoicePhoneContactLetterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListChoicePhoneContactLetterItemBinding)bind(component, view, R.layout.list_choice_phone_contact_letter_item);
  }
}
