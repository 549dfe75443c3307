/*
 * Wires a customer row: the name and click handler go down into the included friend item binding,
 * and the click handler also becomes the send-message image's listener through one reusable
 * OnClickListenerImpl. The included binding is observed as local field 0, so its change reports
 * mark this binding dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it as well. Flag bits are 0x1 for child changed, 0x2 for name,
 * 0x4 for click handler and 0x8 for everything.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListCustomerItemBindingImpl extends ListCustomerItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes list_friend_item, whose binding fills slot 2, out of four slots in
        // all.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"list_friend_item"},
            new int[] {2},
            new int[] {R.layout.list_friend_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The call button is found by id into slot 3, while the send-message image in slot 1 is
        // found by tag.
        sViewsWithIds.put(R.id.btn_call, 3);
    }
    // listeners
    private OnClickListenerImpl mOnClickListener;

    public ListCustomerItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListCustomerItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included binding at local id 0, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.valtefen.xsoft.x6.widget.ButtonPhoneVerify) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.valtefen.xsoft.x6.databinding.ListFriendItemBinding) bindings[2]
            , (com.android.common.widget.SlideItemLayout) bindings[0]
            );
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
        // The included binding is invalidated too, so a full refresh also rewrites its own views,
        // not only the values passed into it.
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
        // Pending work in the included binding counts as pending here, since this binding's pass
        // runs it.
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
            // Bit 0x2 falls in mask 0xa in executeBindings, so only the name push reruns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, so both the image listener and the included item's
            // handler are rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vItemContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVItemContent((com.valtefen.xsoft.x6.databinding.ListFriendItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemContent(com.valtefen.xsoft.x6.databinding.ListFriendItemBinding VItemContent, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the included binding sets bit 0x1 and reports true; any other
            // id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        OnClickListenerImpl onClickListenerImpl = null;

        // For example, after setOnClick(h) the flags are 0x4 and 0x4 & 0xc is nonzero, so the one
        // cached listener is given h. If h is null the listener stays null and the image's
        // listener is cleared.
        if ((dirtyFlags & 0xcL) != 0 && onClick != null) {
            if (mOnClickListener == null) {
                mOnClickListener = new OnClickListenerImpl();
            }
            onClickListenerImpl = mOnClickListener.setValue(onClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnSendMessage.setOnClickListener(onClickListenerImpl);
            this.vItemContent.setOnClick(onClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.vItemContent.setName(name);
        }
        // Runs the included binding's own pending pass after its values were set above.
        executeBindingsOn(vItemContent);
    }
    // Listener Stub Implementations
@NBSInstrumented
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returning null for a null handler lets the caller install no listener at all.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Instrumentation enter and exit calls bracket the delegated click; value is non-null
            // whenever this listener is installed, because setValue returns null otherwise.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
