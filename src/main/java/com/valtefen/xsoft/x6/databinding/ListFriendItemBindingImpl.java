/*
 * Binds a friend-list row. It shows the name, shows activated or inactivated text in a matching
 * color, and routes taps on the whole row to a ClickHandlers object. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings snapshots the bits and
 * tests a mask for each value. Every mask includes bit 0x8, the bit invalidateAll sets, so an
 * invalidation refreshes everything. One reusable OnClickListenerImpl wraps the current handler,
 * and a null handler leaves the row with no click listener.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListFriendItemBindingImpl extends ListFriendItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar is found by id, at slot 3. Slots 1 and 2 hold the tagged name and status
        // texts, and slot 0 holds the root layout.
        sViewsWithIds.put(R.id.avatar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created lazily on the first non-null handler, then reused with a new value on later passes,
     * so no new listener is allocated per rebind.
     */
    private OnClickListenerImpl onClickListener;

    public ListFriendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListFriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActivated.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A bare 0x8 both forces the full refresh and makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The Boolean cast unboxes, so passing null for id 72 throws NullPointerException instead
        // of returning false.
        if (72 == variableId) {
            setActivated((Boolean) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivated(boolean Activated) {
        this.mActivated = Activated;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x9, which drives both the status text and its color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xa, so only the name view is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, which rebuilds and reattaches the row listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mActivated = this.mActivated;
        java.lang.String mName = this.mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers mOnClick = this.mOnClick;
        java.lang.String tvActivatedJavaLangStringTvActivatedAndroidStringActivatedTvActivatedAndroidStringInactivated = null;
        int tvActivatedAndroidColorContactActivatedTvActivatedAndroidColorContactUnactivated = 0;
        android.view.View.OnClickListener mOnClickProcessorOnClick = null;

        // Each mask is one value's bit plus 0x8: name 0x2|0x8, onClick 0x4|0x8, activated 0x1|0x8.
        long dirtyFlagsOr0xaL = dirtyFlags & 0xaL;
        long dirtyFlagsOr0xcL = dirtyFlags & 0xcL;
        long dirtyFlagsAnd0x9L = dirtyFlags & 0x9L;

        if (dirtyFlagsAnd0x9L != 0) {
            if (mActivated) {
                // These higher bits only record which branch was taken. Example: with activated
                // true, flags 0x1 become 0xa1, and 0xa1 & 0x9 is still 0x1, so the later test at
                // 0x9 is unchanged.
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }

            // Looks up the text through the status view's own Resources, so the string follows
            // that view's configuration.
            tvActivatedJavaLangStringTvActivatedAndroidStringActivatedTvActivatedAndroidStringInactivated = ((mActivated) ? (this.tvActivated.getResources().getString(R.string.activated)) : (this.tvActivated.getResources().getString(R.string.inactivated)));
            tvActivatedAndroidColorContactActivatedTvActivatedAndroidColorContactUnactivated = ((mActivated) ? (getColorFromResource(this.tvActivated, R.color.contact_activated)) : (getColorFromResource(this.tvActivated, R.color.contact_unactivated)));
        }
        if (dirtyFlagsOr0xcL != 0) {

                // When the handler is null the listener stays null, so the call below removes any
                // earlier listener from the row.
                if (mOnClick != null) {
                    // read mOnClick::onClick
                    mOnClickProcessorOnClick = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).setValue(mOnClick));
                }
        }
        if (dirtyFlagsOr0xcL != 0) {

            // The listener goes on the root LinearLayout, so a tap anywhere on the row reaches the
            // handler.
            this.mboundView0.setOnClickListener(mOnClickProcessorOnClick);
        }
        // Text and color change together, so the color never shows one state while the text shows
        // the other.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivated, tvActivatedJavaLangStringTvActivatedAndroidStringActivatedTvActivatedAndroidStringInactivated);
            this.tvActivated.setTextColor(tvActivatedAndroidColorContactActivatedTvActivatedAndroidColorContactUnactivated);
        }
        if (dirtyFlagsOr0xaL != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, mName);
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Instrumentation enter and exit calls surround the delegation to the handler.
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
            
            value.onClick(arg0); 
        NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activated
        flag 1 (0x2L): name
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
        flag 4 (0x10L): activated ? R.string.activated : R.string.inactivated
        flag 5 (0x20L): activated ? R.string.activated : R.string.inactivated
        flag 6 (0x40L): activated ? R.color.contact_activated : R.color.contact_unactivated
        flag 7 (0x80L): activated ? R.color.contact_activated : R.color.contact_unactivated
    flag mapping end*/
}
