/*
 * Declares the typed binding for the shared-post content layout. It holds final references to the
 * layout's views and to three included tool-row bindings, plus three bindable variables: a
 * link-movement listener, the post, and the click handlers. The setters are abstract and a
 * subclass implements them. Every static factory goes through the data-binding library, either
 * inflating the layout resource or attaching to a view already inflated from it, so callers get
 * the concrete subclass without naming it.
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
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.LinkMovementListener;
import com.valtefen.xsoft.x6.widget.DynamicContentLayout;
import com.android.common.widget.NineGridLayout;

public abstract class LayoutDynamicShareContentBinding extends ViewDataBinding {
  /**
   * Binding of an included tool-row layout. It is registered below as a contained binding, and
   * this binding drives its icon, value, checked state and click handlers.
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
  public final TextView tvContent;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final DynamicContentLayout vContent;

  @NonNull
  public final NineGridLayout vImages;

  /**
   * Bindable variables that the subclass setters write. The getters below only read them back and
   * never schedule a rebind.
   */
  @Bindable
  protected LinkMovementListener mLinkMovementListener;

  @Bindable
  protected Dynamic mDynamic;

  @Bindable
  protected ClickHandlers mOnClick;

  /**
   * Receives views the subclass has already located. Each of the three tool-row bindings goes
   * through setContainedBinding, which ties it to this binding as its container. The other views
   * are plain references.
   */
  protected LayoutDynamicShareContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDynamicToolBinding btnComment, TextView btnDetail, LayoutDynamicToolBinding btnLike,
      LayoutDynamicToolBinding btnRetweet, TextView tvContent, TextView tvShareName,
      TextView tvSummary, DynamicContentLayout vContent, NineGridLayout vImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    setContainedBinding(this.btnComment);
    this.btnDetail = btnDetail;
    this.btnLike = btnLike;
    setContainedBinding(this.btnLike);
    this.btnRetweet = btnRetweet;
    setContainedBinding(this.btnRetweet);
    this.tvContent = tvContent;
    this.tvShareName = tvShareName;
    this.tvSummary = tvSummary;
    this.vContent = vContent;
    this.vImages = vImages;
  }

  /**
   * The subclass stores the listener, marks its dirty bit and schedules a pass. The listener
   * reaches the content text view on that pass.
   */
  public abstract void setLinkMovementListener(@Nullable LinkMovementListener linkMovementListener);

  @Nullable
  public LinkMovementListener getLinkMovementListener() {
    return mLinkMovementListener;
  }

  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  public abstract void setOnClick(@Nullable ClickHandlers onClick);

  @Nullable
  public ClickHandlers getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates into an optional parent using the library's default binding component. With
   * attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static LayoutDynamicShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. inflateInternal inflates this layout resource and returns
   * its binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static LayoutDynamicShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDynamicShareContentBinding>inflateInternal(inflater, R.layout.layout_dynamic_share_content, root, attachToRoot, component);
  }

  /**
   * Without a parent the layout is inflated detached, the same as passing null and false to the
   * four-argument form.
   */
  @NonNull
  public static LayoutDynamicShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDynamicShareContentBinding>inflateInternal(inflater, R.layout.layout_dynamic_share_content, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout, using the default component.
   * The cast in the component variant relies on the view coming from that resource.
   */
  public static LayoutDynamicShareContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicShareContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDynamicShareContentBinding)bind(component, view, R.layout.layout_dynamic_share_content);
  }
}
