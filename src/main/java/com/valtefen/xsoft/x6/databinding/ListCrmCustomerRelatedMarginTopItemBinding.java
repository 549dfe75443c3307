/*
 * Binds the list_crm_customer_related_margin_top_item layout in the same shape as the
 * customer-related row: two TextViews, name and summary, plus three bindable values, an icon
 * drawable, a summary and a name. Getters return the stored values, and the abstract setters leave
 * it to a subclass to push them into the views. Each static inflate or bind overload ends at the
 * base-class inflateInternal or bind with this layout. Overloads lacking a component argument pass
 * DataBindingUtil's default.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListCrmCustomerRelatedMarginTopItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSummary;
    /**
     * Kept without a matching view field, so whichever view displays it is chosen by the subclass.
     */
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mSummary;
    @Bindable
    protected String mName;

    /**
     * Stores the two views in the given order after the base class receives the component, root
     * and local field count.
     */
    protected ListCrmCustomerRelatedMarginTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName, TextView tvSummary) {
        super(_bindingComponent, _root, _localFieldCount);
            this.tvName = tvName;
            this.tvSummary = tvSummary;
    }
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }
    @Nullable
    public String getSummary() {
        return mSummary;
    }
    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setIcon(@Nullable Drawable icon);
    public abstract void setSummary(@Nullable String summary);
    public abstract void setName(@Nullable String name);
    @NonNull
    public static ListCrmCustomerRelatedMarginTopItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListCrmCustomerRelatedMarginTopItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (ListCrmCustomerRelatedMarginTopItemBinding)inflateInternal(inflater, R.layout.list_crm_customer_related_margin_top_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListCrmCustomerRelatedMarginTopItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListCrmCustomerRelatedMarginTopItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
      // A null parent with false leaves the row unattached and without container layout params.
      return (ListCrmCustomerRelatedMarginTopItemBinding)inflateInternal(inflater, R.layout.list_crm_customer_related_margin_top_item, null, false, bindingComponent);
    }
    public static ListCrmCustomerRelatedMarginTopItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListCrmCustomerRelatedMarginTopItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
      // Casts the base bind result to this type for callers that already hold an inflated view of
      // this layout.
      return (ListCrmCustomerRelatedMarginTopItemBinding)bind(bindingComponent, view, R.layout.list_crm_customer_related_margin_top_item);
    }
}
