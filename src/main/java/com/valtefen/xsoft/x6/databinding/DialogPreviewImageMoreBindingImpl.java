/*
 * Binds a click-handler variable to a dialog layout that has three text buttons under a root
 * LinearLayout. The constructor maps the views by index, clears their tags and marks the whole
 * binding dirty. setOnClick stores the handler, sets a dirty bit and asks for a rebind.
 * executeBindings later consumes the dirty bits and gives all three buttons one shared listener
 * that forwards to the handler. The dirty-flag field is shared by the setters and executeBindings,
 * and every read or write of it is synchronized on the binding.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class DialogPreviewImageMoreBindingImpl extends DialogPreviewImageMoreBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public DialogPreviewImageMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views. Indices 1 to 3 are the buttons handed to the
        // superclass and index 0 is the root. Both static tables are null, so no view is looked up
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPreviewImageMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views are mapped, so the tag values used for mapping do not
        // stay on the views.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.btnSendContact.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // invalidateAll runs last, after every view field is assigned, so the first binding pass
        // can touch all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit and sits above the only variable bit, 0x1.
                // executeBindings tests the mask 0x3, so either a full invalidation or a new
                // handler rewires the buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor calls invalidateAll, the field holds all ones, so the binding
            // already counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is handled. Any other id returns false, so the caller can tell that
        // the id does not belong to this layout.
        boolean variableSet = true;
        // 2: onClick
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
            // Bit 0x1 records a changed handler. The property-change notice uses the same id 2
            // that setVariable accepts.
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
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets fresh bits for the next pass instead of having them wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers onClickValue = mOnClick;
        android.view.View.OnClickListener onClickOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the local listener stays null, so the three buttons below
                // get a null listener and stop reacting to clicks.
                if (onClickValue != null) {
                    // one listener instance is reused across rebinds
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        // The wrapper is created lazily on the first non-null handler. Later
                        // handlers only swap its value.
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClickValue);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three buttons share one listener, so the handler must use the View argument to
            // tell which button was pressed.
            this.btnCancel.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnSendContact.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded between instrumentation enter and exit calls. The exit call
            // is only reached if the handler returns normally.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
