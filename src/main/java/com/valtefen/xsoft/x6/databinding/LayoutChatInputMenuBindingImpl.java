/*
 * Concrete chat attachment menu binding. It shows or hides the whole menu from showMenu and
 * attaches one shared click listener to all five buttons. Each setter stores its value, sets a
 * dirty bit (0x1 for showMenu, 0x2 for onClick), notifies property observers and requests a
 * rebind. executeBindings takes and clears the bits under the lock and touches only the views the
 * set bits cover. The listener is a reusable inner object that forwards each click to the current
 * handler.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutChatInputMenuBindingImpl extends LayoutChatInputMenuBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutChatInputMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in slot 0 and the five buttons in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutChatInputMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: camera 2, file 5, gallery 1, GPS 4, video
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCamera.setTag(null);
        this.btnFile.setTag(null);
        this.btnGallery.setTag(null);
        this.btnGps.setTag(null);
        this.btnVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no variable, but it is part of both masks, 0x5 and 0x6, so a full
                // invalidation refreshes visibility and listeners alike.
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
        // 31 and 2 are the variable ids. The (boolean) cast unboxes, so a null variable for 31
        // throws NullPointerException.
        if (31 == variableId) {
            setShowMenu((boolean) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set, so a rebind that sees the bit reads the new
     * value.
     */
    public void setShowMenu(boolean ShowMenu) {
        this.mShowMenu = ShowMenu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 31 hear about the change, while the view update waits for the
        // scheduled rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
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
            // Clearing under the lock means a setter call during this pass sets fresh bits for the
            // next one.
            mDirtyFlags = 0;
        }
        boolean showMenu = mShowMenu;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
        int androidxdatabindingViewDataBindingSafeUnboxShowMenuViewVISIBLEViewGONE = 0;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;

        // The mask 0x5 covers a showMenu change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (showMenu) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
                // Example: showMenu false gives GONE, and true gives VISIBLE.
                androidxdatabindingViewDataBindingSafeUnboxShowMenuViewVISIBLEViewGONE = showMenu ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null handler leaves the listener null, so the buttons below lose any earlier
            // listener.
            if (onClick != null) {
                // Creates the listener on first use, otherwise reuses it. setValue returns that
                // instance for a non-null handler.
                onClickOnClickAndroidViewViewOnClickListener = ((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All five buttons share one listener, and the handler receives the clicked view to
            // tell them apart.
            this.btnCamera.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnFile.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnGallery.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnGps.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnVideo.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibility is set on the root layout, so the whole menu, buttons included,
            // appears or disappears at once.
            this.mboundView0.setVisibility(androidxdatabindingViewDataBindingSafeUnboxShowMenuViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Only ever set with a non-null handler in the shown code, since executeBindings checks
         * for null first.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller attach no listener instead of one
            // whose click would fail.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The instrumentation enter and exit calls bracket the forwarded click.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            this.value.onClick(view); 
            NBSActionInstrumentation.onClickEventExit();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMenu
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
