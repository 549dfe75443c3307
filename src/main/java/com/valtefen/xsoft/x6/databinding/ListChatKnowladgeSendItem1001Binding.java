/*
 * Declares the bindable state of a sent knowledge chat row (text1, click handlers, content click
 * listener, image URL and detail) and its vMsgContent view, with static factories that inflate or
 * bind list_chat_knowladge_send_item_1001. Setters are abstract, so an implementation must mark
 * dirty state and rebind; getters return the stored fields. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take it as an Object.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ListChatKnowladgeSendItem1001Binding extends ViewDataBinding {

    // variables
    @Bindable
    protected CharSequence mText1;
    @Bindable
    protected ClickHandlers mOnClick;
    @Bindable
    protected android.view.View.OnClickListener mOnContentClick;
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected String mDetail;
/**
 * Non-null, final view handed in by the subclass constructor.
 */
@NonNull
public final ConstraintLayout vMsgContent;
    
    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches.
     */
    protected ListChatKnowladgeSendItem1001Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout vMsgContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vMsgContent = vMsgContent;
    }



    /**
     * The abstract setters must update the matching field, because each getter below simply
     * returns it.
     */
    public abstract void setText1(@Nullable CharSequence text1);
    /**
     * Get the current text1
     *
     * @return the current text1
     */
    @Nullable
    public CharSequence getText1() {
        return mText1;
    }
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    /**
     * Get the current onClick
     *
     * @return the current onClick
     */
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    public abstract void setOnContentClick(@Nullable android.view.View.OnClickListener onContentClick);
    /**
     * Get the current onContentClick
     *
     * @return the current onContentClick
     */
    @Nullable
    public android.view.View.OnClickListener getOnContentClick() {
        return mOnContentClick;
    }
    public abstract void setImageUrl(@Nullable String imageUrl);
    /**
     * Get the current imageUrl
     *
     * @return the current imageUrl
     */
    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }
    /**
     * Detail is a plain String; null is allowed, as with every variable here.
     */
    public abstract void setDetail(@Nullable String detail);
    /**
     * Get the current detail
     *
     * @return the current detail
     */
    @Nullable
    public String getDetail() {
        return mDetail;
    }

    @NonNull
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeSendItem1001Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves the default component from DataBindingUtil, which can be null, before
        // delegating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as type Object.
     */
    @NonNull
    @Deprecated
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeSendItem1001Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding registered for list_chat_knowladge_send_item_1001
        // extending this class.
        return ((com.valtefen.xsoft.x6.databinding.ListChatKnowladgeSendItem1001Binding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_knowladge_send_item_1001, root, attachToRoot, component));
    }
    @NonNull
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeSendItem1001Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as type Object.
     */
    @NonNull
    @Deprecated
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeSendItem1001Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent; attaching the root view is left to the caller.
        return ((com.valtefen.xsoft.x6.databinding.ListChatKnowladgeSendItem1001Binding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_knowladge_send_item_1001, null, false, component));
    }
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeSendItem1001Binding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view of this layout using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as type Object.
     */
    @Deprecated
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeSendItem1001Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // bind with the layout id returns the binding for that view, cast to this type.
        return (com.valtefen.xsoft.x6.databinding.ListChatKnowladgeSendItem1001Binding)bind(component, view, com.valtefen.xsoft.x6.R.layout.list_chat_knowladge_send_item_1001);
    }
}
