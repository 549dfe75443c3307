/*
 * Declares the view fields and the inflate and bind entry points for list_dynamic_comment_item.
 * The constructor receives the avatar and four text views, already looked up by the concrete
 * binding, and keeps them in final fields. The handler sits in mOnClick, which is readable here
 * but written only through the abstract setOnClick. Every static factory ends in inflateInternal
 * or bind with this layout's id, using the default DataBindingComponent unless one is passed.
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
import com.valtefen.xsoft.x6.widget.AvatarDrawableView;

/**
 * Binding for R.layout.list_dynamic_comment_item: a comment under a dynamic with the author's
 * avatar, name, business and date. The adapter fills it; a click on the row goes to the click
 * handler.
 */
public abstract class ListDynamicCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final AvatarDrawableView avatar;

    @NonNull
    public final TextView tvBusinessName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    /**
     * Marked Bindable so observers of the binding hear of changes. It stays null until setOnClick
     * runs.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks; the shown
     * implementation passes 0.
     */
    protected ListDynamicCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarDrawableView avatar, TextView tvBusinessName, TextView tvContent, TextView tvDate, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.tvBusinessName = tvBusinessName;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    /**
     * The concrete binding stores the handler, marks it dirty and requests a rebind; only that
     * rebind attaches it to the row.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListDynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last
        // set, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListDynamicCommentItemBinding>inflateInternal(inflater, R.layout.list_dynamic_comment_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListDynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListDynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and its layout
        // params are not resolved against any parent.
        return ViewDataBinding.<ListDynamicCommentItemBinding>inflateInternal(inflater, R.layout.list_dynamic_comment_item, null, false, component);
    }

    /**
     * The view must be the root of list_dynamic_comment_item.
     */
    public static ListDynamicCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDynamicCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // bind picks the binding type from this layout id, which is what makes the cast hold.
        return (ListDynamicCommentItemBinding)bind(component, view, R.layout.list_dynamic_comment_item);
    }
}
