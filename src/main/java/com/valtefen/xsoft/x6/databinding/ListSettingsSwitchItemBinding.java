/*
 * Declares the bindable icon, checked state and name of a settings row with a switch, together
 * with its label view and SwitchCompat, and leaves the setters abstract for a concrete binding.
 * Static inflate and bind methods create or attach a binding for the list_settings_switch_item
 * layout, using DataBindingUtil's default component when none is given.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

abstract public class ListSettingsSwitchItemBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    /**
     * getChecked returns this field, which holds the value last stored through the binding, not a
     * reading of vSwitch itself.
     */
    @Bindable
    protected boolean mChecked;
    @Bindable
    protected java.lang.String mName;
    // views
    @NonNull
    public final TextView tvLabelName;
    @NonNull
    public final SwitchCompat vSwitch;

    /**
     * The two views arrive already located, so the concrete binding decides where in the layout
     * they come from.
     */
    protected ListSettingsSwitchItemBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, TextView tvLabelName, SwitchCompat vSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabelName = tvLabelName;
        this.vSwitch = vSwitch;
    }

    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);
    public abstract void setChecked(boolean Checked);
    public abstract void setName(@Nullable java.lang.String Name);

    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }

    @Nullable
    public java.lang.String getName() {
        return mName;
    }
    public boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static ListSettingsSwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListSettingsSwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListSettingsSwitchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_settings_switch_item, root, attachToRoot, component);
    }
    @NonNull
    public static ListSettingsSwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListSettingsSwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view.
        return (ListSettingsSwitchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_settings_switch_item, null, false, component);
    }
    public static ListSettingsSwitchItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListSettingsSwitchItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an already inflated view of the switch layout instead of inflating a new one.
        return (ListSettingsSwitchItemBinding)bind(component, view, R.layout.list_settings_switch_item);
    }
}
