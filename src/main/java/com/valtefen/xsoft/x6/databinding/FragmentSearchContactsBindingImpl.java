/*
 * Fills the abstract search-contacts binding from an inflated view tree. A static id-to-index map
 * tells mapBindings where to put each view, and the constructor casts the slots to their field
 * types. The layout declares no variables or observables, so the rebind cycle only moves a dirty
 * bit: the constructor's invalidateAll sets it and schedules a rebind, and executeBindings clears
 * it without writing to any view.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valtefen.xsoft.x6.R;

public class FragmentSearchContactsBindingImpl extends FragmentSearchContactsBinding  {

private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final @Nullable SparseIntArray sViewsWithIds;
static {
sIncludes = null;
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.recycler_view, 1);
sViewsWithIds.put(R.id.v_loading, 2);
}
// views
private final FrameLayout mboundView0;
private long mDirtyFlags = -1L;

public FragmentSearchContactsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
// The array size of 3 is the root FrameLayout at index 0 plus the two ids mapped to 1 and 2.
this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private FragmentSearchContactsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (android.support.v7.widget.RecyclerView) bindings[1]
, (com.android.common.views.LoadingView) bindings[2]
);
this.mboundView0 = (android.widget.FrameLayout) bindings[0];
// Clears the root's layout tag before setRootTag links this binding to the root view.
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
