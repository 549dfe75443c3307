/*
 * Implements the worker row binding by recording which bindable values changed in a dirty-flag
 * bitmask, then pushing only those values into the views when the framework runs executeBindings.
 * Each setter stores its value, sets its bit under the instance lock, notifies observers and
 * requests a rebind. executeBindings snapshots and clears the mask under the same lock. It then
 * updates the avatar, the row click listener, the checked state and the username text for
 * whichever bits are set. A single reusable listener object forwards row clicks to the current
 * click handler.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChoiceWorkerMemberItemBindingImpl extends ListChoiceWorkerMemberItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 worker, 0x4 name, 0x8 onClick, 0x10 checked, 0x20 invalidate all
    private long mDirtyFlags = -1L;

    public ListChoiceWorkerMemberItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListChoiceWorkerMemberItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.CheckedTextView) bindings[2]
            );
        // Clears the view tags once the views are held in fields, and invalidateAll then schedules
        // the first full bind.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the invalidate-all bit is enough, because every mask tested in
                // executeBindings (0x21, 0x28, 0x30, 0x24) includes 0x20, so the first pass writes
                // all four view properties.
                mDirtyFlags = 0x20L;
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
        // Dispatches by integer variable id to the typed setter, and an id this layout does not
        // use returns false. Passing null for the checked id throws NullPointerException when it
        // is unboxed to boolean.
        boolean variableSet = true;
        if (16 == variableId) {
            setWorker((com.valtefen.xsoft.x6.entity.dispatching.WorkerBean) variable);
        }
        else if (37 == variableId) {
            setPosition((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (11 == variableId) {
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorker(@Nullable com.valtefen.xsoft.x6.entity.dispatching.WorkerBean Worker) {
        this.mWorker = Worker;
        synchronized(this) {
            // The lock guards only the mask; the field write above and the notify and rebind calls
            // below run outside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.String Position) {
        this.mPosition = Position;
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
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
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means a setter called while bindings run
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.entity.dispatching.WorkerBean worker = mWorker;
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        boolean checked = mChecked;
        // For example, after setWorker alone the mask is 0x1, so 0x1 & 0x21 is nonzero and only
        // this avatar branch runs; the other three tests give zero.
        if ((dirtyFlags & 0x21L) != 0) {
            com.valtefen.xsoft.x6.features.crm.adapter.ChoiceWorkerAdapter.setAvatar(this.avatar, worker);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null handler clears the row listener. Otherwise the one cached OnClickListenerImpl
            // is created on first use and retargeted, and setValue returns that same instance for
            // a non-null handler.
            this.mboundView0.setOnClickListener(((onClick) == (null)) ? (null) : ((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(onClick) : mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick)));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.tvUsername.setChecked(checked);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Text and checked state both target tvUsername but under separate bits, so changing
            // the name does not reapply the checked state, and the reverse is also true.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returns null for a null handler, so the result can be passed straight to
         * setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The handler call sits between the instrumentation enter and exit hooks, so the click
            // is reported around the handler's own work.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
         }
    }
}
