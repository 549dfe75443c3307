/*
 * Declares the binding for the list_contacts_other_item layout. It holds an avatar image, a title
 * text view and a summary text view, and it stores three bound values: a name, a summary and a
 * ClickHandlers callback. The static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those resolve the
 * layout through ViewDataBinding. The subclass implements the three setters, so values must be set
 * through them for the views to update. Each getter simply returns the stored field.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListContactsOtherItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected String mName;
    @Bindable
    protected String mSummary;
    @Bindable
    protected ClickHandlers mOnClick;

    protected ListContactsOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, TextView tvSummary, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations mark the name dirty and request a rebind; writing mName directly would leave
     * tvTitle unchanged.
     */
    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setSummary(@Nullable String Summary);

    @Nullable
    public String getSummary() {
        return mSummary;
    }

    public abstract void setOnClick(@Nullable ClickHandlers OnClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListContactsOtherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListContactsOtherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated row to root straight away.
        return (ListContactsOtherItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_other_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListContactsOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListContactsOtherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListContactsOtherItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_contacts_other_item, null, false, component);
    }

    public static ListContactsOtherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListContactsOtherItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from list_contacts_other_item instead of inflating a new
        // one.
        return (ListContactsOtherItemBinding) bind(component, view, R.layout.list_contacts_other_item);
    }
}
