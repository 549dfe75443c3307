/*
 * Abstract binding for the list_dynamic_item layout. It exposes the layout's views as public final
 * fields, four of them nested bindings of included layouts. It also declares four bindable
 * variables whose setters a subclass implements. The static inflate and bind methods pass the
 * layout resource to the data-binding runtime and cast whatever binding it returns; the overloads
 * without a component pass DataBindingUtil's default component. Each getter returns whatever its
 * field last held, which may be null.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.LinkMovementListener;
import com.valtefen.xsoft.x6.widget.DynamicContentLayout;
import com.android.common.widget.NineGridLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListDynamicItemBinding extends ViewDataBinding {
    @NonNull
    public final LayoutDynamicToolBinding btnComment;
    @NonNull
    public final TextView btnDetail;
    @NonNull
    public final LayoutDynamicToolBinding btnLike;
    @NonNull
    public final LayoutDynamicToolBinding btnRetweet;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final View line;
    @NonNull
    public final SimpleDraweeView simpleDraweeView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final DynamicContentLayout vContent;
    @NonNull
    public final LayoutDynamicItemHeaderBinding vHeader;
    @NonNull
    public final NineGridLayout vImages;
    @Bindable
    protected Dynamic mDynamic;
    @Bindable
    protected DynamicContentInputFilter mOnTextChange;
    @Bindable
    protected LinkMovementListener mLinkMovementListener;
    @Bindable
    protected ClickHandlers mOnClick;
    protected ListDynamicItemBinding(Object bindingComponent, View root, int localFieldCount
        , LayoutDynamicToolBinding btnComment, TextView btnDetail, LayoutDynamicToolBinding btnLike, LayoutDynamicToolBinding btnRetweet, FrameLayout fragmentContainer, View line, SimpleDraweeView simpleDraweeView, TextView tvContent, DynamicContentLayout vContent, LayoutDynamicItemHeaderBinding vHeader, NineGridLayout vImages
        ) {
        // localFieldCount comes from the subclass and sizes its table of observed fields;
        // ListDynamicItemBindingImpl passes 4.
        super(bindingComponent, root, localFieldCount);
        this.btnComment = btnComment;
        // setContainedBinding registers the nested binding with this outer binding. It is called
        // for each included-layout binding (btnComment, btnLike, btnRetweet, vHeader) and for none
        // of the plain views.
        setContainedBinding(this.btnComment);
        this.btnDetail = btnDetail;
        this.btnLike = btnLike;
        setContainedBinding(this.btnLike);
        this.btnRetweet = btnRetweet;
        setContainedBinding(this.btnRetweet);
        this.fragmentContainer = fragmentContainer;
        this.line = line;
        this.simpleDraweeView = simpleDraweeView;
        this.tvContent = tvContent;
        this.vContent = vContent;
        this.vHeader = vHeader;
        setContainedBinding(this.vHeader);
        this.vImages = vImages;
    }
    /**
     * Each setter is abstract, so the subclass decides which dirty bit, if any, to raise and
     * whether to request a rebind.
     */
    public abstract void setDynamic(@Nullable Dynamic Dynamic);
    @Nullable
    public Dynamic getDynamic() {
        return mDynamic;
    }
    public abstract void setOnTextChange(@Nullable DynamicContentInputFilter OnTextChange);
    @Nullable
    public DynamicContentInputFilter getOnTextChange() {
        return mOnTextChange;
    }
    public abstract void setLinkMovementListener(@Nullable LinkMovementListener LinkMovementListener);
    @Nullable
    public LinkMovementListener getLinkMovementListener() {
        return mLinkMovementListener;
    }
    public abstract void setOnClick(@Nullable ClickHandlers OnClick);
    @Nullable
    public ClickHandlers getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static ListDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as an Object; a wrong type fails at runtime during the cast.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ListDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the runtime maps list_dynamic_item to a subclass of this type;
        // otherwise it throws ClassCastException here.
        return (ListDynamicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_dynamic_item, root, attachToRoot, component);
    }
    @NonNull
    public static ListDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as an Object; a wrong type fails at runtime during the cast.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ListDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root is returned unattached
        // and without layout params from a parent.
        return (ListDynamicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_dynamic_item, null, false, component);
    }
    public static ListDynamicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent as an Object; a wrong type fails at runtime during the cast.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ListDynamicItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id tells the runtime which binding
        // class to build for that view.
        return (ListDynamicItemBinding)bind(component, view, R.layout.list_dynamic_item);
    }
}
