/*
 * Binds a team-type row to an edit-mode flag and a click handler. Dirty bits record which input
 * changed: 0x1 isModify, 0x2 onClick, 0x4 rebind all. Each setter ORs in its bit, notifies its
 * property id and requests a rebind. executeBindings snapshots and clears the bits under the lock,
 * then updates each view only when its input's bit or the rebind-all bit is set. The same list-row
 * pattern as the team-member binding applies, with visibility driven by the flag.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListTeamTypeItemBindingImpl extends ListTeamTypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 2 are not listed here; the constructor reads them as the root, linearLayout3
        // and tvDepartmentName.
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.tv_type_name, 4);
        sViewsWithIds.put(R.id.iv_right_sub_arrow, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Created on the first bind that has a handler and reused afterwards.
     */
    private OnClickListenerImpl mOnClickListener;

    public ListTeamTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListTeamTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Only the views located without an id mapping have their tags reset.
        this.linearLayout3.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDepartmentName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment to the rebind-all bit supersedes any individual bits pending at that
                // moment.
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
        // 69 and 2 match the ids the setters notify. A null variable for id 69 throws
        // NullPointerException when unboxed to boolean.
        if (69 == variableId) {
            setIsModify((boolean) variable);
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
    public void setIsModify(boolean IsModify) {
        this.mIsModify = IsModify;
        synchronized(this) {
            // OR preserves an onClick bit that may still be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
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
        synchronized(this) {
            // The snapshot and clear happen together so that a concurrent setter's bit survives
            // into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isModify = mIsModify;
        int isModifyViewVISIBLEViewGONE = 0;
        // localize variables for thread safety
        com.valtefen.xsoft.x6.listener.ClickHandlers OnClick = mOnClick;
        android.view.View.OnClickListener androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListenerNullO = null;

        // 0x5 is isModify (0x1) or rebind-all (0x4); for example, setIsModify(true) leaves flags
        // at 0x1, 0x1 & 0x5 is non-zero, and the visibility becomes VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read isModify ? View.VISIBLE : View.GONE
                isModifyViewVISIBLEViewGONE = ((isModify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(isModify) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x6 is onClick (0x2) or rebind-all (0x4); an isModify-only change (0x1) skips the
        // listener work.
        if ((dirtyFlags & 0x6L) != 0) {

                if (OnClick != null) {
                    // read OnClick::onClick
                    androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListenerNullO = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(OnClick));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Outside modify mode the container stops taking clicks, and the department name
            // becomes GONE, so it takes no layout space.
            this.linearLayout3.setClickable(isModify);
            this.tvDepartmentName.setVisibility(isModifyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the department name receives the listener; a null handler clears it.
            this.tvDepartmentName.setOnClickListener(androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListenerNullO);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickHandlers value;

        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Null in, null out, so the caller can pass the result directly to setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag: 0x1L isModify, 0x2L onClick, 0x4L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
