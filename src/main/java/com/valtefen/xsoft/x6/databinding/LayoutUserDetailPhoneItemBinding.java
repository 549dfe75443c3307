/*
 * Declares the typed binding for a user detail row that carries a phone number. It exposes a
 * ButtonPhoneVerify call button and a TextView as final fields, and it holds the label, value,
 * hint, click handler and an isMyself flag in protected fields that subclasses set through the
 * abstract setters. The getters only return the stored fields, which read null, or false for
 * isMyself, until a setter runs. The static inflate and bind methods pass the layout resource to
 * the data binding library and cast what it returns, and they use the default binding component
 * when none is given.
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
import com.valtefen.xsoft.x6.widget.ButtonPhoneVerify;

public abstract class LayoutUserDetailPhoneItemBinding extends ViewDataBinding {

    @NonNull
    public final ButtonPhoneVerify btnCall;

    @NonNull
    public final TextView textView;
    @Bindable
    protected String mLabel;
    @Bindable
    protected String mValue;
    @Bindable
    protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;
    @Bindable
    protected String mHint;
    /**
     * A primitive, so it reads false until setIsMyself is called, unlike the nullable String and
     * handler fields.
     */
    @Bindable
    protected boolean mIsMyself;

    protected LayoutUserDetailPhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ButtonPhoneVerify btnCall,  TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.textView = textView;
    }
    public abstract void setLabel(@Nullable String label);
    @Nullable
    public String getLabel() {
        return mLabel;
    }
    public abstract void setValue(@Nullable String value);
    @Nullable
    public String getValue() {
        return mValue;
    }
    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers onClick);
    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }
    public abstract void setHint(@Nullable String hint);
    @Nullable
    public String getHint() {
        return mHint;
    }
    public abstract void setIsMyself(boolean isMyself);
    public boolean getIsMyself() {
        return mIsMyself;
    }

    @NonNull
    public static LayoutUserDetailPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutUserDetailPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and without attaching, so the caller must add the returned
        // root to a view hierarchy itself.
        return (LayoutUserDetailPhoneItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_detail_phone_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutUserDetailPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutUserDetailPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (LayoutUserDetailPhoneItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_detail_phone_item, parent, attachToParent, bindingComponent);
    }

    public static LayoutUserDetailPhoneItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserDetailPhoneItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view of this layout that is already inflated instead of creating new views,
        // and casts the result to this type.
        return (LayoutUserDetailPhoneItemBinding) bind(bindingComponent, view, R.layout.layout_user_detail_phone_item);
    }

}
