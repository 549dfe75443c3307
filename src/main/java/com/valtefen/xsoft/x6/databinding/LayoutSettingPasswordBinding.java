/*
 * Builds the typed binding for the layout_setting_password layout. It exposes the clear button,
 * the text field and the label view as final fields, and keeps four bindable values: label, value,
 * isShowClear and hint. The setters are abstract, so the implementing class decides how a change
 * reaches the views, while the getters here only read the protected fields. The static inflate and
 * bind methods pass the layout inflation or view attachment to ViewDataBinding, together with
 * R.layout.layout_setting_password and, when no component is given, the default binding component.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class LayoutSettingPasswordBinding extends ViewDataBinding {
  /**
   * These backing fields are written only by the subclass setters, so each getter returns the last
   * value set, or null or false before any set.
   */
  @Bindable
  protected String mLabel;
  @Bindable
  protected String mValue;
  @Bindable
  protected boolean mIsShowClear;
  @Bindable
  protected String mHint;
  @NonNull
  public final ImageView btnClear;
  @NonNull
  public final EditText etContent;
  @NonNull
  public final TextView textView2;
  /**
   * The three view references are assigned once here and stay fixed for the life of the binding.
   */
  protected LayoutSettingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClear, EditText etContent, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.etContent = etContent;
    this.textView2 = textView2;
  }
  /**
   * The implementing class stores the value and schedules a rebind, and the views change only when
   * that rebind runs.
   */
  public abstract void setLabel(@Nullable String Label);
  @Nullable
  public String getLabel() {
    return mLabel;
  }
  public abstract void setValue(@Nullable String Value);
  @Nullable
  public String getValue() {
    return mValue;
  }
  public abstract void setIsShowClear(boolean IsShowClear);
  public boolean getIsShowClear() {
    return mIsShowClear;
  }
  public abstract void setHint(@Nullable String Hint);
  @Nullable
  public String getHint() {
    return mHint;
  }
  @NonNull
  public static LayoutSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding built for it, typed as this class.
    return ViewDataBinding.<LayoutSettingPasswordBinding>inflateInternal(inflater, R.layout.layout_setting_password, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutSettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<LayoutSettingPasswordBinding>inflateInternal(inflater, R.layout.layout_setting_password, null, false, component);
  }
  public static LayoutSettingPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutSettingPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating a new one; the cast assumes the
    // view came from layout_setting_password.
    return (LayoutSettingPasswordBinding)bind(component, view, R.layout.layout_setting_password);
  }
}
