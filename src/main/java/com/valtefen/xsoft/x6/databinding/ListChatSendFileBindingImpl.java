/*
 * Binds a chat list row made of a ConstraintLayout root, a text view for the message and two
 * included layouts, one from layout_chat_send and one from layout_chat_received_status. Each
 * setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes only the changed values to the views. The
 * click handler is passed down to both included bindings and is also wrapped in one reused
 * OnClickListenerImpl for the message view. The constructor ends with invalidateAll, so the first
 * pass binds every value.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatSendFileBindingImpl extends ListChatSendFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 the message text view, and 2 and 3 the included
        // layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes sit inside the view in slot 0 and fill slots 2 and 3 in the same order as
        // the names, so slot 2 holds the send layout's binding and slot 3 the status layout's.
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_send", "layout_chat_received_status"},
            new int[] {2, 3},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_send,
                    com.valtefen.xsoft.x6.R.layout.layout_chat_received_status});
        // Null means no view is looked up by id alone, so every slot comes from the tag and
        // include mapping.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding mboundView3;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding mboundView2;
    /**
     * Created on the first bind that has a non-null handler and then kept; later binds only
     * replace the handler it holds.
     */
    private OnClickListenerImpl mOnClickListener;

    // 0x1: onClick, 0x2: message, 0x4: rebind all
    private long mDirtyFlags = -1L;

    public ListChatSendFileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the four slot objects that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListChatSendFileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (com.valtefen.xsoft.x6.databinding.LayoutChatSendBinding) bindings[2];
        // Registering the included binding ties it to this one, so its pending work runs along
        // with this binding's pass.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the view's tag once the view has been mapped to its slot.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedStatusBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.vMsgContent.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 on its own already passes both the 0x5 and 0x6
                // masks in executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own flags, so each must be invalidated separately.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 from invalidateAll, means work is waiting.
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
        return false;
    }

    // Variable ids: 2 = onClick, 63 = message
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that the variable is not part of this
        // layout.
        if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (63 == variableId) {
            setMessage((java.lang.CharSequence) variable);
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
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under the same lock. notifyPropertyChanged then informs observers of this binding,
            // and requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.CharSequence Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so a
        // field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one step means that a setter running during this
            // pass sets bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence message = mMessage;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        com.valtefen.xsoft.x6.databinding.ListChatSendFileBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 covers onClick or rebind-all. For example, after only setMessage the flags are 0x2,
        // and 0x2 & 0x5 is 0, so the listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {



                if (onClick != null) {
                    // With a null handler the local listener stays null, so the message view is
                    // given a null listener below.
                    androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = (mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener;
                    // setValue returns null for a null handler and returns this otherwise.
                    androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener.setValue(onClick);
                }
        }
        // 0x6 covers message or rebind-all. After only setOnClick the flags are 0x1, and 0x1 & 0x6
        // is 0, so the text is not set again.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vMsgContent, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same handler goes to both included bindings, which apply it in their own pass
            // below.
            this.mboundView2.setOnClick(onClick);
            this.mboundView3.setOnClick(onClick);
            this.vMsgContent.setOnClickListener(androidViewViewOnClickListenerOnClickAndroidViewViewOnClickListener);
        }
        // The included bindings run after their handler has been set, so they use the new value in
        // this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
    /**
     * Adapts a ClickHandlers to View.OnClickListener. onClick uses value without a null check, and
     * value is non-null while the listener is attached, because executeBindings attaches it only
     * after setValue with a non-null handler.
     */
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // The handler call is wrapped in the NBS instrumentation enter and exit calls, and it
            // receives the view that was clicked.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
