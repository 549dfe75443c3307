/*
 * Implements the user-detail binding for a layout whose root is itself the RecyclerView, so no id
 * map is needed and mapBindings fills a one-slot array. There are no variables or observables:
 * invalidateAll only marks bit 0 dirty and requests a rebind, and executeBindings clears it.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentUserDetailBindingImpl extends FragmentUserDetailBinding  {

private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final @Nullable SparseIntArray sViewsWithIds;
static {
sIncludes = null;
// Null map because no view other than the root is collected.
sViewsWithIds = null;
}
private long mDirtyFlags = -1L;

public FragmentUserDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
}
private FragmentUserDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (android.support.v7.widget.RecyclerView) bindings[0]
);
// recyclerView is the root, so its layout tag is cleared here before setRootTag ties the binding
// to it.
this.recyclerView.setTag(null);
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
