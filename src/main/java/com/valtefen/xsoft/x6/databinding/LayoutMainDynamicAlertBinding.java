/*
 * Declares the main dynamic alert binding. It holds four views fixed at construction and five
 * bindable values: an alert flag, alert text, an int message, a CharSequence deadline and a click
 * handler. The getters return the stored fields, while the setters are abstract and left to a
 * concrete subclass. Static inflate and bind factories attach the binding to
 * layout_main_dynamic_alert; the overloads without a component pass the default binding component.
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutMainDynamicAlertBinding extends ViewDataBinding {
    /**
     * Public final view references let callers read or change these views directly, outside the
     * bindable values.
     */
    @NonNull
    public final TextView tvAlert;
    @NonNull
    public final TextView tvDeadline;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final LinearLayout vDynamicMessage;
    @Bindable
    protected boolean mShowAlert;
    @Bindable
    protected String mAlert;
    /**
     * Unlike the alert text, this is an int, and getMessage returns 0 until a setter assigns it.
     */
    @Bindable
    protected int mMessage;
    /**
     * Typed as CharSequence rather than String, so styled text can be stored here.
     */
    @Bindable
    protected CharSequence mDeadline;
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * The views are supplied by the concrete subclass after it maps the layout; this constructor
     * only stores them.
     */
    protected LayoutMainDynamicAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAlert, TextView tvDeadline, TextView tvMessage, LinearLayout vDynamicMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAlert = tvAlert;
        this.tvDeadline = tvDeadline;
        this.tvMessage = tvMessage;
        this.vDynamicMessage = vDynamicMessage;
    }
    public abstract void setShowAlert(boolean ShowAlert);
    /**
     * Primitive getters return false or 0 until a setter runs; they read the field directly and do
     * not flush pending bindings.
     */
    public boolean getShowAlert() {
        return mShowAlert;
    }

    public abstract void setAlert(@Nullable String Alert);
    @Nullable
    public String getAlert() {
        return mAlert;
    }

    public abstract void setMessage(int Message);
    public int getMessage() {
        return mMessage;
    }

    public abstract void setDeadline(@Nullable CharSequence Deadline);
    @Nullable
    public CharSequence getDeadline() {
        return mDeadline;
    }

    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static LayoutMainDynamicAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMainDynamicAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutMainDynamicAlertBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_main_dynamic_alert, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMainDynamicAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no parent layout params until the
        // caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMainDynamicAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutMainDynamicAlertBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_main_dynamic_alert, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutMainDynamicAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMainDynamicAlertBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMainDynamicAlertBinding)bind(component, view, R.layout.layout_main_dynamic_alert);
    }
}
