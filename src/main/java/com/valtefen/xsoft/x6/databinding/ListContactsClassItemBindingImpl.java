/*
 * Binds a swipeable contact-class row, with delete and rename buttons and an included content
 * layout, to name, summary, click handler and a clickable flag. The name, summary and
 * click-handler setters record a bit in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits, gives both buttons one shared click listener, passes name, summary and
 * handler to vContent, and finally runs vContent's own bindings. vContent is observed as local
 * field 0, and invalidation, pending-binding checks and the lifecycle owner are all passed down to
 * it.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListContactsClassItemBindingImpl extends ListContactsClassItemBinding  {

    /**
     * The root, slot 0, includes layout list_contacts_class_item_content, whose binding goes to
     * index 3 of the four-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"list_contacts_class_item_content"},
            new int[] {3},
            new int[] { R.layout.list_contacts_class_item_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.android.common.widget.SlideItemLayout mboundView0;
    /**
     * One stub serves both buttons and is reused on every pass; only its target handler changes.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListContactsClassItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root row, 1 the delete button, 2 the rename button
        // and 3 the included content binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListContactsClassItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.ListContactsClassItemContentBinding) bindings[3]
            );
        this.btnDelete.setTag(null);
        this.btnRename.setTag(null);
        this.mboundView0 = (com.android.common.widget.SlideItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every value applied.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x20, the bit shared by all masks in executeBindings, then
     * invalidates vContent so both levels rebind everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        vContent.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this row or vContent holds unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids to typed setters; 58, 35 and 2 match the ids the setters pass to
     * notifyPropertyChanged, and any other unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickable((Boolean) variable);
        }
        else if (58 == variableId) {
            setSummary((String) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickable(boolean Clickable) {
        this.mClickable = Clickable;
    }
    /**
     * Uses bit 0x4 for summary, 0x8 for name and 0x10 for the handler; each setter sets its bit
     * under the lock, notifies observers, then asks for a rebind.
     */
    @Override
    public void setSummary(@Nullable String Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * vContent gets the same lifecycle owner as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, which is vContent, is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVContent((com.valtefen.xsoft.x6.databinding.ListContactsClassItemContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true to request a rebind; other ids return false.
     */
    private boolean onChangeVContent(com.valtefen.xsoft.x6.databinding.ListContactsClassItemContentBinding VContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are swapped to zero under the lock, so changes arriving while the views are
     * updated stay queued for another pass. Example: right after invalidateAll the flags are 0x20,
     * which matches 0x30, 0x28 and 0x24, so the listeners, name and summary are all written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl onClickListener = null;
        java.lang.String summary = mSummary;
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;

        // The stub is created lazily and only when a handler exists; a null handler leaves
        // onClickListener null, which clears the listeners of both buttons.
        if ((dirtyFlags & 0x30L) != 0 && onClick != null) {
            // reuse the cached listener stub
            if (this.mOnClickOnClickAndroidViewViewOnClickListener == null) {
                this.mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            onClickListener = this.mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        // Delete and rename share one listener; the handler receives the clicked view, which is
        // the only thing that tells the two apart.
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnDelete.setOnClickListener(onClickListener);
            this.btnRename.setOnClickListener(onClickListener);
            this.vContent.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.vContent.setName(name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.vContent.setSummary(summary);
        }
        // Flushes vContent's pending bindings in the same pass.
        executeBindingsOn(vContent);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ClickHandlers value;
        /**
         * Returns null for a null handler, letting the result go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and its view to the handler between instrumentation enter and exit
         * calls.
         */
        @Override
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
