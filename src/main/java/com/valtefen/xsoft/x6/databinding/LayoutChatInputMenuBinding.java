/*
 * Base type for the chat attachment menu binding. It holds final references to five text buttons
 * of layout_chat_input_menu and two bindable values: a menu visibility flag and a shared
 * ClickHandlers. All the static factories reach inflateInternal with that layout or bind with an
 * existing view. The versions without a component use DataBindingUtil's default. The setters are
 * abstract so the concrete class can flag the change and schedule a rebind. The getters return the
 * stored fields, which may be ahead of the views until that rebind runs.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutChatInputMenuBinding extends ViewDataBinding {
    @Bindable
    protected boolean mShowMenu;
    @Bindable
    protected ClickHandlers mOnClick;
    @NonNull
    public final TextView btnCamera;
    @NonNull
    public final TextView btnFile;
    @NonNull
    public final TextView btnGallery;
    @NonNull
    public final TextView btnGps;
    @NonNull
    public final TextView btnVideo;

    /**
     * The buttons arrive already cast from the subclass's slot array. _localFieldCount is the
     * number of observable fields tracked.
     */
    protected LayoutChatInputMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCamera
        , TextView btnFile
        , TextView btnGallery
        , TextView btnGps
        , TextView btnVideo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = btnCamera;
        this.btnFile = btnFile;
        this.btnGallery = btnGallery;
        this.btnGps = btnGps;
        this.btnVideo = btnVideo;
    }
    public abstract void setShowMenu(boolean showMenu);
    public boolean getShowMenu() {
        return mShowMenu;
    }
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static LayoutChatInputMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatInputMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast to this type depends on the layout id being layout_chat_input_menu.
        return (LayoutChatInputMenuBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_input_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutChatInputMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatInputMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached view with no container layout parameters.
        return (LayoutChatInputMenuBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_input_menu, null, false, bindingComponent);
    }
    public static LayoutChatInputMenuBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutChatInputMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id decides which binding class is built for the view.
        return (LayoutChatInputMenuBinding)bind(bindingComponent, view, R.layout.layout_chat_input_menu);
    }
}
