/*
 * Declares the binding type for the dynamic messages layout and exposes its recycler view and
 * loading view as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_dynamic_messages layout, and the
 * result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones that take it.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.views.LoadingView;

public abstract class ActivityDynamicMessagesBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final LoadingView vLoading;

    /**
     * The local field count passes straight to ViewDataBinding; the two view references are set
     * once here and are final.
     */
    protected ActivityDynamicMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LoadingView vLoading) {
        super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.vLoading = vLoading;
	}

    @NonNull
	public static ActivityDynamicMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
	@NonNull
	 public static ActivityDynamicMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ActivityDynamicMessagesBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_dynamic_messages, root, attachToRoot, component);
	}

    @NonNull
	public static ActivityDynamicMessagesBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
	@NonNull
	 public static ActivityDynamicMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// This overload always inflates with no parent and without attaching, so the caller must
		// add the root view to a container itself.
		return (ActivityDynamicMessagesBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_dynamic_messages, null, false, component);
	}

	/**
	 * Used for a view that was already inflated from this layout rather than inflating a new one.
	 */
	public static ActivityDynamicMessagesBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
	public static ActivityDynamicMessagesBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityDynamicMessagesBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.activity_dynamic_messages);
	}
}
