/*
 * Declares the binding for one contacts popup row: an icon image view and a name text view, with a
 * bindable label, icon drawable and click handler. The popup binding calls setLabel, setIcon and
 * setOnClick on each row, and subclasses supply these setters. The getters only return the
 * protected fields. The static inflate and bind methods all use layout_contacts_popup_item, and
 * the overloads without a component take DataBindingUtil's default one.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutContactsPopupItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tvName;
    /**
     * The bound text value, kept apart from the tvName view that displays it.
     */
    @Bindable
    protected String mLabel;
    /**
     * The bound drawable value; the final icon field is the ImageView, not this value.
     */
    @Bindable
    protected Drawable mIcon;
    /**
     * The popup passes the same handler to all three rows, so this field holds the same object in
     * each row.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    protected LayoutContactsPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tvName = tvName;
    }
    public abstract void setLabel(@Nullable String label);
    @Nullable
    public String getLabel() {
        return mLabel;
    }
    public abstract void setIcon(@Nullable Drawable icon);
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static LayoutContactsPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload without a component supplies the default one and delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutContactsPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutContactsPopupItemBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_contacts_popup_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutContactsPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutContactsPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attachment, so the root view gets no parent layout
        // parameters.
        return ViewDataBinding.<LayoutContactsPopupItemBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_contacts_popup_item, null, false, bindingComponent);
    }
    public static LayoutContactsPopupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutContactsPopupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id goes to the lookup together with the view, and the result is cast to this
        // type.
        return (LayoutContactsPopupItemBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.layout_contacts_popup_item);
    }
}
