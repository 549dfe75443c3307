/*
 * Declares the binding for the team-type list row: two bindable inputs, an edit-mode flag and a
 * click handler, plus five child-view references filled in by the subclass constructor. Setters
 * are abstract so the concrete class can set dirty bits and schedule a rebind, while the getters
 * just read the protected fields. Every static inflate and bind overload resolves to the
 * list_team_type_item layout. The shorter forms supply the default binding component.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public abstract class ListTeamTypeItemBinding extends ViewDataBinding {

    /**
     * The implementation reads this to toggle the container's clickability and the department
     * name's visibility.
     */
    @Bindable
    protected boolean mIsModify;
    /**
     * Null is allowed and results in no click listener on the department name.
     */
    @Bindable
    protected com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick;
    @NonNull
    public final ImageView ivRightSubArrow;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView tvDepartmentName;
    @NonNull
    public final TextView tvTypeName;
    @NonNull
    public final View view3;

    /**
     * The implementation passes 0 for _localFieldCount and the views cast from its bindings array.
     */
    protected ListTeamTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRightSubArrow
        , LinearLayout linearLayout3
        , TextView tvDepartmentName
        , TextView tvTypeName
        , View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRightSubArrow = ivRightSubArrow;
        this.linearLayout3 = linearLayout3;
        this.tvDepartmentName = tvDepartmentName;
        this.tvTypeName = tvTypeName;
        this.view3 = view3;
    }
    /**
     * The setter must also schedule a rebind; the getter only reads the stored field.
     */
    public abstract void setIsModify(boolean IsModify);
    public boolean getIsModify() {
        return mIsModify;
    }

    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick);
    @Nullable
    public com.valtefen.xsoft.x6.listener.ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListTeamTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default component; with attachToRoot
        // false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListTeamTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListTeamTypeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_team_type_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListTeamTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListTeamTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false inflate the row detached and without parent layout params.
        return (ListTeamTypeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_team_type_item, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view instead of inflating a new one.
     */
    public static ListTeamTypeItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListTeamTypeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListTeamTypeItemBinding)bind(bindingComponent, view, com.valtefen.xsoft.x6.R.layout.list_team_type_item);
    }
}
