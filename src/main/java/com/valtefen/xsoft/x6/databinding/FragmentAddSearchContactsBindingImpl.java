/*
 * Binds three values to a search-contacts layout. The search text fills a text view, and the
 * search row is hidden when that text is empty. An empty flag hides a second text view. A click
 * handler goes only to the search row. Each setter stores its value, sets one dirty bit and asks
 * for a rebind. executeBindings later updates only the views whose bits are set. The dirty bits
 * are 0x1 for the text, 0x2 for the flag, 0x4 for the handler and 0x8 for a full invalidation, all
 * in one field guarded by synchronizing on the binding.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentAddSearchContactsBindingImpl extends FragmentAddSearchContactsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.v_loading, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public FragmentAddSearchContactsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: 0 the root FrameLayout vContent, 1 the vSearch row, 2 and 3 two text
        // views, 4 the recycler and 5 the loading view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddSearchContactsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.android.common.views.LoadingView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Only views mapped from binding tags have their tags cleared. The recycler and loading
        // view, found by id, keep their tags.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.vContent.setTag(null);
        this.vSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit, above 0x1, 0x2 and 0x4, so each of the masks 0x9, 0xa
                // and 0xc matches it.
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
        // 50: searchText, 61: isEmpty, 2: onClick
        if (50 == variableId) {
            setSearchText((java.lang.String) variable);
        }
        else if (61 == variableId) {
            // Unboxing a null variable throws NullPointerException. Only a non-null Boolean works
            // here.
            setIsEmpty((boolean) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchText(@Nullable java.lang.String SearchText) {
        this.mSearchText = SearchText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so setter calls made during this pass
        // set bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchText = mSearchText;
        boolean androidTextUtilsIsEmptySearchTextVSearchGONEVISIBLE = false;
        boolean isEmpty = mIsEmpty;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClickValue = mOnClick;
        android.view.View.OnClickListener onClickOnClickAndroidViewViewOnClickListener = null;
        int vSearchAndroidIsEmptySearchTextVSearchGoneVISIBLE = 0;
        int vContentAndroidIsEmptyViewGONEVISIBLE1 = 0;

        // Mask 0x9 means either the text changed or there was a full invalidation. Null and ""
        // both count as empty and give GONE for vSearch, while "ab" gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read TextUtils.isEmpty(searchText)
                androidTextUtilsIsEmptySearchTextVSearchGONEVISIBLE = android.text.TextUtils.isEmpty(searchText);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidTextUtilsIsEmptySearchTextVSearchGONEVISIBLE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(searchText) ? View.GONE : View.VISIBLE
                vSearchAndroidIsEmptySearchTextVSearchGoneVISIBLE = ((androidTextUtilsIsEmptySearchTextVSearchGONEVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa means either the flag changed or there was a full invalidation. When isEmpty is
        // true, the result is GONE, which is applied to mboundView3.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isEmpty ? View.GONE : View.VISIBLE
                vContentAndroidIsEmptyViewGONEVISIBLE1 = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xc means either a new handler or a full invalidation. A null handler leaves the
        // local listener null, so the search row's click is cleared.
        if ((dirtyFlags & 0xcL) != 0) {
                if (onClickValue != null) {
                    // one listener instance is reused across rebinds
                    if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickOnClickAndroidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClickValue);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The text and the row's visibility are updated together, so the row is shown only
            // while it has text to display.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, searchText);
            this.vSearch.setVisibility(vSearchAndroidIsEmptySearchTextVSearchGoneVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setVisibility(vContentAndroidIsEmptyViewGONEVISIBLE1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only vSearch gets the listener. None of the other mapped views has a click handler
            // bound here.
            this.vSearch.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
