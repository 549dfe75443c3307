/*
 * Declares the binding type for the list_customer_item layout: a sliding row root holding a call
 * button, a send-message image and an included friend item binding, plus a bindable name and click
 * handler. Subclasses implement the two setters, which store into mName and mOnClick and drive the
 * rebind, while the getters just read those fields. Static inflate and bind overloads fill in the
 * default component and pass the list_customer_item layout id to the base class.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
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

public abstract class ListCustomerItemBinding extends ViewDataBinding {
    @NonNull public final ButtonPhoneVerify btnCall;
    @NonNull public final ImageView btnSendMessage;
    @NonNull public final ListFriendItemBinding vItemContent;
    @NonNull public final SlideItemLayout vItemRoot;
    @Bindable protected String mName;
    @Bindable protected ClickHandlers mOnClick;

    protected ListCustomerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonPhoneVerify btnCall
        , ImageView btnSendMessage
        , ListFriendItemBinding vItemContent
        , SlideItemLayout vItemRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.btnSendMessage = btnSendMessage;
        this.vItemContent = vItemContent;
        // Registers the included friend item binding as contained in this one, so it is rebound
        // through this binding.
        setContainedBinding(this.vItemContent);
        this.vItemRoot = vItemRoot;
    }

    /**
     * Implementations store the name and mark it dirty, so the next pass pushes it into the
     * included item.
     */
    public abstract void setName(@Nullable String Name);

    /**
     * Once bound, the handler is shared by the send-message image and the included item.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    //getters
    @Nullable
    public String getName() {
        return mName;
    }
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListCustomerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListCustomerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListCustomerItemBinding>inflateInternal(inflater, R.layout.list_customer_item, root, attachToRoot, component);
    }
    @NonNull
    public static ListCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListCustomerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent; the caller adds the root view.
        return ViewDataBinding.<ListCustomerItemBinding>inflateInternal(inflater, R.layout.list_customer_item, null, false, component);
    }
    public static ListCustomerItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListCustomerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a list_customer_item layout for the cast to hold.
        return (ListCustomerItemBinding)bind(component, view, R.layout.list_customer_item);
    }
}
