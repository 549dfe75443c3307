/*
 * Concrete binding for the loading layout. The layout has several root views, so mapping and
 * tagging take the whole roots array. The flag toggles the progress bar and a second text view
 * between VISIBLE and GONE, and the message fills tvResponseMessage. Dirty bits are 0x1 for the
 * flag, 0x2 for the message and 0x4 for a full rebind. Setters and invalidateAll set them and
 * request a rebind, and executeBindings consumes them under the object lock.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class LayoutDynamicLoadingBindingImpl extends LayoutDynamicLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map, so all three bound views are found by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;

    public LayoutDynamicLoadingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots, 0 to 2, resolved across all root views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is the root handed to the base class; slot 0 is the progress bar and slot 2 the
        // message view.
        super(bindingComponent, roots[0], 0
            , (android.widget.ProgressBar) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 1 is a text view with no public field, bound only for its visibility.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressView.setTag(null);
        this.tvResponseMessage.setTag(null);
        // Tags every root so bind can find this binding from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit, which both masks in executeBindings include.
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

    /**
     * Id 42 goes to the progress flag and id 63 to the message; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            // The Boolean is unboxed into the primitive setter.
            setShowProgress((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x1, notifies id 42 and schedules the rebind.
     */
    public void setShowProgress(boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Stores the text, marks bit 0x2, notifies id 63 and schedules the rebind.
     */
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and clears the bits under the lock, then applies only what changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the fields so this pass works from one consistent set of values.
        boolean showProgress = mShowProgress;
        java.lang.String message = mMessage;
        int showProgressViewVISIBLEViewGONE = 0;

        // 0x5 is the flag bit plus the full-rebind bit; true maps to VISIBLE and false to GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read showProgress ? View.VISIBLE : View.GONE
                showProgressViewVISIBLEViewGONE = ((showProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text view and the progress bar share one visibility value, so they appear and
            // disappear together.
            this.mboundView1.setVisibility(showProgressViewVISIBLEViewGONE);
            this.progressView.setVisibility(showProgressViewVISIBLEViewGONE);
        }
        // 0x6 is the message bit plus the full-rebind bit; after setMessage alone the flags are
        // 0x2, so visibility is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null message is passed on to the text adapter as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvResponseMessage, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showProgress
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
