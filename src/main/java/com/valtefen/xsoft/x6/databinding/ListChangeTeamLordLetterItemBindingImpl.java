/*
 * Concrete binding for the letter row that maps three slots (the root LinearLayout at 0, the
 * included item binding at 1, the letter text at 2) and forwards its click handler into the
 * included binding. The included binding is observed as local field 0. onFieldChange sets dirty
 * bit 0x1 when that field reports field id 0. setOnClick sets 0x2, while invalidateAll sets 0x4
 * and also invalidates the child. executeBindings reads and clears the mask under the lock, hands
 * the handler to the child when 0x2 or 0x4 is set, then always runs the child's pending bindings.
 * The letter text gets no binding here.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public class ListChangeTeamLordLetterItemBindingImpl extends ListChangeTeamLordLetterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Sized for three slots. setIncludes(0, ...) declares that the view in slot 0, the root,
        // contains the list_change_team_lord_item include, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_change_team_lord_item"},
            new int[] {1},
            new int[] {R.layout.list_change_team_lord_item});
        sViewsWithIds = new SparseIntArray();
        // tv_letter has no binding expression, so it is located by id and placed in slot 2.
        sViewsWithIds.put(R.id.tv_letter, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;


    public ListChangeTeamLordLetterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListChangeTeamLordLetterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ListChangeTeamLordItemBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included row's avatar,
        // listener and username.
        vItemContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the child has work, even when this binding's own mask is
        // zero.
        if (vItemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: onClick
        if (2 == variableId) {
            setOnClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.vItemContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVItemContent((ListChangeTeamLordItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVItemContent(ListChangeTeamLordItemBinding VItemContent, int fieldId) {
        // 0: any field of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is not in the 0x6 test in executeBindings, so this only records pending
                    // work. The child's views are refreshed by the executeBindingsOn call.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandlers onClick = mOnClick;

        // 0x6 is the onClick bit or invalidate-all. The child's setOnClick then sets its own 0x8
        // bit, and the call below executes that work.
        if ((dirtyFlags & 0x6L) != 0) {
            this.vItemContent.setOnClick(onClick);
        }
        // This runs unconditionally, so the child's pending updates run in the same pass as this
        // binding's.
        executeBindingsOn(vItemContent);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
