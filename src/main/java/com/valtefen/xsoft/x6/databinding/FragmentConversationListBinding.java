/*
 * Holds the views of fragment_conversation_list, a RecyclerView and an included toolbar binding,
 * and offers static factories that inflate that layout or bind a view tree already inflated from
 * it. The toolbar is registered as a contained binding so that it rebinds along with this one. No
 * bindable variable is declared.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;

public abstract class FragmentConversationListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutConversationToolbarBinding toolbar;

    protected FragmentConversationListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LayoutConversationToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // Only the toolbar is linked; the RecyclerView is a plain view with nothing to rebind.
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding made for fragment_conversation_list being a subclass of
        // this type.
        return (FragmentConversationListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_conversation_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return (FragmentConversationListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_conversation_list, null, false, component);
    }

    public static FragmentConversationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConversationListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_conversation_list tree.
        return (FragmentConversationListBinding)bind(component, view, R.layout.fragment_conversation_list);
    }
}
