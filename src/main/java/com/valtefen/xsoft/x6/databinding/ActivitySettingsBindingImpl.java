/*
 * Binds the settings screen: a scroll view holding a linear layout with four included settings
 * rows and a login button, driven by two variables, isProtected and onClick. Setters and
 * row-change callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The account-security row's summary text and color follow isProtected, the button and all four
 * rows share one ClickHandlers, and each row's icon, name and arrow are applied only on a full
 * invalidation.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all. The four rows are included inside the view in slot 1, the
        // LinearLayout, and take slots 3 to 6, all inflated from list_settings_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"list_settings_item", "list_settings_item", "list_settings_item", "list_settings_item"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.list_settings_item,
                R.layout.list_settings_item,
                R.layout.list_settings_item,
                R.layout.list_settings_item});
        // No view is looked up by id; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and fills a seven-element array by slot, which the
     * private constructor casts into typed fields.
     */
    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included row binding; their ids 0
        // to 3 are what onFieldChange switches on. Slot 2 is the login button and slots 3 to 6 are
        // the rows.
        super(bindingComponent, root, 4
            , (Button) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding) bindings[5]
            , (com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding) bindings[3]
            , (com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding) bindings[6]
            , (com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnLogin.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which applies the static row content and the initial
        // isProtected and onClick state.
        invalidateAll();
    }

    /**
     * Overwriting the flags with 0x40 is enough for a full refresh, because every block in
     * executeBindings tests a mask that contains 0x40 (0x50, 0x60 and 0x40). The rows are
     * invalidated as well so they rebind their own views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        vItemAccountSecurity.invalidateAll();
        vItemNotification.invalidateAll();
        vItemAbout.invalidateAll();
        vItemCleanCache.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any of the four rows has pending bindings of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vItemAccountSecurity.hasPendingBindings()) {
            return true;
        }
        if (vItemNotification.hasPendingBindings()) {
            return true;
        }
        if (vItemAbout.hasPendingBindings()) {
            return true;
        }
        if (vItemCleanCache.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Id 51 goes to isProtected and id 2 to onClick; any other id returns false, telling the
     * caller this layout has no such variable. The Boolean for id 51 is unboxed, so a null value
     * there throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setIsProtected((Boolean) variable);
        }
        else if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Nothing is redrawn here; the view changes wait for executeBindings. Example:
     * setIsProtected(true) on a clean binding leaves mDirtyFlags at 0x10, which matches only the
     * 0x50 blocks, so just the summary text and color are redone.
     */
    @Override
    public void setIsProtected(boolean IsProtected) {
        this.mIsProtected = IsProtected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies only in the 0x60 mask, so a new handler re-wires the button and the rows
     * without touching any text or icon.
     */
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vItemAccountSecurity.setLifecycleOwner(lifecycleOwner);
        vItemNotification.setLifecycleOwner(lifecycleOwner);
        vItemAbout.setLifecycleOwner(lifecycleOwner);
        vItemCleanCache.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change reported by an observed row: 0 about, 1 clean cache, 2 account security,
     * 3 notification. Returning true tells the library a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVItemAbout((com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding) object, fieldId);
            case 1 :
                return onChangeVItemCleanCache((com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding) object, fieldId);
            case 2 :
                return onChangeVItemAccountSecurity((com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding) object, fieldId);
            case 3 :
                return onChangeVItemNotification((com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. It sets bit 0x1, which no mask in executeBindings tests, so the
     * rebind it causes only executes the rows' own bindings.
     */
    private boolean onChangeVItemAbout(com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding VItemAbout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as for the about row, with bit 0x2.
     */
    private boolean onChangeVItemCleanCache(com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding VItemCleanCache, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as for the about row, with bit 0x4.
     */
    private boolean onChangeVItemAccountSecurity(com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding VItemAccountSecurity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as for the about row, with bit 0x8.
     */
    private boolean onChangeVItemNotification(com.valtefen.xsoft.x6.databinding.ListSettingsItemBinding VItemNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and cleared in one locked step. A setter that runs during this pass sets
     * fresh bits for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vItemAccountSecurityAndroidStringLabelSettingsAccountSecuritySummary = null;
        boolean isProtected = mIsProtected;
        ClickHandlers onClick = mOnClick;
        int vItemAccountSecurityAndroidStringLabelSettingsAccountSecuritySummaryTextColor = 0;
        android.view.View.OnClickListener onClickOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x50 means isProtected changed (0x10) or a full invalidation (0x40). The 0x80 to
        // 0x400 bits are only written to the local copy.
        if ((dirtyFlags & 0x50L) != 0) {
                if (isProtected) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }

                // True picks the protected label in color c_75bf4c. False picks the unprotected
                // label in c999999.
                if (isProtected) {
                    vItemAccountSecurityAndroidStringLabelSettingsAccountSecuritySummary = getRoot().getResources().getString(R.string.label_settings_account_security_protected);
            }
            else {
                    vItemAccountSecurityAndroidStringLabelSettingsAccountSecuritySummary = getRoot().getResources().getString(R.string.label_settings_account_security_unprotected);
            }
                if (isProtected) {
                    vItemAccountSecurityAndroidStringLabelSettingsAccountSecuritySummaryTextColor = getColorFromResource(getRoot(), R.color.c_75bf4c);
            }
            else {
                    vItemAccountSecurityAndroidStringLabelSettingsAccountSecuritySummaryTextColor = getColorFromResource(getRoot(), R.color.c999999);
            }
        }
        // With a null handler the listener stays null, and the button's listener is cleared below.
        // Otherwise the single cached OnClickListenerImpl is reused and pointed at the new
        // handler.
        if ((dirtyFlags & 0x60L) != 0) {
                if (onClick != null) {
                    // read onClick::onClick
                    onClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // Mask 0x60 means onClick changed (0x20) or a full invalidation. The rows get the handler
        // itself, while the button gets the wrapping listener.
        if ((dirtyFlags & 0x60L) != 0) {
            this.btnLogin.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.vItemAbout.setOnClick(onClick);
            this.vItemAccountSecurity.setOnClick(onClick);
            this.vItemCleanCache.setOnClick(onClick);
            this.vItemNotification.setOnClick(onClick);
        }
        // Icons, names and arrows depend on no variable, so they are set only when 0x40 is
        // present, that is after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.vItemAbout.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_setting_about));
            this.vItemAbout.setName(getRoot().getResources().getString(R.string.label_settings_about));
            this.vItemAbout.setShowRightArrow(true);
            this.vItemAccountSecurity.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_setting_account_security));
            this.vItemAccountSecurity.setName(getRoot().getResources().getString(R.string.label_settings_account_security));
            this.vItemAccountSecurity.setShowRightArrow(true);
            this.vItemCleanCache.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_setting_clean));
            this.vItemCleanCache.setName(getRoot().getResources().getString(R.string.label_settings_clean_cache));
            this.vItemCleanCache.setShowRightArrow(true);
            this.vItemNotification.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_setting_notification));
            this.vItemNotification.setName(getRoot().getResources().getString(R.string.label_settings_notification));
            this.vItemNotification.setShowRightArrow(true);
        }
        // Written under the same mask that computed them, so the text and the color always change
        // together.
        if ((dirtyFlags & 0x50L) != 0) {
            this.vItemAccountSecurity.setSummary(vItemAccountSecurityAndroidStringLabelSettingsAccountSecuritySummary);
            this.vItemAccountSecurity.setSummaryTextColor(vItemAccountSecurityAndroidStringLabelSettingsAccountSecuritySummaryTextColor);
        }
        // Runs each row's pending bindings now, so the values just pushed into the rows reach
        // their views in this same pass.
        executeBindingsOn(vItemAccountSecurity);
        executeBindingsOn(vItemNotification);
        executeBindingsOn(vItemAbout);
        executeBindingsOn(vItemCleanCache);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ClickHandlers value;
        /**
         * Returns null for a null handler, so the result can go straight to setOnClickListener and
         * clear it.
         */
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to the stored handler between the instrumentation enter and exit
         * hooks.
         */
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vItemAbout
        flag 1 (0x2L): vItemCleanCache
        flag 2 (0x4L): vItemAccountSecurity
        flag 3 (0x8L): vItemNotification
        flag 4 (0x10L): isProtected
        flag 5 (0x20L): onClick
        flag 6 (0x40L): null
        flag 7 (0x80L): isProtected false branch
        flag 8 (0x100L): isProtected true branch
        flag 9 (0x200L): isProtected false branch
        flag 10 (0x400L): isProtected true branch
    flag mapping end*/
}
