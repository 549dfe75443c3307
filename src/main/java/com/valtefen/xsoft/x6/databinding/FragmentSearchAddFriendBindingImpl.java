/*
 * Wires both text items of the search/add-friend layout to one click handler. It finds its three
 * views by tag, then uses a two-bit dirty mask to decide when to rewire the items' click
 * listeners. setOnClick, or setVariable with id 2, sets 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the mask under the lock. One cached OnClickListenerImpl serves
 * both items, so a click on either forwards the clicked view to the same ClickHandlers.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentSearchAddFriendBindingImpl extends FragmentSearchAddFriendBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: there are no includes and no views looked up by id, so every view is
     * located by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSearchAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // Three slots: 0 is the root container, 1 the search item, 2 the phone item.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private FragmentSearchAddFriendBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // No observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Tags used for the lookup are cleared once the references are captured.
        this.vChildContent.setTag(null);
        this.vItemPhone.setTag(null);
        this.vItemSearch.setTag(null);
        setRootTag(root);
        // The initial 0x2 makes the first pass wire listeners even when no handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with 0x2, which the 0x3 test in executeBindings
            // still catches.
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
        // Id 2 selects the onClick variable; any other id returns false.
        if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // Snapshot-and-clear under the lock, so a handler set mid-pass adds a new bit and
        // schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ClickHandlers onClick = mOnClick;
        OnClickListenerImpl androidViewViewOnClickListenerAndroid = null;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // Example: after setOnClick(h), 0x1 & 0x3 = 0x1, so the cached listener is created if
        // absent and aimed at h. With h null the local stays null and both items lose their
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (onClick != null) {
                // read onClick::onClick
                androidViewViewOnClickListenerAndroid = (mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener;
                androidViewViewOnClickListener = androidViewViewOnClickListenerAndroid.setValue(onClick);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views receive the same listener instance.
            this.vItemPhone.setOnClickListener(androidViewViewOnClickListener);
            this.vItemSearch.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            // Retargeting the cached instance also changes what both views holding it forward to.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view,this);
            // Passing the clicked view lets the handler tell the phone item from the search item.
            this.value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();}
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
