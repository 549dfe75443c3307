/*
 * Implements the binding for a shared-post row with no shared original. Setters store a value, set
 * a dirty bit and schedule a rebind. executeBindings masks the snapshot of those bits to update
 * the content visibility, the link listener on tvContent and the header's post and click handlers.
 * The single included header binding is invalidated, checked, given the lifecycle owner and
 * executed with this binding. The bit layout differs from the share item's: the post uses 0x2 and
 * the click handlers 0x4.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class ListDynamicShareNullItemBindingImpl extends ListDynamicShareNullItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root includes one layout, the header, in slot 2 of a three-slot array; slot 1 is
        // tvContent.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_dynamic_item_header"},
            new int[] {2},
            new int[] {R.layout.layout_dynamic_item_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListDynamicShareNullItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, tvContent and the header include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListDynamicShareNullItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 tracks just the header binding as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The content view's binding marker tag is cleared as well, since it takes bound values.
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in each mask below (0x22, 0x30, 0x24), so a full invalidation
                // runs every update.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own flags and must be invalidated with the parent.
        vHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header rebind also counts as pending work for this row.
        if (vHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same ids as the share item for the post, click handlers and link listener, plus 68 for
        // the text filter. An unknown id returns false.
        if (14 == variableId) {
            setDynamic((com.valtefen.xsoft.x6.entity.dynamic.Dynamic) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else if (68 == variableId) {
            setOnTextChange((com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter) variable);
        }
        else if (48 == variableId) {
            setLinkMovementListener((com.valtefen.xsoft.x6.listener.LinkMovementListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDynamic(@Nullable com.valtefen.xsoft.x6.entity.dynamic.Dynamic Dynamic) {
        this.mDynamic = Dynamic;
        synchronized(this) {
            // In this binding the post sets 0x2. executeBindings checks it with mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x4 is tested only by mask 0x24, which forwards the click handlers to the header.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only the field is stored. No dirty bit is set and no rebind is requested, and
     * executeBindings never reads the value.
     */
    public void setOnTextChange(@Nullable com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter OnTextChange) {
        this.mOnTextChange = OnTextChange;
    }
    public void setLinkMovementListener(@Nullable com.valtefen.xsoft.x6.listener.LinkMovementListener LinkMovementListener) {
        this.mLinkMovementListener = LinkMovementListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to the header so that it shares the parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the header, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVHeader((com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVHeader(com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding ViewHeader, int fieldId) {
        // A header change sets 0x1, which no mask tests. It only leads to the header's own pass in
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and cleared atomically, so a setter running concurrently is
            // picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.entity.dynamic.Dynamic dynamic = mDynamic;
        java.lang.CharSequence dynamicContent = null;
        boolean dynamicContentIsEmpty = false;
        int tvContentVisibility = 0;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;

        com.valtefen.xsoft.x6.listener.LinkMovementListener linkMovementListener = mLinkMovementListener;

        // Runs when the post changed (0x2) or on a full refresh (0x20).
        if ((dirtyFlags & 0x22L) != 0) {



                // A null post leaves the content null, and isEmpty(null) is true, so the view is
                // hidden.
                if (dynamic != null) {
                    // read dynamic.content
                    dynamicContent = dynamic.getContent();
                }


                // read TextUtils.isEmpty(dynamic.content)
                dynamicContentIsEmpty = android.text.TextUtils.isEmpty(dynamicContent);
            // The 0x40/0x80 branch bits go only into the local copy and are not read afterwards.
            if((dirtyFlags & 0x22L) != 0) {
                if(dynamicContentIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(dynamic.content) ? View.GONE : View.VISIBLE
                tvContentVisibility = ((dynamicContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            // An empty or null content gives GONE, otherwise VISIBLE. The header receives the same
            // post, or null.
            this.tvContent.setVisibility(tvContentVisibility);
            this.vHeader.setDynamic(dynamic);
        }
        // Mask 0x30 is the listener bit plus full refresh. The listener is attached to tvContent
        // through DynamicListAdapter's static helper.
        if ((dirtyFlags & 0x30L) != 0) {

            com.valtefen.xsoft.x6.adapter.DynamicListAdapter.setLinkMovementListener(this.tvContent, linkMovementListener);
        }
        // Mask 0x24 is the click bit plus full refresh. For example, a lone setOnClick sets 0x4,
        // which fails 0x22 and 0x30 and passes only here.
        if ((dirtyFlags & 0x24L) != 0) {

            this.vHeader.setOnClick(onClick);
        }
        // The header executes after it has received its new post and click handlers, so they are
        // shown in the same pass.
        executeBindingsOn(vHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vHeader
        flag 1 (0x2L): dynamic
        flag 2 (0x4L): onClick
        flag 4 (0x10L): linkMovementListener
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(dynamic.content) is false
        flag 7 (0x80L): TextUtils.isEmpty(dynamic.content) is true
    flag mapping end*/
}
