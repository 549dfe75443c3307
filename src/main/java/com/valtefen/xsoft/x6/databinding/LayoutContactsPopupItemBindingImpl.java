/*
 * Binds a popup item layout: a label string goes to the TextView, a Drawable to the ImageView, and
 * a click handler to the root LinearLayout. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the bits, clears
 * them, and updates only the views whose bit is set, or all of them when the full-refresh bit 0x8
 * is set. OnClickListenerImpl wraps the handler, so one listener object is reused across rebinds.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutContactsPopupItemBindingImpl extends LayoutContactsPopupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // listeners
    private OnClickListenerImpl mOnClickListener;

    public LayoutContactsPopupItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array by view position: slot 0 is the root LinearLayout,
        // slot 1 the name TextView and slot 2 the ImageView. No view is looked up by id, because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutContactsPopupItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Once a view has been captured from the bindings array, its tag is cleared.
        this.icon.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the initial null label, icon and
        // handler before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of every mask in executeBindings (0x9,
                // 0xa and 0xc), so all three views are rebound.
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
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException from the cast.
        if (62 == variableId) {
            setLabel((String) variable);
        }
        else if (44 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // The flags are read and cleared under the lock. A setter that runs after this point
            // sets its bit again and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        android.graphics.drawable.Drawable icon = mIcon;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBindingImpl.OnClickListenerImpl onClickAndroidViewViewOnClickListenerImpl = null;

        // Each mask pairs one property bit with 0x8. For example, after only setIcon the flags are
        // 0x2: 0x2 & 0xa is nonzero while 0x2 & 0x9 and 0x2 & 0xc are zero, so only the ImageView
        // is updated.
        long dirtyFlagAndLabel = dirtyFlags & 0x9L;
        long dirtyFlagAndIcon = dirtyFlags & 0xaL;
        long dirtyFlagAndOnClick = dirtyFlags & 0xcL;

        if (dirtyFlagAndOnClick != 0) {
            // With a null handler the local stays null, and the layout's click listener is cleared
            // below. Otherwise the single cached listener is pointed at the new handler.
            if (onClick != null) {
                if (mOnClickListener == null) {
                    mOnClickListener = new OnClickListenerImpl();
                }
                onClickAndroidViewViewOnClickListenerImpl = mOnClickListener.setValue(onClick);
            }
        }
        if (dirtyFlagAndIcon != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
        }
        if (dirtyFlagAndOnClick != 0) {
            this.contentLayout.setOnClickListener(onClickAndroidViewViewOnClickListenerImpl);
        }
        if (dirtyFlagAndLabel != 0) {
            TextViewBindingAdapter.setText(this.tvName, label);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Calls the handler stored by setValue; the binding installs this listener only after
            // a non-null handler was set. Instrumentation enter and exit calls bracket the
            // delegate.
            this.value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
