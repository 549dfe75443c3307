/*
 * Binds the friend-tools header layout: it writes the letter into its own TextView and forwards
 * the name and click handlers to the included row binding. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the outputs whose bits are set. The included binding is
 * invalidated together with this one, and its pending work runs at the end of every pass.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;

public class ListFriendToolsItemHeaderBindingImpl extends ListFriendToolsItemHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three binding slots; the root at index 0 includes list_friend_tools_item, and that binding
    // lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"list_friend_tools_item"},
        new int[] {2},
        new int[] {R.layout.list_friend_tools_item});
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public ListFriendToolsItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the slots: 0 is the root LinearLayout, 1 the letter TextView, 2 the
    // included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListFriendToolsItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (ListFriendToolsItemBinding) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is part of every mask in executeBindings, so a full invalidate rewrites the
        // letter, the name and onClick.
        mDirtyFlags = 0x10L;
    }
    layoutFrienToolsItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutFrienToolsItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id returns
    // false, and a value of the wrong type throws ClassCastException.
    if (33 == variableId) {
      setLetter((String) variable);
    }
    else if (35 == variableId) {
      setName((String) variable);
    }
    else if (2 == variableId) {
      setOnClick((ClickHandlers) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLetter(@Nullable String Letter) {
    this.mLetter = Letter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setOnClick(@Nullable ClickHandlers OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutFrienToolsItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutFrienToolsItem((ListFriendToolsItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutFrienToolsItem(ListFriendToolsItemBinding LayoutFrienToolsItem, int fieldId) {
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
      // Flags are copied and cleared under the lock, so a setter called during the pass sets bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String letter = mLetter;
    java.lang.String name = mName;
    ClickHandlers onClick = mOnClick;

    // Example: after only setName the flags are 0x4, so 0x4 & 0x14 is nonzero and the row gets the
    // name, while 0x18 and 0x12 miss and onClick and the letter are left alone.
    if ((dirtyFlags & 0x14L) != 0) {
      this.layoutFrienToolsItem.setName(name);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.layoutFrienToolsItem.setOnClick(onClick);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, letter);
    }
    executeBindingsOn(layoutFrienToolsItem);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutFrienToolsItem
      flag 1 (0x2L): letter
      flag 2 (0x4L): name
      flag 3 (0x8L): onClick
      flag 4 (0x10L): null
    flag mapping end*/
}
