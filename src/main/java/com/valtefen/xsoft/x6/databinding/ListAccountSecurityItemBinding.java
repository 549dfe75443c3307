/*
 * Declares the typed binding for the list_account_security_item layout. It holds two TextView
 * references captured at construction and six bindable values whose setters a subclass must
 * supply. Static factories either inflate the layout or wrap a view that is already inflated.
 * Callers get an instance from inflate or bind, then push the icon, name, summary, color, click
 * handler and arrow flag through the setters. The getters only return the last stored value, so
 * they see a value only after its setter has run.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListAccountSecurityItemBinding extends ViewDataBinding {
  /**
   * Marked non-null because the subclass constructor passes the mapped layout views here.
   */
  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvSummary;

  /**
   * Backing values for the bindable properties. They are protected because the subclass setters
   * write them and its rebind pass reads them.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mName;

  @Bindable
  protected int mSummaryTextColor;

  @Bindable
  protected String mSummary;

  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected boolean mShowRightArrow;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the implementing
   * subclass passes 0.
   */
  protected ListAccountSecurityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLabelName, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabelName = tvLabelName;
    this.tvSummary = tvSummary;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Takes a raw ARGB int. The implementing subclass treats 0 as a request for the default summary
   * color.
   */
  public abstract void setSummaryTextColor(int summaryTextColor);

  public int getSummaryTextColor() {
    return mSummaryTextColor;
  }

  public abstract void setSummary(@Nullable String summary);

  @Nullable
  public String getSummary() {
    return mSummary;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  public abstract void setShowRightArrow(boolean showRightArrow);

  public boolean getShowRightArrow() {
    return mShowRightArrow;
  }

  @NonNull
  public static ListAccountSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAccountSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListAccountSecurityItemBinding>inflateInternal(inflater, R.layout.list_account_security_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListAccountSecurityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAccountSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ListAccountSecurityItemBinding>inflateInternal(inflater, R.layout.list_account_security_item, null, false, component);
  }

  public static ListAccountSecurityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAccountSecurityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated elsewhere; the cast assumes the view came from
    // list_account_security_item.
    return (ListAccountSecurityItemBinding)bind(component, view, R.layout.list_account_security_item);
  }
}
