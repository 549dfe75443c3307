/*
 * Abstract binding type for the sent knowledge card. It holds the container view and the last
 * values given to four bindable properties. Static factories either inflate
 * list_chat_knowladge_send_item or bind an existing view. The setters are abstract so the
 * implementation can mark dirty bits and schedule a rebind; the getters only return the stored
 * field, not what the views currently show.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

/**
 * Binding for R.layout.list_chat_knowladge_send_item: a sent knowledge card. The title and
 * picture go to the included layout_chat_knowledge_content; a click on the card goes to
 * onContentClick, the click handler to the sender row and the send status.
 */
public abstract class ListChatKnowladgeSendItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout vMsgContent;

    @Bindable
    protected View.OnClickListener mOnContentClick;

    @Bindable
    protected CharSequence mText1;

    @Bindable
    protected ClickHandlers mOnClick;

    @Bindable
    protected String mImageUrl;

    /**
     * _localFieldCount is the number of watched observable fields; the implementation passes 0.
     */
    protected ListChatKnowladgeSendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout vMsgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vMsgContent = vMsgContent;
    }

    public abstract void setOnContentClick(@Nullable View.OnClickListener onContentClick);

    @Nullable
    public View.OnClickListener getOnContentClick() {
        // Returns the value as last set, which can differ from the views until the next bind runs.
        return mOnContentClick;
    }

    public abstract void setText1(@Nullable CharSequence text1);

    @Nullable
    public CharSequence getText1() {
        return mText1;
    }

    public abstract void setOnClick(@Nullable ClickHandlers onClick);

    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @NonNull
    public static ListChatKnowladgeSendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatKnowladgeSendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding mapped to it; with
        // attachToRoot true the row is added to root.
        return ViewDataBinding.<ListChatKnowladgeSendItemBinding>inflateInternal(inflater, R.layout.list_chat_knowladge_send_item, root, attachToRoot, component);
    }

    @NonNull
    public static ListChatKnowladgeSendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListChatKnowladgeSendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the row is returned detached.
        return ViewDataBinding.<ListChatKnowladgeSendItemBinding>inflateInternal(inflater, R.layout.list_chat_knowladge_send_item, null, false, component);
    }

    /**
     * The view must be the root of list_chat_knowladge_send_item.
     */
    public static ListChatKnowladgeSendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListChatKnowladgeSendItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding mapped to this layout id and binds it to the given view.
        return (ListChatKnowladgeSendItemBinding)bind(component, view, R.layout.list_chat_knowladge_send_item);
    }
}
