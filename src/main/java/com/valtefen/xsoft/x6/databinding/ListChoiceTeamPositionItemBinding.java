/*
 * Abstract base for a one-view binding whose root is a CheckedTextView, exposed as btnCheck. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with list_choice_team_position_item,
 * and every bind overload ends in the library bind call with the same layout. Overloads called
 * without a component use the default one, and the concrete subclass supplies the dirty-flag
 * cycle.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.list_choice_team_position_item: one checkable choice; the adapters set its
 * text and check state.
 */
public abstract class ListChoiceTeamPositionItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView btnCheck;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the concrete
     * subclass passes 0.
     */
    protected ListChoiceTeamPositionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView btnCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
    }

    @NonNull
    public static ListChoiceTeamPositionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceTeamPositionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListChoiceTeamPositionItemBinding>inflateInternal(inflater, R.layout.list_choice_team_position_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListChoiceTeamPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceTeamPositionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListChoiceTeamPositionItemBinding>inflateInternal(inflater, R.layout.list_choice_team_position_item, null, false, component);
    }

    /**
     * The view must be the root of list_choice_team_position_item.
     */
    public static ListChoiceTeamPositionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChoiceTeamPositionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ListChoiceTeamPositionItemBinding)bind(component, view, R.layout.list_choice_team_position_item);
    }
}
