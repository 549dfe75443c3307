/*
 * Binds the customer detail layout: it maps the inflated tree into 14 slots, hands them to the
 * abstract parent, and keeps the click handler in step with the operation-log row and the header
 * binding. Its state is mDirtyFlags, a bit set guarded by synchronized(this), where 0x1 means the
 * header binding changed, 0x2 the toolbar title binding, 0x4 the onClick variable and 0x8 a full
 * invalidation. setOnClick and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears the bits, applies the handler when 0x4 or 0x8 is set, then runs both nested
 * bindings.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ActivityCustomerDetailBindingImpl extends ActivityCustomerDetailBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 (collapsingToolbar) contains the header layout in slot 4, and slot 3 (toolbar)
        // contains the title layout in slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"layout_customer_detail_header"},
            new int[] {4},
            new int[] {R.layout.layout_customer_detail_header});
        sIncludes.setIncludes(3, 
            new String[] {"abc_toolbar_title"},
            new int[] {5},
            new int[] {R.layout.abc_toolbar_title});
        // Views found only by id take slots 6 to 13, which matches the constructor's casts, such
        // as bindings[13] for vLoading.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.main_content, 7);
        sViewsWithIds.put(R.id.v_pager, 8);
        sViewsWithIds.put(R.id.tv_operation_log, 9);
        sViewsWithIds.put(R.id.tv_operation_log_date, 10);
        sViewsWithIds.put(R.id.v_app_bar, 11);
        sViewsWithIds.put(R.id.tabs, 12);
        sViewsWithIds.put(R.id.v_loading, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Cached across rebinds and created the first time a non-null handler is bound.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomerDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, matching the IncludedLayouts size and the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the local field count: field 0 is vHeader and field 1 is
        // toolbarTitle, as onFieldChange dispatches.
        super(bindingComponent, root, 2
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.design.widget.CoordinatorLayout) bindings[7]
            , (com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[12]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (com.valtefen.xsoft.x6.databinding.AbcToolbarTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.support.design.widget.AppBarLayout) bindings[11]
            , (com.valtefen.xsoft.x6.databinding.LayoutCustomerDetailHeaderBinding) bindings[4]
            , (com.android.common.views.LoadingView) bindings[13]
            , (android.support.v4.view.ViewPager) bindings[8]
            );
        // Clears the tags on the views taken from slots 0 to 3, now that they are held in fields.
        this.collapsingToolbar.setTag(null);
        this.llOperationLog.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply the current handler, which is still null here, to
        // the row and the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, but nothing is lost: 0x8 falls inside
                // the 0xc mask that executeBindings tests, and the nested bindings run on every
                // pass.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated too, so the whole tree rebinds.
        vHeader.invalidateAll();
        toolbarTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock, and the nested checks run
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vHeader.hasPendingBindings()) {
            return true;
        }
        if (toolbarTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 2 returns false, so the caller can tell the value was not taken; a
        // value for id 2 that is not a ClickHandlers throws ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the onClick variable
        if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // executeBindings masks with 0xc, so either this bit or a full invalidation reapplies
            // the handler.
            mDirtyFlags |= 0x4L;
        }
        // Observers are notified with id 2, the same id setVariable accepts, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both included bindings follow the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        vHeader.setLifecycleOwner(lifecycleOwner);
        toolbarTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the field count of 2 given to the parent; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVHeader((com.valtefen.xsoft.x6.databinding.LayoutCustomerDetailHeaderBinding) object, fieldId);
            case 1 :
                return onChangeToolbarTitle((com.valtefen.xsoft.x6.databinding.AbcToolbarTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVHeader(com.valtefen.xsoft.x6.databinding.LayoutCustomerDetailHeaderBinding VHeader, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the change, and returning true tells the caller it was handled; any
                    // fieldId other than 0 is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarTitle(AbcToolbarTitleBinding ToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means a setter that runs during this pass sets
        // fresh bits for a later rebind instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        // Read once, so the listener and the header receive the same handler within this pass.
        ClickHandlers onClick = mOnClick;

        // 0xc is 0x4 (onClick changed) plus 0x8 (full invalidation). For example, right after
        // construction the flags are 0x8, 0x8 & 0xc = 0x8, and with a null handler this block is
        // skipped while the next one still runs.
        if ((dirtyFlags & 0xcL) != 0 && onClick != null) {
            // reuse the cached listener, bound to the current handler
            if (this.mOnClickOnClickAndroidViewViewOnClickListener == null) {
                this.mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself here, because onClick is non-null in this
            // branch.
            androidViewViewOnClickListener = this.mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        // This also runs when onClick is null, so clearing the handler removes the row's listener
        // (androidViewViewOnClickListener stays null) and the header's handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.llOperationLog.setOnClickListener(androidViewViewOnClickListener);
            this.vHeader.setOnClick(onClick);
        }
        // The nested bindings execute on every pass, whatever bits were set.
        executeBindingsOn(vHeader);
        executeBindingsOn(toolbarTitle);
    }

    /**
     * Adapts a ClickHandlers to View.OnClickListener; the binding caches one instance and
     * retargets it through setValue.
     */
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ClickHandlers value;

        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Instrumentation enter and exit calls bracket the forwarded click.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            this.value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
