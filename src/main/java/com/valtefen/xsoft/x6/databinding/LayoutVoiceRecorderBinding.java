/*
 * Typed holder for layout_voice_recorder: a record animation ImageView and a message TextView,
 * plus a bindable text property. The concrete class supplies setText, which stores mText and
 * refreshes the message view, while getText here returns the stored value. Static inflate and bind
 * overloads create a binding or attach one, the short forms passing DataBindingUtil's default
 * component.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class LayoutVoiceRecorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecordAnim;

  @NonNull
  public final TextView tvVoiceRecorderMessage;

  @Bindable
  protected String mText;

  protected LayoutVoiceRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecordAnim, TextView tvVoiceRecorderMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecordAnim = ivRecordAnim;
    this.tvVoiceRecorderMessage = tvVoiceRecorderMessage;
  }

  /**
   * Implementations must store the value in mText so getText reflects it, then schedule a rebind.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static LayoutVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_voice_recorder into root and attaches only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutVoiceRecorderBinding>inflateInternal(inflater, R.layout.layout_voice_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the returned root unattached for the caller to add.
    return ViewDataBinding.<LayoutVoiceRecorderBinding>inflateInternal(inflater, R.layout.layout_voice_recorder, null, false, component);
  }

  public static LayoutVoiceRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoiceRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type.
    return (LayoutVoiceRecorderBinding)bind(component, view, R.layout.layout_voice_recorder);
  }
}
