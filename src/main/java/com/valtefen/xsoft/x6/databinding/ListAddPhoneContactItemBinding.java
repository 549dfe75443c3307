/*
 * Declares the typed handle for the phone-contact list row. It holds the avatar image, the add
 * button and the phone and name text views, plus three bindable values: name, click handlers and
 * phone. The setters for these values are left to a subclass that pushes them into the views. All
 * static inflate and bind methods route into the data binding library with the
 * list_add_phone_contact_item layout and cast the result to this type, using the default binding
 * component unless one is passed in.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListAddPhoneContactItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btnItemAdd;
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvUsername;

    @Bindable
    protected String mName;
    @Bindable
    protected ClickHandlers mOnClick;
    @Bindable
    protected String mPhone;

    /**
     * The views arrive positionally in the subclass's slot order and are stored under their own
     * names. localFieldCount tells the base class how many observable fields to track.
     */
    protected ListAddPhoneContactItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatar
        , Button btnItemAdd
        , TextView tvPhone
        , TextView tvUsername
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.btnItemAdd = btnItemAdd;
        this.tvPhone = tvPhone;
        this.tvUsername = tvUsername;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. The getter below
     * returns the stored value, which can be ahead of what the view shows until the bind pass
     * runs.
     */
    public abstract void setName(@Nullable String name);
    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    public abstract void setPhone(@Nullable String phone);
    @Nullable
    public String getPhone() {
        return mPhone;
    }

    @NonNull
    public static ListAddPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListAddPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListAddPhoneContactItemBinding)ViewDataBinding.<ListAddPhoneContactItemBinding>inflateInternal(inflater, R.layout.list_add_phone_contact_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListAddPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListAddPhoneContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListAddPhoneContactItemBinding)ViewDataBinding.<ListAddPhoneContactItemBinding>inflateInternal(inflater, R.layout.list_add_phone_contact_item, null, false, bindingComponent);
    }
    /**
     * Wraps an already-inflated view of this layout instead of inflating a new one.
     */
    public static ListAddPhoneContactItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListAddPhoneContactItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListAddPhoneContactItemBinding)bind(bindingComponent, view, R.layout.list_add_phone_contact_item);
    }
}
