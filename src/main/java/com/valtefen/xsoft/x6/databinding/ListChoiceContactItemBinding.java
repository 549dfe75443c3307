/*
 * Declares the binding for a selectable contact row in list_choice_contact_item. It holds a
 * bindable summary, name and primitive checked flag, plus references to the avatar, the choice
 * checkbox, the group container, the activation label, the summary text and the username text.
 * Subclasses supply the setters that push the values into those views. The static inflate and bind
 * factories create or attach an instance and cast the base class result to this type.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListChoiceContactItemBinding extends ViewDataBinding {
    @Bindable
    protected String mSummary;
    @Bindable
    protected String mName;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the boxed flag of the
     * class-item binding.
     */
    @Bindable
    protected boolean mChecked;
    /**
     * Exposed only as a view reference; none of the bindable values is applied to it by the
     * implementing binding.
     */
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final CheckBox cbtnChoice;
    @NonNull
    public final LinearLayout llGroup;
    /**
     * Like the avatar, it is located by id and left untouched by the bindable values.
     */
    @NonNull
    public final TextView tvActivated;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvUsername;
    /**
     * Stores the six views a subclass has already located; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected ListChoiceContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, CheckBox cbtnChoice, LinearLayout llGroup, TextView tvActivated, TextView tvSummary, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.cbtnChoice = cbtnChoice;
        this.llGroup = llGroup;
        this.tvActivated = tvActivated;
        this.tvSummary = tvSummary;
        this.tvUsername = tvUsername;
    }
    public abstract void setSummary(@Nullable String summary);
    @Nullable
    public String getSummary() {
        return mSummary;
    }
    public abstract void setName(@Nullable String name);
    @Nullable
    public String getName() {
        return mName;
    }
    /**
     * Takes a primitive, so the flag can't be cleared to null through this setter.
     */
    public abstract void setChecked(boolean checked);
    public boolean getChecked() {
        return mChecked;
    }
    /**
     * Uses the default binding component. root supplies layout parameters, and when attachToRoot
     * is true it also receives the row.
     */
    @NonNull
    public static ListChoiceContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListChoiceContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListChoiceContactItemBinding)inflateInternal(inflater, R.layout.list_choice_contact_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, for callers such as adapters that add the row
     * themselves.
     */
    @NonNull
    public static ListChoiceContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListChoiceContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListChoiceContactItemBinding)inflateInternal(inflater, R.layout.list_choice_contact_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from list_choice_contact_item, using the default binding
     * component.
     */
    public static ListChoiceContactItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListChoiceContactItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListChoiceContactItemBinding)bind(bindingComponent, view, R.layout.list_choice_contact_item);
    }
}
