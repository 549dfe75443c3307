/*
 * Implements the received task chat row binding: title, month and content texts, a tappable
 * content area and an included received-chat layout. Setters store the value, set one dirty bit
 * and request a rebind. executeBindings copies and clears the bits under the lock and updates only
 * the views whose mask matches. Bit 0x20, set by invalidateAll, is in every mask and so drives a
 * full refresh, including the first one, which the constructor schedules. The included binding
 * receives the click handler, lifecycle owner and invalidation, and is rebound after this layout.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatReceivedTaskBindingImpl extends ListChatReceivedTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: indices 0 to 4 are this layout's views, and index 5 receives the included
        // layout's binding, placed inside the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {5},
            new int[] {R.layout.layout_chat_received});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView01;
    /**
     * Child binding for the included layout; invalidateAll and hasPendingBindings call into it, so
     * it must be set before the constructor calls invalidateAll.
     */
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView0;
    // variables
    private OnClickListenerImpl mOnContentClickOnClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits, one per variable plus 0x20 for a full refresh; they are read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ListChatReceivedTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six tagged slots from the root before the private constructor casts them to typed
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListChatReceivedTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Assigned before invalidateAll at the end of the constructor, which dereferences it.
        this.mboundView0 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvContent.setTag(null);
        this.tvMonth.setTag(null);
        this.tvTitle.setTag(null);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 alone matches every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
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
        // This binding also stays pending while the included binding has work left.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 46, 45, 43, 2 and 27 route to the content, title, content-click, click-handler and
        // month setters, matching the id each setter notifies with. Any other id returns false and
        // stores nothing.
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
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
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
     * Bit 0x1. Like every setter here, it stores the value, flags it under the lock, notifies with
     * its variable id and requests a rebind, so bits from several setters accumulate until the
     * next pass.
     */
    public void setContent(@Nullable CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
    /**
     * The listener is only stored here; executeBindings wraps it in the reusable
     * OnClickListenerImpl.
     */
    public void setOnContentClick(@Nullable android.view.View.OnClickListener OnContentClick) {
        this.mOnContentClick = OnContentClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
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
        // Keeps the included layout on the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a bit set by a setter during
            // this pass survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.CharSequence Content = mContent;
        java.lang.CharSequence Title = mTitle;
        android.view.View.OnClickListener OnContentClick = mOnContentClick;
        com.valtefen.xsoft.x6.listener.ClickHandlers OnClick = mOnClick;
        java.lang.CharSequence Month = mMonth;
        OnClickListenerImpl onContentClickListener = null;
        // Worked case: after setMonth alone, dirtyFlags is 0x10. 0x10 & 0x30 is nonzero, so
        // tvMonth is rewritten, and every other mask gives zero, so nothing else changes. With a
        // null OnContentClick, the local listener stays null.
        if ((dirtyFlags & 0x24L) != 0 && OnContentClick != null) {
            // one wrapper instance is reused across rebinds
            if (mOnContentClickOnClickAndroidViewViewOnClickListener == null) {
                mOnContentClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            onContentClickListener = mOnContentClickOnClickAndroidViewViewOnClickListener.setValue(OnContentClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Bit 0x8, or a full refresh, hands the click handler to the included layout's
            // binding.
            this.mboundView0.setOnClick(OnClick);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, Content);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.tvMonth, Month);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, Title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null local clears any earlier listener on vMsgContent.
            this.vMsgContent.setOnClickListener(onContentClickListener);
        }
        // The included layout is bound last, after its click handler was passed in above.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and no observable fields are watched.
        return false;
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Swappable target; the wrapper object itself is kept across passes.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the view gets no listener instead of a wrapper
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // Delegates to the current target between the instrumentation enter and exit hooks.
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Content
        flag 1 (0x2L): Title
        flag 2 (0x4L): onContentClick
        flag 3 (0x8L): onClick
        flag 4 (0x10L): month
        flag 5 (0x20L): null
    flag mapping end*/
}
