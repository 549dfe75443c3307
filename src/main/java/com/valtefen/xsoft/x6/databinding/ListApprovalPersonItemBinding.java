/*
 * Declares the views of an approval person row and one bindable string, the name. The concrete
 * subclass stores the name through setName, marks it dirty and later writes it into tvName, while
 * getName only reads the stored field. Every inflate and bind overload resolves to the
 * list_approval_person_item layout.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListApprovalPersonItemBinding extends ViewDataBinding {
    /**
     * The shown subclass sets this only in setName, which also schedules the rebind that copies it
     * into tvName.
     */
    @Bindable
    protected String mName;

    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final LinearLayout llApproval;
    @NonNull
    public final TextView tvName;
    /**
     * Typed as plain View, so only View methods are available on both dash fields.
     */
    @NonNull
    public final View vDashLeft;
    @NonNull
    public final View vDashRight;

    protected ListApprovalPersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar
        , LinearLayout llApproval
        , TextView tvName
        , View vDashLeft
        , View vDashRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.llApproval = llApproval;
        this.tvName = tvName;
        this.vDashLeft = vDashLeft;
        this.vDashRight = vDashRight;
    }
    /**
     * The concrete binding implements this by storing the value, marking it dirty and requesting a
     * rebind. A bare field write would not update tvName.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        // Returns the last value given to setName, which tvName may not show until the pending
        // rebind runs.
        return mName;
    }

    @NonNull
    public static ListApprovalPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component. When attachToParent is true, the row is added to parent.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListApprovalPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ListApprovalPersonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_approval_person_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ListApprovalPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListApprovalPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListApprovalPersonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_approval_person_item, null, false, bindingComponent);
    }
    public static ListApprovalPersonItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListApprovalPersonItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListApprovalPersonItemBinding)bind(bindingComponent, view, R.layout.list_approval_person_item);
    }
}
