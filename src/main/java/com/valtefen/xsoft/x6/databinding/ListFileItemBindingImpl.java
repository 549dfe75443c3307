/*
 * Binds one file-list row by pushing a date string and a name string into two text views. setDate
 * and setName store the value, set a bit in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, then updates only the views whose bits are
 * set. invalidateAll sets the shared bit that both view updates test, so a full refresh redraws
 * both texts.
 */
package com.valtefen.xsoft.x6.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;

public class ListFileItemBindingImpl extends ListFileItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array built by mapBindings; slots 1 and 2
        // are not listed here, and the constructor reads them as tvDate and tvUsername.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_mid_line, 3);
        sViewsWithIds.put(R.id.ll_file, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.v_bottom_line, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListFileItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: slot 0 is the root layout, slots 1 and 2 are the text views, and
        // slots 3 to 6 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListFileItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local field count means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views that carry binding tags have those tags cleared once mapping is done, so the
        // tags do not linger on the live views.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first executeBindings fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in both masks used by executeBindings (0x9 and 0xc), so this
                // one bit forces both the date and the name to be rewritten.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (1 == variableId) {
            setDate((String) variable);
        }
        else if (8 == variableId) {
            setType((Drawable) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x9, so only tvDate is refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable Drawable Type) {
        this.mType = Type;
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xc, so only tvUsername is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the view
        // updates leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mDate = this.mDate;
        java.lang.String mName = this.mName;
        // Example: after setName alone the flags are 0x4, so 0x4 & 0xc is nonzero and 0x4 & 0x9 is
        // 0, and only the name view is written.
        long dirtyFlagsOr0xcL = dirtyFlags & 0xcL;
        long dirtyFlagsAnd0x9L = dirtyFlags & 0x9L;

        if ((dirtyFlagsAnd0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, mDate);
        }
        if (dirtyFlagsOr0xcL != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, mName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): type
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
