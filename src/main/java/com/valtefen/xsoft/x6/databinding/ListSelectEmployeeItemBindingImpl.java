/*
 * Concrete employee row binding. Each setter stores its value and sets its own bit in mDirtyFlags:
 * position 0x1, checked-visible 0x2, name 0x4, user 0x8, activated 0x10, checked 0x20, click
 * handler 0x40. It then notifies that property id and requests a rebind. setVariable routes
 * numeric ids to those setters. executeBindings takes and clears the mask, then pushes each value
 * only to the views whose bit, or the 0x80 full-refresh bit, is set. The root GridLayout gets one
 * reused OnClickListenerImpl that forwards clicks to the ClickHandlers.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListSelectEmployeeItemBindingImpl extends ListSelectEmployeeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.GridLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    /**
     * -1 sets every bit until invalidateAll in the constructor replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ListSelectEmployeeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views. As cast below, slot 0 is the root GridLayout, 1 the
        // avatar, 2 the username, 3 the position, 4 the activation text and 5 the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListSelectEmployeeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.checkBox.setTag(null);
        // The root grid is held only here, not in the base class, because only the click listener
        // is bound to it.
        this.mboundView0 = (android.support.v7.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActivated.setTag(null);
        this.tvPosition.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask tested in executeBindings (0x81, 0x82, 0x84, 0x88, 0x90,
            // 0xa0, 0xc0), so setting it alone refreshes every view.
            mDirtyFlags = 0x80L;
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

    // variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id with no match leaves the value unset and returns false. The boolean ids cast to
        // Boolean and unbox, so passing null for ids 64, 72 or 11 throws a NullPointerException.
        if (37 == variableId) {
            setPosition((String) variable);
        }
        else if (64 == variableId) {
            setIsCheckedVisible((Boolean) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
        }
        else if (70 == variableId) {
            setUser((com.valtefen.xsoft.x6.entity.BaseUser) variable);
        }
        else if (72 == variableId) {
            setActivated((Boolean) variable);
        }
        else if (11 == variableId) {
            setChecked((Boolean) variable);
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
    public void setPosition(@Nullable String Position) {
        // Only the flag update is locked. The field itself is written before the lock and read
        // again in executeBindings.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 37 are told first. requestRebind then schedules executeBindings,
        // which is where the view actually changes.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsCheckedVisible(boolean IsCheckedVisible) {
        this.mIsCheckedVisible = IsCheckedVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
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
    public void setUser(@Nullable com.valtefen.xsoft.x6.entity.BaseUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setActivated(boolean Activated) {
        this.mActivated = Activated;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        // A null handler is stored like any other value. The next rebind then clears the root's
        // listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
            // Snapshot and reset happen together under the lock, so a setter that runs after this
            // re-marks its bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so one pass applies a consistent set of values to the
        // views.
        java.lang.String position = mPosition;
        boolean isCheckedVisible = mIsCheckedVisible;
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.entity.BaseUser user = mUser;
        boolean activated = mActivated;
        boolean checked = mChecked;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;

        int checkBoxVisibility = 0;
        java.lang.String activatedText = null;
        int activatedColor = 0;
        android.view.View.OnClickListener onClickListener = null;

        // Example: setIsCheckedVisible(false) sets 0x2, so 0x2 & 0x82 is nonzero and the check box
        // becomes INVISIBLE. When only name changed (0x4), this branch is skipped and visibility
        // is left as it was.
        if ((dirtyFlags & 0x82L) != 0) {
            if (isCheckedVisible) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            // a hidden check box keeps its space in the row
            checkBoxVisibility = ((isCheckedVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: setActivated(true) sets 0x10. The text becomes R.string.activated in
        // colorPrimary. With false it becomes R.string.inactivated in c999999. Both are resolved
        // from tvActivated's resources.
        if ((dirtyFlags & 0x90L) != 0) {
            if (activated) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
            }
            activatedText = ((activated) ? (tvActivated.getResources().getString(R.string.activated)) : (tvActivated.getResources().getString(R.string.inactivated)));
            activatedColor = ((activated) ? (getColorFromResource(tvActivated, R.color.colorPrimary)) : (getColorFromResource(tvActivated, R.color.c999999)));
        }
        // When onClick is null, onClickListener stays null and the root's listener is cleared
        // below.
        if ((dirtyFlags & 0xc0L) != 0 && onClick != null) {
            if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            onClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }

        if ((dirtyFlags & 0x82L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Avatar loading is delegated to ChoiceContactItemAdapter.setImage with the current
            // user. It runs when the user bit 0x8 or the full-refresh bit is set.
            com.valtefen.xsoft.x6.features.contacts.adapter.ChoiceContactItemAdapter.setImage(this.avatar, user);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The check state bit 0x20 combined with 0x80 gives 0xa0.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Runs whenever the handler bit is set, so a null handler removes the listener instead
            // of keeping the old one.
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivated, activatedText);
            this.tvActivated.setTextColor(activatedColor);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, position);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler clicks are forwarded to. It is only replaced through setValue.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler means no listener is attached without a target.
            // Here it is only called with a non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The enter and exit instrumentation calls bracket the forwarded click.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
