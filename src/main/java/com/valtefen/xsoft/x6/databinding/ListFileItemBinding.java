/*
 * Gives typed access to the views of the list_file_item layout and holds three bindable variables:
 * a name, a date and a type drawable. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, whose concrete subclass fills the final view fields through
 * the protected constructor. Each variable has an abstract setter for the subclass to implement,
 * and a getter that returns the stored field. A getter reflects only what was last passed to its
 * setter, not what the views currently show.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListFileItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once from the constructor.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUsername;

  /**
   * Declared as plain View, so callers can only use View methods on it.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vMidLine;

  @Bindable
  protected String mName;

  @Bindable
  protected String mDate;

  /**
   * A Drawable rather than an id or a name, so the setter receives a ready-made image.
   */
  @Bindable
  protected Drawable mType;

  /**
   * The subclass must pass the views in exactly this order, because the parameters are positional
   * and several of them share a type.
   */
  protected ListFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, LinearLayout llFile, TextView tvDate, TextView tvUsername,
      View vBottomLine, View vMidLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.llFile = llFile;
    this.tvDate = tvDate;
    this.tvUsername = tvUsername;
    this.vBottomLine = vBottomLine;
    this.vMidLine = vMidLine;
  }

  /**
   * Abstract, so how name reaches the views is left to the subclass.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setType(@Nullable Drawable type);

  @Nullable
  public Drawable getType() {
    return mType;
  }

  @NonNull
  public static ListFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout parameters
    // and is not given the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ListFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates list_file_item and returns the binding for that layout, typed as
    // this class.
    return ViewDataBinding.<ListFileItemBinding>inflateInternal(inflater, R.layout.list_file_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ListFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListFileItemBinding>inflateInternal(inflater, R.layout.list_file_item, null, false, bindingComponent);
  }

  public static ListFileItemBinding bind(@NonNull View view) {
    // Expects the root view of a list_file_item layout, because bind builds the binding for that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ListFileItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ListFileItemBinding)bind(bindingComponent, view, R.layout.list_file_item);
  }
}
