/*
 * Binds a phone-contact row by keeping a bit set of dirty properties. Each setter stores its
 * value, sets its bit, notifies observers of the property id and requests a rebind;
 * executeBindings later takes and clears the bits and writes only the changed values to the views.
 * The root LinearLayout gets the click handler, wrapped in one reused OnClickListenerImpl. The
 * CheckBox gets the checked state and a VISIBLE or INVISIBLE visibility. The bits are read and
 * cleared under a lock on this object, while the property fields are read after that lock is
 * released.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@SuppressWarnings("unchecked")
public class ListChoicePhoneContactItemBindingImpl extends ListChoicePhoneContactItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar is found by its view id, at slot 4. mapBindings fills slots 0 to 3 from
        // the layout's own binding tags.
        sViewsWithIds.put(R.id.avatar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    // variables
    private com.valtefen.xsoft.x6.databinding.ListChoicePhoneContactItemBindingImpl.OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListChoicePhoneContactItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, read by the private constructor as: 0 root
        // LinearLayout, 1 CheckBox, 2 username text, 3 phone text, 4 avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListChoicePhoneContactItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapping tags are cleared on the live views once they are found. The avatar was found
        // by id, so its tag is left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPhone.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with only the invalidate-all bit 0x20. Every mask
        // in executeBindings includes 0x20, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one a setter set after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. The boolean ids need a non-null Boolean, because a
        // null value throws NullPointerException when unboxed.
        if (64 == variableId) {
            setIsCheckedVisible((boolean) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
        }
        else if (11 == variableId) {
            setChecked((boolean) variable);
        }
        else if (29 == variableId) {
            setPhone((String) variable);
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
    public void setIsCheckedVisible(boolean IsCheckedVisible) {
        this.mIsCheckedVisible = IsCheckedVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        // The bits are copied and reset inside the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of having them wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCheckedVisible = mIsCheckedVisible;
        java.lang.String name = mName;
        boolean checked = mChecked;
        java.lang.String phone = mPhone;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        int isCheckedVisibleViewVISIBLEViewINVISIBLE = 0;

        // 0x31 means isCheckedVisible, onClick or invalidate-all changed, while visibility itself
        // is recomputed only under 0x21. For example, if only setName ran, the bits are 0x2 and
        // this block and the click block are both skipped.
        if ((dirtyFlags & 0x31L) != 0) {



                if (((dirtyFlags & 0x21L) != 0)) {
                    // record which branch of isCheckedVisible was taken
                    dirtyFlags |= isCheckedVisible ? 0x80L : 0x40L;
                }
                // When this is skipped the local stays 0, which equals View.VISIBLE. The
                // visibility write below is guarded by the same 0x21 mask, so that default is
                // never applied.
                if (((dirtyFlags & 0x21L) != 0)) {
                    // read isCheckedVisible ? View.VISIBLE : View.INVISIBLE
                    isCheckedVisibleViewVISIBLEViewINVISIBLE = (isCheckedVisible) ? View.VISIBLE : View.INVISIBLE;
                }
        }
        // The handler and isCheckedVisible both feed the root's click setup, so a change to either
        // one redoes it.
        if ((dirtyFlags & 0x31L) != 0) {

            com.valtefen.xsoft.x6.databinding.ListChoicePhoneContactItemBindingImpl.OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
            // A null handler leaves the listener null, so the root's listener is cleared.
            // Otherwise the single cached wrapper is created on first use and then pointed at the
            // current handler.
            if (onClick != null) {
                onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener;
                if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                    onClickOnClickAndroidViewViewOnClickListener = new com.valtefen.xsoft.x6.databinding.ListChoicePhoneContactItemBindingImpl.OnClickListenerImpl();
                    mOnClickOnClickAndroidViewViewOnClickListener = onClickOnClickAndroidViewViewOnClickListener;
                }
                onClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
            }

            // isCheckedVisible is passed as the adapter's clickable flag. For example, with a
            // handler set and isCheckedVisible false, the row gets the listener but is marked not
            // clickable.
            ViewBindingAdapter.setOnClick(this.mboundView0, onClickOnClickAndroidViewViewOnClickListener, isCheckedVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, checked);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // INVISIBLE rather than GONE keeps the check box's space in the layout, so the row
            // does not shift when the box is hidden.
            this.mboundView1.setVisibility(isCheckedVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phone);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCheckedVisible
        flag 1 (0x2L): name
        flag 2 (0x4L): checked
        flag 3 (0x8L): phone
        flag 4 (0x10L): onClick
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): isCheckedVisible is false
        flag 7 (0x80L): isCheckedVisible is true
    flag mapping end*/
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this shared wrapper forwards to. executeBindings replaces it on each pass
         * where the click bits are set.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so the result can serve directly as the listener;
            // executeBindings does not use the return value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the stored handler between the instrumentation's enter
            // and exit hooks. If the handler throws, the exit hook is not reached.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            this.value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
