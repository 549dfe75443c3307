/*
 * Holds typed references to the fragment_search_add_friend layout: a content container, two
 * clickable text items and a bindable ClickHandlers variable. Every static inflate and bind
 * overload gives R.layout.fragment_search_add_friend to the data binding library and casts the
 * result to this type. The shorter overloads supply the library's default component. A concrete
 * subclass implements setOnClick so that, after a rebind, both text items share one click handler;
 * getOnClick reads back the stored handler.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class FragmentSearchAddFriendBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setOnClick and read at rebind; null until set.
     */
    @Bindable
    protected ClickHandlers mOnClick;
    /**
     * In the concrete binding this container is also the layout's root view, taken from slot 0.
     */
    @NonNull
    public final LinearLayout vChildContent;

    @NonNull
    public final TextView vItemPhone;

    @NonNull
    public final TextView vItemSearch;

    /**
     * The text items arrive phone first, then search; swapping them would swap which field refers
     * to which view.
     */
    protected FragmentSearchAddFriendBinding(Object bindingComponent, View root, int localFieldCount,
                                             LinearLayout vChildContent, TextView vItemPhone, TextView vItemSearch) {
        super(bindingComponent, root, localFieldCount);
        this.vChildContent = vChildContent;
        this.vItemPhone = vItemPhone;
        this.vItemSearch = vItemSearch;
    }

    /**
     * Implementations store the handler and request a rebind so both items' listeners follow it.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onclick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static FragmentSearchAddFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchAddFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent,
                                                         @Nullable Object bindingComponent) {
        // The cast relies on the library mapping this layout id to a subclass of this type.
        return (FragmentSearchAddFriendBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_search_add_friend, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentSearchAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchAddFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        return (FragmentSearchAddFriendBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_search_add_friend, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating one.
     */
    public static FragmentSearchAddFriendBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchAddFriendBinding bind(@NonNull View view,
                                                      @Nullable Object bindingComponent) {
        return (FragmentSearchAddFriendBinding) bind(bindingComponent, view,
                R.layout.fragment_search_add_friend);
    }
}
