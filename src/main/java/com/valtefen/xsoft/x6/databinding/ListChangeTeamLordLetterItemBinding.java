/*
 * Abstract binding for the list_change_team_lord_letter_item layout: a row pairing a letter
 * TextView with an included list_change_team_lord_item, exposed as the nested vItemContent
 * binding. It holds one bindable click handler whose setter the subclass implements. It provides
 * the same inflate and bind factories as the other layout bindings, keyed to this layout's
 * resource id, with the component-less overloads using DataBindingUtil's default component.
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

public abstract class ListChangeTeamLordLetterItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ClickHandlers mOnClick;

  // views
  @NonNull
  public final TextView tvLetter;
  /**
   * Nested binding for the included row; this outer binding supplies its click handler rather than
   * callers setting it directly.
   */
  @NonNull
  public final ListChangeTeamLordItemBinding vItemContent;

  protected ListChangeTeamLordLetterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvLetter, ListChangeTeamLordItemBinding vItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLetter = tvLetter;
    this.vItemContent = vItemContent;
    // Registering the include as a contained binding links it to this outer binding, so its rebind
    // requests are handled together with this one's.
    setContainedBinding(this.vItemContent);
  }
  /**
   * The implementation stores the handler and forwards it to vItemContent during binding.
   */
  public abstract void setOnClick(@Nullable ClickHandlers OnClick);
  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }
  @NonNull
  public static ListChangeTeamLordLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
     return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListChangeTeamLordLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout, which in turn inflates the included item layout, and returns the outer
    // binding.
    return ViewDataBinding.<ListChangeTeamLordLetterItemBinding>inflateInternal(inflater
        , R.layout.list_change_team_lord_letter_item
        , root
        , attachToRoot
        , component);
  }
  @NonNull
  public static ListChangeTeamLordLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ListChangeTeamLordLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ListChangeTeamLordLetterItemBinding>inflateInternal(inflater
        , R.layout.list_change_team_lord_letter_item
        , null
        , false
        , component);
  }
  public static ListChangeTeamLordLetterItemBinding bind(@NonNull View view) {
     return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListChangeTeamLordLetterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_change_team_lord_letter_item.
    return (ListChangeTeamLordLetterItemBinding)bind(component, view, R.layout.list_change_team_lord_letter_item);
  }
}
