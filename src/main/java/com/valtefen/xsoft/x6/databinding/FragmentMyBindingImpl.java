/*
 * Binds a layout whose root frame holds an inner linear layout with five included row bindings
 * (four list_my_item rows and one customer-service row), some tagged views and views found by id.
 * A ClickHandlers object given to setOnClick is wrapped in a reused View.OnClickListener and set
 * on three tagged views, while four of the rows get the raw handler. The rows also receive fixed
 * icons and names from resources. Setters and row-change callbacks only set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later snapshots and clears those
 * bits, applies only the blocks they mark, then runs each included row.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen binding slots in all: the container in slot 1 hosts the five includes, and
        // their bindings land in slots 5 to 9 in array order, so the three arrays must stay
        // aligned by position (layout name, slot, layout id).
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"list_my_item", "list_my_customer_service_item_new", "list_my_item", "list_my_item", "list_my_item"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {R.layout.list_my_item, R.layout.list_my_customer_service_item_new, R.layout.list_my_item,
                    R.layout.list_my_item, R.layout.list_my_item});
        // Views found only by id go to slots 10 to 18. Slots 0 to 4 are left for the root, the
        // include container and views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.avatar, 11);
        sViewsWithIds.put(R.id.iv_gender, 12);
        sViewsWithIds.put(R.id.tv_username, 13);
        sViewsWithIds.put(R.id.v_business, 14);
        sViewsWithIds.put(R.id.tv_business_count, 15);
        sViewsWithIds.put(R.id.tv_business_name, 16);
        sViewsWithIds.put(R.id.v_toolbar, 17);
        sViewsWithIds.put(R.id.my_loading_view, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created on the first non-null click handler and then reused, with only its wrapped handler
     * swapped, so a rebind does not allocate a new listener.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows the flags to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 19-slot array that the private
        // constructor reads from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields: the five included rows reported through
        // onFieldChange ids 0 to 4. Each cast must match the view type at its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 5
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.android.common.views.LoadingView) bindings[18]
            , (com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.valtefen.xsoft.x6.databinding.ListMyCustomerServiceItemNewBinding) bindings[6]
            , (com.valtefen.xsoft.x6.databinding.ListMyItemBinding) bindings[5]
            , (com.valtefen.xsoft.x6.databinding.ListMyItemBinding) bindings[7]
            , (com.valtefen.xsoft.x6.databinding.ListMyItemBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.ListMyItemBinding) bindings[8]
            , (Toolbar) bindings[17]
            );
        // The tagged views have their tags reset to null once they are captured. setRootTag then
        // ties this binding to the root view, so later lookups on that view find it.
        this.btnManagement.setTag(null);
        this.btnWatch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vItemUser.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass loads resources and wires the clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone makes executeBindings run both the
                // resource block and the click block (the click test is 0x60), so any narrower
                // pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        // Each included row is invalidated too, so its own values are rebound along with this
        // binding's.
        vItemDynamic.invalidateAll();
        vItemCustomerService.invalidateAll();
        vItemHelpCenter.invalidateAll();
        vItemWater.invalidateAll();
        vItemSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the five included rows still has bits waiting.
        // The lock keeps the read of mDirtyFlags consistent with writers on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vItemDynamic.hasPendingBindings()) {
            return true;
        }
        if (vItemCustomerService.hasPendingBindings()) {
            return true;
        }
        if (vItemHelpCenter.hasPendingBindings()) {
            return true;
        }
        if (vItemWater.hasPendingBindings()) {
            return true;
        }
        if (vItemSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id leaves state untouched and returns false,
        // so the caller can tell the variable belongs elsewhere.
        if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        // The field is written outside the lock. Bit 0x20 then makes the next executeBindings
        // rewire the listener, and notifyPropertyChanged tells observers of this binding that id 2
        // changed.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to every included row, so all of them follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vItemDynamic.setLifecycleOwner(lifecycleOwner);
        vItemCustomerService.setLifecycleOwner(lifecycleOwner);
        vItemHelpCenter.setLifecycleOwner(lifecycleOwner);
        vItemWater.setLifecycleOwner(lifecycleOwner);
        vItemSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to the included rows. An unknown id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVItemSetting((com.valtefen.xsoft.x6.databinding.ListMyItemBinding) object, fieldId);
            case 1 :
                return onChangeVItemDynamic((com.valtefen.xsoft.x6.databinding.ListMyItemBinding) object, fieldId);
            case 2 :
                return onChangeVItemWater((com.valtefen.xsoft.x6.databinding.ListMyItemBinding) object, fieldId);
            case 3 :
                return onChangeVItemCustomerService((com.valtefen.xsoft.x6.databinding.ListMyCustomerServiceItemNewBinding) object, fieldId);
            case 4 :
                return onChangeVItemHelpCenter((com.valtefen.xsoft.x6.databinding.ListMyItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemSetting(com.valtefen.xsoft.x6.databinding.ListMyItemBinding VItemSetting, int fieldId) {
        // Only field id 0 sets this row's bit; any other field id returns false. The row bits 0x1
        // to 0x10 make hasPendingBindings true and schedule a pass, but executeBindings tests only
        // 0x20 and 0x40 and leaves the rows to executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVItemDynamic(com.valtefen.xsoft.x6.databinding.ListMyItemBinding VItemDynamic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVItemWater(com.valtefen.xsoft.x6.databinding.ListMyItemBinding VItemWater, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVItemCustomerService(com.valtefen.xsoft.x6.databinding.ListMyCustomerServiceItemNewBinding VItemCustomerService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVItemHelpCenter(com.valtefen.xsoft.x6.databinding.ListMyItemBinding VItemHelpCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once into a local, so both click blocks below use the same value
        // even if setOnClick runs concurrently.
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        android.graphics.drawable.Drawable vItemCustomerServicePicCustomerServieDefaultGetDrawableRootAndroidDrawablePicCustomerServieDefault = null;
        android.graphics.drawable.Drawable vItemDynamicIcGetDrawableRootAndroidDrawableIcMyDynamic = null;
        android.view.View.OnClickListener onClickAndroidViewViewOnClickListenerMOnClickOnClickAndroidViewViewOnClickListener = null;
        java.lang.String vItemDynamicGetRootResourcesMyDynamic = null;
        java.lang.String vItemHelpCenterGetRootResourcesHelpCenter = null;
        android.graphics.drawable.Drawable vItemHelpCenterPicMineHelpCenterGetDrawableRootAndroidDrawablePicMineHelpCenter = null;
        java.lang.String vItemSettingGetRootResourcesSetting = null;
        android.graphics.drawable.Drawable vItemSettingIcGetDrawableRootAndroidDrawableIcMySetting = null;
        android.graphics.drawable.Drawable vItemWaterPicWaterIconGetDrawableRootAndroidDrawablePicWaterIcon = null;
        java.lang.String vItemWaterGetRootResourcesWaterSet = null;

        // 0x60 means bit 0x20 (handler set) or bit 0x40 (full refresh). Example: setOnClick(null)
        // gives 0x20, so the test passes, but onClick is null and the listener local stays null.
        // The views below then have their listeners cleared and the rows get null.
        if ((dirtyFlags & 0x60L) != 0) {



                // setValue hands back the reused wrapper only when the handler is non-null.
                if (onClick != null) {
                    // read onClick::onClick
                    onClickAndroidViewViewOnClickListenerMOnClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // Resources are read only on a full refresh, since these icons and names do not change
        // otherwise.
        if ((dirtyFlags & 0x40L) != 0) {



                // read @drawable/pic_customer_servie_default
                vItemCustomerServicePicCustomerServieDefaultGetDrawableRootAndroidDrawablePicCustomerServieDefault = getDrawableFromResource(getRoot(), R.drawable.pic_customer_servie_default);
                // read @drawable/ic_my_dynamic
                vItemDynamicIcGetDrawableRootAndroidDrawableIcMyDynamic = getDrawableFromResource(getRoot(), R.drawable.ic_my_dynamic);
                // read @string/my_dynamic
                vItemDynamicGetRootResourcesMyDynamic = getRoot().getResources().getString(R.string.my_dynamic);
                // read @string/help_center
                vItemHelpCenterGetRootResourcesHelpCenter = getRoot().getResources().getString(R.string.help_center);
                // read @drawable/pic_mine_help_center
                vItemHelpCenterPicMineHelpCenterGetDrawableRootAndroidDrawablePicMineHelpCenter = getDrawableFromResource(getRoot(), R.drawable.pic_mine_help_center);
                // read @string/setting
                vItemSettingGetRootResourcesSetting = getRoot().getResources().getString(R.string.setting);
                // read @drawable/ic_my_setting
                vItemSettingIcGetDrawableRootAndroidDrawableIcMySetting = getDrawableFromResource(getRoot(), R.drawable.ic_my_setting);
                // read @drawable/pic_water_icon
                vItemWaterPicWaterIconGetDrawableRootAndroidDrawablePicWaterIcon = getDrawableFromResource(getRoot(), R.drawable.pic_water_icon);
                // read @string/water_set
                vItemWaterGetRootResourcesWaterSet = getRoot().getResources().getString(R.string.water_set);
        }
        // Same mask as the read above, so every target here gets the same listener or handler,
        // including null.
        if ((dirtyFlags & 0x60L) != 0) {

            this.btnManagement.setOnClickListener(onClickAndroidViewViewOnClickListenerMOnClickOnClickAndroidViewViewOnClickListener);
            this.btnWatch.setOnClickListener(onClickAndroidViewViewOnClickListenerMOnClickOnClickAndroidViewViewOnClickListener);
            // The rows take the raw handler, not the wrapper, and the customer-service row gets
            // none here.
            this.vItemDynamic.setOnClick(onClick);
            this.vItemHelpCenter.setOnClick(onClick);
            this.vItemSetting.setOnClick(onClick);
            this.vItemUser.setOnClickListener(onClickAndroidViewViewOnClickListenerMOnClickOnClickAndroidViewViewOnClickListener);
            this.vItemWater.setOnClick(onClick);
        }
        // Icons go to all five rows but names only to four; the customer-service row receives only
        // an icon.
        if ((dirtyFlags & 0x40L) != 0) {

            this.vItemCustomerService.setIcon(vItemCustomerServicePicCustomerServieDefaultGetDrawableRootAndroidDrawablePicCustomerServieDefault);
            this.vItemDynamic.setIcon(vItemDynamicIcGetDrawableRootAndroidDrawableIcMyDynamic);
            this.vItemDynamic.setName(vItemDynamicGetRootResourcesMyDynamic);
            this.vItemHelpCenter.setIcon(vItemHelpCenterPicMineHelpCenterGetDrawableRootAndroidDrawablePicMineHelpCenter);
            this.vItemHelpCenter.setName(vItemHelpCenterGetRootResourcesHelpCenter);
            this.vItemSetting.setIcon(vItemSettingIcGetDrawableRootAndroidDrawableIcMySetting);
            this.vItemSetting.setName(vItemSettingGetRootResourcesSetting);
            this.vItemWater.setIcon(vItemWaterPicWaterIconGetDrawableRootAndroidDrawablePicWaterIcon);
            this.vItemWater.setName(vItemWaterGetRootResourcesWaterSet);
        }
        // The included rows run last, so the handler, icons and names set on them above are bound
        // in this same pass.
        executeBindingsOn(vItemDynamic);
        executeBindingsOn(vItemCustomerService);
        executeBindingsOn(vItemHelpCenter);
        executeBindingsOn(vItemWater);
        executeBindingsOn(vItemSetting);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returns null for a null handler so the call site installs no listener. Otherwise it
         * returns this wrapper holding the new handler.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the wrapped handler, between the instrumentation's enter and
            // exit hooks.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vItemSetting
        flag 1 (0x2L): vItemDynamic
        flag 2 (0x4L): vItemWater
        flag 3 (0x8L): vItemCustomerService
        flag 4 (0x10L): vItemHelpCenter
        flag 5 (0x20L): onClick
        flag 6 (0x40L): null
    flag mapping end
    */
}
