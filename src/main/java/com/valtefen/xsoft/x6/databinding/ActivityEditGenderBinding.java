/*
 * Declares the binding type for the edit gender layout: a radio group, vChange, holding male and
 * female radio buttons, all exposed as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_edit_gender layout, and the result is
 * cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones that take it.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public abstract class ActivityEditGenderBinding extends ViewDataBinding {

	@NonNull
	public final RadioButton btnFemale;
	@NonNull
	public final RadioButton btnMale;
	@NonNull
	public final RadioGroup vChange;

    /**
     * The three views are stored once and never reassigned; the local field count passes straight
     * to ViewDataBinding.
     */
    protected ActivityEditGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton btnFemale, RadioButton btnMale, RadioGroup vChange) {
        super(_bindingComponent, _root, _localFieldCount);
		this.btnFemale = btnFemale;
		this.btnMale = btnMale;
		this.vChange = vChange;
	}

    @NonNull
	public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
	@NonNull
	 public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ActivityEditGenderBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_edit_gender, root, attachToRoot, component);
	}

    @NonNull
	public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
	@NonNull
	 public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller places the returned root
		// view itself.
		return (ActivityEditGenderBinding)ViewDataBinding.inflateInternal(inflater, com.valtefen.xsoft.x6.R.layout.activity_edit_gender, null, false, component);
	}

	/**
	 * Wraps a view already inflated from this layout, using the default component.
	 */
	public static ActivityEditGenderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
	public static ActivityEditGenderBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityEditGenderBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.activity_edit_gender);
	}
}
