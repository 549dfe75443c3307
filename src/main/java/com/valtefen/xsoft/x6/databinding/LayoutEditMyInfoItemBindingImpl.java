/*
 * Concrete binding for the edit-my-info item. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies property observers and requests a rebind; executeBindings later reads and
 * clears those bits and pushes only the changed values into the views. The root LinearLayout gets
 * the click listener, the first TextView gets the label, and the second TextView gets both the
 * hint and the value text. Every access to the dirty bits is synchronized on the instance, so
 * setters and executeBindings don't lose bits when they interleave.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutEditMyInfoItemBindingImpl extends LayoutEditMyInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located by id, so all three views are found
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutEditMyInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of three views indexed by binding
        // position: 0 the root, 1 the label, 2 the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutEditMyInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers once the views have been collected into
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The single bit 0x10 makes every mask in
                // executeBindings (0x11, 0x12, 0x14, 0x18) non-zero, so it stands for a full
                // rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setLabel((String) variable);
        }
        else if (56 == variableId) {
            setValue((String) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else if (32 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x1 marks the label as changed. The field is written before the notify, so
            // observers read the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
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
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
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
            // Snapshot and clear under the lock: a setter that runs during binding sets a fresh
            // bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = mLabel;
        String value = mValue;
        ClickHandlers onClick = mOnClick;
        String hint = mHint;

        // Each mask pairs one variable's bit with the full-rebind bit 0x10. Example: after only
        // setValue, dirtyFlags is 0x2, so only 0x12 is non-zero and only the value text is
        // rewritten.
        long dirtyFlagsFor11 = dirtyFlags & 0x11L;
        long dirtyFlagsFor12 = dirtyFlags & 0x12L;
        long dirtyFlagsFor14 = dirtyFlags & 0x14L;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
        // A null handler leaves the listener null, which clears the root's click listener.
        // Otherwise the one cached OnClickListenerImpl is pointed at the new handler.
        if ((dirtyFlagsFor14 != 0) && (onClick != null)) {
                    // reuse the cached listener, creating it on first use
                    onClickOnClickAndroidViewViewOnClickListener = ((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick);
        }
        long dirtyFlagsFor18 = dirtyFlags & 0x18L;

        if ((dirtyFlagsFor14 != 0)) {
            this.mboundView0.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlagsFor11 != 0)) {
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlagsFor18 != 0)) {
            // Hint and value go to the same TextView; the hint is visible only while the text is
            // empty.
            this.mboundView2.setHint(hint);
        }
        if ((dirtyFlagsFor12 != 0)) {
            TextViewBindingAdapter.setText(this.mboundView2, value);
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ClickHandlers value;
        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener and
         * clear the listener.
         */
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The handler call sits between instrumentation enter and exit hooks, and the view is
            // passed on unchanged.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Label
        flag 1 (0x2L): Value
        flag 2 (0x4L): onClick
        flag 3 (0x8L): Hint
        flag 4 (0x10L): null
    flag mapping end*/
}
