/*
 * Implements the contacts popup binding, which drives three included row bindings from one click
 * handler and from fixed resources. The include table tells mapBindings that slots 1 to 3 under
 * the root are rows, and the constructor casts them into the base fields. mDirtyFlags uses bits 0
 * to 2 for row changes, bit 3 for the handler and bit 4 for full invalidation. executeBindings
 * loads the icons and labels on full invalidation, passes the handler to every row, then runs each
 * row's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are passed
 * on to all three rows.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public class LayoutContactsPopupBindingImpl extends LayoutContactsPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: index 0 is the root LinearLayout and indexes 1 to 3 are the included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes are registered under the view at index 0, and all three use the same item
        // layout, so the rows differ only in the icon and label set later.
        sIncludes.setIncludes(0,
            new String[] {"layout_contacts_popup_item", "layout_contacts_popup_item", "layout_contacts_popup_item"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_contacts_popup_item, R.layout.layout_contacts_popup_item, R.layout.layout_contacts_popup_item});
        sViewsWithIds = null;
    }

    public LayoutContactsPopupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutContactsPopupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3, one per row. Slot 3 becomes btnAddChat, slot 1 btnAddFriend and
        // slot 2 btnAddGroup, so swapping a cast here would put the wrong label on a row.
        super(bindingComponent, root, 3
            , (com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBinding) bindings[3]
            , (com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBinding) bindings[1]
            , (com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.vContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set; executeBindings treats it as both "load resources" and
                // "push the handler".
                mDirtyFlags = 0x10L;
        }
        // The rows are invalidated too, so their own views rebind in the next pass.
        btnAddFriend.invalidateAll();
        btnAddGroup.invalidateAll();
        btnAddChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with pending work makes the popup pending even when the popup's own bits are
        // clear.
        if (btnAddFriend.hasPendingBindings()) {
            return true;
        }
        if (btnAddGroup.hasPendingBindings()) {
            return true;
        }
        if (btnAddChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is onClick; any other id returns false and the value is ignored.
        if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        // Flag 3. executeBindings passes the handler on to all three rows.
        this.mOnClick = OnClick;
        synchronized(this) {
            // The OR keeps earlier bits; e.g. invalidateAll (0x10) followed by setOnClick gives
            // 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner as the popup, so all four bindings share one owner.
        super.setLifecycleOwner(lifecycleOwner);
        btnAddFriend.setLifecycleOwner(lifecycleOwner);
        btnAddGroup.setLifecycleOwner(lifecycleOwner);
        btnAddChat.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the group, chat and friend rows, and they set bits 0x1,
        // 0x2 and 0x4; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnAddGroup((com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBinding) object, fieldId);
            case 1 :
                return onChangeBtnAddChat((com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBinding) object, fieldId);
            case 2 :
                return onChangeBtnAddFriend((com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnAddGroup(com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBinding BtnAddGroup, int fieldId) {
        // Only fieldId 0 marks this row's bit; any other id returns false and adds no work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnAddChat(com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBinding BtnAddChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnAddFriend(com.valtefen.xsoft.x6.databinding.LayoutContactsPopupItemBinding BtnAddFriend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The icons and labels come from fixed resources, so they are loaded only on full
        // invalidation and not on a handler change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnAddChat.setIcon(getDrawableFromResource(getRoot(), R.drawable.btn_contact_add));
            this.btnAddChat.setLabel(getRoot().getResources().getString(R.string.label_add_chat));
            this.btnAddFriend.setIcon(getDrawableFromResource(getRoot(), R.drawable.btn_contact_add_friend));
            this.btnAddFriend.setLabel(getRoot().getResources().getString(R.string.label_add_friend));
            this.btnAddGroup.setIcon(getDrawableFromResource(getRoot(), R.drawable.btn_contact_add));
            this.btnAddGroup.setLabel(getRoot().getResources().getString(R.string.label_add_group));
        }
        // The handler changed (0x8) or everything was invalidated (0x10): each row binds it itself.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnAddChat.setOnClick(mOnClick);
            this.btnAddFriend.setOnClick(mOnClick);
            this.btnAddGroup.setOnClick(mOnClick);
        }
        // Runs after the setters above, so the rows apply the new icon, label and handler in this
        // same pass.
        executeBindingsOn(btnAddFriend);
        executeBindingsOn(btnAddGroup);
        executeBindingsOn(btnAddChat);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnAddGroup
        flag 1 (0x2L): btnAddChat
        flag 2 (0x4L): btnAddFriend
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
