/*
 * Declares the binding surface for the list_dynamic_knowledge_item layout. It exposes public final
 * references to the layout's views and to four included sub-bindings, four bindable variables with
 * abstract setters, and static factories that inflate or bind that layout. A concrete subclass
 * implements the setters and the binding pass. Callers get an instance through inflate or bind,
 * then assign the Dynamic, the click handlers and the listeners, and the subclass writes their
 * values into the views on its next pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.LinkMovementListener;
import com.valtefen.xsoft.x6.widget.DynamicContentLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListDynamicKnowledgeItemBinding extends ViewDataBinding {
  /**
   * Included sub-binding for the comment button. Like btnLike, btnRetweet and vHeader, it is
   * registered as a contained binding in the constructor.
   */
  @NonNull
  public final LayoutDynamicToolBinding btnComment;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final LayoutDynamicToolBinding btnLike;

  @NonNull
  public final LayoutDynamicToolBinding btnRetweet;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llKnowledge;

  @NonNull
  public final SimpleDraweeView picture;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnowledgeContent;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final DynamicContentLayout vContent;

  @NonNull
  public final LayoutDynamicItemHeaderBinding vHeader;

  /**
   * The subclass setters store the bindable variables here, and the getters below read them back.
   * Any of them may be null, and the getters return them unchanged.
   */
  @Bindable
  protected ClickHandlers mOnClick;

  @Bindable
  protected Dynamic mDynamic;

  @Bindable
  protected DynamicContentInputFilter mOnTextChange;

  @Bindable
  protected LinkMovementListener mLinkMovementListener;

  /**
   * Receives views already resolved from the inflated hierarchy. The subclass passes them in,
   * together with the number of local fields it observes for changes.
   */
  protected ListDynamicKnowledgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDynamicToolBinding btnComment, TextView btnDetail, LayoutDynamicToolBinding btnLike,
      LayoutDynamicToolBinding btnRetweet, View line, LinearLayout llKnowledge,
      SimpleDraweeView picture, TextView tvContent, TextView tvKnowledgeContent,
      TextView tvKnowledgeTitle, DynamicContentLayout vContent,
      LayoutDynamicItemHeaderBinding vHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    // Marks this binding as the container of the included binding. btnDetail, line and the other
    // plain views need no such step because they are ordinary views.
    setContainedBinding(this.btnComment);
    this.btnDetail = btnDetail;
    this.btnLike = btnLike;
    setContainedBinding(this.btnLike);
    this.btnRetweet = btnRetweet;
    setContainedBinding(this.btnRetweet);
    this.line = line;
    this.llKnowledge = llKnowledge;
    this.picture = picture;
    this.tvContent = tvContent;
    this.tvKnowledgeContent = tvKnowledgeContent;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.vContent = vContent;
    this.vHeader = vHeader;
    setContainedBinding(this.vHeader);
  }

  /**
   * Declared abstract so the subclass decides how each assignment is recorded and when the views
   * are refreshed.
   */
  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  public abstract void setDynamic(@Nullable Dynamic dynamic);

  public abstract void setOnTextChange(@Nullable DynamicContentInputFilter onTextChange);

  public abstract void setLinkMovementListener(@Nullable LinkMovementListener linkMovementListener);

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  @Nullable
  public DynamicContentInputFilter getOnTextChange() {
    return mOnTextChange;
  }

  @Nullable
  public LinkMovementListener getLinkMovementListener() {
    return mLinkMovementListener;
  }

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component. With attachToRoot set to true, the new hierarchy is added
   * to root.
   */
  @NonNull
  public static ListDynamicKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_dynamic_knowledge_item and returns the binding created for it,
    // cast to this type.
    return (ListDynamicKnowledgeItemBinding)inflateInternal(inflater, R.layout.list_dynamic_knowledge_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListDynamicKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent supplies layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListDynamicKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListDynamicKnowledgeItemBinding)inflateInternal(inflater, R.layout.list_dynamic_knowledge_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from list_dynamic_knowledge_item, using the default
   * component.
   */
  public static ListDynamicKnowledgeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListDynamicKnowledgeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListDynamicKnowledgeItemBinding)bind(component, view, R.layout.list_dynamic_knowledge_item);
  }
}
