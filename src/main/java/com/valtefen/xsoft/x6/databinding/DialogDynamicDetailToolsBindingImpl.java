/*
 * Implements the detail-tools binding by recording changed inputs as bits in mDirtyFlags and
 * applying only the affected view updates when a rebind runs. Each setter stores its value, sets
 * its bit under the instance lock, notifies property listeners and calls requestRebind.
 * executeBindings later copies and clears the bits, derives the copy button's visibility and a
 * shared click listener, and pushes them to the views. invalidateAll sets a bit that every mask in
 * executeBindings includes, so the first pass after construction updates all views.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class DialogDynamicDetailToolsBindingImpl extends DialogDynamicDetailToolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public DialogDynamicDetailToolsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots: the root layout at index 0 and the three TextViews at 1 to
        // 3, read in that order by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDynamicDetailToolsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the view tags, which are not needed once the views are held in fields.
        this.btnCopy.setTag(null);
        this.btnDelete.setTag(null);
        this.btnRecall.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later bind lookups on that view can find it.
        setRootTag(root);
        // Sets the invalidate-all bit so the pending rebind writes the listener and the copy
        // visibility even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bits 0 and 1 are not needed because masks
                // 0x5 and 0x6 both contain 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged, and an unknown id returns
        // false. The unboxing cast throws NullPointerException for a null value and
        // ClassCastException for a non-Boolean.
        if (19 == variableId) {
            setIsShowCopy((boolean) variable);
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
    public void setIsShowCopy(boolean IsShowCopy) {
        this.mIsShowCopy = IsShowCopy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock in one step means a setter called during this pass
        // sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowCopy = mIsShowCopy;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener onClickAndroidViewViewOnClickListener = null;
        int btnCopyVisibility = 0;

        // Mask 0x5 is bit 0 (isShowCopy) or bit 2 (invalidate all). For example, after only
        // setOnClick the flags are 0x2, and the copy button's visibility is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isShowCopy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read isShowCopy ? View.VISIBLE : View.GONE
                btnCopyVisibility = ((isShowCopy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 is bit 1 (onClick) or bit 2. A null handler leaves the listener null, so the
        // buttons below have their listeners cleared.
        if ((dirtyFlags & 0x6L) != 0) {
                // One OnClickListenerImpl is created lazily and reused across passes; setValue
                // swaps in the new handler and returns that same instance.
                if (onClick != null) {
                    // read onClick::onClick
                    onClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All three buttons share one listener, and the handler receives the clicked view, so
            // it has to tell the buttons apart from that argument.
            this.btnCopy.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.btnDelete.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.btnRecall.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnCopy.setVisibility(btnCopyVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // requested.
        return false;
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this without a check; it is set only through setValue, and a null
         * handler never reaches setValue from executeBindings.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returns null for a null handler, so the caller can pass the result straight to
         * setOnClickListener to clear it.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
// The imported instrumentation enter and exit calls bracket the delegation to the stored handler.
NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
NBSActionInstrumentation.onClickEventExit();        }
    }
    // dirty flag: bit 0 isShowCopy, bit 1 onClick, bit 2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
