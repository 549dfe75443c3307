/*
 * Drives one team-member row from a user, a name, a checked flag and a click handler; it also
 * stores a position that never reaches the views. The setters for the first four each mark one bit
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, passes the
 * user and the avatar view to ChoiceTeamMemberAdapter.setAvatar, writes the name and the check
 * state onto the username CheckedTextView, and puts the click listener on the whole row. The
 * letter-header binding that includes this layout sets the handler through setOnClick.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Team member row of the member picker: avatar, name with its check mark, and the row click. The
 * position is only stored, since the row does not show it.
 */
public class ListChoiceTeamMemberItemBindingImpl extends ListChoiceTeamMemberItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps avatar to slot 1 and tv_username to slot 2. Slot 0 is the root, which accounts for
        // the three slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.avatar, 1);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_username, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListChoiceTeamMemberItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListChoiceTeamMemberItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar and username views are passed to the superclass, which holds them as the
        // avatar and tvUsername fields that executeBindings reads.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.CheckedTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so after construction or invalidation every bound
                // property is written once.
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
        // Unknown ids return false. Id 11 with a null value throws NullPointerException when
        // unboxed to boolean.
        if (70 == variableId) {
            setUser((com.valtefen.xsoft.x6.entity.BaseUser) variable);
        }
        else if (37 == variableId) {
            setPosition((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (11 == variableId) {
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.valtefen.xsoft.x6.entity.BaseUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.String Position) {
        // No dirty bit, notification or rebind request follows, so changing the position alone
        // never leads to executeBindings.
        this.mPosition = Position;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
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
            // The snapshot and the clear happen under the lock the setters use, so a change made
            // during the pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.entity.BaseUser user = mUser;
        java.lang.String name = mName;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        boolean checked = mChecked;
        android.view.View.OnClickListener onClickAndroidViewViewOnClickListener = null;

        // 0x14 means the handler changed or everything was invalidated. A null handler leaves the
        // listener null, which clears the row's click listener below.
        if ((dirtyFlags & 0x14L) != 0) {
                if (onClick != null) {
                    // read onClick::onClick
                    onClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }

        // Example: setUser alone leaves 0x1, which passes only the 0x11 test, so only the avatar
        // is refreshed and the name text is left untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            com.valtefen.xsoft.x6.features.crm.adapter.ChoiceTeamMemberAdapter.setAvatar(this.avatar, user);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The listener goes on the root LinearLayout, so a tap anywhere on the row reaches the
            // handler.
            this.mboundView0.setOnClickListener(onClickAndroidViewViewOnClickListener);
        }

        // The check state and the name both target tvUsername but under separate bits, 0x8 and
        // 0x2, so changing one does not rewrite the other.
        if ((dirtyFlags & 0x18L) != 0) {
            this.tvUsername.setChecked(checked);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so the result can clear a view's listener directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings installs this listener only after
            // calling setValue with a non-null handler. The forwarded call sits between the
            // instrumentation enter and exit hooks.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): name
        flag 2 (0x4L): onClick
        flag 3 (0x8L): checked
        flag 4 (0x10L): null
    flag mapping end*/
}
