/*
 * Declares the team member row binding. It holds the avatar, the delete button, the two line
 * views, the sliding container and four text views, plus the ClickHandlers variable whose setter a
 * concrete binding supplies. Static inflate overloads build the row from
 * R.layout.list_team_member_item, and bind overloads attach to an existing view. The short forms
 * supply DataBindingUtil's default component and forward to the deprecated ones, which pass the
 * layout id to ViewDataBinding.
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

import com.android.common.widget.SlideItemLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.list_team_member_item: a team member row that slides open to a delete
 * button. The adapter fills the views itself; the click handler is the only variable.
 */
public abstract class ListTeamMemberItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final View lineLong;

    @NonNull
    public final View lineShort;

    @NonNull
    public final SlideItemLayout slideItemLayout;

    @NonNull
    public final TextView tvDepartmentName;

    @NonNull
    public final TextView tvLizhi;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPosition;

    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * The concrete binding passes each view in parameter order. The fields are final, so they
     * refer to the same views for the life of the binding.
     */
    protected ListTeamMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, ImageButton btnDelete, View lineLong, View lineShort, SlideItemLayout slideItemLayout, TextView tvDepartmentName, TextView tvLizhi, TextView tvName, TextView tvPosition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.btnDelete = btnDelete;
        this.lineLong = lineLong;
        this.lineShort = lineShort;
        this.slideItemLayout = slideItemLayout;
        this.tvDepartmentName = tvDepartmentName;
        this.tvLizhi = tvLizhi;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
    }

    /**
     * Implementations store the handler, mark it dirty and schedule a rebind; a null handler is
     * allowed.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListTeamMemberItemBinding>inflateInternal(inflater, R.layout.list_team_member_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListTeamMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must place the returned root
        // view in a container.
        return ViewDataBinding.<ListTeamMemberItemBinding>inflateInternal(inflater, R.layout.list_team_member_item, null, false, component);
    }

    /**
     * The view must be the root of list_team_member_item.
     */
    public static ListTeamMemberItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListTeamMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from list_team_member_item, as the comment above
        // the other bind method requires.
        return (ListTeamMemberItemBinding)bind(component, view, R.layout.list_team_member_item);
    }
}
