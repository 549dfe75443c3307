/*
 * Holds the values a lettered city row is bound from: the group letter, the checked state, the
 * city name and the click handler. It also creates or attaches bindings for
 * list_choice_city_letter_item. Each getter returns the last value set, or null or false before
 * any set; the abstract setters are implemented by the concrete subclass. Every inflate overload
 * ends in inflateInternal with this layout id, and bind ends in the base lookup with the same id.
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

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

/**
 * Binding for R.layout.list_choice_city_letter_item: a checkable city under the letter of its
 * group; a click on the city goes to the click handler.
 */
public abstract class ListChoiceCityLetterItemBinding extends ViewDataBinding {
    @Bindable
    protected String mLetter;

    @Bindable
    protected boolean mChecked;

    @Bindable
    protected String mCityName;

    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Takes no view references; only the root view is passed to the base class.
     */
    protected ListChoiceCityLetterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Kept separate from the city name, so the letter and the name are bound independently.
     */
    public abstract void setLetter(@Nullable String letter);

    @Nullable
    public String getLetter() {
        return mLetter;
    }

    public abstract void setChecked(boolean checked);

    public boolean getChecked() {
        return mChecked;
    }

    public abstract void setCityName(@Nullable String cityName);

    @Nullable
    public String getCityName() {
        return mCityName;
    }

    /**
     * Nullable per its annotation; the stored handler is what getOnClick returns.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ListChoiceCityLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceCityLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListChoiceCityLetterItemBinding>inflateInternal(inflater, R.layout.list_choice_city_letter_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListChoiceCityLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChoiceCityLetterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no attaching.
        return ViewDataBinding.<ListChoiceCityLetterItemBinding>inflateInternal(inflater, R.layout.list_choice_city_letter_item, null, false, component);
    }

    /**
     * The view must be the root of list_choice_city_letter_item.
     */
    public static ListChoiceCityLetterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChoiceCityLetterItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListChoiceCityLetterItemBinding)bind(component, view, R.layout.list_choice_city_letter_item);
    }
}
