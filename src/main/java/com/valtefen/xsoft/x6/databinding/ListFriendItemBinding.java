/*
 * Declares the binding API for a friend-list row: an avatar view, an activation-status text, a
 * name text, and three bindable values (name, activated flag, click handler). Subclasses implement
 * the setters and push the stored values into the views. The static inflate and bind methods
 * resolve list_friend_item through the library's binding lookup. The overloads without a component
 * use the default binding component.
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

public abstract class ListFriendItemBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final TextView tvActivated;
    @NonNull
    public final TextView tvUsername;
    @Bindable
    protected String mName;
    @Bindable
    protected boolean mActivated;
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Receives views that the subclass has already pulled from its bindings array. Each view is
     * stored once in a final field.
     */
    protected ListFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , TextView tvActivated
        , TextView tvUsername
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.tvActivated = tvActivated;
        this.tvUsername = tvUsername;
    }
    /**
     * The implementation stores the value, marks it dirty and schedules a rebind. The getter
     * returns the stored field even before any rebind has happened.
     */
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
    public abstract void setActivated(boolean Activated);
    public boolean getActivated() {
        return mActivated;
    }
    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    /**
     * Inflates a new row using the default component. The root and attachToRoot arguments follow
     * LayoutInflater rules.
     */
    @NonNull
    public static ListFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while R.layout.list_friend_item is mapped to a binding of this type.
        return (ListFriendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_friend_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent means the inflated root gets no layout params from a container.
        return (ListFriendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_friend_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view that has already been inflated from list_friend_item, instead of inflating a
     * new one.
     */
    public static ListFriendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListFriendItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListFriendItemBinding)bind(bindingComponent, view, R.layout.list_friend_item);
    }
}
