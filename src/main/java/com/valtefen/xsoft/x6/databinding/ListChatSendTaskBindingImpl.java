/*
 * Implements the task row binding with the same dirty-bit scheme as the project-share row, but
 * only two values reach views. The content click listener goes on the message container, and the
 * onClick handler is passed to the two included layouts. The title, month and content setters only
 * store their value; the text views are mapped by id and receive nothing from executeBindings.
 * Invalidation, pending checks and the lifecycle owner are forwarded to both includes, whose
 * bindings run after this one's.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatSendTaskBindingImpl extends ListChatSendTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the message container, 2 and 3 the includes, and
        // 4 to 6 the text views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_send", "layout_chat_received_status"},
            new int[] {2, 3},
            new int[] {R.layout.layout_chat_send,
                R.layout.layout_chat_received_status});
        // The three text views have layout ids rather than binding tags, so they are resolved
        // through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_month, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final LayoutChatSendBinding mboundView0;
    @Nullable
    private final LayoutChatReceivedStatusBinding mboundView02;
    private OnClickListenerImpl mOnContentClickOnClickAndroidViewViewOnClickListener;

    public ListChatSendTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListChatSendTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor order is tvContent 6, tvMonth 5, tvTitle 4, vMsgContent 1, with 0
        // tracked observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LayoutChatSendBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (LayoutChatReceivedStatusBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        // Only views located through binding tags have them cleared; the id-mapped text views are
        // left alone.
        this.vMsgContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit and is part of both masks, 0x24 and 0x28, so it
                // forces each branch.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first, then each include is asked.
        synchronized(this) {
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
        // Ids 46, 45 and 27 reach setters that store without marking anything dirty, so
        // setVariable returns true for them yet no view changes.
        if (46 == variableId) {
            setContent((CharSequence) variable);
        }
        else if (45 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (43 == variableId) {
            setOnContentClick((View.OnClickListener) variable);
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

    /**
     * Only the field changes: no bit, no notification and no rebind, and executeBindings never
     * reads mContent.
     */
    public void setContent(@Nullable CharSequence content) {
        this.mContent = content;
    }
    public void setTitle(@Nullable CharSequence title) {
        this.mTitle = title;
    }
    /**
     * Stores, sets bit 0x4, notifies id 43 and requests a rebind, in that order, so the next pass
     * reads the new listener.
     */
    public void setOnContentClick(@Nullable View.OnClickListener onContentClick) {
        this.mOnContentClick = onContentClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Uses bit 0x8; the handler is only forwarded to the includes.
     */
    public void setOnClick(@Nullable ClickHandlers onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMonth(@Nullable CharSequence month) {
        this.mMonth = month;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; a later setter sets its bit again and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onContentClick = mOnContentClick;
        ClickHandlers onClick = mOnClick;
        View.OnClickListener androidViewViewOnClickListenerInRecyclerViewContentOnClickAndroidViewViewOnClickListener = null;

        // For example, calling only setOnClick leaves the flags at 0x8. Then 0x24 misses, the
        // container listener stays as it was, and only the 0x28 branch forwards the handler.
        if ((dirtyFlags & 0x24L) != 0) {

                // A null listener leaves the local null, which clears the container's listener
                // below.
                if (onContentClick != null) {
                    // read onContentClick::onClick
                    androidViewViewOnClickListenerInRecyclerViewContentOnClickAndroidViewViewOnClickListener = (((mOnContentClickOnClickAndroidViewViewOnClickListener == null) ? (mOnContentClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnContentClickOnClickAndroidViewViewOnClickListener).setValue(onContentClick));
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView0.setOnClick(onClick);
            this.mboundView02.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.vMsgContent.setOnClickListener(androidViewViewOnClickListenerInRecyclerViewContentOnClickAndroidViewViewOnClickListener);
        }
        // The includes bind only after they have received the handler.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null delegate returns null, so no wrapper is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): onContentClick
        flag 3 (0x8L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
