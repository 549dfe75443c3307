/*
 * Shows or hides the status labels of the included status layout based on a single Customer.
 * setCustomer stores the customer, marks bit 0x1 and asks for a rebind. executeBindings then reads
 * six integer statuses (visit, earnest, contract, measure, design and construct) and sets each of
 * fourteen TextViews to VISIBLE when its status equals one chosen value, and to GONE otherwise.
 * The binding registers no observers, so changing a field inside the same Customer object
 * refreshes nothing until setCustomer or invalidateAll is called again.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutMyCustomerItemStatusBindingImpl extends LayoutMyCustomerItemStatusBinding  {

    /**
     * Both are null because the layout has no include and no id-only views, so every one of the 15
     * slots is filled by a bound view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public LayoutMyCustomerItemStatusBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root LinearLayout in slot 0 and fourteen TextViews in slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutMyCustomerItemStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases. The four named
        // views come from slots 12, 9, 7 and 5, and the remaining TextViews are kept as private
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvConstruction.setTag(null);
        this.tvContract.setTag(null);
        this.tvDesign.setTag(null);
        this.tvMeasureRoom.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies visibility even if no customer is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) lies inside the 0x3 mask that guards every update, so it forces all
                // fourteen visibilities to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no include to consult here, so only this binding's own bits count.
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
        // Id 73 routes to setCustomer, and any other id returns false. A value that is not a
        // Customer fails at the cast.
        if (73 == variableId) {
            setCustomer((com.valtefen.xsoft.x6.entity.contacts.Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomer(@Nullable com.valtefen.xsoft.x6.entity.contacts.Customer Customer) {
        // Bit 0x1 is set under the lock executeBindings uses to take and clear the bits, so a set
        // made during a pass is kept for the next one.
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases because the constructor declared zero observed fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.entity.contacts.Customer customer = mCustomer;
        int visitStatus0Visibility = 0;
        int visitStatus1Visibility = 0;
        int earnestStatus0Visibility = 0;
        int earnestStatus1Visibility = 0;
        int contractStatus0Visibility = 0;
        int contractStatus1Visibility = 0;
        int measureStatus0Visibility = 0;
        int measureStatus1Visibility = 0;
        int designStatus0Visibility = 0;
        int designStatus1Visibility = 0;
        int constructStatus0Visibility = 0;
        int constructStatus1Visibility = 0;
        int constructStatus2Visibility = 0;
        int constructStatus3Visibility = 0;

        // 0x3 is the customer bit or the full-rebind bit. When neither is set, nothing is computed
        // and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                int visitStatus = 0;
                int earnestStatus = 0;
                int contractStatus = 0;
                int measureStatus = 0;
                int designStatus = 0;
                int constructStatus = 0;

                // With a null customer every status stays 0, so exactly the "is 0" labels show
                // (mboundView2, mboundView4, mboundView10, mboundView6, mboundView8 and
                // mboundView11), and every other label is hidden.
                if (customer != null) {
                    visitStatus = customer.getVisit_status();
                    earnestStatus = customer.getEarnest_status();
                    contractStatus = customer.getContractStatus();
                    measureStatus = customer.getMeasureStatus();
                    designStatus = customer.getDesignStatus();
                    constructStatus = customer.getConstructStatus();
                }

                // Each status is compared only against fixed values. A status outside them, such
                // as a visit status of 2, leaves both of its labels GONE.
                boolean visitStatusIs0 = visitStatus == 0;
                boolean visitStatusIs1 = visitStatus == 1;
                boolean earnestStatusIs1 = earnestStatus == 1;
                boolean earnestStatusIs0 = earnestStatus == 0;
                boolean contractStatusIs0 = contractStatus == 0;
                boolean contractStatusIs1 = contractStatus == 1;
                boolean measureStatusIs0 = measureStatus == 0;
                boolean measureStatusIs1 = measureStatus == 1;
                boolean designStatusIs0 = designStatus == 0;
                boolean designStatusIs1 = designStatus == 1;
                boolean constructStatusIs1 = constructStatus == 1;
                boolean constructStatusIs2 = constructStatus == 2;
                boolean constructStatusIs0 = constructStatus == 0;
                boolean constructStatusIs3 = constructStatus == 3;
            if((dirtyFlags & 0x3L) != 0) {
                if(visitStatusIs0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(visitStatusIs1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(earnestStatusIs1) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(earnestStatusIs0) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contractStatusIs0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contractStatusIs1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(measureStatusIs0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(measureStatusIs1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(designStatusIs0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(designStatusIs1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(constructStatusIs1) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(constructStatusIs2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(constructStatusIs0) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(constructStatusIs3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // Each test becomes VISIBLE or GONE. GONE is used rather than INVISIBLE, so hidden
                // labels take no layout space.
                visitStatus1Visibility = ((visitStatusIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                contractStatus0Visibility = ((contractStatusIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                measureStatus0Visibility = ((measureStatusIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                constructStatus2Visibility = ((constructStatusIs2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                contractStatus1Visibility = ((contractStatusIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                measureStatus1Visibility = ((measureStatusIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                designStatus1Visibility = ((designStatusIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                designStatus0Visibility = ((designStatusIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                constructStatus1Visibility = ((constructStatusIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                earnestStatus0Visibility = ((earnestStatusIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                earnestStatus1Visibility = ((earnestStatusIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                visitStatus0Visibility = ((visitStatusIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                constructStatus3Visibility = ((constructStatusIs3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                constructStatus0Visibility = ((constructStatusIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Labels by status: visit 0 and 1 on mboundView2 and mboundView1; earnest 0 and 1 on
        // mboundView4 and mboundView3; contract 0 and 1 on mboundView10 and tvContract; measure 0
        // and 1 on mboundView6 and tvMeasureRoom; design 0 and 1 on mboundView8 and tvDesign;
        // construct 0 to 3 on mboundView11, tvConstruction, mboundView13 and mboundView14.
        // Example: a construct status of 2 shows mboundView13 and hides the other three, while a
        // status of 4 hides all four.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(visitStatus1Visibility);
            this.mboundView10.setVisibility(contractStatus0Visibility);
            this.mboundView11.setVisibility(constructStatus0Visibility);
            this.mboundView13.setVisibility(constructStatus2Visibility);
            this.mboundView14.setVisibility(constructStatus3Visibility);
            this.mboundView2.setVisibility(visitStatus0Visibility);
            this.mboundView3.setVisibility(earnestStatus1Visibility);
            this.mboundView4.setVisibility(earnestStatus0Visibility);
            this.mboundView6.setVisibility(measureStatus0Visibility);
            this.mboundView8.setVisibility(designStatus0Visibility);
            this.tvConstruction.setVisibility(constructStatus1Visibility);
            this.tvContract.setVisibility(contractStatus1Visibility);
            this.tvDesign.setVisibility(designStatus1Visibility);
            this.tvMeasureRoom.setVisibility(measureStatus1Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
    flag mapping end*/
}
