/*
 * Declares the bindable state of the edit-my-info item layout: four nullable fields (label, value,
 * click handler, hint) that plain getters read, plus abstract setters that the concrete subclass
 * implements to record a change and schedule a rebind. Static factories either inflate
 * layout_edit_my_info_item or attach to an existing view of it, and cast the result to this type.
 * The overloads without a component argument delegate to the ones that take one, passing the
 * default binding component.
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
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutEditMyInfoItemBinding extends ViewDataBinding {
    @Bindable
    protected String mLabel;
    @Bindable
    protected String mValue;
    @Bindable
    protected ClickHandlers mOnClick;
    @Bindable
    protected String mHint;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass in this
     * document passes 0.
     */
    protected LayoutEditMyInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLabel(@Nullable String Label);
    /**
     * Getters return the stored field directly and do not flush pending bindings, so they show the
     * last setter call even before the views are updated.
     */
    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public abstract void setValue(@Nullable String Value);
    @Nullable
    public String getValue() {
        return mValue;
    }

    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    public abstract void setHint(@Nullable String Hint);
    @Nullable
    public String getHint() {
        return mHint;
    }

    @NonNull
    public static LayoutEditMyInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutEditMyInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutEditMyInfoItemBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_edit_my_info_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutEditMyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutEditMyInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutEditMyInfoItemBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_edit_my_info_item, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutEditMyInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEditMyInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutEditMyInfoItemBinding)bind(component, view, R.layout.layout_edit_my_info_item);
    }
}
