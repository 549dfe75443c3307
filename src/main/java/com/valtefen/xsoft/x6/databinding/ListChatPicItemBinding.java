/*
 * Abstract binding for a row of chat pictures. It holds the grid view and the bindable date text,
 * and offers static factories that inflate list_chat_pic_item or bind an existing row. setDate is
 * implemented by the subclass, which marks the date dirty and schedules a rebind; getDate only
 * returns the stored value.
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
import android.widget.GridView;

import com.valtefen.xsoft.x6.R;

/**
 * Binding for R.layout.list_chat_pic_item: one day of chat pictures, the date above a grid of
 * them.
 */
public abstract class ListChatPicItemBinding extends ViewDataBinding {
    @NonNull
    public final GridView gvPic;

    @Bindable
    protected String mDate;

    /**
     * _localFieldCount is the number of watched observable fields; the implementation passes 0.
     */
    protected ListChatPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gvPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvPic = gvPic;
    }

    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    @NonNull
    public static ListChatPicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatPicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListChatPicItemBinding>inflateInternal(inflater, R.layout.list_chat_pic_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListChatPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatPicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the row comes back detached.
        return ViewDataBinding.<ListChatPicItemBinding>inflateInternal(inflater, R.layout.list_chat_pic_item, null, false, component);
    }

    /**
     * The view must be the root of list_chat_pic_item.
     */
    public static ListChatPicItemBinding bind(@NonNull View view) {
        // The view must be the root of this layout; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatPicItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListChatPicItemBinding)bind(component, view, R.layout.list_chat_pic_item);
    }
}
