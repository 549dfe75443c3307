/*
 * Applies a contact class row's name and checked state to its CheckedTextView, tracking which
 * values changed in a bit mask. Each setter stores its value, sets its own bit in mDirtyFlags,
 * sends a property-change notice and requests a rebind. executeBindings later takes and clears the
 * mask under the object's lock, then updates only the view properties whose bits are set.
 * invalidateAll sets a separate bit that both view updates test, so the constructor's call forces
 * a full first bind.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public class ListChoiceContactClassItemBindingImpl extends ListChoiceContactClassItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the icon view id in slot 2 of the array that mapBindings fills, so the icon is
        // found by its id; slots 0 and 1 hold the root and the class-name view.
        sViewsWithIds.put(R.id.icon, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with exactly 0x4.
     */
    private  long mDirtyFlags = -1L;
    public ListChoiceContactClassItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 through 2, the highest of which is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListChoiceContactClassItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CheckedTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassName.setTag(null);
        // The views' tags are cleared once they are mapped, and the root is then tagged so the
        // binding can be found from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks everything as stale and is included in both masks that
                // executeBindings tests, 0x6 and 0x5.
                mDirtyFlags = 0x4L;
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
        // Accepts only the ids that setName and setChecked themselves pass to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (35 == variableId) {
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
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing in one locked step means a setter that runs during the bind
            // sets a fresh bit, which is applied on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = mName;
        Boolean checked = mChecked;
        boolean androidDatabindingViewDataBindingSafeUnboxChecked = false;

        // 0x6 is the checked bit or the full-invalidate bit, and safeUnbox turns a null checked
        // value into false. Example: after only setName the mask is 0x1. 0x1 & 0x6 is 0, so the
        // checked state is left alone, while 0x1 & 0x5 is 1, so the text is set.
        if ((dirtyFlags & 0x6L) != 0) {
            androidDatabindingViewDataBindingSafeUnboxChecked = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvClassName.setChecked(androidDatabindingViewDataBindingSafeUnboxChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvClassName, name);
        }
    }
}
