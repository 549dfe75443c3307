/*
 * Typed handle onto the list_customers_stage_title_item layout, which holds a title TextView and
 * an included stage-item layout that has a binding of its own. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding. The protected constructor stores the child
 * references that the concrete subclass takes out of the mapped view array.
 */
package com.valtefen.xsoft.x6.databinding;

import com.valtefen.xsoft.x6.R;

public abstract class ListCustomersStageTitleItemBinding extends android.databinding.ViewDataBinding {

    protected ListCustomersStageTitleItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.valtefen.xsoft.x6.databinding.ListCustomersStageItemBinding vItemContent
        , android.widget.TextView vTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.vItemContent = vItemContent;
        // Registering the included binding as contained ties it to this one as its parent, so the
        // child's pending work can be driven from here.
        setContainedBinding(this.vItemContent);
        this.vTitle = vTitle;
    }

    @android.support.annotation.NonNull
    public static ListCustomersStageTitleItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, and the root comes back without a
        // parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    @Deprecated
    public static ListCustomersStageTitleItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object bindingComponent) {
        // A null parent with attach false means the root view is returned detached. The cast holds
        // because inflateInternal builds the binding that belongs to this layout id.
        return (ListCustomersStageTitleItemBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_customers_stage_title_item, null, false, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ListCustomersStageTitleItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Same as above, but parent supplies layout params and may receive the root.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    @Deprecated
    public static ListCustomersStageTitleItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent, @android.support.annotation.Nullable Object bindingComponent) {
        // When attachToParent is true the inflated root is added to parent, and when it is false
        // parent is still used for layout params.
        return (ListCustomersStageTitleItemBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_customers_stage_title_item, parent, attachToParent, bindingComponent);
    }

    public static ListCustomersStageTitleItemBinding bind(@android.support.annotation.NonNull android.view.View root_) {
        // Wraps a view that is already inflated, using the default component.
        return bind(root_, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListCustomersStageTitleItemBinding bind(@android.support.annotation.NonNull android.view.View root_, @android.support.annotation.Nullable Object bindingComponent) {
        // root_ must be the root of this layout, because the layout id is passed in so the
        // matching binding can be built.
        return (ListCustomersStageTitleItemBinding) bind(bindingComponent, root_, R.layout.list_customers_stage_title_item);
    }

    /**
     * Binding of the included stage item, never null once constructed.
     */
    @android.support.annotation.NonNull
    public final com.valtefen.xsoft.x6.databinding.ListCustomersStageItemBinding vItemContent;
    /**
     * Title view, found by id rather than by any binding expression.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView vTitle;

}
