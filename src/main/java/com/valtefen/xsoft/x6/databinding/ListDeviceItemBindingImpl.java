/*
 * Wires the device row's ClickHandlers property to the delete button. It maps the root
 * SlideItemLayout, the delete ImageView and the name TextView. setOnClick and invalidateAll set
 * dirty bits and request a rebind. executeBindings then either points one cached
 * OnClickListenerImpl at the current handler and installs it, or removes the listener when the
 * handler is null. Each click passes through instrumentation enter and exit hooks around the
 * forwarded call.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.widget.SlideItemLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListDeviceItemBindingImpl extends ListDeviceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the name TextView's id at slot 2 so mapBindings finds it by id. Slots 0 and 1 come
        // from binding tags on the root and the delete button.
        sViewsWithIds.put(R.id.tv_device_name, 2);
    }

    /**
     * Created on the first rebind that has a handler and reused afterwards, so a new handler only
     * swaps the value it forwards to.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    @NonNull
    private final SlideItemLayout mboundView0;

    public ListDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.btnDelete.setTag(null);
        this.mboundView0 = (SlideItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; together with the handler bit 0x1 it forms the 0x3 mask
            // tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @java.lang.Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the one setOnClick reports through notifyPropertyChanged; any other id returns
        // false.
        if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.listener.ClickHandlers ClickHandlers = mOnClick;
        android.view.View.OnClickListener callbackOnClickAndroidViewViewOnClickListener = null;

        // Example: after setOnClick(h) the mask is 0x1, and 0x1 & 0x3 is nonzero. With h non-null
        // the cached listener is pointed at h; with h null the local stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (ClickHandlers != null) {
                // read ClickHandlers::onClick
                callbackOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(ClickHandlers));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing the null left by a null handler removes any earlier listener, so clicks stop
            // reaching an old handler.
            this.btnDelete.setOnClickListener(callbackOnClickAndroidViewViewOnClickListener);
        }
    }

    @java.lang.Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ClickHandlers value;

        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returns itself for a non-null value so the result can go straight into
            // setOnClickListener. A null value yields null, meaning no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The enter and exit hooks wrap the forwarded call, and the clicked view is passed
            // through to the handler unchanged.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
