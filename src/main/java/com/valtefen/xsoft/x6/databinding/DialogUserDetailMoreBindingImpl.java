/*
 * Binds two values to a dialog layout: a boolean that picks the text of a toggle-style view, and a
 * click handler shared by that view and a cancel button. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings then recomputes only the outputs whose bits
 * are set. Dirty bits are 0x1 for the flag, 0x2 for the handler and 0x4 for a full invalidation.
 * They live in one field that is guarded by synchronizing on the binding.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class DialogUserDetailMoreBindingImpl extends DialogUserDetailMoreBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public DialogUserDetailMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: 0 is the root LinearLayout, 1 is vTaDynamic and 2 is btnCancel.
        // The superclass takes them in the order btnCancel, then vTaDynamic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogUserDetailMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vTaDynamic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, above the variable bits 0x1 and 0x2, so the masks 0x5
                // and 0x6 both match it.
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
        // Id 65 maps to isLookDynamic and id 2 maps to onClick. Any other id reports false.
        boolean variableSet = true;
        // 65: isLookDynamic, 2: onClick
        if (65 == variableId) {
            // Unboxing a null variable here throws NullPointerException. Only a non-null Boolean
            // can be passed.
            setIsLookDynamic((boolean) variable);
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
    public void setIsLookDynamic(boolean IsLookDynamic) {
        this.mIsLookDynamic = IsLookDynamic;
        synchronized(this) {
            // Setting the flag marks only the text part dirty. The listeners are left alone,
            // because 0x1 & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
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
        boolean isLookDynamic = mIsLookDynamic;
        java.lang.String vTaDynamicAndroidStringIsLookDynamicNotLookTaDynamicLookTaDynamic = null;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClickValue = mOnClick;
        android.view.View.OnClickListener onClickOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 means either the flag changed or everything was invalidated. For example, after
        // setIsLookDynamic(true) alone, dirty is 0x1: the text is recomputed, but the listener
        // block under 0x6 is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isLookDynamic) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read vTaDynamic.getResources().getString(isLookDynamic ? R.string.not_look_ta_dynamic : R.string.look_ta_dynamic)
                vTaDynamicAndroidStringIsLookDynamicNotLookTaDynamicLookTaDynamic = ((isLookDynamic) ? (vTaDynamic.getResources().getString(R.string.not_look_ta_dynamic)) : (vTaDynamic.getResources().getString(R.string.look_ta_dynamic)));
        }
        // Mask 0x6 means either a new handler or a full invalidation. A null handler leaves the
        // local listener null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (onClickValue != null) {
                    // one listener instance is reused across rebinds
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClickValue);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both views get the same listener instance, so the handler must use the View argument
            // to tell them apart.
            this.btnCancel.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.vTaDynamic.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The text is written only under the same mask that computed it, so the local string
            // is never read while it still holds its initial null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vTaDynamic, vTaDynamicAndroidStringIsLookDynamicNotLookTaDynamicLookTaDynamic);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
