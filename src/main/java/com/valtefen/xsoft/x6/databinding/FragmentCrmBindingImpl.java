/*
 * Binds a fragment layout whose root FrameLayout holds a LinearLayout with eight included
 * sub-layouts, plus a refresh layout, a custom scroll view, a RecyclerView and a loading view. The
 * static tables tell mapBindings where each view and include goes in the bindings array. The
 * constructor hands those entries to the parent class and then invalidates everything. All pending
 * work is one bit mask guarded by this object's monitor: onFieldChange sets one bit per include,
 * invalidateAll sets the full-rebind bit, and executeBindings clears the mask and forwards
 * execution into each include.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class FragmentCrmBindingImpl extends FragmentCrmBinding {

    /**
     * Maps included layouts to binding slots and plain view ids to binding slots; both tables are
     * read by mapBindings when an instance is built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 is the size of the bindings array and must match the count the public constructor
        // passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The includes sit under the view at slot 1, the LinearLayout. The three arrays run in
        // parallel: layout_crm_top_ads is stored at bindings[2] and inflated from
        // R.layout.layout_crm_top_ads, and so on through the extra footer at bindings[9].
        // Reordering one array without the others would make the constructor cast the wrong
        // binding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_crm_top_ads", "activity_crm_item_header", "activity_crm_item_body", "activity_crm_item_body_bottom", "activity_crm_item_footer_up", "activity_crm_item_footer", "activity_crm_item_footer_bottom", "activity_crm_item_footer_bottom_extra1"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_crm_top_ads, R.layout.activity_crm_item_header, R.layout.activity_crm_item_body, R.layout.activity_crm_item_body_bottom, R.layout.activity_crm_item_footer_up, R.layout.activity_crm_item_footer, R.layout.activity_crm_item_footer_bottom, R.layout.activity_crm_item_footer_bottom_extra1});
        // Ids take slots 10 to 13, after the root (0), the LinearLayout (1) and the includes (2 to
        // 9), so each index from 0 to 13 is used once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.sv_my_scrollview, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.v_loading, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bit mask of pending work: bits 0 to 7 stand for the eight includes, and bit 8 (0x100) stands
     * for a full rebind. It starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 14-slot array using the two static tables; the
     * private constructor then unpacks that array.
     */
    public FragmentCrmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCrmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields and matches the eight cases in
        // onFieldChange. Each cast must match the static tables; for example, bindings[7] is the
        // footer include because setIncludes put activity_crm_item_footer at 7.
        super(bindingComponent, root, 8
            , (com.valtefen.xsoft.x6.databinding.LayoutCrmTopAdsBinding) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.ActivityCrmItemBodyBinding) bindings[4]
            , (com.valtefen.xsoft.x6.databinding.ActivityCrmItemBodyBottomBinding) bindings[5]
            , (com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterBinding) bindings[7]
            , (com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterBottomBinding) bindings[8]
            , (com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterBottomExtra1Binding) bindings[9]
            , (com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterUpBinding) bindings[6]
            , (com.valtefen.xsoft.x6.databinding.ActivityCrmItemHeaderBinding) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout) bindings[10]
            , (com.valtefen.xsoft.x6.utils.MyScrollview) bindings[11]
            , (com.android.common.views.LoadingView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the view during mapping, which leaves the tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so looking up the binding for that view later
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x100 rather than OR-ing into them. It then invalidates all
     * eight includes and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        crmItemAds.invalidateAll();
        crmItemHeader.invalidateAll();
        crmItemBody.invalidateAll();
        crmItemBodyBottom.invalidateAll();
        crmItemFooterUp.invalidateAll();
        crmItemFooter.invalidateAll();
        crmItemFooterBottom.invalidateAll();
        crmItemFooterBottomExtraOne.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask under the lock first, then asks each include in turn and
     * returns on the first one with work. It returns false only when the mask is 0 and no include
     * is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (crmItemAds.hasPendingBindings()) {
            return true;
        }
        if (crmItemHeader.hasPendingBindings()) {
            return true;
        }
        if (crmItemBody.hasPendingBindings()) {
            return true;
        }
        if (crmItemBodyBottom.hasPendingBindings()) {
            return true;
        }
        if (crmItemFooterUp.hasPendingBindings()) {
            return true;
        }
        if (crmItemFooter.hasPendingBindings()) {
            return true;
        }
        if (crmItemFooterBottom.hasPendingBindings()) {
            return true;
        }
        if (crmItemFooterBottomExtraOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner to this binding and then to every include, so all of them observe the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        crmItemAds.setLifecycleOwner(lifecycleOwner);
        crmItemHeader.setLifecycleOwner(lifecycleOwner);
        crmItemBody.setLifecycleOwner(lifecycleOwner);
        crmItemBodyBottom.setLifecycleOwner(lifecycleOwner);
        crmItemFooterUp.setLifecycleOwner(lifecycleOwner);
        crmItemFooter.setLifecycleOwner(lifecycleOwner);
        crmItemFooterBottom.setLifecycleOwner(lifecycleOwner);
        crmItemFooterBottomExtraOne.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by observed field index; the order here (0 = extra footer ... 7 = header) differs
     * from the include order in the static tables. Any other index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCrmItemFooterBottomExtraOne((com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterBottomExtra1Binding) object, fieldId);
            case 1 :
                return onChangeCrmItemFooterBottom((com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterBottomBinding) object, fieldId);
            case 2 :
                return onChangeCrmItemAds((com.valtefen.xsoft.x6.databinding.LayoutCrmTopAdsBinding) object, fieldId);
            case 3 :
                return onChangeCrmItemBody((com.valtefen.xsoft.x6.databinding.ActivityCrmItemBodyBinding) object, fieldId);
            case 4 :
                return onChangeCrmItemBodyBottom((com.valtefen.xsoft.x6.databinding.ActivityCrmItemBodyBottomBinding) object, fieldId);
            case 5 :
                return onChangeCrmItemFooter((com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterBinding) object, fieldId);
            case 6 :
                return onChangeCrmItemFooterUp((com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterUpBinding) object, fieldId);
            case 7 :
                return onChangeCrmItemHeader((com.valtefen.xsoft.x6.databinding.ActivityCrmItemHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0: it ORs its own bit into the mask under the
     * lock and returns true. Any other fieldId returns false. For example, a footer change while a
     * full rebind is pending turns 0x100 into 0x120.
     */
    private boolean onChangeCrmItemFooterBottomExtraOne(com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterBottomExtra1Binding CrmItemFooterBottomExtraOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrmItemFooterBottom(com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterBottomBinding CrmItemFooterBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrmItemAds(com.valtefen.xsoft.x6.databinding.LayoutCrmTopAdsBinding CrmItemAds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrmItemBody(com.valtefen.xsoft.x6.databinding.ActivityCrmItemBodyBinding CrmItemBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrmItemBodyBottom(com.valtefen.xsoft.x6.databinding.ActivityCrmItemBodyBottomBinding CrmItemBodyBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrmItemFooter(com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterBinding CrmItemFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrmItemFooterUp(com.valtefen.xsoft.x6.databinding.ActivityCrmItemFooterUpBinding CrmItemFooterUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrmItemHeader(com.valtefen.xsoft.x6.databinding.ActivityCrmItemHeaderBinding CrmItemHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot and reset happen inside the lock, so a change that arrives while the includes
     * are running sets a fresh bit and gets another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(crmItemAds);
        executeBindingsOn(crmItemHeader);
        executeBindingsOn(crmItemBody);
        executeBindingsOn(crmItemBodyBottom);
        executeBindingsOn(crmItemFooterUp);
        executeBindingsOn(crmItemFooter);
        executeBindingsOn(crmItemFooterBottom);
        executeBindingsOn(crmItemFooterBottomExtraOne);
    }
    /* flag mapping
        flag 0 (0x1L): crmItemFooterBottomExtraOne
        flag 1 (0x2L): crmItemFooterBottom
        flag 2 (0x4L): crmItemAds
        flag 3 (0x8L): crmItemBody
        flag 4 (0x10L): crmItemBodyBottom
        flag 5 (0x20L): crmItemFooter
        flag 6 (0x40L): crmItemFooterUp
        flag 7 (0x80L): crmItemHeader
        flag 8 (0x100L): null
    flag mapping end*/
}
