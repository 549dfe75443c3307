/*
 * Declares the bindable state of a received knowledge chat row (text1, click handlers, content
 * click listener, image URL) and its vMsgContent view, plus static factories that inflate or bind
 * list_chat_knowladge_received_item. Setters are abstract and left to the implementation, which
 * marks dirty bits and schedules a rebind; the getters only return the stored fields. Factory
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads that accept it as an Object.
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

public abstract class ListChatKnowladgeReceivedItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected CharSequence mText1;
    @Bindable
    protected ClickHandlers mOnClick;
    @Bindable
    protected android.view.View.OnClickListener mOnContentClick;
    @Bindable
    protected String mImageUrl;
/**
 * Supplied by the subclass constructor from binding slot 1; it is the view that receives the
 * content click listener.
 */
@NonNull
public final ConstraintLayout vMsgContent;
    
    /**
     * _localFieldCount is how many observable fields the subclass watches;
     * ListChatKnowladgeReceivedItemBindingImpl passes 0.
     */
    protected ListChatKnowladgeReceivedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout vMsgContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vMsgContent = vMsgContent;
    }



    /**
     * Getters read the fields directly, so a new value is visible here at once, before the next
     * binding pass updates the views.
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

    @NonNull
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeReceivedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set through DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as type Object.
     */
    @NonNull
    @Deprecated
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeReceivedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // relies on that binding extending this class.
        return ((com.valtefen.xsoft.x6.databinding.ListChatKnowladgeReceivedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_knowladge_received_item, root, attachToRoot, component));
    }
    @NonNull
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeReceivedItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as type Object.
     */
    @NonNull
    @Deprecated
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeReceivedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller must add the returned root view itself.
        return ((com.valtefen.xsoft.x6.databinding.ListChatKnowladgeReceivedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_chat_knowladge_received_item, null, false, component));
    }
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeReceivedItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as type Object.
     */
    @Deprecated
    public static com.valtefen.xsoft.x6.databinding.ListChatKnowladgeReceivedItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (com.valtefen.xsoft.x6.databinding.ListChatKnowladgeReceivedItemBinding)bind(component, view, com.valtefen.xsoft.x6.R.layout.list_chat_knowladge_received_item);
    }
}
