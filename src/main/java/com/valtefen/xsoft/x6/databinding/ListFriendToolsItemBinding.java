/*
 * Declares the binding API for a swipeable friend row. A SlideItemLayout root contains an included
 * friend-item binding, plus call, delete and send-message controls. It exposes a name and a click
 * handler that the implementation forwards into the included row. Static inflate and bind methods
 * resolve list_friend_tools_item, falling back to the default component when none is given.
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
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.widget.ButtonPhoneVerify;
import com.android.common.widget.SlideItemLayout;

/**
 * Fields hold direct references to views and to the nested binding, so callers can reach the swipe
 * controls without a view lookup.
 */
public abstract class ListFriendToolsItemBinding extends ViewDataBinding {
    @NonNull
    public final ButtonPhoneVerify btnCall;
    @NonNull
    public final ImageView btnDeleteFriend;
    @NonNull
    public final ImageView btnSendMessage;
    /**
     * The included row's own binding. The child's name and click handler are set through it, not
     * on views in this layout.
     */
    @NonNull
    public final ListFriendItemBinding vItemContent;
    @NonNull
    public final SlideItemLayout vItemRoot;
    @Bindable
    protected String mName;
    @Bindable
    protected ClickHandlers mOnClick;

    protected ListFriendToolsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonPhoneVerify btnCall
        , ImageView btnDeleteFriend
        , ImageView btnSendMessage
        , ListFriendItemBinding vItemContent
        , SlideItemLayout vItemRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.btnDeleteFriend = btnDeleteFriend;
        this.btnSendMessage = btnSendMessage;
        this.vItemContent = vItemContent;
        // Registering the included binding as contained ties the child's rebind requests to this
        // binding. The included row then updates during the parent's binding pass instead of on
        // its own.
        setContainedBinding(this.vItemContent);
        this.vItemRoot = vItemRoot;
    }
    /**
     * The implementation stores the name and later forwards it to vItemContent rather than to a
     * view in this layout.
     */
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
    /**
     * One handler serves the delete button, the send-message button and the included row.
     */
    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static ListFriendToolsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListFriendToolsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while list_friend_tools_item maps to a binding of this type.
        return (ListFriendToolsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_friend_tools_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListFriendToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListFriendToolsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListFriendToolsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_friend_tools_item, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing view inflated from list_friend_tools_item, using the default
     * component.
     */
    public static ListFriendToolsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListFriendToolsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListFriendToolsItemBinding)bind(bindingComponent, view, R.layout.list_friend_tools_item);
    }
}
