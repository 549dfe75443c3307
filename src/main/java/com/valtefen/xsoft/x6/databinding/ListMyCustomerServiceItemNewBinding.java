/*
 * Declares the typed binding for the customer-service list row. It holds four view references (the
 * avatar, the container, the on/off switch and the work-state text) and four bindable variables,
 * which subclasses set through abstract setters. Static factories inflate or bind the
 * list_my_customer_service_item_new layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which have
 * ViewDataBinding do the inflating or binding and cast the result to this type.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ListMyCustomerServiceItemNewBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final SwitchCompat switchInOff;
    @NonNull
    public final TextView tvWorkState;

    // variables
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    @Bindable
    protected String mName;
    @Bindable
    protected boolean mShowDivider;
    @Bindable
    protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;

    /**
     * The subclass finds the views and passes them in; localFieldCount sizes the table of observed
     * fields that the base class keeps.
     */
    protected ListMyCustomerServiceItemNewBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , LinearLayout llContainer
        , SwitchCompat switchInOff
        , TextView tvWorkState
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.llContainer = llContainer;
        this.switchInOff = switchInOff;
        this.tvWorkState = tvWorkState;
    }

    /**
     * The getters return the stored fields directly, while the setters are left to subclasses so
     * that each can mark its own dirty bits.
     */
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);
    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }

    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setShowDivider(boolean ShowDivider);
    public boolean getShowDivider() {
        return mShowDivider;
    }

    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick);
    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }

    /**
     * With attachToRoot true the row is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ListMyCustomerServiceItemNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListMyCustomerServiceItemNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListMyCustomerServiceItemNewBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_my_customer_service_item_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListMyCustomerServiceItemNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListMyCustomerServiceItemNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListMyCustomerServiceItemNewBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.list_my_customer_service_item_new, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from list_my_customer_service_item_new instead of inflating a
     * new one.
     */
    public static ListMyCustomerServiceItemNewBinding bind(@NonNull android.view.View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListMyCustomerServiceItemNewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ListMyCustomerServiceItemNewBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_my_customer_service_item_new);
    }
}
