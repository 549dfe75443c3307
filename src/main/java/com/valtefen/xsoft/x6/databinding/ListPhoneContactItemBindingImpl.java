/*
 * Implements the contact-row binding. It resolves the row's views once at construction, records
 * each setter call as a bit in a dirty mask, and on executeBindings copies only the changed values
 * into the views. Bits 0x1, 0x2 and 0x4 mark name, click handler and phone, and 0x8 marks a full
 * refresh set by invalidateAll. The click handler is wrapped in one reused listener that is
 * installed on both the call button and the inner row layout. Writes to the mask are guarded by
 * the instance lock, so a setter and a rebind on different threads do not lose each other's bits.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListPhoneContactItemBindingImpl extends ListPhoneContactItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar carries an id rather than a binding tag, so mapBindings finds it by
        // R.id.avatar and stores it at slot 5 of the bindings array.
        sViewsWithIds.put(R.id.avatar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListPhoneContactItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root SlideItemLayout, 1 the inner LinearLayout, 2 the username, 3
        // the phone, 4 the call button and 5 the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListPhoneContactItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.android.common.widget.SlideItemLayout) bindings[0]
            );
        // Clears the tags mapBindings used to find tagged views; the avatar is skipped because it
        // was found by id.
        this.btnCall.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPhone.setTag(null);
        this.tvUsername.setTag(null);
        this.vItem.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first rebind sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it: 0x8 alone satisfies every mask in
                // executeBindings, so all three values are written on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter ran or invalidateAll was called since executeBindings
            // last cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps binding-resource ids to setters: 35 to name, 2 to the click handler and 29 to
        // phone. Any other id returns false.
        if (35 == variableId) {
            setName((String) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else if (29 == variableId) {
            setPhone((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Sets bit 0x1, then notifies observers of property 35 and schedules a rebind.
            // Repeated calls before the rebind set the same bit again, so the text is written once
            // with the latest value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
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
            // Snapshots and clears the mask under the lock, so a setter that runs during this pass
            // sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        ClickHandlers onClick = mOnClick;
        java.lang.String phone = mPhone;
        android.view.View.OnClickListener onClickOnClickAndroidViewViewOnClickListener = null;

        // 0xa is click-handler bit 0x2 plus full-refresh bit 0x8. For example, after only setPhone
        // the mask is 0x4, 0x4 & 0xa is 0, and the listeners are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null handler the local stays null, so the setOnClickListener calls below
            // remove any existing listener.
            if (onClick != null) {
                // reuse one listener instance across rebinds
                if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the wrapper itself for a non-null handler, so both views share
                // one listener object.
                onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
            }
        }
        // 0xc is phone bit 0x4 plus 0x8; after setPhone alone, 0x4 & 0xc is 0x4 and only tvPhone
        // is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnCall.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        // 0x9 is name bit 0x1 plus 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced in place on each rebind that
         * changes the handler.
         */
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Brackets the forwarded click with the instrumentation library's enter and exit
            // hooks. The handler receives the clicked view, which is either btnCall or the inner
            // row layout.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
