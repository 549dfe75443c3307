/*
 * Implements the list_escape_customer_item binding. The views are mapped into an array once and
 * passed to the parent class. The onClick variable then becomes the click listener of the cbtnMore
 * check box. setOnClick and invalidateAll set dirty bits and request a rebind. executeBindings
 * clears the bits under the object lock and, when either bit is set, refreshes the listener. One
 * OnClickListenerImpl is created on first use, cached, and re-pointed at the current handlers on
 * each pass.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListEscapeCustomerItemBindingImpl extends ListEscapeCustomerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids take slots 2 to 6. Slot 0 (the root) and slot 1 (cbtnMore) are missing here,
    // so they are resolved from the layout's binding tags.
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_date, 4);
    sViewsWithIds.put(R.id.tv_address, 5);
    sViewsWithIds.put(R.id.tv_count, 6);
  }
  // views
  @NonNull
  private final GridLayout mboundView0;
  // listeners
  private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

  public ListEscapeCustomerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has seven slots: the root, the check box, and the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ListEscapeCustomerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[2]
        , (CheckBox) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // cbtnMore and the root were located by their tags, which are cleared once mapping is done.
    this.cbtnMore.setTag(null);
    this.mboundView0 = (GridLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so later lookups on that view can find it.
    setRootTag(root);
    // Forces a first pass that sets the check box listener, which is null if setOnClick has not
    // been called yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites all bits with 0x2, the full-refresh bit in the mapping at the end of the
        // class.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 2, the id setOnClick reports through notifyPropertyChanged. Other
    // ids return false and are ignored.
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
      // ORs in bit 0x1 so a pending full refresh (0x2) survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // Defers the listener update to executeBindings instead of changing the check box now.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and this always declines a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a concurrent setOnClick is either
      // handled by this pass or left for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl androidViewViewOnClickListener = null;
    ClickHandlers onClick = mOnClick;
    OnClickListenerImpl onClickListenerImpl = null;

    // The 0x3 mask matches either bit. For example, flags 0x1 after setOnClick give 0x1 & 0x3 =
    // 0x1, so the listener is rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {
            if (onClick != null) {
                // reuse the cached listener and point it at the current handlers
                onClickListenerImpl = (mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener;
                androidViewViewOnClickListener = onClickListenerImpl.setValue(onClick);
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The listener runs in addition to the check box's own toggle on click. A null onClick
        // installs null and removes any earlier listener.
        this.cbtnMore.setOnClickListener(androidViewViewOnClickListener);
    }
  }

  @NBSInstrumented
  public static class OnClickListenerImpl implements View.OnClickListener {
    private ClickHandlers value;

    public OnClickListenerImpl setValue(ClickHandlers value) {
      this.value = value;
      // Returns null for a null value, so the caller installs no listener at all.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      this.value.onClick(view);
      NBSActionInstrumentation.onClickEventExit();
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClick
      flag 1 (0x2L): null
    flag mapping end*/
}
