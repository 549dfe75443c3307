/*
 * Implements the publish-screen binding, which has no variables or expressions. The constructor
 * finds nine views, the root at index 0 and views 1 to 8 by id, and wraps three ViewStub entries
 * in ViewStubProxy. executeBindings only runs the pending bindings of whichever stubs have been
 * inflated, so the dirty flags only decide whether a pass is pending.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPublishDynamicBindingImpl extends ActivityPublishDynamicBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids map to slots 1 to 8; slot 0 is the root, which is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_content, 1);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.et_content, 2);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.vs_video, 3);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.vs_images, 4);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_share_to_dynamic, 5);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_snackbar, 6);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_toolbar, 7);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.cbtn_visible, 8);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPublishDynamicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the slot array: the root plus the eight views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPublishDynamicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.valtefen.xsoft.x6.widget.SoftInputChangeLayout) bindings[0]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (android.support.design.widget.CoordinatorLayout) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[7]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.vRoot.setTag(null);
        // Each proxy is linked to this binding, so a binding made when its stub inflates is tied
        // to this one and is returned by getBinding.
        this.vShareToDynamic.setContainingBinding(this);
        this.vsImages.setContainingBinding(this);
        this.vsVideo.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so a full refresh just marks the binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: any id reports true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state that hasPendingBindings
            // reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub is inflated, so stubs that are not inflated are
        // skipped.
        if (this.vShareToDynamic.getBinding() != null) {
            executeBindingsOn(vShareToDynamic.getBinding());
        }
        if (this.vsImages.getBinding() != null) {
            executeBindingsOn(vsImages.getBinding());
        }
        if (this.vsVideo.getBinding() != null) {
            executeBindingsOn(vsVideo.getBinding());
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
