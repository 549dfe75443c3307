/*
 * Declares the binding for the dialog_preview_image_more layout. It holds the cancel, save and
 * send-contact TextViews as final fields and one bindable ClickHandlers value. The inflate and
 * bind overloads all resolve to ViewDataBinding with this layout id, using DataBindingUtil's
 * default component when none is passed. The handler is stored and rebound through the abstract
 * setOnClick that implementations provide, while getOnClick only returns the field.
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
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class DialogPreviewImageMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSendContact;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * Receives the three views already located by the subclass; _localFieldCount is handed unchanged
   * to ViewDataBinding.
   */
  protected DialogPreviewImageMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSave, TextView btnSendContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnSendContact = btnSendContact;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogPreviewImageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPreviewImageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreviewImageMoreBinding>inflateInternal(inflater, R.layout.dialog_preview_image_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreviewImageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPreviewImageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<DialogPreviewImageMoreBinding>inflateInternal(inflater, R.layout.dialog_preview_image_more, null, false, component);
  }

  public static DialogPreviewImageMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreviewImageMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must be the root of
    // dialog_preview_image_more.
    return (DialogPreviewImageMoreBinding)bind(component, view, R.layout.dialog_preview_image_more);
  }
}
