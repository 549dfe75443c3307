/*
 * Binds a swipeable list row, made of two image buttons, an included content layout and a tools
 * container, to one click-handler variable. setOnClick, or setVariable with id 2, stores the
 * handler, sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits
 * under the instance lock, attaches one shared listener to both buttons and passes the handler
 * down to the included binding. The included binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed along with this one, so the two stay in step.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListMyCustomerItemBindingImpl extends ListMyCustomerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are mapped in all; the root in slot 0 includes
        // layout_my_customer_item, and that layout's binding fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_my_customer_item"},
            new int[] {3},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_my_customer_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tools view is found by its id rather than by a binding tag and goes into slot 4.
        sViewsWithIds.put(R.id.v_tools, 4);
    }
    // views
    @NonNull
    private final com.android.common.widget.SlideItemLayout mboundView0;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Dirty bits are 0x1 for a change in the included binding, 0x2 for a new click handler and 0x4
     * to rebind everything; starting at -1 marks every bit dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListMyCustomerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListMyCustomerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the call and message buttons, slot 3 is the included binding and slot
        // 4 the tools view; a localFieldCount of 1 reserves local field id 0 for the included
        // binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.LayoutMyCustomerItemBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing the tags that mapBindings used to find these views leaves the tags free for
        // other code.
        this.btnCall.setTag(null);
        this.btnSendMessage.setTag(null);
        this.mboundView0 = (com.android.common.widget.SlideItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 on its own passes every check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so both parts redraw fully on the next pass.
        vItemContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with no dirty bits of its own still reports pending work while its included layout
        // has some.
        if (vItemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the click-handler variable, the same id that setOnClick announces; any other id
        // returns false, so a caller can tell this layout has no such variable.
        if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included layout observes with the same lifecycle.
        vItemContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVItemContent((com.valtefen.xsoft.x6.databinding.LayoutMyCustomerItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemContent(com.valtefen.xsoft.x6.databinding.LayoutMyCustomerItemBinding VItemContent, int fieldId) {
        // Only field id 0, a change to the whole included binding, sets bit 0x1 and returns true;
        // any other field id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener onClickImplVoa = null;

        // 0x6 is the handler bit or the rebind-all bit. For example, after setOnClick the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so the listeners are rebuilt; flags of only 0x1 skip this
        // block and just run the included binding.
        if ((dirtyFlags & 0x6L) != 0) {
            if(onClick != null) {
                // One listener object is created lazily and reused on later passes; only its
                // handler is swapped.
                onClickImplVoa = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(onClick));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null handler onClickImplVoa stays null, so this removes any earlier listener
            // from both buttons.
            this.btnCall.setOnClickListener(onClickImplVoa);
            this.btnSendMessage.setOnClickListener(onClickImplVoa);
            vItemContent.setOnClick(onClick);
        }
        // This runs on every pass, even when only bit 0x1 was set, so the included layout applies
        // its own pending changes.
        executeBindingsOn(vItemContent);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so the caller attaches no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
        	// The handler call is wrapped in instrumentation enter and exit calls.
        	NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
