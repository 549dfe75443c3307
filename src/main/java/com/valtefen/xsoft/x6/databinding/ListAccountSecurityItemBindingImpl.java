/*
 * Implements the account-security row binding by recording which bindable values changed in a
 * bitmask and then updating only the affected views. Each setter stores its value, sets its own
 * bit under the object lock, fires a property-change notification and asks for a rebind.
 * executeBindings takes and clears the mask in one locked step, computes the summary color, click
 * listener and right-arrow drawable, and then writes them to the views. Bit 0x40 stands for a full
 * refresh and is part of every mask, so invalidateAll, which the constructor calls, updates every
 * view once.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListAccountSecurityItemBindingImpl extends ListAccountSecurityItemBinding {

    /**
     * There are no included layouts and no id-only views, so the only mapped views are the four
     * slots bound by expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Created lazily on the first non-null click handler and reused on later rebinds; only its
     * wrapped handler changes.
     */
    private OnClickListenerImpl mOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1L;

    public ListAccountSecurityItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root layout, 1 the icon image, 2 the
        // label text and 3 the summary text.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListAccountSecurityItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each bound view's layout tag once the view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLabelName.setTag(null);
        this.tvSummary.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit. Every mask in executeBindings contains 0x40, so all
            // six values are reapplied.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a pending full refresh, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric property ID to its typed setter and returns false for IDs this layout does
     * not use. The summary color and arrow IDs need a non-null Integer or Boolean, because the
     * cast unboxes to a primitive.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (35 == variableId) {
            setName((java.lang.String) variable);
        } else if (40 == variableId) {
            setSummaryTextColor((java.lang.Integer) variable);
        } else if (58 == variableId) {
            setSummary((java.lang.String) variable);
        } else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        } else if (7 == variableId) {
            setShowRightArrow((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            // Bits are 0x1 icon, 0x2 name, 0x4 color, 0x8 summary, 0x10 click and 0x20 arrow. Each
            // mask in executeBindings ORs one of these with 0x40.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same ID that setVariable matches. requestRebind only schedules executeBindings;
        // it does not run it here.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setSummaryTextColor(int SummaryTextColor) {
        this.mSummaryTextColor = SummaryTextColor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setSummary(@Nullable java.lang.String Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setShowRightArrow(boolean ShowRightArrow) {
        this.mShowRightArrow = ShowRightArrow;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the mask together. A setter that runs during this pass then
            // sets a fresh bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String name = mName;
        int summaryTextColor = mSummaryTextColor;
        java.lang.String summary = mSummary;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        boolean showRightArrow = mShowRightArrow;

        boolean summaryTextColorIsZero = false;
        android.view.View.OnClickListener onClickJavaLangObjectNullClck = null;
        android.graphics.drawable.Drawable tvSummaryAndroidDrawableRightShowRightArrowDrawableIcArrowRightAndroidDrawableNull = null;
        int tvSummaryTextColor = 0;

        // 0x44 is the color bit plus the full-refresh bit.
        if ((dirtyFlags & 0x44L) != 0) {

            // A color of 0 is treated as unset, so even 0x00000000 is replaced by the resource
            // color.
            summaryTextColorIsZero = (summaryTextColor) == 0;

            if ((dirtyFlags & 0x44L) != 0) {
                if (summaryTextColorIsZero) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x50 is the click bit plus the full-refresh bit.
        if ((dirtyFlags & 0x50L) != 0) {



            // With a null handler the listener stays null, which clears any previous click
            // listener on the row.
            if (onClick != null) {
                // setValue returns the same pooled instance whenever the handler is non-null.
                onClickJavaLangObjectNullClck = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(onClick));
            }
        }
        // 0x60 is the arrow bit plus the full-refresh bit.
        if ((dirtyFlags & 0x60L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {
                if (showRightArrow) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // The arrow drawable is resolved through the summary view's resources each time the
            // arrow is rebound.
            if (showRightArrow) {
                // read showRightArrow ? @drawable/ic_arrow_right : null
                tvSummaryAndroidDrawableRightShowRightArrowDrawableIcArrowRightAndroidDrawableNull = getDrawableFromResource(tvSummary, R.drawable.ic_arrow_right);
            } else {
                // read showRightArrow ? @drawable/ic_arrow_right : null
                tvSummaryAndroidDrawableRightShowRightArrowDrawableIcArrowRightAndroidDrawableNull = null;
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // For example, setSummaryTextColor(0xFFFF0000) yields that red, while
            // setSummaryTextColor(0) yields the setting_summary resource color.
            if (summaryTextColorIsZero) {
                // an unset color falls back to @color/setting_summary
                tvSummaryTextColor = getColorFromResource(tvSummary, R.color.setting_summary);
            } else {
                tvSummaryTextColor = summaryTextColor;
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Each view write checks the same mask as the computation above it, so a value is only
            // written when it was just computed.
            this.tvSummary.setTextColor(tvSummaryTextColor);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The click listener goes on the whole root layout, not on a single child view.
            this.mboundView0.setOnClickListener(onClickJavaLangObjectNullClck);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelName, name);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // When the arrow is off, the drawable is null and the right-side drawable is removed.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvSummary, tvSummaryAndroidDrawableRightShowRightArrowDrawableIcArrowRightAndroidDrawableNull);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, summary);
        }
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The handler that clicks are forwarded to; it is replaced each time the click value is
         * rebound.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;

        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass null to setOnClickListener
            // and so detach the listener.
            return value == null ? null : this;
        }

        public void onClick(android.view.View view) {
            // The instrumentation enter and exit calls bracket the forwarded handler call.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
