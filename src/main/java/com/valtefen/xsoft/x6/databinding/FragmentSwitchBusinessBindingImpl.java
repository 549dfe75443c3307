/*
 * Builds the switch-business binding from an inflated view tree by mapping ten view ids to slots 1
 * through 10 and casting each slot to the type the abstract class expects. With no variables or
 * observable fields, rebinding only toggles mDirtyFlags: invalidateAll sets bit 0 and requests a
 * rebind, hasPendingBindings reports whether any bit is set, and executeBindings clears them.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class FragmentSwitchBusinessBindingImpl extends FragmentSwitchBusinessBinding  {

private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final @Nullable SparseIntArray sViewsWithIds;
static {
sIncludes = null;
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.v_content, 1);
sViewsWithIds.put(R.id.v_item_user, 2);
sViewsWithIds.put(R.id.avatar, 3);
sViewsWithIds.put(R.id.iv_gender, 4);
sViewsWithIds.put(R.id.tv_username, 5);
sViewsWithIds.put(R.id.tv_business_count, 6);
sViewsWithIds.put(R.id.v_pager_content, 7);
sViewsWithIds.put(R.id.v_pager, 8);
sViewsWithIds.put(R.id.v_loading, 9);
sViewsWithIds.put(R.id.btn_check, 10);
}
/**
 * Starts at -1L, with all bits set, so a binding is pending from construction; the constructor
 * then narrows it to 0x1L through invalidateAll.
 */
private long mDirtyFlags = -1L;

public FragmentSwitchBusinessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
// Eleven slots: the root at index 0 plus the ten ids in sViewsWithIds.
this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
}
private FragmentSwitchBusinessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The root AppSwipeRefreshLayout is slot 0 and the rest follow the sViewsWithIds values; for
// example R.id.btn_check was put at 10, so bindings[10] becomes btnCheck.
super(bindingComponent, root, 0
, (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
, (android.widget.RadioButton) bindings[10]
, (android.widget.ImageView) bindings[4]
, (com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout) bindings[0]
, (android.widget.TextView) bindings[6]
, (android.widget.TextView) bindings[5]
, (android.widget.LinearLayout) bindings[1]
, (android.widget.LinearLayout) bindings[2]
, (com.android.common.views.LoadingView) bindings[9]
, (android.support.v4.view.ViewPager) bindings[8]
, (android.widget.FrameLayout) bindings[7]
);
this.refreshLayout.setTag(null);
setRootTag(root);
invalidateAll();
}

public void invalidateAll() {
synchronized(this) {
        mDirtyFlags = 0x1L;
    }
requestRebind();
}

public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
return variableSet;
}

protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
}
return false;
}

protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
}
}
