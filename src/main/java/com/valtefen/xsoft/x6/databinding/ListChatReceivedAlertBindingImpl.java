/*
 * Implements the alert row binding by mapping the inflated views into numbered slots, recording
 * changed values in a bit mask, and pushing only those changes onto the views when executeBindings
 * runs. The title, click and message setters store the value, set its bit under the object lock,
 * notify observers and request a rebind. executeBindings snapshots and clears the mask, then
 * updates the title text, the message text and the click wiring whose bits are set. An included
 * layout_chat_received binding is kept as a child: it is invalidated, checked for pending work,
 * given the lifecycle owner and the click handler, and executed in the same pass.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatReceivedAlertBindingImpl extends ListChatReceivedAlertBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; the include found under slot 0, the root, is bound into slot 4,
        // which is where the constructor reads the included binding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {4},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_chat_received});
        sViewsWithIds = new android.util.SparseIntArray();
        // sd_pic is found by its id rather than by a tag and lands in slot 5, the sdPic argument
        // below.
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.sd_pic, 5);
    }
    // views
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView01;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListChatReceivedAlertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the six-slot array: 0 root layout, 1 vMsgContent, 2
        // tvTitle, 3 tvContent, 4 included binding, 5 sdPic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListChatReceivedAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[4];
        // Registers the included binding with the base class as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags on the tag-located views now that mapBindings has resolved them; sdPic
        // is found by id, so its tag is not touched.
        this.mboundView01.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even where the values are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it: 0x10 is the all-values bit that
                // each mask in executeBindings includes, so 0x10 & 0x11 is nonzero and the title
                // is written, and likewise for the message and the click wiring.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so it is refreshed in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter: 45 title, 2 onClick, 59 alertType, 63 message; any
        // other id returns false so the caller learns this layout has no such variable, and a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (45 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (59 == variableId) {
            setAlertType((java.lang.CharSequence) variable);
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
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        // The field is written before its bit is set, so a pass that sees the bit also reads the
        // new value.
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 selects the title update; OR keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 selects the click wiring of the included binding and of vMsgContent.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAlertType(@Nullable java.lang.CharSequence AlertType) {
        this.mAlertType = AlertType;
    }
    @Override
    public void setMessage(@Nullable java.lang.CharSequence Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x8 selects the tvContent text update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = mTitle;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.CharSequence message = mMessage;
        // Each mask pairs a value bit with the 0x10 bit: 0x11 title, 0x12 onClick, 0x18 message;
        // after setTitle alone the mask is 0x1, so 0x1 & 0x11 = 1 writes the title, while 0x1 &
        // 0x12 = 0 and 0x1 & 0x18 = 0 skip the rest.
        long dirtyFlagsOrNot = dirtyFlags & 0x11L;
        long diffa = dirtyFlags & 0x12L;

        long dirtyFlagsOrNotb = dirtyFlags & 0x18L;
        com.valtefen.xsoft.x6.databinding.ListChatReceivedAlertBindingImpl.OnClickListenerImpl onClickAndroidViewViewOnClickListener = null;
        if (diffa != 0) {
            if (onClick != null) {
                // One listener object is created lazily and reused; setValue points it at the
                // current handler.
                if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
            }
        }
        if (diffa != 0) {
            this.mboundView0.setOnClick(onClick);
            // When onClick is null the local stays null, so any click listener is removed from
            // vMsgContent.
            this.vMsgContent.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }
        if (dirtyFlagsOrNotb != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, message);
        }
        if (dirtyFlagsOrNot != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Runs the included binding's pending updates after its handler has been set above.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observable fields, so there is no field change to react to.
        return false;
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that clicks are forwarded to; setValue replaces it each time the onClick bit is
         * processed.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all rather
            // than one whose click would fail.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // value is non-null whenever this listener is installed, because executeBindings only
            // calls setValue with a non-null handler; the call sits between the instrumentation
            // enter and exit hooks.
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClick
        flag 2 (0x4L): alertType
        flag 3 (0x8L): message
        flag 4 (0x10L): null
    flag mapping end*/
}
