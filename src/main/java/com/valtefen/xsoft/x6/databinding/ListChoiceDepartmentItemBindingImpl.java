/*
 * Renders a department row. The checked flag picks the image on btnCheck, the isChild flag decides
 * whether the name text gets a right-hand arrow, and the ClickHandlers value becomes btnCheck's
 * click listener. Each setter stores its value, sets one dirty bit (checked 0x1, isChild 0x2,
 * onClick 0x4), notifies listeners and requests a rebind. executeBindings takes and clears the
 * mask under the lock and recomputes only the affected parts, with the 0x8 bit from invalidateAll
 * forcing all of them. One listener object is kept across binds, and only its target changes.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChoiceDepartmentItemBindingImpl extends ListChoiceDepartmentItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all three are located through their tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created on the first bind that has a non-null handler, then reused; each later bind only
     * swaps the handler it forwards to.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    private  long mDirtyFlags = -1L;
    public ListChoiceDepartmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the check image and the department name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListChoiceDepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.btnCheck.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDepartmentName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask that executeBindings tests (0x9, 0xa, 0xc).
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
        // Each id matches the one its setter passes to notifyPropertyChanged; other ids return
        // false.
        if (11 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (18 == variableId) {
            setIsChild((Boolean) variable);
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
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsChild(boolean IsChild) {
        this.mIsChild = IsChild;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;
        Drawable btnCheckAndroidDrawableCkecked = null;
        boolean isChild = mIsChild;
        Drawable tvDepartmentNameAndroidDrawableRightCtvandroiddrawablerightisChildIcArrowRightTvandroiddrawablerightisChildNull = null;
        ClickHandlers onClick = mOnClick;
        View.OnClickListener onClickOnClickAndroidViewViewOnClickListener = null;

        // 0x9 is the checked bit or the full bit. Example: after setChecked(true) alone the mask
        // is 0x1. 0x1 & 0x9 is nonzero, so ic_group_checked is loaded, while 0x1 & 0xa and 0x1 &
        // 0xc are 0, so the arrow and the listener stay as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // checked ? ic_group_checked : ic_checked_off
            btnCheckAndroidDrawableCkecked = getDrawableFromResource(btnCheck, checked ? R.drawable.ic_group_checked : R.drawable.ic_checked_off);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(isChild) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // isChild ? ic_arrow_right : null
            tvDepartmentNameAndroidDrawableRightCtvandroiddrawablerightisChildIcArrowRightTvandroiddrawablerightisChildNull = isChild ? getDrawableFromResource(tvDepartmentName, R.drawable.ic_arrow_right) : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {


            // With a null handler the listener variable stays null; otherwise the single cached
            // OnClickListenerImpl is pointed at the new handler.
            if (onClick != null) {
                onClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This runs whenever the handler bit or the full bit is set, even with a null
            // listener, which clears the previous one.
            this.btnCheck.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnCheck, btnCheckAndroidDrawableCkecked);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.tvDepartmentName, tvDepartmentNameAndroidDrawableRightCtvandroiddrawablerightisChildIcArrowRightTvandroiddrawablerightisChildNull);
        }
    }
    /**
     * Forwards clicks to a replaceable ClickHandlers, with each click wrapped in enter and exit
     * calls to an instrumentation library.
     */
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ClickHandlers value;
        /**
         * Returns null for a null handler so the caller binds no listener, though the field is
         * still overwritten.
         */
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The exit call runs only when value.onClick returns normally, since it is not in a
            // finally block.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
