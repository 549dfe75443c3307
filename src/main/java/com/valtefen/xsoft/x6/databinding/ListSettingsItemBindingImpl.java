/*
 * Binds a settings row: an icon image, a label, a summary with an optional text color and right
 * arrow, and a click handler on the whole row. Setters store values, set one dirty bit, notify the
 * property id and request a rebind. executeBindings consumes the bits under the lock and first
 * derives the summary color and arrow drawable. It then writes each view whose mask overlaps the
 * pending bits. setVariable maps numeric ids to those setters, and the nested listener forwards
 * row clicks to the current handler.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListSettingsItemBindingImpl extends ListSettingsItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 icon, 0x2 name, 0x4 summary color, 0x8 summary, 0x10 click handler, 0x20 right
     * arrow, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ListSettingsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root row, index 1 is the icon ImageView, and
        // indexes 2 and 3 are the label and summary, passed to the parent constructor in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListSettingsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLabelName.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, so the default summary color of zero already
        // resolves to the resource color before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests, so assigning it schedules a
                // complete refresh.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false. A wrong type throws ClassCastException, and null for the int
        // id 40 or the boolean id 7 fails when unboxing.
        boolean variableSet = true;
        if (44 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (35 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setSummaryTextColor((int) variable);
        }
        else if (58 == variableId) {
            setSummary((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (7 == variableId) {
            setShowRightArrow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setSummaryTextColor(int SummaryTextColor) {
        this.mSummaryTextColor = SummaryTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setSummary(@Nullable java.lang.String Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setShowRightArrow(boolean ShowRightArrow) {
        this.mShowRightArrow = ShowRightArrow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during binding marks work for the
        // next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String name = mName;
        int summaryTextColor = mSummaryTextColor;
        boolean summaryTextColorZero = false;
        java.lang.String summary = mSummary;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        boolean showRightArrow = mShowRightArrow;
        int summarySummaryTextColorTvSummaryAndroidColorSETTING_SUMMARY = 0;
        android.graphics.drawable.Drawable tvSummaryAndroidDrawableIcArrowRight = null;

        // Zero works as a marker for the default color. The test runs only when the color changed
        // or on a full refresh, because its result is only used under the same mask.
        if ((dirtyFlags & 0x44L) != 0) {

                    // read summaryTextColor == 0
                    summaryTextColorZero = (summaryTextColor) == (0);
            if((dirtyFlags & 0x44L) != 0) {
                if(summaryTextColorZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                if((dirtyFlags & 0x60L) != 0) {
                    if(showRightArrow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // When showRightArrow is false the drawable stays null, and setDrawableRight with
                // null removes any arrow left from an earlier bind.
                if(showRightArrow) {
                    // read showRightArrow ? @drawable/ic_arrow_right : null
                    tvSummaryAndroidDrawableIcArrowRight = getDrawableFromResource(tvSummary, R.drawable.ic_arrow_right);
                }
        }

        // Example: setSummaryTextColor(0) resolves R.color.setting_summary through tvSummary,
        // while setSummaryTextColor(0xFF336699) is used directly. A color value of 0 therefore can
        // never be applied as is.
        if ((dirtyFlags & 0x44L) != 0) {
            // read summaryTextColor == 0 ? @color/setting_summary : summaryTextColor
            summarySummaryTextColorTvSummaryAndroidColorSETTING_SUMMARY = (summaryTextColorZero) ? (getColorFromResource(tvSummary, R.color.setting_summary)) : (summaryTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvSummary, tvSummaryAndroidDrawableIcArrowRight);
        }
        // A single listener is created lazily and reused; setValue returning null for a null
        // handler leaves the row with no listener.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView0.setOnClickListener(((onClick) != (null)) ? (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick)) : ((android.view.View.OnClickListener)null));
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }
        // Mask 0x42 is a name change or a full refresh; every other mask misses 0x2, so setName
        // rewrites only the label.
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelName, name);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, summary);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.tvSummary.setTextColor(summarySummaryTextColorTvSummaryAndroidColorSETTING_SUMMARY);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received a local field count of 0, so there are no observed fields and nothing to
        // handle.
        return false;
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returning null when the handler is null lets the caller's expression clear the row
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The handler call sits between the enter and exit calls; if it throws, the exit call
            // is not reached.
            NBSActionInstrumentation.onClickEventEnter(arg0,this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
