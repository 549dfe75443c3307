/*
 * Implements the project-share row binding: each setter stores a value, sets one bit in
 * mDirtyFlags and requests a rebind, and executeBindings later copies only the dirty values onto
 * the views. Two included layouts, the send header and the received status, are held as child
 * bindings. Invalidation, pending checks, the lifecycle owner and the onClick handler are
 * forwarded to both, and their bindings run after this one's. Content clicks go through a reused
 * OnClickListenerImpl wrapper, and mDirtyFlags is only touched while synchronized on the binding.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatSendProjectShareBindingImpl extends ListChatSendProjectShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots: 0 is the root, 1 to 6 are the bound views, and 7 and 8 are
        // the two includes declared under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_send", "layout_chat_received_status"},
            new int[] {7, 8},
            new int[] {R.layout.layout_chat_send,
                R.layout.layout_chat_received_status});
        // No view is looked up by id; every slot is found through its binding tag, which is why
        // the constructor clears those tags afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final LayoutChatSendBinding mboundView0;
    @Nullable
    private final LayoutChatReceivedStatusBinding mboundView02;
    /**
     * Created on the first content-click bind and reused afterwards; only the listener it wraps
     * changes.
     */
    private OnClickListenerImpl mOnContentClickOnClickAndroidViewViewOnClickListener;

    public ListChatSendProjectShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListChatSendProjectShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor: 3 icon, 4 to 6 text1 to text3, 2
        // tvTitle, 1 vMsgContent. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        // The binding tags were needed only to locate views during mapping, so they are cleared
        // here.
        this.icon.setTag(null);
        this.mboundView0 = (LayoutChatSendBinding) bindings[7];
        // Registers the include as a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (LayoutChatReceivedStatusBinding) bindings[8];
        setContainedBinding(this.mboundView02);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.tvTitle.setTag(null);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit. Every dirty mask in executeBindings includes it,
                // so this one bit forces every branch to run, and any single bits it overwrites
                // are covered.
                mDirtyFlags = 0x80L;
        }
        // The children keep their own dirty state, so they must be invalidated as well.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters use; the children are asked only when this
            // binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id to the matching setter. An unknown id returns false,
        // so the caller learns this layout has no such variable; a wrong type for a known id fails
        // at the cast.
        if (45 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (28 == variableId) {
            setText3((CharSequence) variable);
        }
        else if (43 == variableId) {
            setOnContentClick((View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setText2((CharSequence) variable);
        }
        else if (44 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (30 == variableId) {
            setText1((CharSequence) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit, notify listeners of the
     * property id, then request a rebind. Storing first ensures the later executeBindings reads
     * the new value. Here title sets 0x1 and notifies 45.
     */
    public void setTitle(@Nullable CharSequence title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setText3(@Nullable CharSequence text3) {
        this.mText3 = text3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setOnContentClick(@Nullable View.OnClickListener onContentClick) {
        this.mOnContentClick = onContentClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setText2(@Nullable CharSequence text2) {
        this.mText2 = text2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setText1(@Nullable CharSequence text1) {
        this.mText1 = text1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * onClick is applied to no view of this layout; it is handed to both includes whenever bit
     * 0x40 is dirty.
     */
    public void setOnClick(@Nullable ClickHandlers onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bindings use the same lifecycle as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs after this sets a
        // fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals after the snapshot. A value stored in between may be
        // applied now and again on the next pass.
        CharSequence title = mTitle;
        CharSequence text3 = mText3;
        View.OnClickListener onContentClick = mOnContentClick;
        CharSequence text2 = mText2;
        Drawable icon = mIcon;
        CharSequence text1 = mText1;
        ClickHandlers onClick = mOnClick;
        View.OnClickListener androidViewViewOnClickListenerInRecyclerViewContentOnClickAndroidViewViewOnClickListener = null;

        // Each mask pairs one value bit with 0x80. For example, after only setIcon the flags are
        // 0x10: 0x90 matches and just the image is set, while 0x84, 0xa0 and the other masks miss.
        if ((dirtyFlags & 0x84L) != 0) {

                // With a null listener the local stays null, and the content view's click listener
                // is cleared below.
                if (onContentClick != null) {
                    // read onContentClick::onClick
                    androidViewViewOnClickListenerInRecyclerViewContentOnClickAndroidViewViewOnClickListener = (((mOnContentClickOnClickAndroidViewViewOnClickListener == null) ? (mOnContentClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnContentClickOnClickAndroidViewViewOnClickListener).setValue(onContentClick));
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The drawable, possibly null, replaces whatever the icon showed before.
            ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
        }
        // 0xc0 is the onClick bit 0x40 plus invalidate-all; both includes get the same handler.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView0.setOnClick(onClick);
            this.mboundView02.setOnClick(onClick);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.text1, text1);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.text2, text2);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            TextViewBindingAdapter.setText(this.text3, text3);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Applied in a second 0x84 branch after the text updates; the value is the wrapper
            // from above or null.
            this.vMsgContent.setOnClickListener(androidViewViewOnClickListenerInRecyclerViewContentOnClickAndroidViewViewOnClickListener);
        }
        // The children run their pending bindings only after they have received the handler above.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Delegate for content clicks, replaced through setValue on each pass where bit 0x4 or
         * 0x80 is dirty.
         */
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the view gets no listener rather than a wrapper
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The instrumentation enter and exit calls bracket the delegated click.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): text3
        flag 2 (0x4L): onContentClick
        flag 3 (0x8L): text2
        flag 4 (0x10L): icon
        flag 5 (0x20L): text1
        flag 6 (0x40L): onClick
        flag 7 (0x80L): null
    flag mapping end*/
}
