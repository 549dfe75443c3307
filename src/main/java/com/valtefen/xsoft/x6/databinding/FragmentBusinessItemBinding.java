/*
 * Holds typed references to the views of the fragment_business_item layout and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it. The
 * constructor receives every view already located. It registers the three
 * LayoutSwitchBusinessItemBinding rows as contained bindings, so they rebind together with this
 * one. The click handler is a bindable variable kept in mOnClick: the abstract setOnClick writes
 * it and getOnClick reads it back.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentBusinessItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final Button btnChange;

    @NonNull
    public final TextView tvBusinessName;

    /**
     * Protected so the layout-specific setter can write it; it stays null until setOnClick is
     * called.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    @NonNull
    public final LayoutSwitchBusinessItemBinding vDepartmentEmail;

    @NonNull
    public final LinearLayout vDepartments;

    @NonNull
    public final LayoutSwitchBusinessItemBinding vPhone;

    @NonNull
    public final NestedScrollView vScroll;

    @NonNull
    public final LayoutSwitchBusinessItemBinding vUsername;

    /**
     * _localFieldCount goes straight to the base class, which sizes its table of observed fields
     * from it.
     */
    protected FragmentBusinessItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, Button btnChange, TextView tvBusinessName, LayoutSwitchBusinessItemBinding vDepartmentEmail, LinearLayout vDepartments, LayoutSwitchBusinessItemBinding vPhone, NestedScrollView vScroll, LayoutSwitchBusinessItemBinding vUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.btnChange = btnChange;
        this.tvBusinessName = tvBusinessName;
        this.vDepartmentEmail = vDepartmentEmail;
        // Each row is linked to this parent right after its field is assigned, so its rebind
        // requests are routed through this binding.
        setContainedBinding(this.vDepartmentEmail);
        this.vDepartments = vDepartments;
        this.vPhone = vPhone;
        setContainedBinding(this.vPhone);
        this.vScroll = vScroll;
        this.vUsername = vUsername;
        setContainedBinding(this.vUsername);
    }

    /**
     * Abstract so the subclass decides which views receive the handler and how a rebind is
     * scheduled.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static FragmentBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless the application sets one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_business_item and returns the binding made for it; the
        // cast relies on that layout mapping to a subclass of this type.
        return (FragmentBusinessItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_business_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against any container.
        return (FragmentBusinessItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_business_item, null, false, component);
    }

    public static FragmentBusinessItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBusinessItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_business_item tree; the layout id lets the base
        // class pick the matching binding class.
        return (FragmentBusinessItemBinding)bind(component, view, R.layout.fragment_business_item);
    }
}
