/*
 * Exposes the AppSwipeRefreshLayout and the LoadingView of the fragment_web layout as final fields
 * and supplies the static inflate and bind entry points for R.layout.fragment_web. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with the layout id. The subclass
 * those calls produce locates the views and hands them to the protected constructor.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.views.LoadingView;

public abstract class FragmentWebBinding extends android.databinding.ViewDataBinding {
// views
@NonNull
public final AppSwipeRefreshLayout refreshLayout;
@NonNull
public final LoadingView vLoading;

protected FragmentWebBinding(Object bindingComponent, android.view.View root_, int localFieldCount
, AppSwipeRefreshLayout refreshLayout
, LoadingView vLoading
) {
super(bindingComponent, root_, localFieldCount);
this.refreshLayout = refreshLayout;
this.vLoading = vLoading;
}

@NonNull
public static FragmentWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
// attachToRoot true adds the inflated tree to root at once; false leaves adding it to the caller.
return android.databinding.ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, bindingComponent );
}
@NonNull
public static FragmentWebBinding inflate(@NonNull android.view.LayoutInflater inflater) {
return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
return android.databinding.ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, bindingComponent );
}
public static FragmentWebBinding bind(@NonNull View view) {
return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FragmentWebBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
return (FragmentWebBinding) bind(bindingComponent, view, R.layout.fragment_web);
}
}
