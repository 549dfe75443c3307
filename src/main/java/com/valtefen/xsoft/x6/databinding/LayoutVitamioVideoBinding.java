/*
 * Typed holder for the layout_vitamio_video views: a ConstraintLayout container, a
 * SimpleDraweeView and play and delete ImageViews, exposed as final fields filled through the
 * constructor. The static inflate and bind methods create a binding or attach one to an existing
 * view. Every short overload passes DataBindingUtil's default component on to the deprecated
 * overload that takes a component.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutVitamioVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final SimpleDraweeView vitamioVideoView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored exactly as
   * given.
   */
  protected LayoutVitamioVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivPlay, ConstraintLayout videoContainer,
      SimpleDraweeView vitamioVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.videoContainer = videoContainer;
    this.vitamioVideoView = vitamioVideoView;
  }

  @NonNull
  public static LayoutVitamioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVitamioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource into root, attaching only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<LayoutVitamioVideoBinding>inflateInternal(inflater, R.layout.layout_vitamio_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVitamioVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVitamioVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated view comes back unattached, so the caller
    // must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutVitamioVideoBinding>inflateInternal(inflater, R.layout.layout_vitamio_video, null, false, component);
  }

  public static LayoutVitamioVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVitamioVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type.
    return (LayoutVitamioVideoBinding)bind(component, view, R.layout.layout_vitamio_video);
  }
}
