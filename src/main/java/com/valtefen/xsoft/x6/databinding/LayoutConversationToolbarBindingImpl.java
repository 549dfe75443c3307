/*
 * Turns the two counters into badge text and visibility on two TextViews inside the toolbar. A
 * setter stores the count, sets bit 0x1 (alerts) or 0x2 (messages) and requests a rebind.
 * invalidateAll uses bit 0x4, which both masks 0x5 and 0x6 include. For each dirty counter,
 * executeBindings shows the badge only for counts above 0 and replaces any count above 99 with the
 * number_more string resource.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutConversationToolbarBindingImpl extends LayoutConversationToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id table covers the message and alert containers and their TextViews. The two badge
        // TextViews in slots 1 and 2, and the Toolbar root in slot 0, are found without ids, so
        // they are reachable only through this class.
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.action_bar_msg, 3);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_msg, 4);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.action_bar_alert, 5);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_alert, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView msgCountView;
    @NonNull
    private final android.widget.TextView alertCountView;

    public LayoutConversationToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root Toolbar, the two badge views without ids, and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutConversationToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.actionBar.setTag(null);
        this.msgCountView = (android.widget.TextView) bindings[1];
        this.msgCountView.setTag(null);
        this.alertCountView = (android.widget.TextView) bindings[2];
        this.alertCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so both badges are recomputed.
                mDirtyFlags = 0x4L;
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
        if (41 == variableId) {
            // The cast unboxes an Integer. A null value throws NullPointerException, and a value
            // of another type throws ClassCastException.
            setNumberAlert((Integer) variable);
        }
        else if (25 == variableId) {
            setNumberMsg((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNumberAlert(int NumberAlert) {
        this.mNumberAlert = NumberAlert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setNumberMsg(int NumberMsg) {
        this.mNumberMsg = NumberMsg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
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
        int numberAlert = mNumberAlert;
        int numberMsg = mNumberMsg;
        boolean numberAlertGreaterThan99 = false;
        boolean numberMsgGreaterThan99 = false;
        int alertCountViewVisibility = 0;
        int msgCountViewVisibility = 0;
        java.lang.String numberAlertCount = null;
        java.lang.String numberMsgCount = null;
        java.lang.String alertCountViewText = null;
        java.lang.String msgCountViewText = null;

        // Runs when the alert count changed or a full refresh is pending. Besides the local
        // booleans, it records which branch was taken in extra bits of the local dirtyFlags, such
        // as 0x80 for a count of at most 99. The later steps use these bits to decide whether to
        // build the plain number.
        if ((dirtyFlags & 0x5L) != 0) {
            // read numberAlert > 99
            numberAlertGreaterThan99 = (numberAlert) > (99);
            // read numberAlert > 0
            boolean numberAlertGreaterThan0 = (numberAlert) > (0);
            if(numberAlertGreaterThan99) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if(numberAlertGreaterThan0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // read numberAlert > 0 ? View.VISIBLE : View.GONE
            alertCountViewVisibility = ((numberAlertGreaterThan0) ? (View.VISIBLE) : (View.GONE));
        }
        // Same steps for the message count, with its own bits: 0x40 marks a count above 99 and
        // 0x20 marks a count of at most 99.
        if ((dirtyFlags & 0x6L) != 0) {
            // read numberMsg > 0
            boolean numberMsgGreaterThan0 = (numberMsg) > (0);
            // read numberMsg > 99
            numberMsgGreaterThan99 = (numberMsg) > (99);
            if(numberMsgGreaterThan0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if(numberMsgGreaterThan99) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // read numberMsg > 0 ? View.VISIBLE : View.GONE
            msgCountViewVisibility = ((numberMsgGreaterThan0) ? (View.VISIBLE) : (View.GONE));
        }
        // the plain count is only shown while it is at most 99
        if ((dirtyFlags & 0x80L) != 0) {
            // read String.valueOf(numberAlert)
            numberAlertCount = java.lang.String.valueOf(numberAlert);
        }
        // Built only when bit 0x20 was set above. For counts above 99, numberMsgCount stays null
        // and is not used.
        if ((dirtyFlags & 0x20L) != 0) {
            // read String.valueOf(numberMsg)
            numberMsgCount = java.lang.String.valueOf(numberMsg);
        }
        // Examples: numberMsg 150 gives the number_more string and a visible badge, and numberMsg
        // 5 gives "5". numberMsg 0, or a negative value, gives its plain digits, but the view is
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read (numberMsg > 99) ? msgCountView.getResources().getString(R.string.number_more) : String.valueOf(numberMsg)
            msgCountViewText = ((numberMsgGreaterThan99) ? (msgCountView.getResources().getString(com.valtefen.xsoft.x6.R.string.number_more)) : (numberMsgCount));
        }
        // The number_more string is read from the badge view's Resources on every rebind of this
        // counter.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (numberAlert > 99) ? alertCountView.getResources().getString(R.string.number_more) : String.valueOf(numberAlert)
            alertCountViewText = ((numberAlertGreaterThan99) ? (alertCountView.getResources().getString(com.valtefen.xsoft.x6.R.string.number_more)) : (numberAlertCount));
        }
        // Only the badge whose counter is dirty is written, so setting the alert count leaves the
        // message badge untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.msgCountView, msgCountViewText);
            this.msgCountView.setVisibility(msgCountViewVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.alertCountView, alertCountViewText);
            this.alertCountView.setVisibility(alertCountViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
