/*
 * Abstract base that pairs a letter TextView with an included ListChoiceWorkerMemberItemBinding
 * and a bindable ClickHandlers. The constructor stores both views and registers the included
 * binding as contained. The subclass implements setOnClick so that the handler is passed down to
 * the included row. Every static inflate and bind overload resolves to
 * list_choice_worker_letter_item, using the default component unless a component is given.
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
 * Binding for R.layout.list_choice_worker_letter_item: a letter above an included
 * list_choice_worker_member_item, which gets the click handler.
 */
public abstract class ListChoiceWorkerLetterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLetter;

    @NonNull
    public final ListChoiceWorkerMemberItemBinding vItemContent;

    /**
     * Written only by the subclass's setOnClick, so getOnClick returns null until a handler is
     * set.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    protected ListChoiceWorkerLetterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLetter, ListChoiceWorkerMemberItemBinding vItemContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLetter = tvLetter;
        this.vItemContent = vItemContent;
        // Links vItemContent to this binding as a contained child; the subclass applies its
        // pending work through executeBindingsOn.
        setContainedBinding(this.vItemContent);
    }

    /**
     * Implementations store the handler in mOnClick, mark it dirty and schedule a rebind.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListChoiceWorkerLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, also becomes the parent
        // of the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceWorkerLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListChoiceWorkerLetterItemBinding>inflateInternal(inflater, R.layout.list_choice_worker_letter_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListChoiceWorkerLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceWorkerLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent is given and nothing is attached.
        return ViewDataBinding.<ListChoiceWorkerLetterItemBinding>inflateInternal(inflater, R.layout.list_choice_worker_letter_item, null, false, component);
    }

    /**
     * The view must be the root of list_choice_worker_letter_item.
     */
    public static ListChoiceWorkerLetterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChoiceWorkerLetterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ListChoiceWorkerLetterItemBinding)bind(component, view, R.layout.list_choice_worker_letter_item);
    }
}
