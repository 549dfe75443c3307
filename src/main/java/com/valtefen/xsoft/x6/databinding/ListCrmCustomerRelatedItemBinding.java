/*
 * Holds the views of the list_crm_customer_related_item row, which are the name and summary
 * TextViews, along with three bindable values: an icon drawable, a summary string and a name
 * string. Getters return the stored values. The setters are left to the subclass, which decides
 * which view each value reaches. The static inflate and bind overloads end at the base-class
 * inflateInternal or bind with this layout and substitute DataBindingUtil's default component when
 * none is passed.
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

public abstract class ListCrmCustomerRelatedItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSummary;
    /**
     * No view field corresponds to the icon; the subclass shows it as a drawable on the name
     * TextView.
     */
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mSummary;
    @Bindable
    protected String mName;

    /**
     * Only the two TextViews are passed here, so a subclass that needs the root layout must keep
     * it itself.
     */
    protected ListCrmCustomerRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ListCrmCustomerRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates to the deprecated four-argument form, which is where the layout id is supplied.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListCrmCustomerRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (ListCrmCustomerRelatedItemBinding)inflateInternal(inflater, R.layout.list_crm_customer_related_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListCrmCustomerRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListCrmCustomerRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
      // With a null parent and false, no container layout params are applied and the row is not
      // attached.
      return (ListCrmCustomerRelatedItemBinding)inflateInternal(inflater, R.layout.list_crm_customer_related_item, null, false, bindingComponent);
    }
    public static ListCrmCustomerRelatedItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListCrmCustomerRelatedItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
      return (ListCrmCustomerRelatedItemBinding)bind(bindingComponent, view, R.layout.list_crm_customer_related_item);
    }
}
