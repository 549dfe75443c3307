/*
 * Binds four values onto a sent knowledge card: a content click listener, the card text, the click
 * handlers and an image URL. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then copies only the changed values into vMsgContent and three included
 * bindings. Bit 0x10 is the full-refresh bit and is part of every mask. Included bindings are
 * invalidated, given the lifecycle owner, checked for pending work and executed together with this
 * one.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatKnowladgeSendItemBindingImpl extends ListChatKnowladgeSendItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Entry 0, the root, holds slots 2 and 3; entry 1, vMsgContent, holds the card content
        // include in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_send", "layout_chat_received_status"},
            new int[] {2, 3},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_send, com.valtefen.xsoft.x6.R.layout.layout_chat_received_status});
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_knowledge_content"},
            new int[] {4},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_knowledge_content});
        // No view is looked up by id; all views come from layout tags or includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding mboundView2;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding mboundView3;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatKnowledgeContentBinding mboundView4;
    // listeners
    private OnClickListenerImpl1 mOnContentClickOnClickAndroidViewViewOnClickListener;

    public ListChatKnowladgeSendItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills five slots, with the root in slot 0 and
        // vMsgContent in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListChatKnowladgeSendItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange never
        // has work.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding) bindings[2];
        // Containment lets a rebind request from the included binding go through this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.valtefen.xsoft.x6.databinding.LayoutChatKnowledgeContentBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single full-refresh bit 0x10 and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own bits, so each must be invalidated here too.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if its own bits are set or if any include has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only four ids are handled, the same ones the setters pass to notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (43 == variableId) {
            setOnContentClick((android.view.View.OnClickListener) variable);
        }
        else if (30 == variableId) {
            setText1((java.lang.CharSequence) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (54 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnContentClick(@Nullable android.view.View.OnClickListener OnContentClick) {
        this.mOnContentClick = OnContentClick;
        synchronized(this) {
            // Bit 0x1 is read through mask 0x11, both where the card listener is built and where
            // it is installed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setText1(@Nullable java.lang.CharSequence Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            // Bit 0x2 reaches only the card text, through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 sends one handler to both the sender row and the status include, through
            // mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x8 reaches only the card picture, through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter running during the pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onContentClick = mOnContentClick;
        java.lang.CharSequence text1 = mText1;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.String imageUrl = mImageUrl;
        android.view.View.OnClickListener onContentClickAndroidViewViewOnClickListener = null;

        // Example: setImageUrl alone gives 0x8. Masked with 0x11, 0x14 or 0x12 it gives 0, while
        // 0x8 & 0x18 is 0x8. So only mboundView4.setImageUrl runs, and then the three includes
        // execute.
        if ((dirtyFlags & 0x11L) != 0) {
                // The wrapper is created once and reused; setValue(null) returns null, which
                // leaves the local null.
                if (onContentClick != null) {
                    // read onContentClick::onClick
                    onContentClickAndroidViewViewOnClickListener = (((mOnContentClickOnClickAndroidViewViewOnClickListener == null) ? (mOnContentClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOnContentClickOnClickAndroidViewViewOnClickListener).setValue(onContentClick));
                }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setOnClick(onClick);
            this.mboundView3.setOnClick(onClick);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView4.setContent(text1);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView4.setImageUrl(imageUrl);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // This shares the build step's mask, so a null local clears the card listener only
            // after a real change or on a full refresh.
            this.vMsgContent.setOnClickListener(onContentClickAndroidViewViewOnClickListener);
        }
        // Includes execute after their values are set, so the new values appear in this pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl1 setValue(android.view.View.OnClickListener value) {
            // Returning null instead of the wrapper lets a null listener remove click handling
            // from the card.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Instrumentation calls surround the forwarded click.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onContentClick
        flag 1 (0x2L): text1
        flag 2 (0x4L): onClick
        flag 3 (0x8L): imageUrl
        flag 4 (0x10L): null
    flag mapping end*/
}
