/*
 * Concrete binding for list_change_team_lord_item that maps four views (the root LinearLayout at
 * slot 0, avatar at 1, username text at 2, lord text at 3) and pushes user, name and click handler
 * onto them. setUser, setName and setOnClick each set their own bit in mDirtyFlags (0x1, 0x4, 0x8)
 * and request a rebind; invalidateAll sets 0x10. executeBindings reads and clears the mask under
 * the lock, then updates only the views whose bits are set. The avatar goes through
 * ChoiceTeamMemberAdapter.setAvatar, the root's click listener goes through a cached
 * OnClickListenerImpl, and the username goes to the text view. Position is stored but no view uses
 * it.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.features.crm.adapter.ChoiceTeamMemberAdapter;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChangeTeamLordItemBindingImpl extends ListChangeTeamLordItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_lord is listed by id, which puts it in slot 3. The other three views carry
        // binding expressions and are found by their binding tags.
        sViewsWithIds.put(R.id.tv_lord, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;


    public ListChangeTeamLordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListChangeTeamLordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Once mapped, the tags used to find the bound views are cleared.
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUsername.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask tested in executeBindings (0x18, 0x11, 0x14), so a
                // full invalidation refreshes the avatar, the click listener and the username
                // together.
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
        // 70: user, 37: position, 35: name, 2: onClick
        if (70 == variableId) {
            setUser((BaseUser) variable);
        }
        else if (37 == variableId) {
            setPosition((String) variable);
        }
        else if (35 == variableId) {
            setName((CharSequence) variable);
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
    public void setUser(@Nullable BaseUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable String Position) {
        // No dirty bit, notifyPropertyChanged or rebind request follows, so changing the position
        // alone updates no view and notifies no property observer.
        this.mPosition = Position;
    }

    @Override
    public void setName(@Nullable CharSequence Name) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseUser user = mUser;
        CharSequence name = mName;
        ClickHandlers onClick = mOnClick;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // 0x18 means the click handler changed or everything was invalidated. With a null handler
        // the listener stays null, and the root's listener is cleared below.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean onClickJavaLangObjectNull = false;
            onClickJavaLangObjectNull = (onClick) != (null);
            if (onClickJavaLangObjectNull) {
                // reuse the cached listener, creating it on first use
                androidViewViewOnClickListener = ((mboundView0OnClickAndroidViewViewOnClickListener == null) ? (mboundView0OnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mboundView0OnClickAndroidViewViewOnClickListener).setValue(onClick);
            }
        }

        // 0x11 is the user bit or invalidate-all; the user, possibly null, is handed to setAvatar.
        if ((dirtyFlags & 0x11L) != 0) {
            ChoiceTeamMemberAdapter.setAvatar(this.avatar, user);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setOnClickListener(androidViewViewOnClickListener);
        }
        // 0x14 is the name bit or invalidate-all.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Handler held by the one cached listener; calling setValue again retargets the same
         * listener object that is already attached to the root.
         */
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returning null for a null handler gives the caller no listener, though
            // executeBindings only calls this after checking the handler is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // value is non-null here because the listener is attached only when setValue received
            // a non-null handler; the enter and exit calls bracket the handler's onClick.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            this.value.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // callback impls
    private OnClickListenerImpl mboundView0OnClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;
}
