/*
 * Declares the team owner row binding: the name TextView plus the ClickHandlers variable, whose
 * setter the concrete binding supplies. Static inflate overloads build the row from
 * R.layout.list_team_lord_item, and bind overloads attach to an existing view. The short forms
 * supply DataBindingUtil's default component and forward to the deprecated ones, which pass the
 * layout id to ViewDataBinding.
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

/**
 * Binding for R.layout.list_team_lord_item: the team owner row of a customer's team; a click on
 * the row goes to the click handler.
 */
public abstract class ListTeamLordItemBinding extends ViewDataBinding {
    /**
     * executeBindings never writes this view, so whoever holds the binding sets its text directly.
     */
    @NonNull
    public final TextView tvName;

    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * The concrete binding passes in the TextView it located by the tv_name id.
     */
    protected ListTeamLordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * Implementations store the handler and schedule a rebind that attaches it to the whole row;
     * null removes the click listener.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListTeamLordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListTeamLordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListTeamLordItemBinding>inflateInternal(inflater, R.layout.list_team_lord_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListTeamLordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListTeamLordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<ListTeamLordItemBinding>inflateInternal(inflater, R.layout.list_team_lord_item, null, false, component);
    }

    /**
     * The view must be the root of list_team_lord_item.
     */
    public static ListTeamLordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListTeamLordItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListTeamLordItemBinding)bind(component, view, R.layout.list_team_lord_item);
    }
}
