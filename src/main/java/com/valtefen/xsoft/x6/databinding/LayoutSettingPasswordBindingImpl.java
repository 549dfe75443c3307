/*
 * Implements the setting-password binding by recording which bound values changed as bits in a
 * dirty mask and pushing only those values to the views when a rebind runs. Each setter stores its
 * value, sets its bit under the object lock, notifies listeners and requests a rebind.
 * executeBindings then copies and clears the mask, and updates the hint, the clear button's
 * visibility, the field text and the label for whichever bits are set. invalidateAll sets the
 * extra bit 0x10, which every update check includes, so the first rebind after construction writes
 * all four views.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LayoutSettingPasswordBindingImpl extends LayoutSettingPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id table are needed, because all four views are found through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutSettingPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-slot array with the tagged views, indexed by tag
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSettingPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 1 the label TextView, slot 2 the EditText and slot
        // 3 the clear button; the local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        // The lookup tags are cleared once mapping has found each view.
        this.btnClear.setTag(null);
        this.etContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, and 0x10 on its own selects all four
                // view updates in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a rebind has not yet
            // consumed the pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 62 label, 56 value, 66 isShowClear, 32 hint
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a null passed for isShowClear throws
        // NullPointerException when it is unboxed to boolean.
        boolean variableSet = true;
        if (62 == variableId) {
            setLabel((String) variable);
        }
        else if (56 == variableId) {
            setValue((String) variable);
        }
        else if (66 == variableId) {
            setIsShowClear((Boolean) variable);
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
            // The bit is set under the same lock that executeBindings uses to read and reset the
            // mask, so the change cannot fall between that read and that reset.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change at once, while the view update waits for the scheduled
        // rebind.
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
    public void setIsShowClear(boolean IsShowClear) {
        this.mIsShowClear = IsShowClear;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so setters called during the updates
        // below set fresh bits that a later pass will handle.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String value = mValue;
        boolean isShowClear = mIsShowClear;
        java.lang.String hint = mHint;

        int viewBtnClearViewGONEViewVISIBLE = 0;

        // Bits 0x40 and 0x20 mark which visibility branch applies; they exist only in this local
        // copy and are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x14L) != 0) {

                if (isShowClear) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
        }

                // This value is computed on every pass but applied only when bit 0x4 or 0x10 is
                // set. For example, isShowClear false gives View.GONE, so the button takes up no
                // layout space.
                viewBtnClearViewGONEViewVISIBLE = ((isShowClear) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 covers the hint bit 0x8 plus the full-refresh bit 0x10.
            this.etContent.setHint(hint);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnClear.setVisibility(viewBtnClearViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // For example, a pass with mask 0x2 updates only this text and leaves the hint,
            // visibility and label untouched.
            TextViewBindingAdapter.setText(this.etContent, value);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Mask 0x11 covers the label bit or the full refresh.
            TextViewBindingAdapter.setText(this.textView2, label);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): isShowClear
        flag 3 (0x8L): hint
        flag 4 (0x10L): null
    flag mapping end*/
}
