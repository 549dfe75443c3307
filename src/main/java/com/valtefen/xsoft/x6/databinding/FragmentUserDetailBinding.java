/*
 * Wraps the fragment_user_detail layout, whose only exposed view is the RecyclerView held in
 * recyclerView. The static inflate and bind factories all pass R.layout.fragment_user_detail to
 * ViewDataBinding, either inflating a new tree or wrapping an existing one. The variants without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.valtefen.xsoft.x6.R;

public abstract class FragmentUserDetailBinding extends android.databinding.ViewDataBinding {
// views
@NonNull
public final RecyclerView recyclerView;

/**
 * The subclass passes 0 for localFieldCount, as the layout has no observable fields.
 */
protected FragmentUserDetailBinding(Object bindingComponent, android.view.View root_, int localFieldCount
, RecyclerView recyclerView
) {
super(bindingComponent, root_, localFieldCount);
this.recyclerView = recyclerView;
}

@NonNull
public static FragmentUserDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentUserDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
return android.databinding.ViewDataBinding.<FragmentUserDetailBinding>inflateInternal(inflater, R.layout.fragment_user_detail, root, attachToRoot, bindingComponent );
}
@NonNull
public static FragmentUserDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentUserDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
// No parent is given, so layout parameters from the root element are not applied and the view is
// returned detached.
return android.databinding.ViewDataBinding.<FragmentUserDetailBinding>inflateInternal(inflater, R.layout.fragment_user_detail, null, false, bindingComponent );
}
public static FragmentUserDetailBinding bind(@NonNull android.view.View view) {
// For a view already inflated from this layout; uses the default component.
return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FragmentUserDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
return (FragmentUserDetailBinding) bind(bindingComponent, view, R.layout.fragment_user_detail);
}
}
