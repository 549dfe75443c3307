/*
 * Declares the binding for an upload-picture list item with one bindable click handler. It holds
 * references to a delete button and a picture view, supplied by a subclass constructor. setOnClick
 * is abstract so the implementation can schedule a rebind, and the getter returns the stored
 * handler. The static inflate and bind overloads all resolve to the list_upload_picture_item
 * layout, and the shorter forms supply the default binding component.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListUploadPictureItemBinding extends ViewDataBinding {

    /**
     * Nullable handler read back through getOnClick.
     */
    @Bindable
    protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final SimpleDraweeView picture;

    /**
     * The subclass provides the views, typically cast out of its bindings array.
     */
    protected ListUploadPictureItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnDelete
        , SimpleDraweeView picture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.picture = picture;
    }
    /**
     * Implementations are expected to store the handler and request a rebind.
     */
    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick);
    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListUploadPictureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListUploadPictureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListUploadPictureItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_upload_picture_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListUploadPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListUploadPictureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent and no attach.
        return (ListUploadPictureItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_upload_picture_item, null, false, bindingComponent);
    }
    /**
     * Binds an existing list_upload_picture_item view rather than inflating one.
     */
    public static ListUploadPictureItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListUploadPictureItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListUploadPictureItemBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_upload_picture_item);
    }
}
