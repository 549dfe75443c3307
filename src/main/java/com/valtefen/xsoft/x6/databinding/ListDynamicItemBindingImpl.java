/*
 * Binds the list item: it maps 13 slots from the inflated tree, including one header and three
 * tool-button included layouts, and pushes values from a Dynamic, a ClickHandlers and a
 * LinkMovementListener into them. The setters for dynamic, click handlers and link listener store
 * their value, raise their own bit in mDirtyFlags under this object's lock and request a rebind.
 * executeBindings copies and clears the bits, writes only the outputs whose masks match, then runs
 * the four nested bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to the same four nested bindings.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.DynamicListAdapter;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.LinkMovementListener;
import com.valtefen.xsoft.x6.widget.DynamicContentLayout;
import com.android.common.widget.NineGridLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListDynamicItemBindingImpl extends ListDynamicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 matches the slot count given to mapBindings. Each setIncludes call names the slot of
        // the parent view (0 for the root LinearLayout, 2 for the ConstraintLayout) whose included
        // layouts fill the listed slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_dynamic_item_header"},
            new int[] {3},
            new int[] {R.layout.layout_dynamic_item_header});
        // Three copies of the same tool layout fill slots 4, 5 and 6, which the constructor casts
        // to btnRetweet, btnLike and btnComment in that order.
        sIncludes.setIncludes(2,
            new String[] {"layout_dynamic_tool", "layout_dynamic_tool", "layout_dynamic_tool"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_dynamic_tool,
                R.layout.layout_dynamic_tool, R.layout.layout_dynamic_tool});
        // Slots 7 to 12 are views found by id; slots 0, 1 and 2 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_content, 7);
        sViewsWithIds.put(R.id.btn_detail, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
        sViewsWithIds.put(R.id.simpleDraweeView, 10);
        sViewsWithIds.put(R.id.v_images, 11);
        sViewsWithIds.put(R.id.line, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;

    public ListDynamicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListDynamicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observed local fields are the nested bindings handled in onFieldChange. The
        // arguments follow the parent constructor's order, not slot order: slot 6 becomes
        // btnComment and slot 4 btnRetweet.
        super(bindingComponent, root, 4
            , (LayoutDynamicToolBinding) bindings[6]
            , (TextView) bindings[8]
            , (LayoutDynamicToolBinding) bindings[5]
            , (LayoutDynamicToolBinding) bindings[4]
            , (FrameLayout) bindings[9]
            , (View) bindings[12]
            , (SimpleDraweeView) bindings[10]
            , (TextView) bindings[1]
            , (DynamicContentLayout) bindings[7]
            , (LayoutDynamicItemHeaderBinding) bindings[3]
            , (NineGridLayout) bindings[11]
            );
        // The root LinearLayout and the ConstraintLayout have no public field, so they are kept
        // here; their tags and tvContent's are cleared once mapped.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x100 is enough, since every mask tested in executeBindings (0x140,
                // 0x100, 0x180, 0x120) includes that bit.
                mDirtyFlags = 0x100L;
        }
        // Nested bindings keep their own dirty state, so each one is invalidated explicitly as
        // well.
        vHeader.invalidateAll();
        btnRetweet.invalidateAll();
        btnLike.invalidateAll();
        btnComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work as soon as any nested binding has some; it returns false only when
        // this binding and all four nested ones are clean.
        if (vHeader.hasPendingBindings()) {
            return true;
        }
        if (btnRetweet.hasPendingBindings()) {
            return true;
        }
        if (btnLike.hasPendingBindings()) {
            return true;
        }
        if (btnComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. The ids for the link listener, dynamic and click handlers are
        // the same ones those setters pass to notifyPropertyChanged.
        if (68 == variableId) {
            setOnTextChange((DynamicContentInputFilter) variable);
        }
        else if (48 == variableId) {
            setLinkMovementListener((LinkMovementListener) variable);
        }
        else if (14 == variableId) {
            setDynamic((Dynamic) variable);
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
    public void setOnTextChange(@Nullable DynamicContentInputFilter OnTextChange) {
        this.mOnTextChange = OnTextChange;
    }
    @Override
    public void setLinkMovementListener(@Nullable LinkMovementListener LinkMovementListener) {
        this.mLinkMovementListener = LinkMovementListener;
        synchronized(this) {
            // Bit 0x20 is only in the 0x120 mask, so a new listener re-runs only the tvContent
            // link-listener setup.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setDynamic(@Nullable Dynamic Dynamic) {
        this.mDynamic = Dynamic;
        synchronized(this) {
            // Bit 0x40 is in the 0x140 mask, which rereads the counts and refreshes the
            // tool-button values, the like state and the header.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x80 is in the 0x180 mask, so only the click handlers of the four nested
            // bindings are reassigned.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each nested binding receives the same owner as this outer binding.
        super.setLifecycleOwner(lifecycleOwner);
        vHeader.setLifecycleOwner(lifecycleOwner);
        btnRetweet.setLifecycleOwner(lifecycleOwner);
        btnLike.setLifecycleOwner(lifecycleOwner);
        btnComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId selects one nested binding: 0 is btnLike, 1 is btnRetweet, 2 is
        // vHeader and 3 is btnComment. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnLike((LayoutDynamicToolBinding) object, fieldId);
            case 1 :
                return onChangeBtnRetweet((LayoutDynamicToolBinding) object, fieldId);
            case 2 :
                return onChangeVHeader((LayoutDynamicItemHeaderBinding) object, fieldId);
            case 3 :
                return onChangeBtnComment((LayoutDynamicToolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnLike(LayoutDynamicToolBinding Object, int fieldId) {
        // Reacts only to fieldId 0, raising bit 0x1 and returning true; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnRetweet(LayoutDynamicToolBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVHeader(LayoutDynamicItemHeaderBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnComment(LayoutDynamicToolBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The flags are copied and reset under the lock, so changes made while the views are
            // being written are kept for the next pass.
            mDirtyFlags = 0;
        }
        // field/local variables
        int dynamicRetweetCount = 0;
        int dynamicLikeCount = 0;
        int dynamicAcclaimed = 0;
        int dynamicCommentCount = 0;
        boolean dynamicAcclaimedInt1 = false;
        java.lang.String dynamicRetweetCountString = null;
        java.lang.String dynamicLikeCountString = null;
        java.lang.String dynamicCommentCountString = null;
        LinkMovementListener linkMovementListener = mLinkMovementListener;
        Dynamic dynamic = mDynamic;
        ClickHandlers onClick = mOnClick;

        // The values are derived once here and written in the later 0x140 block. With a null
        // dynamic all counts stay 0, so each button shows "0" and the like button is unchecked.
        if ((dirtyFlags & 0x140L) != 0) {

                if (dynamic != null) {
                    // read dynamic.retweetCount
                    dynamicRetweetCount = dynamic.getRetweetCount();
                    // read dynamic.likeCount
                    dynamicLikeCount = dynamic.getLikeCount();
                    // read dynamic.acclaimed
                    dynamicAcclaimed = dynamic.getAcclaimed();
                    // read dynamic.commentCount
                    dynamicCommentCount = dynamic.getCommentCount();
                }

                // String.valueOf turns a count of 12 into "12"; this also runs when dynamic is
                // null and then yields "0".
                dynamicRetweetCountString = String.valueOf(dynamicRetweetCount);
                dynamicLikeCountString = String.valueOf(dynamicLikeCount);
                // read dynamic.acclaimed == 1
                dynamicAcclaimedInt1 = (dynamicAcclaimed) == (1);
                dynamicCommentCountString = String.valueOf(dynamicCommentCount);
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // The icons are fixed drawables, so they are set only when the invalidate-all bit is
            // present, such as in the first pass after construction.
            this.btnComment.setIcon(getDrawableFromResource(getRoot(), R.drawable.btn_dynamic_comment));
            this.btnLike.setIcon(getDrawableFromResource(getRoot(), R.drawable.btn_dynamic_like));
            this.btnRetweet.setIcon(getDrawableFromResource(getRoot(), R.drawable.btn_dynamic_retweet));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The same handler object, possibly null, goes to all three tool buttons and the
            // header.
            this.btnRetweet.setOnClick(onClick);
            this.btnLike.setOnClick(onClick);
            this.btnComment.setOnClick(onClick);
            this.vHeader.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.btnComment.setValue(dynamicCommentCountString);
            this.btnLike.setChecked(dynamicAcclaimedInt1);
            this.btnLike.setValue(dynamicLikeCountString);
            this.btnRetweet.setValue(dynamicRetweetCountString);
            // The header receives the whole Dynamic object, and its own binding reads from it
            // during executeBindingsOn.
            this.vHeader.setDynamic(dynamic);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // A static method of DynamicListAdapter applies the listener, which may be null, to
            // tvContent.
            DynamicListAdapter.setLinkMovementListener(this.tvContent, linkMovementListener);
        }
        // The nested bindings run last, after their inputs were set above, so the values just
        // written take effect in this same pass.
        executeBindingsOn(vHeader);
        executeBindingsOn(btnRetweet);
        executeBindingsOn(btnLike);
        executeBindingsOn(btnComment);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnLike
        flag 1 (0x2L): btnRetweet
        flag 2 (0x4L): vHeader
        flag 3 (0x8L): btnComment
        flag 5 (0x20L): linkMovementListener
        flag 6 (0x40L): dynamic
        flag 7 (0x80L): onClick
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
