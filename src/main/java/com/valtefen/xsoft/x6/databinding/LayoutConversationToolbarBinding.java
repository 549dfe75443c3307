/*
 * Declares the toolbar binding's views and two bindable int counters, one for alerts and one for
 * messages. Subclasses implement the setters so that a new value marks the binding dirty and is
 * later applied to the views. The getters return the stored fields directly. Static inflate and
 * bind helpers create the binding from the toolbar layout and pass the default component when none
 * is given.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutConversationToolbarBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.Toolbar actionBar;
    @NonNull
    public final android.widget.LinearLayout actionBarAlert;
    @NonNull
    public final android.widget.LinearLayout actionBarMsg;
    @NonNull
    public final android.widget.TextView tvAlert;
    @NonNull
    public final android.widget.TextView tvMsg;
    // variables
    @Bindable
    protected int mNumberAlert;
    @Bindable
    protected int mNumberMsg;

    protected LayoutConversationToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.Toolbar actionBar
        , android.widget.LinearLayout actionBarAlert
        , android.widget.LinearLayout actionBarMsg
        , android.widget.TextView tvAlert
        , android.widget.TextView tvMsg
        ) {
        // The views arrive already located; this class only keeps references to them.
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.actionBarAlert = actionBarAlert;
        this.actionBarMsg = actionBarMsg;
        this.tvAlert = tvAlert;
        this.tvMsg = tvMsg;
    }
    /**
     * The setters are abstract so that the implementing class can set its dirty bit and request a
     * rebind after storing the value. Writing the protected fields directly would skip the view
     * update. Both counters are 0 until a setter runs.
     */
    public abstract void setNumberAlert(int numberAlert);
    public abstract void setNumberMsg(int numberMsg);
    /**
     * Returns the last stored value, even if the views have not yet been rebound.
     */
    public int getNumberAlert() {
        return mNumberAlert;
    }
    public int getNumberMsg() {
        return mNumberMsg;
    }

    @NonNull
    public static LayoutConversationToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutConversationToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed through to inflation. With a parent and true, the inflated
        // toolbar is added to that parent.
        return android.databinding.ViewDataBinding.<LayoutConversationToolbarBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_conversation_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutConversationToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutConversationToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<LayoutConversationToolbarBinding>inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.layout_conversation_toolbar, null, false, bindingComponent);
    }
    public static LayoutConversationToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutConversationToolbarBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base bind result is cast to this type, so the view is expected to come from the
        // toolbar layout.
        return (LayoutConversationToolbarBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.layout_conversation_toolbar);
    }
}
