/*
 * Wires the old-password layout's OK button to a ClickHandlers. It locates the views once, then
 * uses a two-bit dirty mask to decide when to reinstall the click listener. setOnClick, or
 * setVariable with id 2, sets 0x1, and invalidateAll sets 0x2. executeBindings runs after
 * requestRebind; it snapshots and clears the mask under the lock before touching any view. A
 * single cached OnClickListenerImpl forwards button clicks to the current handler.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentOldPasswordBindingImpl extends FragmentOldPasswordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the password field is found by id, landing in slot 2. The root and the button are
        // found by their tags, which the constructor then clears.
        sViewsWithIds.put(R.id.et_password, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentOldPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the OK button, 2 the password field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private FragmentOldPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Zero observed local fields, so no field changes ever reach onFieldChange from this
        // binding.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (EditText) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views once the references are
        // captured.
        this.btnOk.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2 so the first executeBindings wires the listener even before any
        // handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. executeBindings tests both
            // bits with 0x3, so the listener is still rewired.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 selects the onClick variable. Any other id returns false, so callers learn the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified before the rebind is scheduled.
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
        synchronized (this) {
            // Copying and zeroing the mask inside the lock means a handler set during the view
            // updates adds a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ClickHandlers onClick = mOnClick;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        OnClickListenerImpl androidViewViewOnClickListenerAndroid = null;

        // Example: after setOnClick(h) the mask is 0x1, and 0x1 & 0x3 is non-zero. The cached
        // listener is created on first use, pointed at h and installed. With a null handler the
        // local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (onClick != null) {
                // read onClick::onClick
                androidViewViewOnClickListenerAndroid = (mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener;
                androidViewViewOnClickListener = androidViewViewOnClickListenerAndroid.setValue(onClick);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener from the button.
            this.btnOk.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced on each rebind, not on each
         * click.
         */
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // The forward to the handler is wrapped between the instrumentation enter and exit
            // hooks.
            NBSActionInstrumentation.onClickEventEnter(view,this);
            this.value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();}
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
