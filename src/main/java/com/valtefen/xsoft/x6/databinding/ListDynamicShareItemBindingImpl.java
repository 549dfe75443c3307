/*
 * Implements the shared-post row binding: each setter stores its value, ORs in its own dirty bit
 * and requests a rebind. executeBindings then takes a snapshot of the flags under the lock and
 * uses the bit masks to push only the changed values into the content TextView and the two
 * included bindings. Those included bindings are invalidated, queried for pending work, given the
 * lifecycle owner and executed together with this one. The mapping comment at the end lists which
 * bit belongs to which input.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class ListDynamicShareItemBindingImpl extends ListDynamicShareItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes two layouts, placed in slots 2 and 3 of a four-slot bindings
        // array; slot 1 is the content TextView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_dynamic_item_header", "layout_dynamic_share_content"},
            new int[] {2, 3},
            new int[] {R.layout.layout_dynamic_item_header,
                R.layout.layout_dynamic_share_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListDynamicShareItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root, tvContent and the two include slots declared in
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListDynamicShareItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 lets the parent track the two included bindings as fields 0 and
        // 1, which onFieldChange routes to onChangeVHeader and onChangeVShareDynamic.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicShareContentBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Each mask tested in executeBindings (0x24, 0x30,
                // 0x28) contains it, so after invalidation every view update runs once.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own flags, so they must be invalidated separately or their
        // views would keep stale values.
        vHeader.invalidateAll();
        vShareDynamic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or either included binding has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vHeader.hasPendingBindings()) {
            return true;
        }
        if (vShareDynamic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched in the same order as the setters below. An unknown id leaves
        // the binding unchanged and returns false.
        if (14 == variableId) {
            setDynamic((com.valtefen.xsoft.x6.entity.dynamic.Dynamic) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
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
            // 0x4 marks the post. executeBindings tests it with mask 0x24 to recompute the content
            // visibility and pass the post and its original to the sub-bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        // Called on super so that the scheduling logic of the base class runs, whatever this
        // subclass overrides.
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x8 is tested only by mask 0x28. For example, a lone setOnClick gives 0x8 & 0x24 = 0
            // and 0x8 & 0x30 = 0, so only the click handlers are pushed to the sub-bindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setLinkMovementListener(@Nullable com.valtefen.xsoft.x6.listener.LinkMovementListener LinkMovementListener) {
        this.mLinkMovementListener = LinkMovementListener;
        synchronized(this) {
            // 0x10 is tested only by mask 0x30, which updates the listener on tvContent and on the
            // shared-content binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings need the same owner as the parent to observe lifecycle-aware data.
        super.setLifecycleOwner(lifecycleOwner);
        vHeader.setLifecycleOwner(lifecycleOwner);
        vShareDynamic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 1 match the order in which the constructor registered the included
        // bindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVHeader((com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding) object, fieldId);
            case 1 :
                return onChangeVShareDynamic((com.valtefen.xsoft.x6.databinding.LayoutDynamicShareContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVHeader(com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding ViewHeader, int fieldId) {
        // Only a whole-binding change (fieldId 0) of the header marks bit 0x1. No mask in
        // executeBindings tests that bit, so it only causes the final executeBindingsOn(vHeader)
        // to run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVShareDynamic(com.valtefen.xsoft.x6.databinding.LayoutDynamicShareContentBinding ViewShareDynamic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a setter racing with this pass sets
            // bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtefen.xsoft.x6.entity.dynamic.Dynamic dynamic = mDynamic;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        com.valtefen.xsoft.x6.listener.LinkMovementListener linkMovementListener = mLinkMovementListener;
        java.lang.CharSequence dynamicContent = null;
        boolean dynamicContentIsEmpty = false;
        int tvContentVisibility = 0;
        com.valtefen.xsoft.x6.entity.dynamic.Dynamic dynamicOriginal = null;

        // Runs when the post changed (0x4) or on a full refresh (0x20).
        if ((dirtyFlags & 0x24L) != 0) {



                // With a null post, content and original stay null. isEmpty(null) is then true, so
                // the text view is hidden and both sub-bindings receive null.
                if (dynamic != null) {
                    // read dynamic.content
                    dynamicContent = dynamic.getContent();
                    // read dynamic.original
                    dynamicOriginal = dynamic.getOriginal();
                }


                // read TextUtils.isEmpty(dynamic.content)
                dynamicContentIsEmpty = android.text.TextUtils.isEmpty(dynamicContent);
            // Bits 0x40 and 0x80 are only set on the local copy, to record which branch of the
            // empty test was taken. Nothing below reads them.
            if((dirtyFlags & 0x24L) != 0) {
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
        if ((dirtyFlags & 0x24L) != 0) {

            // An empty or null content gives GONE, otherwise VISIBLE. The header gets the whole
            // post and the shared-content binding only its original.
            this.tvContent.setVisibility(tvContentVisibility);
            this.vHeader.setDynamic(dynamic);
            this.vShareDynamic.setDynamic(dynamicOriginal);
        }
        // Mask 0x30 is the listener bit plus the full-refresh bit. The listener is applied to
        // tvContent through DynamicListAdapter's static helper and forwarded to the shared-content
        // binding.
        if ((dirtyFlags & 0x30L) != 0) {

            com.valtefen.xsoft.x6.adapter.DynamicListAdapter.setLinkMovementListener(this.tvContent, linkMovementListener);
            this.vShareDynamic.setLinkMovementListener(linkMovementListener);
        }
        // Mask 0x28 is the click bit plus the full-refresh bit.
        if ((dirtyFlags & 0x28L) != 0) {

            this.vHeader.setOnClick(onClick);
            this.vShareDynamic.setOnClick(onClick);
        }
        // The included bindings run last, so that the values just set on them are applied in this
        // same frame.
        executeBindingsOn(vHeader);
        executeBindingsOn(vShareDynamic);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vHeader
        flag 1 (0x2L): vShareDynamic
        flag 2 (0x4L): dynamic
        flag 3 (0x8L): onClick
        flag 4 (0x10L): linkMovementListener
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(dynamic.content) is false
        flag 7 (0x80L): TextUtils.isEmpty(dynamic.content) is true
    flag mapping end*/
}
