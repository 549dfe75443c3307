/*
 * Concrete employee item binding. Setters record a dirty bit, notify observers and request a
 * rebind; executeBindings then turns the pending bits into updates on the root GridLayout and the
 * three TextViews. The activated flag is not shown as-is: it becomes a text and a color, both read
 * from resources, for the same TextView. The avatar is located by view id and no binding touches
 * it. Dirty bits are read and written under the instance lock.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutEmployeeItemBindingImpl extends LayoutEmployeeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The avatar is found by its id and stored at index 4 of the bindings array, after the
        // tagged views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 4);
    }
    @NonNull
    private final GridLayout mboundView0;
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutEmployeeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three tagged TextViews and the id-mapped avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEmployeeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match the layout's binding order: 4 avatar, 3 activation label, 2 position,
        // 1 user name. Swapping them would bind the wrong view.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the tagged views only; the avatar, found by id, is not touched here.
        this.tvActivated.setTag(null);
        this.tvPosition.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every mask in executeBindings includes it, so every
                // view is refreshed, including the activation text and color.
                mDirtyFlags = 0x10L;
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
        if (72 == variableId) {
            setActivated((Boolean) variable);
        }
        else if (37 == variableId) {
            setPosition((String) variable);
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
        // Bit 0x1 marks the activated flag; executeBindings uses it to decide whether to recompute
        // the label text and color.
        this.mActivated = Activated;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable String Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Take and clear the bits together, so a bit set by a concurrent setter survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Activated = mActivated;
        String Position = mPosition;
        String Name = mName;
        ClickHandlers onClick = mOnClick;

        String activatedTvActivatedAndroidStringInactivatedTvActivatedAndroidStringActivated = null;
        int activatedGetColorTvActivatedTvActivatedAndroidColorContactUnactivatedGetColorTvActivatedTvActivatedAndroidColorContactActivated = 0;
        // Text and color for tvActivated are computed only when the activated bit or the
        // full-rebind bit is set, which avoids resource lookups on unrelated changes.
        long dirtyFlagsFor11 = dirtyFlags & 0x11L;
        if (dirtyFlagsFor11 != 0) {
            if ((dirtyFlagsFor11 != 0)) { 
                    // Example: Activated true selects the activated string and contact_activated;
                    // false selects the inactivated string and contact_unactivated.
                    if (Activated) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
            }
                // label and color depend on whether the employee is activated
                activatedTvActivatedAndroidStringInactivatedTvActivatedAndroidStringActivated = Activated ? tvActivated.getResources().getString(R.string.activated) : tvActivated.getResources().getString(R.string.inactivated);
                activatedGetColorTvActivatedTvActivatedAndroidColorContactUnactivatedGetColorTvActivatedTvActivatedAndroidColorContactActivated = Activated ? getColorFromResource(tvActivated, R.color.contact_activated) : getColorFromResource(tvActivated, R.color.contact_unactivated);
        }
        long dirtyFlagsFor12 = dirtyFlags & 0x12L;
        // The masks are 0x12 for position, 0x14 for name and 0x18 for the click handler; each also
        // fires on a full rebind.
        long dirtyFlagsFor14 = dirtyFlags & 0x14L;
        long dirtyFlagsFor18 = dirtyFlags & 0x18L;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
        // A null handler clears the root's click listener. Otherwise the cached listener instance
        // is reused and pointed at the new handler.
        if ((dirtyFlagsFor18 != 0) && (onClick != null)) {
                    // reuse the cached listener, creating it on first use
                    onClickOnClickAndroidViewViewOnClickListener = ((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick);
        }

        if ((dirtyFlagsFor18 != 0)) {
            this.mboundView0.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlagsFor11 != 0)) {
            TextViewBindingAdapter.setText(this.tvActivated, activatedTvActivatedAndroidStringInactivatedTvActivatedAndroidStringActivated);
            // Text and color are applied under the same mask, so they always reflect the same
            // activation state.
            this.tvActivated.setTextColor(activatedGetColorTvActivatedTvActivatedAndroidColorContactUnactivatedGetColorTvActivatedTvActivatedAndroidColorContactActivated);
        }
        if ((dirtyFlagsFor12 != 0)) {
            TextViewBindingAdapter.setText(this.tvPosition, Position);
        }
        if ((dirtyFlagsFor14 != 0)) {
            TextViewBindingAdapter.setText(this.tvUsername, Name);
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ClickHandlers value;
        /**
         * Returning null for a null handler lets setOnClickListener clear the listener in one
         * step.
         */
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the current handler between instrumentation enter and exit
            // hooks.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activated
        flag 1 (0x2L): Position
        flag 2 (0x4L): Name
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
