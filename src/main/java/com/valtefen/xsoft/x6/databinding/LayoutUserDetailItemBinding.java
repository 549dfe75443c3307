/*
 * Declares the typed binding for a user detail row with a label, a value, a hint and a click
 * handler, all kept in protected fields that subclasses fill through the abstract setters. The
 * getters return the stored field, which stays null until its setter runs. This class exposes no
 * view fields, so the row's views can be reached only through a subclass. The static inflate and
 * bind methods hand the layout resource to the data binding library and cast the result, and they
 * use the default binding component when the caller supplies none.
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

import com.valtefen.xsoft.x6.R;

public abstract class LayoutUserDetailItemBinding extends ViewDataBinding {

    @Bindable
    protected String mLabel;
    @Bindable
    protected String mValue;
    @Bindable
    protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;
    @Bindable
    protected String mHint;

    /**
     * Passes only the component, root and local field count up to the base class, because this
     * binding keeps no public views.
     */
    protected LayoutUserDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLabel(@Nullable String label);
    @Nullable
    public String getLabel() {
        return mLabel;
    }
    public abstract void setValue(@Nullable String value);
    @Nullable
    public String getValue() {
        return mValue;
    }
    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers onClick);
    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }
    public abstract void setHint(@Nullable String hint);
    @Nullable
    public String getHint() {
        return mHint;
    }

    @NonNull
    public static LayoutUserDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutUserDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and without attaching, so the caller must add the returned
        // root to a view hierarchy.
        return (LayoutUserDetailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_detail_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutUserDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutUserDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (LayoutUserDetailItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_detail_item, parent, attachToParent, bindingComponent);
    }

    public static LayoutUserDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserDetailItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view of this layout that is already inflated instead of creating new views,
        // and casts the result to this type.
        return (LayoutUserDetailItemBinding) bind(bindingComponent, view, R.layout.layout_user_detail_item);
    }

}
