/*
 * Declares the add-member row binding, which holds no child view references, only the
 * ClickHandlers variable. The concrete binding supplies that variable's setter. Static inflate
 * overloads build the row from R.layout.list_team_add_member_item, and bind overloads attach to an
 * existing view. The short forms supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding.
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

/**
 * Binding for R.layout.list_team_add_member_item: the add-member row of a customer's team; its
 * click goes to the click handler.
 */
public abstract class ListTeamAddMemberItemBinding extends ViewDataBinding {
    @Bindable
    protected ClickHandlers mOnClick;

    protected ListTeamAddMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the handler, mark it dirty and schedule a rebind; a null handler
     * leaves the row without a click listener.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListTeamAddMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListTeamAddMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListTeamAddMemberItemBinding>inflateInternal(inflater, R.layout.list_team_add_member_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListTeamAddMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListTeamAddMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root is not added to any
        // container.
        return ViewDataBinding.<ListTeamAddMemberItemBinding>inflateInternal(inflater, R.layout.list_team_add_member_item, null, false, component);
    }

    /**
     * The view must be the root of list_team_add_member_item.
     */
    public static ListTeamAddMemberItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListTeamAddMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListTeamAddMemberItemBinding)bind(component, view, R.layout.list_team_add_member_item);
    }
}
