/*
 * Implements the login binding: it locates the nine login views, stores the phone and click
 * handler set through setPhone, setClick or setVariable, and applies them in executeBindings. Each
 * setter stores its value, sets its own dirty bit, notifies observers of the property and requests
 * a rebind. executeBindings then reads and clears the bits under the lock and updates only the
 * views whose inputs changed. One shared OnClickListenerImpl forwards clicks from four views to
 * the current handler, wrapped in instrumentation enter and exit calls.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for the three views found by id. The other slots, 0 to 5, are views with binding
        // tags, which the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_x6, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.btn_wechat, 8);
    }
    // listeners
    private OnClickListenerImpl mClickListener;

    public FragmentLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnExperienceLogin.setTag(null);
        this.btnLogin.setTag(null);
        this.etMobileNumber.setTag(null);
        this.scroll.setTag(null);
        this.tvCodeLogin.setTag(null);
        this.tvRegister.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything: executeBindings masks with 5 and 6, and both
                // include 4, so the text and the listeners are both reapplied.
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
        // 29 and 24 are the ids the setters below pass to notifyPropertyChanged. Any other id
        // leaves state untouched and returns false.
        if (29 == variableId) {
            setPhone((String) variable);
        }
        else if (24 == variableId) {
            setClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // Bit 0x1 marks the phone as changed, ORed in so a pending click change is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks the click handler as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
        java.lang.String phone = mPhone;
        com.valtefen.xsoft.x6.listener.ClickHandlers click = mClick;
        OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;

        // The masks pick which groups to update: 5 covers a phone change or a full refresh, and 6
        // covers a handler change or a full refresh. For example, after only setClick the flags
        // are 0x2, so fb2 is 2 and fb1 is 0, and the mobile number text is left alone.
        long fb1 = dirtyFlags & 5;
        long fb2 = dirtyFlags & 6;
        if (fb2 != 0) {

                // With a null handler the listener stays null, so the four views below lose their
                // click listeners. Otherwise the single cached listener is created once and
                // repointed at the new handler.
                if (click != null) {
                    clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(click));
                }
        }
        if ((fb2) != 0) {

            this.btnExperienceLogin.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvCodeLogin.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((fb1) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNumber, phone);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the listeners instead of
            // attaching one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The instrumentation enter and exit calls bracket the forwarded call to the handler.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
