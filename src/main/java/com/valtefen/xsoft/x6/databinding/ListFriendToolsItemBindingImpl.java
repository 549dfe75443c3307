/*
 * Binds the swipeable friend row by forwarding its name and click handler into the included
 * ListFriendItemBinding. It also puts a shared listener on the delete and send buttons. Setters
 * mark bits in mDirtyFlags and request a rebind. executeBindings pushes the values down, then runs
 * the child's pending bindings through executeBindingsOn. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the child, so the pair acts as one unit. Changes reported
 * by the included binding arrive through onFieldChange as local field 0.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListFriendToolsItemBindingImpl extends ListFriendToolsItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots are allocated. The root at slot 0 includes list_friend_item, whose binding is
        // placed at slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"list_friend_item"},
            new int[] {3},
            new int[] {R.layout.list_friend_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_call is the only view found by id, at slot 4. The two image buttons at slots 1 and 2
        // are tagged views.
        sViewsWithIds.put(R.id.btn_call, 4);
    }
    private OnClickListenerImpl onClickListener;

    public ListFriendToolsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListFriendToolsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the slot that watches vItemContent, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.valtefen.xsoft.x6.widget.ButtonPhoneVerify) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.valtefen.xsoft.x6.databinding.ListFriendItemBinding) bindings[3]
            , (com.android.common.widget.SlideItemLayout) bindings[0]
            );
        this.btnDeleteFriend.setTag(null);
        this.btnSendMessage.setTag(null);
        this.vItemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well means the first pass after construction also fills the
        // included row's status and avatar bindings.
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
        // Checking the child as well means a pending change inside the included row also counts as
        // pending here.
        if (vItemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setName((String) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa, so the next pass forwards the name to vItemContent.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps lifecycle-aware values in the included row tied to the same
        // owner.
        vItemContent.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeVItemContent(ListFriendItemBinding VItemContent, int fieldId) {
        // Only field id 0 from the child marks bit 0x1. No mask tested in executeBindings contains
        // 0x1, so this only schedules the pass in which executeBindingsOn runs the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVItemContent((ListFriendItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mName = this.mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick = this.mOnClick;
        android.view.View.OnClickListener mOnClickProcessorOnClick = null;

        // Example: after setOnClick only, the flags are 0x4. So 0x4 & 0xc is nonzero and 0x4 & 0xa
        // is 0, and the listeners are rewired but the name is not pushed again.
        long dirtyFlagsOr0xaL = dirtyFlags & 0xaL;
        long dirtyFlagsOr0xcL = dirtyFlags & 0xcL;

        if (dirtyFlagsOr0xcL != 0) {

                // A null handler leaves the listener null, which strips the click listener from
                // both image buttons.
                if (mOnClick != null) {
                    // read mOnClick::onClick
                    mOnClickProcessorOnClick = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).setValue(mOnClick));
                }
        }
        if (dirtyFlagsOr0xcL != 0) {

            // Both buttons receive the same listener instance, so the handler must tell them apart
            // by the view it is given.
            this.btnDeleteFriend.setOnClickListener(mOnClickProcessorOnClick);
            this.btnSendMessage.setOnClickListener(mOnClickProcessorOnClick);
            // The child gets the raw handler and builds its own listener for the row body.
            this.vItemContent.setOnClick(mOnClick);
        }
        if (dirtyFlagsOr0xaL != 0) {

            this.vItemContent.setName(mName);
        }
        // Runs after the child's setters, so the child's pass sees the name and handler that were
        // just assigned.
        executeBindingsOn(vItemContent);
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler so setOnClickListener clears the buttons' listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
            
            value.onClick(arg0); 
        NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vItemContent
        flag 1 (0x2L): name
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
