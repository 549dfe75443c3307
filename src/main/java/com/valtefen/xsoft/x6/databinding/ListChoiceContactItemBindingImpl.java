/*
 * Pushes a contact row's summary, name and checked flag into its summary text, username text and
 * choice checkbox. Each setter records its value, sets one bit in mDirtyFlags (summary 0x1, name
 * 0x2, checked 0x4), notifies listeners and requests a rebind. executeBindings then takes and
 * clears the mask and touches only the views whose own bit, or the full-invalidate bit 0x8, is
 * set. The avatar and activation label are located by id but are never written here.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListChoiceContactItemBindingImpl extends ListChoiceContactItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The avatar and activation label are found by id into slots 4 and 5. Slots 0 to 3 hold
        // the root, checkbox, username and summary views, as the casts in the private constructor
        // show.
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.tv_activated, 5);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets exactly 0x8.
     */
    private  long mDirtyFlags = -1L;
    public ListChoiceContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, for indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListChoiceContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[4]
            , (CheckBox) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.cbtnChoice.setTag(null);
        this.llGroup.setTag(null);
        this.tvSummary.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask that executeBindings tests (0xc, 0x9, 0xa), so it
                // forces all three views to update.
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
        // Dispatches by property id; each id matches the one its setter passes to
        // notifyPropertyChanged. Unknown ids return false.
        if (58 == variableId) {
            setSummary((String) variable);
        }
        else if (35 == variableId) {
            setName((String) variable);
        }
        else if (11 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(@Nullable String Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that races with this bind leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String summary = mSummary;
        String name = mName;
        boolean checked = mChecked;

        // 0xc is the checked bit 0x4 or the full bit 0x8. Example: after setName and setChecked
        // the mask is 0x6. 0x6 & 0xc gives 0x4, so the checkbox updates. 0x6 & 0x9 gives 0, so the
        // summary is skipped. 0x6 & 0xa gives 0x2, so the username updates.
        if ((dirtyFlags & 0xcL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbtnChoice, checked);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvSummary, summary);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvUsername, name);
        }
    }
}
