/*
 * Binds the activation item. A status text view takes its text and colour from the activated flag,
 * the send-message button takes its visibility from visible, and one click handler serves both the
 * button and the root layout. Each setter stores its value, sets its own dirty bit (0x1 activated,
 * 0x2 visible, 0x4 onClick) and schedules a rebind, while invalidateAll sets 0x8 to force a full
 * refresh. executeBindings swaps the dirty bits out under the lock and applies only the view
 * updates whose masks intersect them.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListUserDetailActivatedItemBindingImpl extends ListUserDetailActivatedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label at index 3 is found by id; indices 0 to 2 (root layout, status text, send
        // button) come from layout tags.
        sViewsWithIds.put(R.id.tv_activated_label, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListUserDetailActivatedItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: root layout, status text, send button and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListUserDetailActivatedItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnSendMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On construction this replaces the all-ones initial value, and because every mask
                // in executeBindings includes 0x8, a full refresh reapplies text, colour,
                // visibility and listeners.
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
        // The ids match those each setter passes to notifyPropertyChanged; a null value for the
        // activated or visible id throws NullPointerException on unboxing, and an unknown id
        // returns false.
        if (72 == variableId) {
            setActivated((Boolean) variable);
        }
        else if (20 == variableId) {
            setVisible((Integer) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivated(boolean Activated) {
        this.mActivated = Activated;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setVisible(int Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activated = mActivated;
        java.lang.String activatedJavaLangObjectNullmActivatedActivatedActivatedBooleanTypeStringTvActivatedLabelAndroidStringInactivatedTvActivatedLabelAndroidStringActivated = null;
        int mboundView1AndroidColorContactActivatedMboundView1AndroidColorTextColorPrimary = 0;
        int visible = mVisible;
        android.view.View.OnClickListener onClickAndroidViewViewOnClickListener1 = null;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;

        if ((dirtyFlags & 0xdL) != 0) {


                if (activated) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
        }
        // With a null handler the local listener stays null, so both views lose their click
        // listener in the later 0xc step.
        if ((dirtyFlags & 0xcL) != 0) {

                if (onClick != null) {
                    // read onClick::onClick
                    onClickAndroidViewViewOnClickListener1 = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // Example: setActivated(true) alone leaves dirty bits 0x1, so this block picks the
        // activated string and the contact_activated colour, while the 0xa and 0xc blocks are
        // skipped and visibility and listeners stay as they were.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read activated ? @string/activated : @string/inactivated
                    activatedJavaLangObjectNullmActivatedActivatedActivatedBooleanTypeStringTvActivatedLabelAndroidStringInactivatedTvActivatedLabelAndroidStringActivated = ((activated) ? mboundView1.getResources().getString(com.valtefen.xsoft.x6.R.string.activated) : mboundView1.getResources().getString(com.valtefen.xsoft.x6.R.string.inactivated));
                    // read activated ? @color/contact_activated : @color/textColorPrimary
                    mboundView1AndroidColorContactActivatedMboundView1AndroidColorTextColorPrimary = ((activated) ? getColorFromResource(mboundView1, com.valtefen.xsoft.x6.R.color.contact_activated) : getColorFromResource(mboundView1, com.valtefen.xsoft.x6.R.color.textColorPrimary));
        }
        // Mask 0xa means visible changed or a full refresh is pending; the raw int goes to
        // setVisibility, so View.GONE hides the button.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnSendMessage.setVisibility(visible);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnSendMessage.setOnClickListener(onClickAndroidViewViewOnClickListener1);
            // The root layout gets the same listener instance, so a tap on the row or on the
            // button reaches the handler's onClick with the tapped view.
            this.mboundView0.setOnClickListener(onClickAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, activatedJavaLangObjectNullmActivatedActivatedActivatedBooleanTypeStringTvActivatedLabelAndroidStringInactivatedTvActivatedLabelAndroidStringActivated);
            // Text and colour are updated together under the same mask, so they always reflect the
            // same activated value.
            this.mboundView1.setTextColor(mboundView1AndroidColorContactActivatedMboundView1AndroidColorTextColorPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // to clear it, while one instance is reused across rebinds.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
