/*
 * Shows one icon-and-count item: a checkbox carries the text, the left drawable and the checked
 * state, while the row's root layout receives the click listener. Each setter stores its value,
 * sets one dirty bit, notifies observers and requests a rebind. executeBindings snapshots and
 * clears the bits and updates only the views whose own bit or the full-pass bit is set. Clicks go
 * through a cached OnClickListenerImpl that forwards to the current ClickHandlers between
 * instrumentation hooks. No observable is watched, so onFieldChange always returns false.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutDynamicToolBindingImpl extends LayoutDynamicToolBinding {

    /**
     * There are no includes and no id-only views, so mapBindings finds the two bound views by
     * their tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CheckBox mboundView1;
    /**
     * Cached click adapter, created for the first non-null handler and reused for later ones.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutDynamicToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that marked the bound views once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit and is part of every mask below. This assignment
                // replaces any bits already set.
                mDirtyFlags = 0x10L;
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
        // The ids match the setters' notifyPropertyChanged calls, and an unknown id returns false.
        // For id 11 the value is unboxed, so a null Boolean throws NullPointerException.
        if (44 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (56 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else if (11 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Bit 0x1 only refreshes the checkbox's left drawable (mask 0x11).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0x2 only refreshes the checkbox text (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 re-installs or removes the root click listener (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x8 only re-applies the checked state (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setter that runs mid-pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
        Drawable icon = mIcon;
        java.lang.String value = mValue;
        ClickHandlers onClick = mOnClick;
        boolean checked = mChecked;

        if ((dirtyFlags & 0x14L) != 0) {

                // With a null handler the local stays null and the root's listener is removed.
                // Otherwise the cached adapter is pointed at the new handler. Example: after
                // setOnClick(h) and then setOnClick(null), the adapter still holds h but is no
                // longer installed.
                if (onClick != null) {
                    // read onClick::onClick, reusing the cached listener
                    onClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView1, checked);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The icon becomes the checkbox's left compound drawable. A null icon is passed
            // through as is.
            TextViewBindingAdapter.setDrawableLeft(this.mboundView1, icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, value);
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The enter and exit hooks bracket the forwarded call. value is non-null whenever this
            // listener is installed, because setValue returns this only for a non-null handler.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to the full-pass bit 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): value
        flag 2 (0x4L): onClick
        flag 3 (0x8L): checked
        flag 4 (0x10L): null
    flag mapping end*/
}
