/*
 * Fills the web-fragment binding from an inflated tree whose root is a FrameLayout. refresh_layout
 * and v_loading are mapped to slots 1 and 2 and cast to their field types. No variables or
 * observable fields exist, so the rebind cycle only sets and clears bit 0 of mDirtyFlags.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valtefen.xsoft.x6.R;

public class FragmentWebBindingImpl extends FragmentWebBinding  {

private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final @Nullable SparseIntArray sViewsWithIds;
static {
sIncludes = null;
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.refresh_layout, 1);
sViewsWithIds.put(R.id.v_loading, 2);
}
// views
private final FrameLayout mboundView0;
private long mDirtyFlags = -1L;

public FragmentWebBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
// Three slots: the root plus the two mapped ids.
this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private FragmentWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout) bindings[1]
, (com.android.common.views.LoadingView) bindings[2]
);
this.mboundView0 = (android.widget.FrameLayout) bindings[0];
this.mboundView0.setTag(null);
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
// Stores nothing for any id or value and returns true.
boolean variableSet = true;
return variableSet;
}

protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
}
return false;
}

protected void executeBindings() {
// Reading and clearing the flags under the lock means a concurrent invalidateAll is either seen
// now or kept for the next pass.
long dirtyFlags = 0;
synchronized(this) {
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
}
}
