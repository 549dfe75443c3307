/*
 * Exposes a LinearLayout and a TextView from the layout_alert_list_item layout as final fields and
 * provides static factories for it. The inflate overloads create a new tree from
 * R.layout.layout_alert_list_item through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that was already inflated from that layout. Each overload without a component
 * argument delegates with DataBindingUtil.getDefaultComponent().
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class LayoutAlertListItemBinding extends android.databinding.ViewDataBinding {
// views
@NonNull
public final LinearLayout llAll;
@NonNull
public final TextView tvAll;

/**
 * Called by a subclass, which passes the views it has located; the fields are final, so they
 * cannot be swapped after construction.
 */
protected LayoutAlertListItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
, LinearLayout llAll
, TextView tvAll
) {
super(bindingComponent, root_, localFieldCount);
this.llAll = llAll;
this.tvAll = tvAll;
}

@NonNull
public static LayoutAlertListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static LayoutAlertListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
return android.databinding.ViewDataBinding.<LayoutAlertListItemBinding>inflateInternal(inflater, R.layout.layout_alert_list_item, root, attachToRoot, bindingComponent );
}
@NonNull
public static LayoutAlertListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static LayoutAlertListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
// Equivalent to inflating with a null parent and attachToRoot false.
return android.databinding.ViewDataBinding.<LayoutAlertListItemBinding>inflateInternal(inflater, R.layout.layout_alert_list_item, null, false, bindingComponent );
}
public static LayoutAlertListItemBinding bind(@NonNull android.view.View view) {
// Uses the default component; the deprecated overload makes the library call.
return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static LayoutAlertListItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
return (LayoutAlertListItemBinding) bind(bindingComponent, view, R.layout.layout_alert_list_item);
}
}
