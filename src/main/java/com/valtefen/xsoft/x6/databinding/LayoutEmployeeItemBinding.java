/*
 * Declares the employee list item binding. It holds four view references (avatar, activation
 * label, position, user name) fixed at construction, plus a bindable name, position, activated
 * flag and click handler. The concrete subclass in this document implements the abstract setters,
 * maps the views into the constructor arguments and decides how each value reaches the screen.
 * Static inflate and bind factories tie the binding to layout_employee_item; the overloads without
 * a component pass the default binding component.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutEmployeeItemBinding extends ViewDataBinding {
    /**
     * No bindable variable targets the avatar, so any content for it has to be set through this
     * public field.
     */
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView tvActivated;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvUsername;
    @Bindable
    protected String mName;
    @Bindable
    protected String mPosition;
    /**
     * Being primitive, it is false until set, and the subclass then shows the inactivated text and
     * color.
     */
    @Bindable
    protected boolean mActivated;
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * The four views arrive already located by the subclass's view mapping; this constructor only
     * stores them.
     */
    protected LayoutEmployeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, TextView tvActivated, TextView tvPosition, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.tvActivated = tvActivated;
        this.tvPosition = tvPosition;
        this.tvUsername = tvUsername;
    }
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setPosition(@Nullable String Position);
    @Nullable
    public String getPosition() {
        return mPosition;
    }

    public abstract void setActivated(boolean Activated);
    /**
     * Returns the stored flag without waiting for pending bindings.
     */
    public boolean getActivated() {
        return mActivated;
    }

    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutEmployeeItemBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_employee_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutEmployeeItemBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_employee_item, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutEmployeeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEmployeeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutEmployeeItemBinding)bind(component, view, R.layout.layout_employee_item);
    }
}
