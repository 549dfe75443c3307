/*
 * Wires the fragment_business_item views to a ClickHandlers variable and gives the three included
 * rows fixed string labels. The constructor maps the inflated tree into a ten-slot array, passes
 * the slots to the parent and calls invalidateAll. After that, setOnClick sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and sets the button
 * listener and the rows' handler when the handler changed or a full refresh is due. It sets labels
 * only on a full refresh and then runs the rows' own pending bindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentBusinessItemBindingImpl extends FragmentBusinessItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the LinearLayout holding the includes, 2 the button, 3 to 5
        // the three row bindings, and 6 to 9 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The includes sit inside slot 1; the parallel arrays give each include's layout name, its
        // slot in the array and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"layout_switch_business_item", "layout_switch_business_item", "layout_switch_business_item"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_switch_business_item,
                R.layout.layout_switch_business_item,
                R.layout.layout_switch_business_item});
        // Views that have an id but no binding expression are located by id and stored at these
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_scroll, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.tv_business_name, 8);
        sViewsWithIds.put(R.id.v_departments, 9);
    }
    
    /**
     * Created lazily and reused across rebinds, so one listener object wraps whichever handler is
     * current.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10. The bits are
     * 0x1 email row, 0x2 phone row, 0x4 username row, 0x8 onClick and 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    
    public FragmentBusinessItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 gives one observed field per row, matching ids 0 to 2 in onFieldChange; slot
        // 5 is the email row, slot 4 the phone row and slot 3 the username row.
        super(bindingComponent, root, 3
            , (SimpleDraweeView) bindings[7]
            , (Button) bindings[2]
            , (TextView) bindings[8]
            , (com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding) bindings[5]
            , (LinearLayout) bindings[9]
            , (com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding) bindings[4]
            , (NestedScrollView) bindings[6]
            , (com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding) bindings[3]
            );
        // Clears the marker tags that bound views carry for mapping, leaving the tags free for
        // other use.
        btnChange.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 makes the next executeBindings set both the click wiring and the labels.
                mDirtyFlags = 0x10L;
        }
        // The rows are invalidated too, so their own state is rebound when executeBindingsOn runs
        // them.
        vUsername.invalidateAll();
        vPhone.invalidateAll();
        vDepartmentEmail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own dirty bit answers true; otherwise the rows are asked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vUsername.hasPendingBindings()) {
            return true;
        }
        if (vPhone.hasPendingBindings()) {
            return true;
        }
        if (vDepartmentEmail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the onClick variable
        if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x8 falls within the 0x18 mask, so the next pass rewires the button and the rows but
            // leaves the labels alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vUsername.setLifecycleOwner(lifecycleOwner);
        vPhone.setLifecycleOwner(lifecycleOwner);
        vDepartmentEmail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2 report no change and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVDepartmentEmail((com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding) object, fieldId);
            case 1 :
                return onChangeVPhone((com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding) object, fieldId);
            case 2 :
                return onChangeVUsername((com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVDepartmentEmail(com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding VDepartmentEmail, int fieldId) {
        // Only field id 0 from the row marks this binding dirty; any other field returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVPhone(com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding VPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVUsername(com.valtefen.xsoft.x6.databinding.LayoutSwitchBusinessItemBinding VUsername, int fieldId) {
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
            // The bits are copied and cleared in one locked step, so a setter that runs during the
            // bind sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vUsernameVHintGetValue1 = null;
        java.lang.String vUsernameVLabelGetValue = null;
        java.lang.String vPhoneVLabelGetValue = null;
        java.lang.String vDepartmentEmailVLabelGetValue = null;
        ClickHandlers onClick = mOnClick;
        android.view.View.OnClickListener onClickOnClickAndroidViewViewOnClickListener = null;

        // 0x18 covers onClick (0x8) and full refresh (0x10). For example, after only setOnClick
        // the flags are 0x8: this block runs, and the 0x10 label block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null handler the listener stays null, so the button's listener is cleared
                // below.
                if (onClick != null) {
                    // read OnClick::onClick
                    onClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // Labels are read from the root view's resources on each full refresh and are not cached
        // between passes.
        if ((dirtyFlags & 0x10L) != 0) {
                // read @string/email
                vDepartmentEmailVLabelGetValue = getRoot().getResources().getString(R.string.email);
                // read @string/phone
                vPhoneVLabelGetValue = getRoot().getResources().getString(R.string.phone);
                // read @string/hint_no_set
                vUsernameVHintGetValue1 = getRoot().getResources().getString(R.string.hint_no_set);
                // read @string/username
                vUsernameVLabelGetValue = getRoot().getResources().getString(R.string.username);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnChange.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            // The rows get the raw handler, not the wrapping listener.
            this.vDepartmentEmail.setOnClick(onClick);
            this.vPhone.setOnClick(onClick);
            this.vUsername.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.vDepartmentEmail.setLabel(vDepartmentEmailVLabelGetValue);
            this.vPhone.setLabel(vPhoneVLabelGetValue);
            this.vUsername.setHint(vUsernameVHintGetValue1);
            this.vUsername.setLabel(vUsernameVLabelGetValue);
        }
        // The rows are bound after their variables are set, so the new labels and handler show in
        // the same pass.
        executeBindingsOn(vUsername);
        executeBindingsOn(vPhone);
        executeBindingsOn(vDepartmentEmail);
    }

    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ClickHandlers value;
        public OnClickListenerImpl setValue(ClickHandlers value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener rather than one
            // that would call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0 , this);
            value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
