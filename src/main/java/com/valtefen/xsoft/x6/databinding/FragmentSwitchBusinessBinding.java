/*
 * Exposes eleven views of the fragment_switch_business layout as final fields, among them image,
 * text, radio-button, pager and loading views held inside an AppSwipeRefreshLayout. Static
 * factories either inflate R.layout.fragment_switch_business through
 * ViewDataBinding.inflateInternal or bind an existing view tree, and the concrete subclass fills
 * the fields in its constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends in one of the
 * same two library calls.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.views.LoadingView;

public abstract class FragmentSwitchBusinessBinding extends android.databinding.ViewDataBinding {
// views
@NonNull
public final com.facebook.drawee.view.SimpleDraweeView avatar;
@NonNull
public final RadioButton btnCheck;
@NonNull
public final ImageView ivGender;
@NonNull
public final AppSwipeRefreshLayout refreshLayout;
@NonNull
public final TextView tvBusinessCount;
@NonNull
public final TextView tvUsername;
@NonNull
public final LinearLayout vContent;
@NonNull
public final LinearLayout vItemUser;
@NonNull
public final LoadingView vLoading;
@NonNull
public final ViewPager vPager;
@NonNull
public final FrameLayout vPagerContent;

/**
 * Arguments arrive in alphabetical field order, not layout order; the subclass maps each one to
 * its own slot in the bindings array, so adding a view means changing both constructors in step.
 */
protected FragmentSwitchBusinessBinding(Object bindingComponent, android.view.View root_, int localFieldCount
, com.facebook.drawee.view.SimpleDraweeView avatar
, RadioButton btnCheck
, ImageView ivGender
, AppSwipeRefreshLayout refreshLayout
, TextView tvBusinessCount
, TextView tvUsername
, LinearLayout vContent
, LinearLayout vItemUser
, LoadingView vLoading
, ViewPager vPager
, FrameLayout vPagerContent
) {
super(bindingComponent, root_, localFieldCount);
this.avatar = avatar;
this.btnCheck = btnCheck;
this.ivGender = ivGender;
this.refreshLayout = refreshLayout;
this.tvBusinessCount = tvBusinessCount;
this.tvUsername = tvUsername;
this.vContent = vContent;
this.vItemUser = vItemUser;
this.vLoading = vLoading;
this.vPager = vPager;
this.vPagerContent = vPagerContent;
}

@NonNull
public static FragmentSwitchBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentSwitchBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
return android.databinding.ViewDataBinding.<FragmentSwitchBusinessBinding>inflateInternal(inflater, R.layout.fragment_switch_business, root, attachToRoot, bindingComponent );
}
@NonNull
public static FragmentSwitchBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentSwitchBusinessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
return android.databinding.ViewDataBinding.<FragmentSwitchBusinessBinding>inflateInternal(inflater, R.layout.fragment_switch_business, null, false, bindingComponent );
}
/**
 * Wraps a view that already holds this layout, using the default component.
 */
public static FragmentSwitchBusinessBinding bind(@NonNull android.view.View view) {
return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FragmentSwitchBusinessBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
return (FragmentSwitchBusinessBinding) bind(bindingComponent, view, R.layout.fragment_switch_business);
}
}
