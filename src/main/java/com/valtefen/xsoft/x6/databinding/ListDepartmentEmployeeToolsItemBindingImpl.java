/*
 * Concrete binding for the employee tools row. Setting name or onClick stores the value, sets a
 * dirty bit (0x2 or 0x4), announces the property and requests a rebind. executeBindings then reads
 * and clears all the bits and pushes only what changed into the included employee item and the
 * send-message button. The click handler is wrapped in a reused OnClickListenerImpl so the button
 * gets a plain View.OnClickListener. Invalidation, pending checks and the lifecycle owner are
 * passed down to the included binding as well.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListDepartmentEmployeeToolsItemBindingImpl extends ListDepartmentEmployeeToolsItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: slide root 0, send-message image 1, included item 2, call button 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_employee_item"},
            new int[] {2},
            new int[] {R.layout.layout_employee_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_call carries no expression, so it is found by id and stored in slot 3.
        sViewsWithIds.put(R.id.btn_call, 3);
    }
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListDepartmentEmployeeToolsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListDepartmentEmployeeToolsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slot 3 comes first.
        super(bindingComponent, root, 1
            , (com.valtefen.xsoft.x6.widget.ButtonPhoneVerify) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.valtefen.xsoft.x6.databinding.LayoutEmployeeItemBinding) bindings[2]
            , (com.android.common.widget.SlideItemLayout) bindings[0]
            );
        this.btnSendMessage.setTag(null);
        // Clears the tags that mapping used to find these views.
        this.vItemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) stands for no variable but sits in both masks in executeBindings:
                // 0x8 & 0xc and 0x8 & 0xa are both non-zero, so invalidation re-applies every
                // binding.
                mDirtyFlags = 0x8L;
        }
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
        if (vItemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ids tied to name (35) and onClick (2) are accepted, and any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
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
            // Bit 1 marks name; notifyPropertyChanged tells observers of this binding, then
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 2 marks onClick, checked by mask 0xc in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included item the same lifecycle owner.
        vItemContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included item; other ids report no change.
                return onChangeVItemContent((com.valtefen.xsoft.x6.databinding.LayoutEmployeeItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemContent(com.valtefen.xsoft.x6.databinding.LayoutEmployeeItemBinding VItemContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change in the child sets bit 0. No mask in
                        // executeBindings tests that bit, but it keeps the flags non-zero until
                        // the next rebind.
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
        // Example: after setOnClick alone the flags are 0x4. 0x4 & 0xc is 0x4, so this branch
        // runs, while 0x4 & 0xa is 0, so name is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null handler sets a null listener, which clears the click. A non-null one
            // retargets the shared wrapper, and setValue returns that wrapper.
            this.btnSendMessage.setOnClickListener(((android.view.View.OnClickListener) ((((onClick != null)) ? (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick)) : (null))))); 
            // The included item receives the same handler.
            this.vItemContent.setOnClick(((com.valtefen.xsoft.x6.listener.ClickHandlers) onClick));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // The name is shown only through the included item, since this layout has no text
                // of its own.
                this.vItemContent.setName(((java.lang.String) name));
        }
        // The child's pending bindings run now, so the values just passed reach its views in the
        // same pass.
        executeBindingsOn(vItemContent);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ClickHandlers value;
        /**
         * Returns this for a non-null value and null otherwise, which lets the caller's ternary
         * pass the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Instrumentation enter and exit calls bracket the delegated click.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vItemContent
        flag 1 (0x2L): Name
        flag 2 (0x4L): OnClick
        flag 3 (0x8L): null
    flag mapping end*/
}
