/*
 * Binds one received knowledge chat row to five variables. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later pushes only the values whose
 * bit, or the invalidate-all bit, is set. text1, detail and the image URL go to the included
 * knowledge content binding, the click handlers go to the included received-message binding, and
 * the content click listener goes to vMsgContent through one reused wrapper. Invalidation, pending
 * checks and the lifecycle owner also reach both includes.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatKnowladgeReceivedItem1001BindingImpl extends ListChatKnowladgeReceivedItem1001Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. The root in slot 0 holds the layout_chat_received include,
        // mapped to slot 2, and the view in slot 1 holds the layout_chat_knowledge_content
        // include, mapped to slot 3.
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

    public ListChatKnowladgeReceivedItem1001BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListChatKnowladgeReceivedItem1001BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false; slot 1 becomes vMsgContent.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit and every mask in executeBindings contains it, so
                // this one value forces every update; overwriting older bits loses nothing.
                mDirtyFlags = 0x20L;
        }
        // The includes keep their own dirty flags, so they must be invalidated separately.
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Dispatches on the same ids each setter passes to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (43 == variableId) {
            setOnContentClick((android.view.View.OnClickListener) variable);
        }
        else if (36 == variableId) {
            setDetail((java.lang.String) variable);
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
     * Each setter follows the same order: store the value, set its bit (onContentClick 0x1, detail
     * 0x2, text1 0x4, onClick 0x8, imageUrl 0x10), notify observers, then request a rebind, so the
     * scheduled pass sees the bit.
     */
    public void setOnContentClick(@Nullable View.OnClickListener OnContentClick) {
        this.mOnContentClick = OnContentClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setDetail(@Nullable java.lang.String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setText1(@Nullable java.lang.CharSequence Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onContentClick = mOnContentClick;
        java.lang.String detail = mDetail;
        java.lang.CharSequence text1 = mText1;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.String imageUrl = mImageUrl;
        OnClickListenerImpl androidViewViewOnClickListenerOnContentClickAndroidViewViewOnClickListener = null;

        // Each mask pairs one variable's bit with 0x20. Example: after only setDetail, dirtyFlags
        // is 0x2, so only the 0x22 test passes and only mboundView1.setDetail runs; after
        // invalidateAll, 0x20 passes every test.
        if ((dirtyFlags & 0x21L) != 0) {

                // A null listener leaves the local null, which clears vMsgContent's listener
                // below; otherwise the single wrapper is pointed at the new target.
                if (onContentClick != null) {
                    // read onContentClick::setValue
                    androidViewViewOnClickListenerOnContentClickAndroidViewViewOnClickListener = (((onContentClickListener == null) ? (onContentClickListener = new OnClickListenerImpl()) : onContentClickListener).setValue(onContentClick));
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView0.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView1.setContent(text1);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView1.setDetail(detail);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView1.setImageUrl(imageUrl);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.vMsgContent.setOnClickListener(androidViewViewOnClickListenerOnContentClickAndroidViewViewOnClickListener);
        }
        // Runs the includes' pending bindings now so the values just set on them reach their views
        // in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onContentClick
        flag 1 (0x2L): detail
        flag 2 (0x4L): text1
        flag 3 (0x8L): onClick
        flag 4 (0x10L): imageUrl
        flag 5 (0x20L): invalidate all
    flag mapping end*/
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the listener that clicks are forwarded to. setValue returns null for a null
         * target, so the view gets no listener instead of a wrapper with nothing to call; each
         * forwarded click is bracketed by NBSActionInstrumentation enter and exit calls.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
NBSActionInstrumentation.onClickEventExit();        }
    }
}
