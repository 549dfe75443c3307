/*
 * Binds the list_contacts_other_item row, writing the name into the title view, the summary into
 * the summary view, and a click listener onto the root RelativeLayout. Each setter ORs its own bit
 * into mDirtyFlags (summary 0x1, name 0x2, onClick 0x4), and invalidateAll sets 0x8 for a full
 * refresh. executeBindings then reads and clears the flags under the lock and updates only the
 * views whose mask matches. The nested OnClickListenerImpl adapts ClickHandlers to
 * View.OnClickListener and is created once, then retargeted on later binds.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListContactsOtherItemBindingImpl extends ListContactsOtherItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar is looked up by id, because it has no bound expression; it lands in slot
        // 3. The summary view fills slot 2, the title slot 1 and the root slot 0.
        sViewsWithIds.put(R.id.avatar, 3);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Cached listener, created on the first bind that sees a non-null handler, then reused and
     * pointed at each later handler.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    /**
     * All bits set at construction, so pending work is reported until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ListContactsOtherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title, summary and avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListContactsOtherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSummary.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-refresh bit, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58: summary, 35: name, 2: onClick
        if (58 == variableId) {
            setSummary((String) variable);
        } else if (35 == variableId) {
            setName((String) variable);
        } else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(@Nullable String Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summary = mSummary;
        java.lang.String name = mName;
        ClickHandlers onClick = mOnClick;
        ListContactsOtherItemBindingImpl.OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
        // Mask 0xc covers the onClick bit (0x4) and the refresh bit (0x8). When the handler is
        // null the listener stays null.
        if ((dirtyFlags & 0xcL) != 0 && onClick != null) {

            onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener;
            if (onClickOnClickAndroidViewViewOnClickListener == null) {
                onClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                mOnClickOnClickAndroidViewViewOnClickListener = onClickOnClickAndroidViewViewOnClickListener;
            }
            // setValue returns the listener itself for a non-null handler, so the cached instance
            // is what gets attached.
            onClickOnClickAndroidViewViewOnClickListener = onClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Also runs when the handler is null. Passing null to setOnClickListener removes any
            // listener set earlier.
            this.mboundView0.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        // Mask 0x9 is the summary bit plus the refresh bit. For example, after only setName the
        // flags are 0x2, and 0x2 & 0x9 is 0, so tvSummary is left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvSummary, summary);
        }
        // Mask 0xa is the name bit (0x2) plus the refresh bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickHandlers value;

        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller hand the result straight to
            // setOnClickListener and so clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // The NBSActionInstrumentation enter and exit calls bracket the handler. value is
            // non-null whenever this listener is attached, because a null handler makes setValue
            // return null.
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
