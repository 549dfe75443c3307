/*
 * Holds typed references to the views of the dynamic detail layout and declares the two variables
 * that layout binds: a boolean acclaimed flag and a click handler. The constructor stores each
 * view and registers five nested bindings (the three LayoutDynamicToolBinding tool buttons,
 * vHeader and vTab) so that they rebind with this binding. Both setters are abstract, and the
 * getters only read the protected fields. Every static inflate and bind method resolves to
 * R.layout.activity_dynamic_detail, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSendComment;
    @NonNull
    public final android.widget.ImageView btnSendEmoji;
    /**
     * Three fields share this type, and each is registered on its own as a nested binding in the
     * constructor.
     */
    @NonNull
    public final LayoutDynamicToolBinding btnToolComment;
    @NonNull
    public final LayoutDynamicToolBinding btnToolLike;
    @NonNull
    public final LayoutDynamicToolBinding btnToolRetweet;
    /**
     * Views up to vContent are plain views and are stored without registration.
     */
    @NonNull
    public final com.valtefen.xsoft.x6.widget.SoftInputChangeLayout contentLayout;
    @NonNull
    public final android.widget.EditText etComment;
    @NonNull
    public final android.widget.LinearLayout llKnowledge;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView picture;
    @NonNull
    public final com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final TextView tvKnowledgeContent;
    @NonNull
    public final TextView tvKnowledgeTitle;
    @NonNull
    public final android.widget.LinearLayout vBottomBar;
    @NonNull
    public final android.support.v7.widget.GridLayout vBottomSendMessageBar;
    @NonNull
    public final android.widget.FrameLayout vContent;
    /**
     * vHeader and vTab are nested bindings, not views, so their views are reached through them.
     */
    @NonNull
    public final ListDynamicDetailHeaderBinding vHeader;
    @NonNull
    public final ListDynamicDetailTabBinding vTab;
    /**
     * A Java boolean field, so it reads false until setAcclaimed stores a value.
     */
    @Bindable
    protected boolean mAcclaimed;
    /**
     * Null until a handler is set; getOnClick returns it as is.
     */
    @Bindable
    protected ClickHandlers mOnClick;

    /**
     * Several parameters share a type (three LayoutDynamicToolBinding, two LinearLayout, two
     * TextView), so a swapped argument in the subclass call would still compile; the order must
     * match exactly.
     */
    protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSendComment
        , android.widget.ImageView btnSendEmoji
        , LayoutDynamicToolBinding btnToolComment
        , LayoutDynamicToolBinding btnToolLike
        , LayoutDynamicToolBinding btnToolRetweet
        , com.valtefen.xsoft.x6.widget.SoftInputChangeLayout contentLayout
        , android.widget.EditText etComment
        , android.widget.LinearLayout llKnowledge
        , com.facebook.drawee.view.SimpleDraweeView picture
        , com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout refreshLayout
        , android.support.v4.widget.NestedScrollView scrollView
        , TextView tvKnowledgeContent
        , TextView tvKnowledgeTitle
        , android.widget.LinearLayout vBottomBar
        , android.support.v7.widget.GridLayout vBottomSendMessageBar
        , android.widget.FrameLayout vContent
        , ListDynamicDetailHeaderBinding vHeader
        , ListDynamicDetailTabBinding vTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendComment = btnSendComment;
        this.btnSendEmoji = btnSendEmoji;
        this.btnToolComment = btnToolComment;
        // Each included binding is registered as contained right after it is stored, so any rebind
        // it requests is routed through this binding.
        setContainedBinding(this.btnToolComment);
        this.btnToolLike = btnToolLike;
        setContainedBinding(this.btnToolLike);
        this.btnToolRetweet = btnToolRetweet;
        setContainedBinding(this.btnToolRetweet);
        this.contentLayout = contentLayout;
        this.etComment = etComment;
        this.llKnowledge = llKnowledge;
        this.picture = picture;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.tvKnowledgeContent = tvKnowledgeContent;
        this.tvKnowledgeTitle = tvKnowledgeTitle;
        this.vBottomBar = vBottomBar;
        this.vBottomSendMessageBar = vBottomSendMessageBar;
        this.vContent = vContent;
        this.vHeader = vHeader;
        setContainedBinding(this.vHeader);
        this.vTab = vTab;
        setContainedBinding(this.vTab);
    }
    /**
     * getAcclaimed only reads mAcclaimed, so storing the value and scheduling any rebind are left
     * to the implementation.
     */
    public abstract void setAcclaimed(boolean acclaimed);
    public boolean getAcclaimed() {
        return mAcclaimed;
    }
    /**
     * Accepts null, as the annotation states; getOnClick then returns null.
     */
    public abstract void setOnClick(@Nullable ClickHandlers onClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding's implementation.
        return (ActivityDynamicDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back detached and is not
        // added anywhere.
        return (ActivityDynamicDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
    }
    public static ActivityDynamicDetailBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_dynamic_detail tree, or the cast fails.
        return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
    }
}
