/*
 * Concrete binding for the conversation-more layout, which has no bound variables: it only locates
 * views and keeps the base dirty-flag cycle. The static id table gives each view that has an id
 * its slot in the bindings array. The constructor hands those slots to the parent, and
 * executeBindings only consumes the pending flag without touching any view.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutConversationMoreBindingImpl extends LayoutConversationMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array returned by mapBindings. Slot 0 is the root, which needs no
        // id.
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.ll_content, 1);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_top, 2);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_add_contact, 3);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_create_chat, 4);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_create_group, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public LayoutConversationMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutConversationMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from the slot order; for example, vTop is slot 2 but
        // the last argument. A new view must therefore be added consistently in both places.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it makes hasPendingBindings return true until
                // executeBindings runs.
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
        // No variable is stored; the id and the value are ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole bind step, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
