/*
 * Drives the phone-contact row. Each of three setters stores a name, a click handler or a phone,
 * ORs its own bit into a dirty mask and requests a rebind. The bind pass then copies only the
 * dirty values into the views. Setters and the bind pass share the mask under the instance lock,
 * and the pass snapshots and clears it before touching any view. One reusable listener wrapper
 * forwards clicks from both the add button and the whole row to the current handler.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListAddPhoneContactItemBindingImpl extends ListAddPhoneContactItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar has no binding expression, so it is found by id and placed in slot 4. The
        // other views are found by the tags that mapping reads.
        sViewsWithIds.put(R.id.avatar, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mOnClickOnClickListener;

    public ListAddPhoneContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root row, 1 the name text, 2 the phone text, 3 the add button and 4
        // the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListAddPhoneContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the mapping tags on each tagged view. The avatar, found by id, is not touched.
        this.btnItemAdd.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhone.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit, which every mask in executeBindings includes, so
                // the next pass refreshes the listeners and both texts.
                mDirtyFlags = 0x8L;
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
        // An unknown id leaves all fields untouched and returns false, telling the caller the
        // variable does not belong to this layout.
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
            // The bit is ORed in, so changes already pending are kept. notifyPropertyChanged
            // informs observers of this binding, and the view update itself waits for the
            // requested pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = mName;
        ClickHandlers onClick = mOnClick;
        String phone = mPhone;

        View.OnClickListener onClickOnClickListener = null;

        // Mask 0xa is the onClick bit plus the catch-all bit. For example, setPhone alone leaves
        // flags at 0x4, and 0x4 & 0xa is 0, so the listeners are not rebuilt.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null handler leaves the local listener null, so the calls below remove any
                // listener from both the button and the row.
                if (onClick != null) {
                    // reuse one listener wrapper and point it at the current handler
                    onClickOnClickListener = (((mOnClickOnClickListener == null) ? (mOnClickOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickListener).setValue(onClick));
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnItemAdd.setOnClickListener(onClickOnClickListener);
            this.mboundView0.setOnClickListener(onClickOnClickListener);
        }
        // 0xc is the phone bit plus catch-all, and 0x9 below is the name bit plus catch-all. With
        // flags 0x4, only the phone text is set.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, phone);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returns null when given null, so a cleared handler yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): onClick
        flag 2 (0x4L): phone
        flag 3 (0x8L): null
    flag mapping end*/
}
