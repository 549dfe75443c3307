/*
 * Declares the typed handle for a contact row headed by a letter. The row's content is an included
 * phone-contact item binding. The four bindable values are that item's three values plus the
 * letter. Subclasses implement the setters and pass name, handler and phone into the included
 * binding. The static inflate and bind methods use the list_add_phone_contact_letter_item layout
 * and the default binding component unless one is given.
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

public abstract class ListAddPhoneContactLetterItemBinding extends ViewDataBinding {

    @NonNull
    public final ListAddPhoneContactItemBinding vItemContent;

    @Bindable
    protected String mName;
    @Bindable
    protected ClickHandlers mOnClick;
    @Bindable
    protected String mPhone;
    @Bindable
    protected String mLetter;

    protected ListAddPhoneContactLetterItemBinding(Object bindingComponent, View root, int localFieldCount
        , ListAddPhoneContactItemBinding vItemContent
        ) {
        super(bindingComponent, root, localFieldCount);
        this.vItemContent = vItemContent;
        // Registers the included binding as contained in this one, so its rebinding is driven
        // through this parent binding.
        setContainedBinding(this.vItemContent);
    }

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

    /**
     * The letter is the one value with no counterpart in the included item's binding.
     */
    public abstract void setLetter(@Nullable String letter);
    @Nullable
    public String getLetter() {
        return mLetter;
    }

    @NonNull
    public static ListAddPhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListAddPhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListAddPhoneContactLetterItemBinding)ViewDataBinding.<ListAddPhoneContactLetterItemBinding>inflateInternal(inflater, R.layout.list_add_phone_contact_letter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListAddPhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListAddPhoneContactLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent view.
        return (ListAddPhoneContactLetterItemBinding)ViewDataBinding.<ListAddPhoneContactLetterItemBinding>inflateInternal(inflater, R.layout.list_add_phone_contact_letter_item, null, false, bindingComponent);
    }
    public static ListAddPhoneContactLetterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListAddPhoneContactLetterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view of this layout, and the included row's binding comes with it.
        return (ListAddPhoneContactLetterItemBinding)bind(bindingComponent, view, R.layout.list_add_phone_contact_letter_item);
    }
}
