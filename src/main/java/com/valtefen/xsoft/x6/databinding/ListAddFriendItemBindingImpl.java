/*
 * Implements the add-friend row binding with a dirty-bit scheme. Each setter stores its value,
 * sets one bit and schedules a rebind. executeBindings takes and clears the mask, then updates
 * only the views whose bits are set. The contact flag drives two views in opposite directions: it
 * shows a fourth text view and hides the add button. The click handler reaches that button through
 * a reused listener. Bit 0x10 is the full-refresh bit present in every mask, so the first pass
 * after construction fills in all views.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListAddFriendItemBindingImpl extends ListAddFriendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    private OnClickListenerImpl mOnClickListener;

    private long mDirtyFlags = -1L;

    public ListAddFriendItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: 0 is the root, 1 the username, 2 the phone, 3 the add button, 4 the contact
        // label and 5 the avatar.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListAddFriendItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.facebook.drawee.view.SimpleDraweeView) bindings[5],
                (android.widget.Button) bindings[3], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        // Only the expression-bound views have their tags cleared; the avatar, found by id, is
        // left alone.
        this.btnItemAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPhone.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, which every mask in executeBindings includes, so all four values are
            // reapplied.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * IDs 35, 29, 2 and 39 route to the four setters, and unknown IDs return false. The contact ID
     * needs a non-null Boolean because the cast unboxes it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setName((java.lang.String) variable);
        } else if (29 == variableId) {
            setPhone((java.lang.String) variable);
        } else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        } else if (39 == variableId) {
            setIsContact((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized (this) {
            // Bits are 0x1 name, 0x2 phone, 0x4 click and 0x8 contact flag. Each mask below ORs
            // one of these with 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setIsContact(boolean IsContact) {
        this.mIsContact = IsContact;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the mask together so that a set made during the pass triggers
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String phone = mPhone;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        boolean isContact = mIsContact;

        int btnItemAddAndroidVisibilityIsContactVISIBLEGONE = 0;
        boolean isContact2 = false;
        android.view.View.OnClickListener onClickJavaLangObjectNullClck = null;
        int mboundView4AndroidVisibilityIsContactVISIBLEGONE = 0;

        // 0x14 is the click bit plus the full-refresh bit.
        if ((dirtyFlags & 0x14L) != 0) {



            // A null handler leaves the listener null, so the button loses its previous click
            // listener.
            if (onClick != null) {
                onClickJavaLangObjectNullClck = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(onClick));
            }
        }
        // 0x18 is the contact bit plus the full-refresh bit. For isContact true the button becomes
        // GONE and the label VISIBLE; false gives the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x18L) != 0) {



            // read isContact
            isContact2 = isContact;
            if ((dirtyFlags & 0x18L) != 0) {
                if (isContact2) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // read isContact ? View.GONE : View.VISIBLE
            btnItemAddAndroidVisibilityIsContactVISIBLEGONE = ((isContact2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isContact ? View.VISIBLE : View.GONE
            mboundView4AndroidVisibilityIsContactVISIBLEGONE = ((isContact2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnItemAdd.setOnClickListener(onClickJavaLangObjectNullClck);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both visibilities are written under the same mask, so the two views always switch
            // together.
            this.btnItemAdd.setVisibility(btnItemAddAndroidVisibilityIsContactVISIBLEGONE);
            this.mboundView4.setVisibility(mboundView4AndroidVisibilityIsContactVISIBLEGONE);
        }
        // 0x12 is the phone bit plus full refresh; the name below uses 0x11 in the same way.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phone);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;

        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so the button's listener is cleared rather than
            // left pointing at an empty wrapper.
            return value == null ? null : this;
        }

        public void onClick(android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // value is non-null whenever this listener is attached, because setValue only returns
            // this for a non-null handler.
            value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
