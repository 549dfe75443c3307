/*
 * Binds a team-member list row to one click-handler variable. The constructor maps the inflated
 * view tree into an eleven-slot array and passes the id-mapped child views up to the parent class.
 * It then clears the tags on the remaining bound views and calls invalidateAll to schedule a first
 * bind. setOnClick and setVariable set a dirty bit and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and installs one shared listener wrapper on
 * both the delete button and the grid.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListTeamMemberItemBindingImpl extends ListTeamMemberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 2 are not listed here; the constructor reads them as the root
        // ConstraintLayout, the GridLayout and the delete button.
        sViewsWithIds.put(R.id.slideItemLayout, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.tv_position, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_department_name, 7);
        sViewsWithIds.put(R.id.tv_lizhi, 8);
        sViewsWithIds.put(R.id.line_long, 9);
        sViewsWithIds.put(R.id.line_short, 10);
    }
    // views
    @NonNull
    private final GridLayout mboundView1;
    /**
     * Created on the first bind that has a non-null handler and reused afterwards, so later
     * rebinds only swap its target.
     */
    private OnClickListenerImpl mOnClickListener;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ListTeamMemberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the highest index used, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListTeamMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.android.common.widget.SlideItemLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Only the three views located without an id mapping have their tags reset.
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.GridLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because rebind-all (0x2) already covers the
                // onClick bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setOnClick passes to notifyPropertyChanged; any other id leaves
        // state untouched and returns false.
        if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // OR keeps bits already pending from earlier setters until the next executeBindings
            // consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter running at the same time lands
            // its bit in the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valtefen.xsoft.x6.listener.ClickHandlers OnClick = mOnClick;
        android.view.View.OnClickListener androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListenerNullO = null;

        // 0x3 is onClick (0x1) or rebind-all (0x2); after invalidateAll the flags are 0x2, and 0x2
        // & 0x3 = 0x2, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the local stays null, so both views below get a null
                // listener and stop forwarding clicks.
                if (OnClick != null) {
                    // read OnClick::onClick
                    androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListenerNullO = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(OnClick));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same wrapper serves both views, so the handler receives whichever view was
            // clicked.
            this.btnDelete.setOnClickListener(androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListenerNullO);
            this.mboundView1.setOnClickListener(androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListenerNullO);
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
            // Returning null for a null target lets the result go straight into
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // value is non-null here, because the wrapper is only installed when setValue returned
            // this, which needs a non-null target.
            value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag: 0x1L onClick, 0x2L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
