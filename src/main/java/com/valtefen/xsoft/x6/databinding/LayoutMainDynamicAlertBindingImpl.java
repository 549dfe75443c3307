/*
 * Binds five values to a dynamic alert layout: a show-alert flag, an integer message count, alert
 * text, deadline text and a click handler. Each setter stores its value, ORs one bit into
 * mDirtyFlags, notifies property listeners and requests a rebind. executeBindings then takes a
 * snapshot of the bits, clears them under the lock, computes derived values such as visibility,
 * count text and the click listener, and writes only to the views whose bits are set. The
 * constructor ends with invalidateAll, which sets bit 0x20, so the first pass writes every bound
 * view.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutMainDynamicAlertBindingImpl extends LayoutMainDynamicAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_message has no binding expression of its own, so it is given fixed slot 5 in the
        // bindings array to reach the superclass field.
        sViewsWithIds.put(R.id.tv_message, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    /**
     * Cached wrapper around the current ClickHandlers, created at most once and reused on every
     * later rebind.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutMainDynamicAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 through 5, which the private constructor
        // casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMainDynamicAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAlert.setTag(null);
        this.tvDeadline.setTag(null);
        this.vDynamicMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x20 is part of every mask tested in executeBindings,
                // so the next pass refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Unknown ids change nothing and return false. A null for id 38 or 63 throws
        // NullPointerException when unboxed into the primitive setter, and a value of the wrong
        // type throws ClassCastException.
        if (38 == variableId) {
            setShowAlert((Boolean) variable);
        } else if (63 == variableId) {
            setMessage((Integer) variable);
        } else if (53 == variableId) {
            setAlert((String) variable);
        } else if (55 == variableId) {
            setDeadline((CharSequence) variable);
        } else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAlert(boolean ShowAlert) {
        this.mShowAlert = ShowAlert;
        synchronized(this) {
            // Repeated calls before the rebind only OR the same bit again, so a single pass still
            // applies the latest stored value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setMessage(int Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAlert(@Nullable String Alert) {
        this.mAlert = Alert;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setDeadline(@Nullable CharSequence Deadline) {
        this.mDeadline = Deadline;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock the setters use means a setter running
            // during this pass sets a fresh bit for the next pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showAlert = mShowAlert;
        int message = mMessage;
        String alert = mAlert;
        CharSequence deadline = mDeadline;
        ClickHandlers onClick = mOnClick;

        int showAlertVisibility = 0;
        String messageValueOfMessage = null;
        boolean messageGt0 = false;
        int messageGt0Visibility = 0;
        boolean deadlineIsNull = false;
        int deadlineVisibility = 0;
        OnClickListenerImpl onClickListener = null;

        // 0x21 is the showAlert bit or the full-invalidate bit. The 0x100 and 0x200 bits added to
        // the local copy are not read again in this method.
        if ((dirtyFlags & 0x21L) != 0) {
                if((dirtyFlags & 0x21L) != 0) {
                    if(showAlert) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

            showAlertVisibility = showAlert ? View.VISIBLE : View.GONE;
        }
        // Worked example: message 3 gives text "3" and a VISIBLE vDynamicMessage, while 0 or any
        // negative gives text "0" and GONE.
        if ((dirtyFlags & 0x22L) != 0) {

                // read message > 0
                messageGt0 = message > 0;
                if((dirtyFlags & 0x22L) != 0) {
                    if(messageGt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read String.valueOf(message)
                messageValueOfMessage = String.valueOf(message);
            messageGt0Visibility = ((messageGt0) ? (View.VISIBLE) : (View.GONE));
        }
        // A null deadline makes tvDeadline GONE, and setText below still receives null for it.
        if ((dirtyFlags & 0x28L) != 0) {

                // read deadline == null
                deadlineIsNull = deadline == null;
                if((dirtyFlags & 0x28L) != 0) {
                    if(deadlineIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read deadline == null ? View.GONE : View.VISIBLE
                deadlineVisibility = ((deadlineIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // With onClick null, onClickListener stays null and the 0x30 block below clears the view's
        // listener.
        if ((dirtyFlags & 0x30L) != 0 && onClick != null) {
            // reuse the cached listener wrapper for onClick::onClick
            if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            onClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // mboundView4 gets the count text even when its container is hidden.
            TextViewBindingAdapter.setText(this.mboundView4, messageValueOfMessage);
            this.vDynamicMessage.setVisibility(messageGt0Visibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlert, alert);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.tvAlert.setVisibility(showAlertVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeadline, deadline);
            this.tvDeadline.setVisibility(deadlineVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.vDynamicMessage.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickHandlers value;

        /**
         * Returns null for a null handler so callers clear the listener instead of installing a
         * wrapper with nothing to call.
         */
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The handler call is wrapped between the instrumentation enter and exit calls.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showAlert
        flag 1 (0x2L): message
        flag 2 (0x4L): alert
        flag 3 (0x8L): deadline
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
        flag 6 (0x40L): deadline != null
        flag 7 (0x80L): deadline == null
        flag 8 (0x100L): !showAlert
        flag 9 (0x200L): showAlert
        flag 10 (0x400L): message <= 0
        flag 11 (0x800L): message > 0
    flag mapping end*/
}
