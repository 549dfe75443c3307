/*
 * Defines the public face of the binding for the list_chat_send_project_share layout: six view
 * references fixed at construction, seven bindable values read through plain getters, and abstract
 * setters that a concrete subclass implements to push values onto the views. Callers get an
 * instance either by inflating the layout through the static inflate overloads or by wrapping an
 * already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil's default component along.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChatSendProjectShareBinding extends ViewDataBinding {

    /**
     * View handles are assigned once by the constructor from the subclass's lookup and never
     * reassigned. They are declared non-null, so the layout must contain each of them.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ConstraintLayout vMsgContent;
    /**
     * Backing fields for the bindable values hold whatever the last setter stored, including null,
     * and the getters below return them unchanged.
     */
    @Bindable
    protected ClickHandlers mOnClick;
    @Bindable
    protected CharSequence mText1;
    @Bindable
    protected CharSequence mText2;
    @Bindable
    protected CharSequence mTitle;
    @Bindable
    protected CharSequence mText3;
    @Bindable
    protected View.OnClickListener mOnContentClick;
    @Bindable
    protected Drawable mIcon;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable local fields it
     * should track.
     */
    protected ListChatSendProjectShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView text1, TextView text2, TextView text3, TextView tvTitle, ConstraintLayout vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.tvTitle = tvTitle;
        this.vMsgContent = vMsgContent;
    }

    /**
     * Abstract so the concrete binding can both store the value and schedule the view update; the
     * matching getter only reads the stored field.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    public abstract void setText1(@Nullable CharSequence text1);

    @Nullable
    public CharSequence getText1() {
        return mText1;
    }

    public abstract void setText2(@Nullable CharSequence text2);

    @Nullable
    public CharSequence getText2() {
        return mText2;
    }

    public abstract void setTitle(@Nullable CharSequence title);

    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    public abstract void setText3(@Nullable CharSequence text3);

    @Nullable
    public CharSequence getText3() {
        return mText3;
    }

    public abstract void setOnContentClick(@Nullable View.OnClickListener onContentClick);

    @Nullable
    public View.OnClickListener getOnContentClick() {
        return mOnContentClick;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    /**
     * With attachToRoot false, root still supplies layout parameters, but the inflated view is not
     * added to it.
     */
    @NonNull
    public static ListChatSendProjectShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListChatSendProjectShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and creation of the binding object happen in one step, keyed by the layout
        // resource id.
        return ViewDataBinding.<ListChatSendProjectShareBinding>inflateInternal(inflater, R.layout.list_chat_send_project_share, root, attachToRoot, component);
    }

    @NonNull
    public static ListChatSendProjectShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListChatSendProjectShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and has no parent
        // layout parameters.
        return ViewDataBinding.<ListChatSendProjectShareBinding>inflateInternal(inflater, R.layout.list_chat_send_project_share, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout without inflating again; the layout id passed
     * below selects which binding is built.
     */
    public static ListChatSendProjectShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatSendProjectShareBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListChatSendProjectShareBinding)bind(component, view, R.layout.list_chat_send_project_share);
    }
}
