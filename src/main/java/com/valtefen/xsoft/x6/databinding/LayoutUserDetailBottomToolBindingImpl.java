/*
 * Wires the bottom tool row: the visible int goes to the root LinearLayout's visibility, and one
 * ClickHandlers value serves as the click target of both buttons. Each setter records its value,
 * sets a dirty bit (0x1 visible, 0x2 click handler) and requests a rebind. executeBindings takes
 * and clears the bits, then updates only what changed, and the bit 0x4 from invalidateAll forces
 * both updates. Clicks pass through a reused listener object that forwards each click to the
 * current handler between instrumentation enter and exit calls.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutUserDetailBottomToolBindingImpl extends LayoutUserDetailBottomToolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id here, so all three are taken from their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutUserDetailBottomToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutUserDetailBottomToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.btnAttention.setTag(null);
        this.btnSendMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            // The cast unboxes through Integer, so a null or non-Integer value throws an exception
            // and the visibility is not set.
            setVisible((int) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(int Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int visible = mVisible;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        // Stays null when no handler is set, so the setOnClickListener calls below clear any
        // earlier listener on both buttons.
        OnClickListenerImpl onClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if (onClick != null) {
                // read onClick::onClick

                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        // Created once and then reused; each later rebind only swaps the handler
                        // it forwards to.
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
            }

                this.btnAttention.setOnClickListener(onClickListener);
                this.btnSendMessage.setOnClickListener(onClickListener);
        }
        // Checks bit 0x1 and bit 0x4. mVisible starts at 0, which is View.VISIBLE, so the first
        // full bind shows the row unless setVisible ran first.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(visible);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler so the result can be set straight onto a view
            // without installing a listener that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The handler call sits between the instrumentation enter and exit hooks, and the
            // enter hook receives the clicked view and this listener.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);

            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
