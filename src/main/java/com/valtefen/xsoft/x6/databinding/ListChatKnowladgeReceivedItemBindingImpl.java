/*
 * Binds one received knowledge chat row to four variables: content click listener, text1, click
 * handlers and image URL. Setters mark one dirty bit each and request a rebind. executeBindings
 * clears the bits and sends text1 and the image URL to the included knowledge content binding, the
 * click handlers to the included received-message binding, and the content click listener to
 * vMsgContent via one reused wrapper. It then runs both includes' own bindings.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatKnowladgeReceivedItemBindingImpl extends ListChatKnowladgeReceivedItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots. The root (0) and vMsgContent (1) are views, and the includes
        // placed inside them are mapped to slots 2 and 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {2},
            new int[] {R.layout.layout_chat_received});
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_knowledge_content"},
            new int[] {3},
            new int[] {R.layout.layout_chat_knowledge_content});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView01;
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatKnowledgeContentBinding mboundView1;
    // listeners
    private OnClickListenerImpl onContentClickListener;

    public ListChatKnowladgeReceivedItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListChatKnowladgeReceivedItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and hands slot 1 to the superclass as vMsgContent; slots 2
        // and 3 are cast to the include binding types.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.valtefen.xsoft.x6.databinding.LayoutChatKnowledgeContentBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Leaves the binding fully dirty so the first pass sets all four variables, including
        // nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x10 is the invalidate-all bit, one above the four variable bits; every
                // mask below includes it.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending when its own bits are set or when either include still has
            // work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this row does not declare returns false and leaves every field unchanged; the
        // casts throw ClassCastException on a value of the wrong type.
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

    /**
     * Setter bits are onContentClick 0x1, text1 0x2, onClick 0x4 and imageUrl 0x8. The bit is set
     * under the lock before requestRebind so the pass it schedules sees the change.
     */
    public void setOnContentClick(@Nullable android.view.View.OnClickListener OnContentClick) {
        this.mOnContentClick = OnContentClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setText1(@Nullable java.lang.CharSequence Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a concurrent setter's bit survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onContentClick = mOnContentClick;
        java.lang.CharSequence text1 = mText1;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.String imageUrl = mImageUrl;
        OnClickListenerImpl androidViewViewOnClickListenerOnContentClickAndroidViewViewOnClickListener = null;

        // Example: setImageUrl then setOnClick leave dirtyFlags at 0xC, so the 0x14 and 0x18 tests
        // pass and only mboundView0.setOnClick and mboundView1.setImageUrl run. The 0x11 content
        // click tests fail, so vMsgContent keeps its listener.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null listener the wrapper is not touched and null is applied below,
                // removing any listener; a non-null one is stored in the existing wrapper.
                if (onContentClick != null) {
                    // read onContentClick::setValue
                    androidViewViewOnClickListenerOnContentClickAndroidViewViewOnClickListener = (((onContentClickListener == null) ? (onContentClickListener = new OnClickListenerImpl()) : onContentClickListener).setValue(onContentClick));
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setContent(text1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setImageUrl(imageUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.vMsgContent.setOnClickListener(androidViewViewOnClickListenerOnContentClickAndroidViewViewOnClickListener);
        }
        // The includes are rebound last, after the setters above have marked them dirty, so the
        // new values show in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onContentClick
        flag 1 (0x2L): text1
        flag 2 (0x4L): onClick
        flag 3 (0x8L): imageUrl
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks. setValue returns the wrapper only when this is non-null, so
         * a wrapper is attached to the view only when it has a target to call.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
// Forwarding is bracketed by NBSActionInstrumentation enter and exit calls.
NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
NBSActionInstrumentation.onClickEventExit();        }
    }
}
