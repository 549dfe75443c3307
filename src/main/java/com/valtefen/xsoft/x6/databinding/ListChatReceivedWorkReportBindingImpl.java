/*
 * Implements the received work-report row binding. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind; executeBindings later snapshots and clears those bits and
 * writes only the affected views. Text values go to the three TextViews, and the content listener
 * is wrapped and placed on vMsgContent. The ClickHandlers goes only to the included chat-received
 * binding, which this class also invalidates, checks for pending work, hands the lifecycle owner
 * to and rebinds after its own views. Bit 0x20 stands for a full refresh and is part of every
 * mask, so invalidateAll rewrites every view.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatReceivedWorkReportBindingImpl extends ListChatReceivedWorkReportBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the six binding slots, 0 to 5: the root in slot 0 includes
        // layout_chat_received into slot 5. No view is located by id, so sViewsWithIds stays null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {5},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_received});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView0;
    // variables
    private OnClickListenerImpl mOnContentClickOnClickAndroidViewViewOnClickListener;

    public ListChatReceivedWorkReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map as 4 tvContent, 3 tvMonth, 2 tvTitle, 1 vMsgContent, 0 root layout and 5 included
     * binding. A local field count of 0 means no observable fields are tracked.
     */
    private ListChatReceivedWorkReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // The tags on the root and bound views are cleared once mapping has used them, so they
        // carry no leftover value.
        this.mboundView01.setTag(null);
        this.tvContent.setTag(null);
        this.tvMonth.setTag(null);
        this.tvTitle.setTag(null);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x20, which schedules one full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is kept here; per-variable bits would add nothing
                // because every test in executeBindings also checks 0x20.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, then also reports pending work
            // held by the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so a caller setting variables generically can tell this
        // layout lacks that variable. A value of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (46 == variableId) {
            setContent((CharSequence) variable);
        }
        else if (45 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (43 == variableId) {
            setOnContentClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else if (27 == variableId) {
            setMonth((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set before the rebind request, so the pass that runs will see it. A setter
        // that races with executeBindings never loses its bit, because the snapshot and the reset
        // happen under the same lock.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setOnContentClick(@Nullable View.OnClickListener OnContentClick) {
        this.mOnContentClick = OnContentClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMonth(@Nullable CharSequence Month) {
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed atomically and the values are read afterwards. A value
            // set just after the snapshot is written in this pass and again in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence content = mContent;
        java.lang.CharSequence title = mTitle;
        android.view.View.OnClickListener onContentClick = mOnContentClick;
        java.lang.CharSequence month = mMonth;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener onContentClickOnClickAndroidViewViewOnClickListener = null;

        // Example: after setOnContentClick alone, dirtyFlags is 0x4, and 0x4 & 0x24 is nonzero, so
        // the wrapper is refreshed. A single wrapper instance is created lazily and reused, with
        // its target swapped on each bind. A null listener leaves the local null, which clears
        // vMsgContent's click listener below.
        if ((dirtyFlags & 0x24L) != 0) {
                if (onContentClick != null) {
                    // read onContentClick::onClick
                    onContentClickOnClickAndroidViewViewOnClickListener = (((mOnContentClickOnClickAndroidViewViewOnClickListener == null) ? (mOnContentClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnContentClickOnClickAndroidViewViewOnClickListener).setValue(onContentClick));
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The ClickHandlers is not applied to any view of this layout; it only reaches the
            // included binding.
            this.mboundView0.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.vMsgContent.setOnClickListener(onContentClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Example: setMonth gives 0x10, and 0x10 & 0x30 is nonzero, so only tvMonth among the
            // text views is rewritten.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, month);
        }
        // The included binding is rebound last, after this layout's own views.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target means a caller would install no listener at all
            // rather than a wrapper around nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The delegate call is bracketed by instrumentation enter and exit calls that receive
            // the clicked view and this wrapper.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): title
        flag 2 (0x4L): onContentClick
        flag 3 (0x8L): onClick
        flag 4 (0x10L): month
        flag 5 (0x20L): null
    flag mapping end*/
}
