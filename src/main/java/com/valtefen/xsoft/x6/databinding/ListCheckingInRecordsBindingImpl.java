/*
 * Shows the two work addresses from an Attendance record in the sign-up and sign-out address
 * views. The constructor maps the inflated view tree into a 15-slot array and passes the views to
 * the parent in the order it expects. setAttendance, called directly or through setVariable with
 * id 71, stores the record, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, a full
 * refresh, and the constructor calls it so the first pass runs. executeBindings copies and clears
 * the flags under the object's lock, then reads both addresses from the record, or uses null if
 * there is none, and writes the two views.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class ListCheckingInRecordsBindingImpl extends ListCheckingInRecordsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id, with their array slots. Slots 1 and 2, the two address
        // views, are not listed because they are found by binding tag, the only views this class
        // writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_sign_up, 3);
        sViewsWithIds.put(R.id.tv_to_work_date, 4);
        sViewsWithIds.put(R.id.tv_sign_up_time, 5);
        sViewsWithIds.put(R.id.tv_sign_up_state, 6);
        sViewsWithIds.put(R.id.tv_check_in_remark, 7);
        sViewsWithIds.put(R.id.list_view_check_in, 8);
        sViewsWithIds.put(R.id.ll_sigh_out, 9);
        sViewsWithIds.put(R.id.tv_off_work_date, 10);
        sViewsWithIds.put(R.id.tv_sign_out_time, 11);
        sViewsWithIds.put(R.id.tv_sign_out_state, 12);
        sViewsWithIds.put(R.id.tv_check_out_remark, 13);
        sViewsWithIds.put(R.id.list_view_check_out, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListCheckingInRecordsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, with the root at index 0 and every other view at its
        // mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListCheckingInRecordsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given to the same id above. For example, listViewCheckIn
        // is slot 8, the slot for R.id.list_view_check_in.
        super(bindingComponent, root, 0
            , (com.android.common.widget.NineGridLayout) bindings[8]
            , (com.android.common.widget.NineGridLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags on the root and the two address views only served to locate them, so they are
        // cleared. setRootTag then marks the root as belonging to this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSignOutAddress.setTag(null);
        this.tvSignUpAddress.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write both address views even if setAttendance is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. A pending 0x1 is dropped, but 0x2 alone still passes
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Any other id leaves the binding unchanged and returns false.
        if (71 == variableId) {
            setAttendance((com.valtefen.xsoft.x6.entity.crm.Attendance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttendance(@Nullable com.valtefen.xsoft.x6.entity.crm.Attendance Attendance) {
        // Only the flag update is locked, and the record itself is read when the rebind runs, so
        // changes made to the same object before then are shown.
        this.mAttendance = Attendance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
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
            // Copying and clearing under the lock lets a setAttendance call made during this pass
            // set a fresh bit and trigger its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.entity.crm.Attendance attendance = mAttendance;
        // These start as null so that a null record clears both address views instead of leaving
        // old text.
        java.lang.String attendanceOffWorkAddress = null;
        java.lang.String attendanceToWorkAddress = null;

        // 0x3 covers a new record (0x1) or a full refresh (0x2), so either kind of change reads
        // both addresses.
        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are only called on an existing record; otherwise both values stay
                // null.
                if (attendance != null) {
                    // read attendance.offWorkAddress
                    attendanceOffWorkAddress = attendance.getOffWorkAddress();
                    // read attendance.toWorkAddress
                    attendanceToWorkAddress = attendance.getToWorkAddress();
                }
        }
        // Uses the same mask as the read above, so both views are always written together. A new
        // record rewrites both addresses even if only one of them changed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignOutAddress, attendanceOffWorkAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignUpAddress, attendanceToWorkAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attendance
        flag 1 (0x2L): null
    flag mapping end*/
}
