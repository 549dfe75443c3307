/*
 * Declares the binding for a contacts popup: a LinearLayout holding three included row bindings
 * for adding a chat, a friend and a group, plus a bindable click handler. The constructor stores
 * each row and registers it as a contained binding of this one. The subclass's setOnClick stores
 * the handler in mOnClick, and the subclass passes that handler down to the rows. The static
 * inflate and bind methods all use layout_contacts_popup, and the overloads without a component
 * take the default one.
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
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutContactsPopupBinding extends ViewDataBinding {
    @NonNull
    public final LayoutContactsPopupItemBinding btnAddChat;
    @NonNull
    public final LayoutContactsPopupItemBinding btnAddFriend;
    @NonNull
    public final LayoutContactsPopupItemBinding btnAddGroup;
    /**
     * The container view; the subclass maps it from slot 0 of the binding array.
     */
    @NonNull
    public final LinearLayout vContent;
    @Bindable
    protected ClickHandlers mOnClick;

    protected LayoutContactsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutContactsPopupItemBinding btnAddChat
        , LayoutContactsPopupItemBinding btnAddFriend
        , LayoutContactsPopupItemBinding btnAddGroup
        , LinearLayout vContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddChat = btnAddChat;
        // Each registration follows its field assignment because it registers the row object just
        // stored.
        setContainedBinding(this.btnAddChat);
        this.btnAddFriend = btnAddFriend;
        setContainedBinding(this.btnAddFriend);
        this.btnAddGroup = btnAddGroup;
        setContainedBinding(this.btnAddGroup);
        this.vContent = vContent;
    }
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static LayoutContactsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload without a component supplies the default one and delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutContactsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutContactsPopupBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_contacts_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutContactsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutContactsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attachment, so the root view gets no parent layout
        // parameters.
        return ViewDataBinding.<LayoutContactsPopupBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_contacts_popup, null, false, bindingComponent);
    }
    public static LayoutContactsPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutContactsPopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id goes to the lookup together with the view, and the result is cast to this
        // type.
        return (LayoutContactsPopupBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.layout_contacts_popup);
    }
}
