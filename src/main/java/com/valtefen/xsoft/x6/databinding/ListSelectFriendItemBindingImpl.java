/*
 * Binds one selectable friend row: a user's avatar, name, activated status and a check box, plus a
 * click handler on the whole row. Each setter except setPosition stores its value, sets one bit in
 * mDirtyFlags, notifies its property id and requests a rebind. executeBindings later takes and
 * clears those bits under the lock. It then refreshes only the views whose mask overlaps them.
 * setVariable routes values by numeric id to the same setters, and the nested listener forwards
 * row clicks to the current handler.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListSelectFriendItemBindingImpl extends ListSelectFriendItemBinding  {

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
    private final android.widget.CheckBox mboundView1;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 0x1 user, 0x2 activated, 0x8 check box visibility, 0x10 name, 0x20
     * checked, 0x40 click handler, 0x80 full refresh. The constructor's call to invalidateAll
     * replaces the initial all-ones value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ListSelectFriendItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views of the layout into an array, and the private
        // constructor unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListSelectFriendItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view; the three views handed to super
        // are reached through the inherited fields.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.tvActivated.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view from the current
        // variable values, which are still defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is inside every mask tested in
                // executeBindings, so one pass refreshes all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type throws ClassCastException, and null for the boolean ids fails
        // when unboxing.
        boolean variableSet = true;
        if (70 == variableId) {
            setUser((com.valtefen.xsoft.x6.entity.BaseUser) variable);
        }
        else if (72 == variableId) {
            setActivated((boolean) variable);
        }
        else if (37 == variableId) {
            setPosition((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setIsCheckedVisible((boolean) variable);
        }
        else if (35 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setChecked((boolean) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.valtefen.xsoft.x6.entity.BaseUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id notified here is the same one setVariable dispatches on for the user, so both
        // share one numbering.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setActivated(boolean Activated) {
        this.mActivated = Activated;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
     * does not read it.
     */
    public void setPosition(@Nullable java.lang.String Position) {
        this.mPosition = Position;
    }
    public void setIsCheckedVisible(boolean IsCheckedVisible) {
        this.mIsCheckedVisible = IsCheckedVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits in one locked step, so a setter running during the bind sets
        // fresh bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidDatabindingUtilResolveColorAColorPrimaryC999999 = 0;
        com.valtefen.xsoft.x6.entity.BaseUser user = mUser;
        boolean activated = mActivated;
        java.lang.CharSequence activatedBooleanGetStringActivatedActivated = null;
        boolean checked = mChecked;
        java.lang.String name = mName;
        boolean isCheckedVisible = mIsCheckedVisible;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        int isCheckedVisibleViewVISIBLEViewINVISIBLE = 0;

        // Runs when activated changed or on a full refresh. For example, setActivated(true) leaves
        // 0x2, and 0x2 & 0x82 is nonzero, so tvActivated gets the primary color and the activated
        // string.
        if ((dirtyFlags & 0x82L) != 0) {
                if ((dirtyFlags & 0x82L) != 0) {
                    if(activated) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
            // read activated ? @color/colorPrimary : @color/c999999
            androidDatabindingUtilResolveColorAColorPrimaryC999999 = getColorFromResource(tvActivated, activated ? R.color.colorPrimary : R.color.c999999);
            // read activated ? @string/activated : @string/inactivated
            activatedBooleanGetStringActivatedActivated = ((activated) ? (tvActivated.getResources().getString(R.string.activated)) : (tvActivated.getResources().getString(R.string.inactivated)));
        }
        // INVISIBLE rather than GONE keeps the check box's space in the row layout when selection
        // is hidden.
        if ((dirtyFlags & 0x88L) != 0) {
                if((dirtyFlags & 0x88L) != 0) {
                    if(isCheckedVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read isCheckedVisible ? View.VISIBLE : View.INVISIBLE
                isCheckedVisibleViewVISIBLEViewINVISIBLE = ((isCheckedVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Image loading goes through the contacts adapter's static helper, which receives the user
        // even when it is null.
        if ((dirtyFlags & 0x81L) != 0) {

            com.valtefen.xsoft.x6.features.contacts.adapter.ChoiceContactItemAdapter.setImage(this.avatar, user);
        }
        // One OnClickListenerImpl is created lazily and reused. setValue returns null for a null
        // handler, so clearing onClick removes the row's listener instead of attaching one with no
        // handler.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView0.setOnClickListener(((onClick) != (null)) ? (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick)) : ((android.view.View.OnClickListener)null));
        }
        // Mask 0xa0 covers a change to checked or a full refresh.
        if ((dirtyFlags & 0xa0L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, checked);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView1.setVisibility(isCheckedVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivated, activatedBooleanGetStringActivatedActivated);
            this.tvActivated.setTextColor(androidDatabindingUtilResolveColorAColorPrimaryC999999);
        }
        // Example: setName sets 0x10, and 0x10 & 0x90 is nonzero, so this text is rewritten. Every
        // other mask misses 0x10, so no other view is touched.
        if ((dirtyFlags & 0x90L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received a local field count of 0, so no observable fields are tracked and there
        // is never a field change to react to.
        return false;
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Kept on the reused listener instance and replaced on each bind that touches the click
         * handler.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler lets the caller's expression pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The enter and exit calls bracket the handler call. There is no finally, so the exit
            // call is skipped if the handler throws.
            NBSActionInstrumentation.onClickEventEnter(arg0,this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
