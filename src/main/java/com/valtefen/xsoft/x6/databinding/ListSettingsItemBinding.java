/*
 * Declares the bindable state and the two named text views of a settings row, and leaves each
 * setter abstract for a concrete binding that adds change tracking. The static inflate and bind
 * methods create or attach a binding for the list_settings_item layout. The overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

abstract public class ListSettingsItemBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected boolean mShowRightArrow;
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    /**
     * The implementation treats zero as "use the default summary color" rather than as a color
     * value.
     */
    @Bindable
    protected int mSummaryTextColor;
    @Bindable
    protected java.lang.String mSummary;
    @Bindable
    protected java.lang.String mName;
    @Bindable
    protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;
    // views
    @NonNull
    public final TextView tvLabelName;
    @NonNull
    public final TextView tvSummary;

    /**
     * The concrete class passes 0 for _localFieldCount and passes the label and summary views
     * taken from its mapped view array.
     */
    protected ListSettingsItemBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount, TextView tvLabelName, TextView tvSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabelName = tvLabelName;
        this.tvSummary = tvSummary;
    }

    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);
    public abstract void setName(@Nullable java.lang.String Name);
    public abstract void setSummary(@Nullable java.lang.String Summary);
    public abstract void setSummaryTextColor(int SummaryTextColor);

    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }

    @Nullable
    public java.lang.String getName() {
        return mName;
    }
    @Nullable
    public java.lang.String getSummary() {
        return mSummary;
    }
    public int getSummaryTextColor() {
        return mSummaryTextColor;
    }
    /**
     * The implementation uses this flag to decide whether the summary shows a right-arrow
     * drawable.
     */
    public boolean getShowRightArrow() {
        return mShowRightArrow;
    }
    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick);
    public abstract void setShowRightArrow(boolean ShowRightArrow);

    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListSettingsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListSettingsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListSettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_settings_item, root, attachToRoot, component);
    }
    @NonNull
    public static ListSettingsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListSettingsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a parent itself.
        return (ListSettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_settings_item, null, false, component);
    }
    public static ListSettingsItemBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated from list_settings_item instead of inflating a new
        // one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListSettingsItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ListSettingsItemBinding)bind(component, view, R.layout.list_settings_item);
    }
}
