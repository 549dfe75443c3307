/*
 * Declares the included rows and bindable variables of list_user_detail_item: three
 * LayoutUserDetailItemBinding rows, one LayoutUserDetailPhoneItemBinding, a business, a user, a
 * click handler and an isMyself flag. The subclass implements the four setters, and the getters
 * here just return the stored fields. The static inflate and bind methods create the concrete
 * binding for that layout, using either the default binding component or a given one.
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
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.MyBusiness;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListUserDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final LayoutUserDetailItemBinding vBusinessName;

    @NonNull
    public final LayoutUserDetailItemBinding vDepartmentName;

    @NonNull
    public final LayoutUserDetailPhoneItemBinding vPhone;

    @NonNull
    public final LayoutUserDetailItemBinding vUsername;

    /**
     * These fields are written by the subclass setters; the getters below return them without
     * triggering a rebind.
     */
    @Bindable
    protected MyBusiness mBusiness;

    @Bindable
    protected boolean mIsMyself;

    @Bindable
    protected BaseUser mUser;

    @Bindable
    protected ClickHandlers mOnClick;

    protected ListUserDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutUserDetailItemBinding vBusinessName
        , LayoutUserDetailItemBinding vDepartmentName
        , LayoutUserDetailPhoneItemBinding vPhone
        , LayoutUserDetailItemBinding vUsername
        ) {
        // Each included binding is stored and then passed to setContainedBinding, which makes this
        // binding its container so that the row's rebind requests go up to this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.vBusinessName = vBusinessName;
        setContainedBinding(this.vBusinessName);
        this.vDepartmentName = vDepartmentName;
        setContainedBinding(this.vDepartmentName);
        this.vPhone = vPhone;
        setContainedBinding(this.vPhone);
        this.vUsername = vUsername;
        setContainedBinding(this.vUsername);
    }
    public abstract void setBusiness(@Nullable MyBusiness business);
    @Nullable
    public MyBusiness getBusiness() {
        return mBusiness;
    }
    public abstract void setIsMyself(boolean isMyself);
    public boolean getIsMyself() {
        return mIsMyself;
    }
    public abstract void setUser(@Nullable BaseUser user);
    @Nullable
    public BaseUser getUser() {
        return mUser;
    }
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static ListUserDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListUserDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListUserDetailItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_user_detail_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListUserDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListUserDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListUserDetailItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_user_detail_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from list_user_detail_item; the cast assumes that layout.
     */
    public static ListUserDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListUserDetailItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListUserDetailItemBinding)bind(bindingComponent, view, R.layout.list_user_detail_item);
    }
}
