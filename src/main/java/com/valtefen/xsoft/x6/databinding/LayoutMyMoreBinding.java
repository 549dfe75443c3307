/*
 * Declares the binding for R.layout.layout_my_more, whose only bound value is a ClickHandlers
 * object; it captures no views as fields. Its static inflate and bind methods work like the status
 * binding's: overloads without a component pass DataBindingUtil's default one, and a subclass
 * provides setOnClick.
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
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutMyMoreBinding extends ViewDataBinding {
    /**
     * Returned by getOnClick and set through the abstract setOnClick.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Takes no view arguments, since the layout exposes no named views.
     */
    protected LayoutMyMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @NonNull
    public static LayoutMyMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMyMoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMyMoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflate: no parent is given and attachToRoot is false, so the caller must
        // attach the result itself.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_my_more, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutMyMoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutMyMoreBinding>inflateInternal(inflater,
                R.layout.layout_my_more, root, attachToRoot, bindingComponent);
    }

    public static LayoutMyMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found for the view, so the view must have been inflated from
        // layout_my_more.
        return (LayoutMyMoreBinding) bind(bindingComponent, view, R.layout.layout_my_more);
    }
}
