/*
 * Exposes the share-item view as tvShareItem and provides the ways to create the binding. The
 * inflate methods build the view from R.layout.list_share_item_dialog, and the bind methods attach
 * to a view already inflated from it. Each short overload supplies DataBindingUtil's default
 * component and forwards to its deprecated sibling, which passes the layout id to ViewDataBinding.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.list_share_item_dialog: one share target, its icon drawn above the name.
 */
public abstract class ListShareItemDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvShareItem;

    /**
     * The concrete binding calls this with the view it found; _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected ListShareItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvShareItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvShareItem = tvShareItem;
    }

    @NonNull
    public static ListShareItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListShareItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListShareItemDialogBinding>inflateInternal(inflater, R.layout.list_share_item_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ListShareItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListShareItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ListShareItemDialogBinding>inflateInternal(inflater, R.layout.list_share_item_dialog, null, false, component);
    }

    /**
     * The view must be the root of list_share_item_dialog.
     */
    public static ListShareItemDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListShareItemDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id; the cast holds only for a view
        // inflated from list_share_item_dialog.
        return (ListShareItemDialogBinding)bind(component, view, R.layout.list_share_item_dialog);
    }
}
