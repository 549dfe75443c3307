/*
 * Binds the edit-profile screen: a scroll view whose content holds an avatar area and four
 * included item rows, each a LayoutEditMyInfoItemBinding. One ClickHandlers value, set through
 * setOnClick or setVariable, is wrapped in a reusable listener for the avatar views and is also
 * passed down to each row. A full invalidation loads each row's label and hint from string
 * resources. Setters and row change callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes those bits, does the matching work, then runs each row's own pending
 * bindings. The bit layout is listed in the flag mapping at the end.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ActivityEditMyInfoBindingImpl extends ActivityEditMyInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots: slot 0 is the root scroll view and slots 1 to 3 are
        // tagged views. The setIncludes call says the view in slot 1 holds four includes of
        // layout_edit_my_info_item, whose bindings fill slots 4 to 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_edit_my_info_item", "layout_edit_my_info_item", "layout_edit_my_info_item", "layout_edit_my_info_item"},
            new int[] {4, 5, 6, 7},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_edit_my_info_item, com.valtefen.xsoft.x6.R.layout.layout_edit_my_info_item,
                com.valtefen.xsoft.x6.R.layout.layout_edit_my_info_item, com.valtefen.xsoft.x6.R.layout.layout_edit_my_info_item});
        // No view is found by id; every bound view comes from its tag or from the include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * This listener is created for the first non-null handler and reused on later rebinds, so the
     * avatar views keep one listener instance.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    /**
     * Every bit starts set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows it to the full-refresh bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditMyInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 8 entries in the slot order
        // set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditMyInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields, one per included row; onFieldChange receives ids 0
        // to 3 for them.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding) bindings[6]
            , (com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding) bindings[7]
            , (com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding) bindings[4]
            );
        // Tags are cleared on views whose tags were only needed to find them.
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.vItemAvatar.setTag(null);
        setRootTag(root);
        // This runs last, so the first bind pass loads labels, hints and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, because 0x20 already stands for a
                // full refresh and earlier partial bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // Rows are invalidated as well, since their dirty state is kept apart from this binding's
        // flags.
        vUsername.invalidateAll();
        vGender.invalidateAll();
        vBirthday.invalidateAll();
        vCity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any row still has work; the row checks run only when
        // this binding's own flags are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vUsername.hasPendingBindings()) {
            return true;
        }
        if (vGender.hasPendingBindings()) {
            return true;
        }
        if (vBirthday.hasPendingBindings()) {
            return true;
        }
        if (vCity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id that setOnClick reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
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
        this.mOnClick = OnClick;
        synchronized(this) {
            // Sets bit 0x10, so the next pass rebinds listeners but, lacking 0x20, does not reload
            // the strings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each row is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        vUsername.setLifecycleOwner(lifecycleOwner);
        vGender.setLifecycleOwner(lifecycleOwner);
        vBirthday.setLifecycleOwner(lifecycleOwner);
        vCity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the row's place among the four local fields: 0 is city, 1 username, 2
        // birthday and 3 gender; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVCity((com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding) object, fieldId);
            case 1 :
                return onChangeVUsername((com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding) object, fieldId);
            case 2 :
                return onChangeVBirthday((com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding) object, fieldId);
            case 3 :
                return onChangeVGender((com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVCity(com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding VCity, int fieldId) {
        // Only fieldId 0, a change to the row binding as a whole, marks bit 0x1; other property
        // ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVUsername(com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding VUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVBirthday(com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding VBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVGender(com.valtefen.xsoft.x6.databinding.LayoutEditMyInfoItemBinding VGender, int fieldId) {
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vCityHintGetRootResourcesGetStringRString = null;
        java.lang.String vCityLabelGetRootResourcesGetStringRString1 = null;
        java.lang.String vGenderHintGetRootResourcesGetStringRString1 = null;
        java.lang.String vGenderLabelGetRootResourcesGetStringRString = null;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        java.lang.String vUsernameHintGetRootResourcesGetStringRString1 = null;
        java.lang.String vUsernameLabelGetRootResourcesGetStringRString = null;
        java.lang.String vBirthdayHintGetRootResourcesGetStringRString1 = null;
        java.lang.String vBirthdayLabelGetRootResourcesGetStringRString1 = null;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;

        // 0x30 covers a handler change (0x10) or a full refresh (0x20); for example, after
        // setOnClick alone dirtyFlags is 0x10, and 0x10 & 0x30 is non-zero.
        if ((dirtyFlags & 0x30L) != 0) {



                // A null handler leaves the local listener null, so the avatar views get no click
                // listener; the cached instance keeps its old value but is not attached.
                if (onClick != null) {
                    // read onClick::onClick(v.avatar)
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
                    onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener;
                }
        }
        // Strings are read only on a full refresh; every row gets hint_no_set as its hint and its
        // own label string.
        if ((dirtyFlags & 0x20L) != 0) {



                // read @string/hint_no_set
                vCityHintGetRootResourcesGetStringRString = getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.hint_no_set);
                // read @string/area
                vCityLabelGetRootResourcesGetStringRString1 = getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.area);
                // read @string/hint_no_set
                vGenderHintGetRootResourcesGetStringRString1 = getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.hint_no_set);
                // read @string/label_gender
                vGenderLabelGetRootResourcesGetStringRString = getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.label_gender);
                // read @string/hint_no_set
                vUsernameHintGetRootResourcesGetStringRString1 = getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.hint_no_set);
                // read @string/username
                vUsernameLabelGetRootResourcesGetStringRString = getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.username);
                // read @string/hint_no_set
                vBirthdayHintGetRootResourcesGetStringRString1 = getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.hint_no_set);
                // read @string/birthday
                vBirthdayLabelGetRootResourcesGetStringRString1 = getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.birthday);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The avatar image and vItemAvatar share one listener, so the handler tells them apart
            // by the View it receives.
            this.avatar.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            // Rows get the handler itself rather than this binding's listener.
            this.vBirthday.setOnClick(onClick);
            this.vCity.setOnClick(onClick);
            this.vGender.setOnClick(onClick);
            this.vItemAvatar.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.vUsername.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.vBirthday.setHint(vBirthdayHintGetRootResourcesGetStringRString1);
            this.vBirthday.setLabel(vBirthdayLabelGetRootResourcesGetStringRString1);
            this.vCity.setHint(vCityHintGetRootResourcesGetStringRString);
            this.vCity.setLabel(vCityLabelGetRootResourcesGetStringRString1);
            this.vGender.setHint(vGenderHintGetRootResourcesGetStringRString1);
            this.vGender.setLabel(vGenderLabelGetRootResourcesGetStringRString);
            this.vUsername.setHint(vUsernameHintGetRootResourcesGetStringRString1);
            this.vUsername.setLabel(vUsernameLabelGetRootResourcesGetStringRString);
        }
        // Rows run after their label, hint and handler are set, so this pass already shows the new
        // values.
        executeBindingsOn(vUsername);
        executeBindingsOn(vGender);
        executeBindingsOn(vBirthday);
        executeBindingsOn(vCity);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current handler; the listener object itself is reused across handler changes.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so a caller can use the result directly as the
            // listener to set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Instrumentation enter and exit calls bracket the forwarded click; value is non-null
            // here because executeBindings attaches the listener only for a non-null handler.
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vCity
        flag 1 (0x2L): vUsername
        flag 2 (0x4L): vBirthday
        flag 3 (0x8L): vGender
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}
