/*
 * Implements the list-more binding with a dirty-bit field: bit 0 for isMyself, bit 1 for
 * isPersonal, bit 2 for the click handler and bit 3 for invalidate-all. Setters store their value,
 * set their bit under the instance lock, notify property listeners and request a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose inputs changed.
 * Delete visibility depends on isMyself alone, while the shield button is hidden when either flag
 * is true. One lazily created listener is shared by all four buttons.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class DialogDynamicListMoreBindingImpl extends DialogDynamicListMoreBinding {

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

    public DialogDynamicListMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 5 slots: index 0 is the root LinearLayout and 1 to 4 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDynamicListMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as cancel 4, copy 1, delete 3 and shield 2. A wrong index would hand a
        // different TextView to a field with no error, because all four share a type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnCancel.setTag(null);
        this.btnCopy.setTag(null);
        this.btnDelete.setTag(null);
        this.btnShieldDynamic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later bind lookups on it return this instance.
        setRootTag(root);
        // Sets bit 3, which every mask in executeBindings includes, so the first pass fills in the
        // listeners and both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 3 alone, which is enough because masks 0x9, 0xb
                // and 0xc each contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including bit 3 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged, and other ids return
        // false. The boolean casts unbox, so a null value throws NullPointerException.
        if (47 == variableId) {
            setIsMyself((boolean) variable);
        }
        else if (23 == variableId) {
            setIsPersonal((boolean) variable);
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
    public void setIsMyself(boolean IsMyself) {
        this.mIsMyself = IsMyself;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setIsPersonal(boolean IsPersonal) {
        // Only bit 1 is set, so the next pass updates the shield button but not the delete button,
        // whose mask 0x9 excludes bit 1.
        this.mIsPersonal = IsPersonal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 2 selects mask 0xc, which reattaches the listener to all four buttons.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMyself = mIsMyself;
        boolean isPersonal = mIsPersonal;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        int btnDeleteVisibility = 0;
        android.view.View.OnClickListener onClickAndroidViewViewOnClickListener = null;
        int btnShieldDynamicVisibility = 0;

        // Mask 0x9 is isMyself or invalidate-all. Delete is VISIBLE only when isMyself is true and
        // GONE otherwise.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(isMyself) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read isMyself ? View.VISIBLE : View.GONE
                btnDeleteVisibility = ((isMyself) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null handler the listener stays null and the buttons lose their listener;
        // otherwise the cached instance is reused with the new handler.
        if ((dirtyFlags & 0xcL) != 0) {
                if (onClick != null) {
                    // read onClick::onClick
                    onClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // Mask 0xb covers both flags and invalidate-all, because the shield button depends on both
        // flags.
        if ((dirtyFlags & 0xbL) != 0) {
                if((dirtyFlags & 0xbL) != 0) {
                    if(isPersonal) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(isPersonal) {
                        // Folds isPersonal into the local copy of isMyself, so the test below
                        // means isMyself or isPersonal. mIsMyself itself is unchanged, and the
                        // delete visibility was already computed from the original value.
                        isMyself = true;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(isMyself) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (isMyself || isPersonal) ? View.GONE : View.VISIBLE
                btnShieldDynamicVisibility = ((isMyself) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x40L) != 0 && (dirtyFlags & 0x9L) != 0) {
                if(isMyself) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // All four buttons share one listener, and the handler receives the clicked view, so
            // it has to distinguish the buttons by that argument.
            this.btnCancel.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.btnCopy.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.btnDelete.setOnClickListener(onClickAndroidViewViewOnClickListener);
            this.btnShieldDynamic.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Written only when isMyself or invalidate-all is dirty. For example, with isMyself
            // true, delete is VISIBLE.
            this.btnDelete.setVisibility(btnDeleteVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Worked cases: isMyself false and isPersonal true gives delete GONE and shield GONE;
            // both false gives delete GONE and shield VISIBLE; isMyself true gives delete VISIBLE
            // and shield GONE.
            this.btnShieldDynamic.setVisibility(btnShieldDynamicVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field reaches this method; returning false
        // requests no rebind.
        return false;
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returns itself so the caller can chain the assignment, or null for a null handler so
         * that no listener is attached.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
// The handler is used without a null check because the listener is attached only after setValue
// received a non-null handler. The instrumentation enter and exit calls wrap the delegation.
NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
NBSActionInstrumentation.onClickEventExit();        }
    }
    // dirty flag: bit 0 isMyself, bit 1 isPersonal, bit 2 onClick, bit 3 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
