/*
 * Declares the binding type for the edit my info layout: an avatar image, a content container, an
 * avatar row view, and four included item bindings for username, gender, birthday and city. The
 * constructor stores each view and registers each of the four includes with setContainedBinding as
 * bindings contained in this one. A click handler variable lives in the bindable field mOnClick;
 * subclasses provide setOnClick, and getOnClick reads the field. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with the activity_edit_my_info layout.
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

import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityEditMyInfoBinding extends ViewDataBinding {
	@NonNull
	public final SimpleDraweeView avatar;
	@NonNull
	public final LinearLayout content;
	@NonNull
	public final LayoutEditMyInfoItemBinding vBirthday;
	@NonNull
	public final LayoutEditMyInfoItemBinding vCity;
	@NonNull
	public final LayoutEditMyInfoItemBinding vGender;
	@NonNull
	public final LinearLayout vItemAvatar;
	@NonNull
	public final LayoutEditMyInfoItemBinding vUsername;

	// variables
	@Bindable
	protected ClickHandlers mOnClick;


    /**
     * Only the four include fields are registered as contained bindings; avatar, content and
     * vItemAvatar are plain views and get no such call.
     */
    protected ActivityEditMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, LinearLayout content, LayoutEditMyInfoItemBinding vBirthday, LayoutEditMyInfoItemBinding vCity, LayoutEditMyInfoItemBinding vGender, LinearLayout vItemAvatar, LayoutEditMyInfoItemBinding vUsername) {
        super(_bindingComponent, _root, _localFieldCount);
		this.avatar = avatar;
		this.content = content;
		this.vBirthday = vBirthday;
		setContainedBinding(this.vBirthday);
		this.vCity = vCity;
		setContainedBinding(this.vCity);
		this.vGender = vGender;
		setContainedBinding(this.vGender);
		this.vItemAvatar = vItemAvatar;
		this.vUsername = vUsername;
		setContainedBinding(this.vUsername);
	}
	/**
	 * Left abstract so the concrete binding decides how the handler reaches the views; getOnClick
	 * below just returns mOnClick and is null until a handler is set.
	 */
	public abstract void setOnClick(@Nullable ClickHandlers OnClick);
	@Nullable
	public ClickHandlers getOnClick() {
		return mOnClick;
	}

    @NonNull
	public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
	@NonNull
	 public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ActivityEditMyInfoBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_edit_my_info, root, attachToRoot, component);
	}

    @NonNull
	public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
	@NonNull
	 public static ActivityEditMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller places the returned root
		// view itself.
		return (ActivityEditMyInfoBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_edit_my_info, null, false, component);
	}

	/**
	 * Wraps a view already inflated from this layout, using the default component.
	 */
	public static ActivityEditMyInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
	public static ActivityEditMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityEditMyInfoBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.activity_edit_my_info);
	}
}
