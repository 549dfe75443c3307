/*
 * Implements the notification settings binding. It maps the inflated view tree into a seven-entry
 * array, passes the hint and four included switch items to the parent constructor, and writes a
 * label string from resources into each item. A long bitmask, mDirtyFlags, records what needs
 * rebinding. invalidateAll sets it, the onChange methods OR in bits when an included binding
 * reports a change, and executeBindings takes and clears it under the object lock before acting.
 * Every binding pass ends by running the included bindings' own executeBindings.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;

public class ActivitySettingNotificationBindingImpl extends ActivitySettingNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, holds four includes of list_settings_switch_item at
        // slots 2 to 5. This order matches the casts in the private constructor: slot 2 becomes
        // vItemNotification, 3 vItemShowDetail, 4 vItemSound and 5 vItemVibrate.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"list_settings_switch_item", "list_settings_switch_item", "list_settings_switch_item", "list_settings_switch_item"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.list_settings_switch_item, R.layout.list_settings_switch_item, R.layout.list_settings_switch_item, R.layout.list_settings_switch_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_hint is located by its id and placed in slot 6.
        sViewsWithIds.put(R.id.tv_hint, 6);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySettingNotificationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 entries: 0 is the scroll view, 1 the LinearLayout, 2 to
        // 5 the included bindings and 6 the hint TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 4 reserves one observable slot per included binding, matching localFieldId
        // cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) bindings[3]
            , (com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) bindings[4]
            , (com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) bindings[5]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the label flag and schedules the first binding pass, which writes the four labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, because it is the one that triggers the label writes. The
                // included bindings are invalidated directly below instead of through bits 0x1 to
                // 0x8.
                mDirtyFlags = 0x10L;
        }
        vItemNotification.invalidateAll();
        vItemShowDetail.invalidateAll();
        vItemSound.invalidateAll();
        vItemVibrate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read holds the lock. Pending work is reported if this object or any of the
        // four included bindings still has changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vItemNotification.hasPendingBindings()) {
            return true;
        }
        if (vItemShowDetail.hasPendingBindings()) {
            return true;
        }
        if (vItemSound.hasPendingBindings()) {
            return true;
        }
        if (vItemVibrate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding, so observers inside them follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vItemNotification.setLifecycleOwner(lifecycleOwner);
        vItemShowDetail.setLifecycleOwner(lifecycleOwner);
        vItemSound.setLifecycleOwner(lifecycleOwner);
        vItemVibrate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to each included binding: 0 is show-detail, 1 sound, 2
        // notification and 3 vibrate. These map to bits 0x1, 0x2, 0x4 and 0x8. Any other id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVItemShowDetail((com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) object, fieldId);
            case 1 :
                return onChangeVItemSound((com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) object, fieldId);
            case 2 :
                return onChangeVItemNotification((com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) object, fieldId);
            case 3 :
                return onChangeVItemVibrate((com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets bit 0x1 and returns true, which asks the base
     * class for a rebind. Any other fieldId leaves the flags unchanged. The three handlers below
     * follow the same rule with their own bits.
     */
    private boolean onChangeVItemShowDetail(com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding VItemShowDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVItemSound(com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding VItemSound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVItemNotification(com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding VItemNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVItemVibrate(com.valtefen.xsoft.x6.databinding.ListSettingsSwitchItemBinding VItemVibrate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags inside one locked block. A change that arrives during the
        // pass then sets fresh bits for the next pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x10, from invalidateAll, writes the labels. For example, a sound-item change sets
        // 0x2, and 0x2 & 0x10 is 0, so the labels are left as they are.
        if ((dirtyFlags & 0x10L) != 0) {

            this.vItemNotification.setName(getRoot().getResources().getString(R.string.label_receive_notification));
            this.vItemShowDetail.setName(getRoot().getResources().getString(R.string.label_notification_show_detail));
            this.vItemSound.setName(getRoot().getResources().getString(R.string.label_sound));
            this.vItemVibrate.setName(getRoot().getResources().getString(R.string.label_vibrate));
        }
        // The included bindings run on every pass, whichever bits were set, so their own pending
        // changes, including the names just set, are applied now.
        executeBindingsOn(vItemNotification);
        executeBindingsOn(vItemShowDetail);
        executeBindingsOn(vItemSound);
        executeBindingsOn(vItemVibrate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vItemShowDetail
        flag 1 (0x2L): vItemSound
        flag 2 (0x4L): vItemNotification
        flag 3 (0x8L): vItemVibrate
        flag 4 (0x10L): null
    flag mapping end*/
}
