/*
 * Exposes the views of the fragment_search_contacts layout, a RecyclerView and a LoadingView, as
 * final fields, and offers static factories that either inflate that layout or attach to a view
 * tree already inflated from it. Every factory ends in a ViewDataBinding call that carries
 * R.layout.fragment_search_contacts, so the binding library uses that layout id to pick the
 * concrete subclass that fills these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.android.common.views.LoadingView;

public abstract class FragmentSearchContactsBinding extends android.databinding.ViewDataBinding {
// views
@NonNull
public final RecyclerView recyclerView;
@NonNull
public final LoadingView vLoading;

/**
 * Called by the subclass after it has located the views; localFieldCount tells the base class how
 * many observable fields to track.
 */
protected FragmentSearchContactsBinding(Object bindingComponent, android.view.View root_, int localFieldCount
, RecyclerView recyclerView
, LoadingView vLoading
) {
super(bindingComponent, root_, localFieldCount);
this.recyclerView = recyclerView;
this.vLoading = vLoading;
}

@NonNull
public static FragmentSearchContactsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentSearchContactsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
return android.databinding.ViewDataBinding.<FragmentSearchContactsBinding>inflateInternal(inflater, R.layout.fragment_search_contacts, root, attachToRoot, bindingComponent );
}
@NonNull
public static FragmentSearchContactsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentSearchContactsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
// Same as the three-argument form with no parent and attachToRoot false, so the caller must add
// the returned root view to a container itself.
return android.databinding.ViewDataBinding.<FragmentSearchContactsBinding>inflateInternal(inflater, R.layout.fragment_search_contacts, null, false, bindingComponent );
}
public static FragmentSearchContactsBinding bind(@NonNull View view) {
return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static FragmentSearchContactsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
return (FragmentSearchContactsBinding) bind(bindingComponent, view, R.layout.fragment_search_contacts);
}
}
