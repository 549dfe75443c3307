/*
 * Concrete binding for the sent work-report row. It writes the title, content and month texts to
 * three labels, attaches the content listener to the card container, and hands the click handler
 * to two included layouts. Each of the five setters sets its own dirty bit, notifies property
 * observers and requests a rebind. executeBindings reads and clears the bits under the lock, then
 * tests one mask per view so only changed values are pushed. The included bindings are
 * invalidated, queried, given the lifecycle owner and executed together with this one.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatSendWorkReportBindingImpl extends ListChatSendWorkReportBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 card container, 2 title, 3 month, 4 content, 5 the
        // layout_chat_send binding, 6 the layout_chat_received_status binding. Both includes sit
        // in slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_send", "layout_chat_received_status"},
            new int[] {5, 6},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_send, com.valtefen.xsoft.x6.R.layout.layout_chat_received_status});
        // No slot is found by view id. All come from the includes or from the tags on bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding mboundView5;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding mboundView6;
    // listeners
    private OnClickListenerImpl1 mOnContentClickOnClickAndroidViewViewOnClickListener;

    public ListChatSendWorkReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListChatSendWorkReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is tvContent, tvMonth, tvTitle, vMsgContent, so slots 4, 3, 2 and 1
        // are passed in that order; changing it would swap the labels.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.tvContent.setTag(null);
        this.tvMonth.setTag(null);
        this.tvTitle.setTag(null);
        // The tags were only needed to find these views during mapping, so they are cleared.
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Initial full pass over every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so
                // after invalidateAll every block runs.
                mDirtyFlags = 0x20L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 46, 45, 43, 2 and 27 pick the five setters. Unknown ids return false and change
        // nothing.
        if (46 == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (45 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (43 == variableId) {
            setOnContentClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (27 == variableId) {
            setMonth((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            // Each setter owns one bit: content 0x1, title 0x2, content listener 0x4, handler 0x8,
            // month 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setOnContentClick(@Nullable android.view.View.OnClickListener OnContentClick) {
        this.mOnContentClick = OnContentClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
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
    public void setMonth(@Nullable java.lang.CharSequence Month) {
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this never reports a handled change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock pairs with the setters' locked OR, so a change made after
            // this point sets its bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence content = mContent;
        java.lang.CharSequence title = mTitle;
        android.view.View.OnClickListener onContentClick = mOnContentClick;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.CharSequence month = mMonth;
        android.view.View.OnClickListener onContentClickAndroidViewViewOnClickListener = null;

        // Mask 0x24 is the content-listener bit plus full refresh. Example: after only setTitle
        // the flags are 0x2; 0x2 & 0x24 = 0, so the listener is not rebuilt and only the title
        // block (0x22) runs.
        if ((dirtyFlags & 0x24L) != 0) {
                // A null listener leaves the wrapper null, which removes the card's click listener
                // below. Otherwise a single OnClickListenerImpl1 is created once and then
                // retargeted.
                if (onContentClick != null) {
                    // read onContentClick::onClick
                    onContentClickAndroidViewViewOnClickListener = (((mOnContentClickOnClickAndroidViewViewOnClickListener == null) ? (mOnContentClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOnContentClickOnClickAndroidViewViewOnClickListener).setValue(onContentClick));
                }
        }

        // Mask 0x28 is the handler bit plus full refresh. The handler reaches only the two
        // includes, never the card itself.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView5.setOnClick(onClick);
            this.mboundView6.setOnClick(onClick);
        }

        // Mask 0x21: the content bit or full refresh.
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }

        // Uses the same 0x24 mask as the wrapper step, so the container gets either the freshly
        // computed listener or null.
        if ((dirtyFlags & 0x24L) != 0) {
            this.vMsgContent.setOnClickListener(onContentClickAndroidViewViewOnClickListener);
        }

        // Mask 0x30: the month bit or full refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, month);
        }
        executeBindingsOn(mboundView5);
        // Both children run last, after this pass has handed them the handler.
        executeBindingsOn(mboundView6);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl1 setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so a cleared listener is removed from the view rather than
            // wrapped.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // Delegates to the listener captured at the last rebind, between the instrumentation
            // enter and exit calls.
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
