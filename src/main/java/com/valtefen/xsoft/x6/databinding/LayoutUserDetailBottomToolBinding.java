/*
 * Declares the typed binding for the user detail bottom tool layout, with two LinearLayout buttons
 * as public final fields and a visibility int and a ClickHandlers value that subclasses store
 * through the abstract setters. The getters return the stored fields as they are. All of the
 * static inflate and bind methods pass the layout resource to the data binding library and cast
 * its result, and they fill in the default binding component when the caller gives none.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutUserDetailBottomToolBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnAttention;

    @NonNull
    public final LinearLayout btnSendMessage;
    /**
     * Holds the last value passed to setVisible and starts at 0 until a setter runs.
     */
    @Bindable
    protected int mVisible;
    /**
     * Null until setOnClick is called; getOnClick returns it unchanged.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    protected LayoutUserDetailBottomToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout btnAttention,  LinearLayout btnSendMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAttention = btnAttention;
        this.btnSendMessage = btnSendMessage;
    }
    public abstract void setVisible(int visible);
    public int getVisible() {
        return mVisible;
    }
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static LayoutUserDetailBottomToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the caller must add the returned
        // root to a view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutUserDetailBottomToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutUserDetailBottomToolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_detail_bottom_tool, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutUserDetailBottomToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component and otherwise behaves like the four-argument overload
        // below.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutUserDetailBottomToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (LayoutUserDetailBottomToolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_detail_bottom_tool, parent, attachToParent, bindingComponent);
    }

    public static LayoutUserDetailBottomToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserDetailBottomToolBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view of this layout that has already been inflated, instead of creating new
        // views, and casts the result to this type.
        return (LayoutUserDetailBottomToolBinding) bind(bindingComponent, view, R.layout.layout_user_detail_bottom_tool);
    }

}
