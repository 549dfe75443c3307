/*
 * Gives typed access to a business row's logo view and checkable name view and holds the row's
 * checked state. The static inflate and bind methods all route to the base class with
 * R.layout.list_choice_business_item, passing the default binding component when none is given.
 * The checked flag is stored here, but only the concrete subclass's setChecked writes it, marks it
 * dirty and schedules the name view's checked state to follow. getChecked returns the last value
 * set, and false before any set.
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
import android.widget.CheckedTextView;

import com.valtefen.xsoft.x6.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.list_choice_business_item: a business with its logo; the checked one is
 * marked.
 */
public abstract class ListChoiceBusinessItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final CheckedTextView tvBusiness;

    @Bindable
    protected boolean mChecked;

    protected ListChoiceBusinessItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, CheckedTextView tvBusiness) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.tvBusiness = tvBusiness;
    }

    /**
     * Implementations store the value, flag it dirty and request a rebind; the view is updated on
     * the next binding pass, not inside this call.
     */
    public abstract void setChecked(boolean checked);

    public boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static ListChoiceBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new root is added to root at once; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ListChoiceBusinessItemBinding>inflateInternal(inflater, R.layout.list_choice_business_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListChoiceBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent and no attaching, so the caller adds the root where it is
        // needed.
        return ViewDataBinding.<ListChoiceBusinessItemBinding>inflateInternal(inflater, R.layout.list_choice_business_item, null, false, component);
    }

    /**
     * The view must be the root of list_choice_business_item.
     */
    public static ListChoiceBusinessItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChoiceBusinessItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListChoiceBusinessItemBinding)bind(component, view, R.layout.list_choice_business_item);
    }
}
