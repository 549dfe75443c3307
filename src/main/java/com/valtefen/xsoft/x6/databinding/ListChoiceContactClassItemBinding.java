/*
 * Declares the binding for one row of the list_choice_contact_class_item layout. It holds two
 * bindable values, a name and a nullable checked flag, along with references to the icon view and
 * the checkable class-name view. Subclasses implement the setters and push the values into those
 * views. Callers get an instance through the static inflate or bind factories, which all end in
 * the base class's inflateInternal or bind with this layout id.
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
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListChoiceContactClassItemBinding extends ViewDataBinding {
    @Bindable
    protected String mName;
    /**
     * Boxed, so it can be null; getChecked returns whatever was last set, null included.
     */
    @Bindable
    protected Boolean mChecked;
    @NonNull
    public final TextView icon;
    @NonNull
    public final CheckedTextView tvClassName;
    /**
     * Stores the views a subclass has already located; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected ListChoiceContactClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView icon, CheckedTextView tvClassName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tvClassName = tvClassName;
    }
    public abstract void setName(@Nullable String name);
    @Nullable
    public String getName() {
        return mName;
    }
    public abstract void setChecked(@Nullable Boolean checked);
    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }
    /**
     * Uses the default binding component. root supplies layout parameters, and when attachToRoot
     * is true it also receives the inflated row.
     */
    @NonNull
    public static ListChoiceContactClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListChoiceContactClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListChoiceContactClassItemBinding)inflateInternal(inflater, R.layout.list_choice_contact_class_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, for callers that add the row to a container
     * themselves.
     */
    @NonNull
    public static ListChoiceContactClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListChoiceContactClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListChoiceContactClassItemBinding)inflateInternal(inflater, R.layout.list_choice_contact_class_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from list_choice_contact_class_item, using the default binding
     * component.
     */
    public static ListChoiceContactClassItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListChoiceContactClassItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListChoiceContactClassItemBinding)bind(bindingComponent, view, R.layout.list_choice_contact_class_item);
    }
}
