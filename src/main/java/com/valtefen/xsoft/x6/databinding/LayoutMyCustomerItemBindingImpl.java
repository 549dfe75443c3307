/*
 * Keeps the views of the my-customer item layout in step with three bound values (a check icon, a
 * "concerned" drawable and click handlers) and with one included status layout held as vStatus.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose bit group is set. The include
 * is observed as local field 0, so its changes mark this binding dirty. Invalidation, pending
 * checks, the lifecycle owner and each binding pass are all passed down to it.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutMyCustomerItemBindingImpl extends LayoutMyCustomerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen view slots in total. Slot 5, a LinearLayout, hosts the included status layout,
        // and that layout's binding lands in slot 6 and becomes vStatus.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(5, 
            new String[] {"layout_my_customer_item_status"},
            new int[] {6},
            new int[] {R.layout.layout_my_customer_item_status});
        // Slots 7 to 14 are views known only by their ids. They carry no expressions, so they are
        // captured as fields but never updated in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.tv_date1, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_stage, 12);
        sViewsWithIds.put(R.id.tv_date_relative, 13);
        sViewsWithIds.put(R.id.tv_phone_record, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutMyCustomerItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-element array, and the private
        // constructor then picks views out of it by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutMyCustomerItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only vStatus, watched as field 0, which is
        // why onFieldChange handles just case 0.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.valtefen.xsoft.x6.databinding.LayoutMyCustomerItemStatusBinding) bindings[6]
            );
        // Each bound view's tag is reset to null once the view has been captured into a field.
        this.cbtnMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        this.tvName1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is part of every mask in executeBindings (0x18, 0x12, 0x14), so
                // setting it alone forces every binding to be reapplied on the next pass. The
                // include is invalidated too, so its views refresh as well.
                mDirtyFlags = 0x10L;
        }
        vStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included vStatus binding still
            // has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids route to the three setters, and any other id returns false so the caller
        // knows this layout has no such variable. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (17 == variableId) {
            setCheckIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (3 == variableId) {
            setConcerned((android.graphics.drawable.Drawable) variable);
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
    public void setCheckIcon(@Nullable android.graphics.drawable.Drawable CheckIcon) {
        // The value is stored first, then bit 0x2 is set under the same lock executeBindings uses
        // to take the bits, so a set made during a running pass survives for the next one. The
        // other two setters follow this pattern with bits 0x4 and 0x8.
        this.mCheckIcon = CheckIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setConcerned(@Nullable android.graphics.drawable.Drawable Concerned) {
        this.mConcerned = Concerned;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included binding works with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        vStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVStatus((com.valtefen.xsoft.x6.databinding.LayoutMyCustomerItemStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVStatus(com.valtefen.xsoft.x6.databinding.LayoutMyCustomerItemStatusBinding VStatus, int fieldId) {
        // Only fieldId 0 from the include is acted on: it sets bit 0x1 and returns true to request
        // a rebind, and other field ids are ignored. No view update in executeBindings tests 0x1,
        // so the pass it triggers reaches the include through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a setter that runs while views
            // are being updated leaves fresh bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable checkIcon = mCheckIcon;
        android.graphics.drawable.Drawable concerned = mConcerned;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;

        // 0x18 means the click handlers changed or a full rebind is due. Example: after only
        // setConcerned, dirtyFlags is 0x4, so 0x4 & 0x18 is 0 and the listeners are left alone,
        // while 0x4 & 0x14 is nonzero and only the two drawables are redrawn.
        if ((dirtyFlags & 0x18L) != 0) {
                if (onClick != null) {
                    // reuse a single listener instance, pointed at the current handlers
                    onClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // With null handlers the local listener stays null, so both views receive a null
            // listener and no click is forwarded through this binding.
            this.cbtnMore.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        // 0x12 is the check-icon bit plus the full-rebind bit. A null drawable is passed through
        // unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cbtnMore, checkIcon);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.tvName, concerned);
            TextViewBindingAdapter.setDrawableLeft(this.tvName1, concerned);
        }
        // Runs the included status binding's pending work after this layout's own views are
        // updated.
        executeBindingsOn(vStatus);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handlers that clicks are forwarded to; it is replaced on each pass that
         * rebinds the listener.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returns null for a null value, so executeBindings installs no listener instead of one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded to the stored handlers between the instrumentation enter and
            // exit calls.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();}
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vStatus
        flag 1 (0x2L): checkIcon
        flag 2 (0x4L): concerned
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
