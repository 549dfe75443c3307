/*
 * Base type for the chat input bar binding. It holds final references to the seven widgets of
 * layout_chat_input and two bindable values: a flag deciding which input mode shows, and a shared
 * ClickHandlers. All the static factories end up at inflateInternal with that layout or at bind
 * with an already inflated view. The overloads without a component pass DataBindingUtil's default
 * component. The setters are abstract, so the concrete class can record the change and schedule a
 * rebind. The getters read the protected fields directly.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.chat.ui.VoiceRecorderButton;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class LayoutChatInputBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setShowInput. The views follow it only after the next rebind.
     */
    @Bindable
    protected boolean mShowInput;
    /**
     * Nullable handler shared by the input bar's clickable widgets. When it is null, the concrete
     * binding attaches no listener.
     */
    @Bindable
    protected ClickHandlers mOnClick;
    @NonNull
    public final ImageView btnAdd;
    @NonNull
    public final ImageView btnChatEmoji;
    @NonNull
    public final VoiceRecorderButton btnPressHoldTalk;
    @NonNull
    public final Button btnSendMessage;
    @NonNull
    public final ImageView btnSendModeKeyboard;
    @NonNull
    public final ImageView btnSendModeVoice;
    @NonNull
    public final EditText etSendMessage;

    /**
     * The widgets come in already cast from the subclass's bindings array. _localFieldCount is the
     * number of observable fields the base class tracks.
     */
    protected LayoutChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnAdd
        , ImageView btnChatEmoji
        , VoiceRecorderButton btnPressHoldTalk
        , Button btnSendMessage
        , ImageView btnSendModeKeyboard
        , ImageView btnSendModeVoice
        , EditText etSendMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnChatEmoji = btnChatEmoji;
        this.btnPressHoldTalk = btnPressHoldTalk;
        this.btnSendMessage = btnSendMessage;
        this.btnSendModeKeyboard = btnSendModeKeyboard;
        this.btnSendModeVoice = btnSendModeVoice;
        this.etSendMessage = etSendMessage;
    }
    public abstract void setShowInput(boolean showInput);
    /**
     * Returns the stored value, which can be ahead of what the views show while a rebind is
     * pending.
     */
    public boolean getShowInput() {
        return mShowInput;
    }
    public abstract void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a general ViewDataBinding. The cast to this type depends on the
        // layout id being layout_chat_input.
        return (LayoutChatInputBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, then inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated view is detached and has no layout parameters
        // from a container.
        return (LayoutChatInputBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_chat_input, null, false, bindingComponent);
    }
    public static LayoutChatInputBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated, instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutChatInputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id, so the view is bound as layout_chat_input.
        return (LayoutChatInputBinding)bind(bindingComponent, view, R.layout.layout_chat_input);
    }
}
