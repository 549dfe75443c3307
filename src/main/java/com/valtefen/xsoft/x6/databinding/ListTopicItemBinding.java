/*
 * Declares the binding for a topic list row that holds a picture and two text views. It exposes
 * three bindable inputs: an icon drawable, a name and a number string. Setters are abstract for
 * the implementation to fill in, and the getters return the protected fields. The static inflate
 * and bind overloads all target the list_topic_item layout, and the shorter forms use the default
 * binding component.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListTopicItemBinding extends ViewDataBinding {

    /**
     * Nullable; stored through setIcon.
     */
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    @Bindable
    protected java.lang.String mName;
    @Bindable
    protected java.lang.String mNumber;
    @NonNull
    public final SimpleDraweeView picture;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;

    /**
     * The implementation passes 0 for _localFieldCount together with views cast from its bindings
     * array.
     */
    protected ListTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView picture
        , TextView tvName
        , TextView tvNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }
    /**
     * Each setter is abstract so the implementation decides whether a change schedules a rebind.
     */
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);
    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }

    public abstract void setName(@Nullable java.lang.String Name);
    @Nullable
    public java.lang.String getName() {
        return mName;
    }

    public abstract void setNumber(@Nullable java.lang.String Number);
    @Nullable
    public java.lang.String getNumber() {
        return mNumber;
    }

    @NonNull
    public static ListTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params to the inflated row.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListTopicItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_topic_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached: no parent and no attach.
        return (ListTopicItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_topic_item, null, false, bindingComponent);
    }
    /**
     * Wraps an existing list_topic_item view instead of inflating a new one.
     */
    public static ListTopicItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListTopicItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListTopicItemBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_topic_item);
    }
}
