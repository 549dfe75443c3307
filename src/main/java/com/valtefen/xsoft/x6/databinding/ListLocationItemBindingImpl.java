/*
 * Binds list_location_item so that the name String is written into both address TextViews. setName
 * records the value, sets dirty bit 0x2 under the lock, notifies and requests a rebind.
 * executeBindings takes and clears the flags and writes the text when either the name bit or the
 * invalidate bit 0x4 is set. Views are located once in the constructor into six slots and passed
 * up to the parent.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

public class ListLocationItemBindingImpl extends ListLocationItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 3 to 5 come from view ids; slots 1 and 2, the address TextViews, are found by their
    // binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_line, 3);
    sViewsWithIds.put(R.id.ll_address, 4);
    sViewsWithIds.put(R.id.iv_checked, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ListLocationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListLocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[5]
      , (LinearLayout) bindings[4]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (LinearLayout) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that were used to locate these bound views.
    this.tvAddress.setTag(null);
    this.tvDetailAddress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 8 sets the drawable and id 35 sets the name; any other id returns false, and a value of
    // the wrong type throws ClassCastException.
    if (8 == variableId) {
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
  public void setType(@Nullable Drawable Type) {
    this.mType = Type;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    java.lang.String name = mName;

    // Example: after setName alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so both TextViews
    // get the name; after invalidateAll the 0x4 bit hits the same mask.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tvAddress, name);
      TextViewBindingAdapter.setText(this.tvDetailAddress, name);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): type
      flag 1 (0x2L): name
      flag 2 (0x4L): null
    flag mapping end*/
}
