/*
 * Pushes a post's fields into the shared-content views and into three included tool rows. Each
 * setter stores its variable, sets one bit in mDirtyFlags, notifies observers and requests a
 * rebind. executeBindings later snapshots and clears those bits and recomputes only the outputs
 * whose bits are set. It writes the results into the child rows, then runs the children's own
 * passes in the same call. invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to
 * the three rows, and the dirty bits are guarded by synchronized(this).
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
import com.valtefen.xsoft.x6.adapter.DynamicListAdapter;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.LinkMovementListener;
import com.valtefen.xsoft.x6.widget.DynamicContentLayout;
import com.android.common.widget.NineGridLayout;

public class LayoutDynamicShareContentBindingImpl extends LayoutDynamicShareContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots. View 3 hosts three includes of the tool layout in slots
        // 4, 5 and 6, and the id-only views below take slots 7 to 10, matching the indices cast in
        // the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"layout_dynamic_tool", "layout_dynamic_tool", "layout_dynamic_tool"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_dynamic_tool, R.layout.layout_dynamic_tool, R.layout.layout_dynamic_tool});
        // These views have an id but no bound expression, so mapBindings finds them by id and
        // stores each at the given slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_summary, 7);
        sViewsWithIds.put(R.id.v_content, 8);
        sViewsWithIds.put(R.id.btn_detail, 9);
        sViewsWithIds.put(R.id.v_images, 10);
    }
    /**
     * The root and the container of the three tool rows. They are held only so their binding tags
     * can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;

    public LayoutDynamicShareContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array consumed by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicShareContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, which are the three rows handled as ids 0
        // to 2 in onFieldChange. Slot order differs from argument order: btnComment is slot 6,
        // btnLike is 5 and btnRetweet is 4.
        super(bindingComponent, root, 3
            , (LayoutDynamicToolBinding) bindings[6]
            , (TextView) bindings[9]
            , (LayoutDynamicToolBinding) bindings[5]
            , (LayoutDynamicToolBinding) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (DynamicContentLayout) bindings[8]
            , (NineGridLayout) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that marked bound views once they are mapped. setRootTag then records
        // this binding on the root view so it can be retrieved from that view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvShareName.setTag(null);
        setRootTag(root);
        // Starts with a full pass pending, so the first executeBindings sets the icons, handlers
        // and all texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-pass bit, and every mask tested in executeBindings includes it.
                // This assignment replaces, rather than adds to, any bits already set.
                mDirtyFlags = 0x40L;
        }
        // The rows are invalidated as well so each redoes all of its own views on the next pass.
        btnRetweet.invalidateAll();
        btnLike.invalidateAll();
        btnComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of the three rows still has dirty bits.
            // The lock covers only this object's flags.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // The ids match those passed to notifyPropertyChanged in the setters below. An unknown id
        // changes nothing and returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (48 == variableId) {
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
    public void setLinkMovementListener(@Nullable LinkMovementListener LinkMovementListener) {
        // Bit 0x8 is tested only by the content text step (mask 0x48), so a new listener leaves
        // every other view untouched.
        this.mLinkMovementListener = LinkMovementListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setDynamic(@Nullable Dynamic Dynamic) {
        // Bit 0x10 drives every count, the like state and the name (mask 0x50). Setting a post
        // with identical values still pushes them all again.
        this.mDynamic = Dynamic;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable ClickHandlers OnClick) {
        // Bit 0x20 only re-sends the handlers to the three rows (mask 0x60). Each row wraps them
        // in its own click listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each row so every row shares the lifecycle owner of this binding.
        super.setLifecycleOwner(lifecycleOwner);
        btnRetweet.setLifecycleOwner(lifecycleOwner);
        btnLike.setLifecycleOwner(lifecycleOwner);
        btnComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the like, retweet and comment rows. Any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnLike((LayoutDynamicToolBinding) object, fieldId);
            case 1 :
                return onChangeBtnRetweet((LayoutDynamicToolBinding) object, fieldId);
            case 2 :
                return onChangeBtnComment((LayoutDynamicToolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnLike(LayoutDynamicToolBinding BtnLike, int fieldId) {
        // Only field id 0 from a row sets that row's bit. Bits 0x1 to 0x4 appear in no mask in
        // executeBindings, so they only make the binding pending and schedule a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnRetweet(LayoutDynamicToolBinding BtnRetweet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnComment(LayoutDynamicToolBinding BtnComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock. A setter that runs during the pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dynamicRetweetCount = 0;
        int dynamicLikeCount = 0;
        java.lang.String dynamicLikeCountJavaLangStringR = null;
        int dynamicCommentCount = 0;
        int dynamicAcclaimed = 0;
        java.lang.String dynamicCommentCountJavaLangStringR = null;
        java.lang.String dynamicNickname = null;
        java.lang.String dynamicRetweetCountJavaLangStringR = null;
        LinkMovementListener linkMovementListener = mLinkMovementListener;
        boolean dynamicAcclaimedInt1 = false;
        Dynamic dynamic = mDynamic;
        java.lang.String javaLangStringDynamicNickname = null;
        ClickHandlers onClick = mOnClick;

        // Example: after setDynamic alone the snapshot is 0x10. Since 0x10 & 0x50 is nonzero, the
        // values below are rebuilt, while 0x10 & 0x40 is zero, so the icons are left alone. With a
        // null post every count stays 0, so each row shows "0", and the name becomes "@null".
        if ((dirtyFlags & 0x50L) != 0) {


                // The getters are read only for a non-null post. The like row is checked only when
                // acclaimed equals 1, so both 0 and 2 leave it unchecked.
                if (dynamic != null) {
                    // read dynamic.retweetCount
                    dynamicRetweetCount = dynamic.getRetweetCount();
                    // read dynamic.likeCount
                    dynamicLikeCount = dynamic.getLikeCount();
                    // read dynamic.acclaimed
                    dynamicAcclaimed = dynamic.getAcclaimed();
                    // read dynamic.nickname
                    dynamicNickname = dynamic.getNickname();
                    // read dynamic.commentCount
                    dynamicCommentCount = dynamic.getCommentCount();
                }


                // read String.valueOf(dynamic.retweetCount)
                dynamicRetweetCountJavaLangStringR = java.lang.String.valueOf(dynamicRetweetCount);
                // read String.valueOf(dynamic.likeCount)
                dynamicLikeCountJavaLangStringR = java.lang.String.valueOf(dynamicLikeCount);
                // read (dynamic.acclaimed == 1)
                dynamicAcclaimedInt1 = (dynamicAcclaimed == 1);
                // read "@"+dynamic.nickname
                javaLangStringDynamicNickname = "@"+dynamicNickname;
                // read String.valueOf(dynamic.commentCount)
                dynamicCommentCountJavaLangStringR = java.lang.String.valueOf(dynamicCommentCount);
        }
        // The icons are fixed drawables, set only on a full pass, which is the first pass or one
        // after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

                this.btnComment.setIcon(getDrawableFromResource(getRoot(), R.drawable.btn_dynamic_comment));
                this.btnLike.setIcon(getDrawableFromResource(getRoot(), R.drawable.btn_dynamic_like));
                this.btnRetweet.setIcon(getDrawableFromResource(getRoot(), R.drawable.btn_dynamic_retweet));
        }        if ((dirtyFlags & 0x60L) != 0) {

                // Mask 0x60 means the handlers changed or a full pass is running. The same handler
                // object is given to all three rows.
                this.btnComment.setOnClick(onClick);
                this.btnLike.setOnClick(onClick);
                this.btnRetweet.setOnClick(onClick);
        }
        // Uses the same mask as the computing block above, so these locals have always been filled
        // before they are written into the rows and the name view.
        if ((dirtyFlags & 0x50L) != 0) {

                this.btnComment.setValue(dynamicCommentCountJavaLangStringR);
                this.btnLike.setChecked(dynamicAcclaimedInt1);
                this.btnLike.setValue(dynamicLikeCountJavaLangStringR);
                this.btnRetweet.setValue(dynamicRetweetCountJavaLangStringR);
            TextViewBindingAdapter.setText(this.tvShareName, javaLangStringDynamicNickname);
        }
        // Re-applies the listener only when it changed or on a full pass.
        // DynamicListAdapter.setLinkMovementListener receives the content text view and may
        // receive a null listener.
        if ((dirtyFlags & 0x48L) != 0) {

                DynamicListAdapter.setLinkMovementListener(this.tvContent, linkMovementListener);
        }
        // The child passes run last so the icon, value, checked state and handlers just set on
        // each row reach its views in this same call.
        executeBindingsOn(btnRetweet);
        executeBindingsOn(btnLike);
        executeBindingsOn(btnComment);
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x40. The mapping below gives
     * the bit for each input.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnLike
        flag 1 (0x2L): btnRetweet
        flag 2 (0x4L): btnComment
        flag 3 (0x8L): linkMovementListener
        flag 4 (0x10L): dynamic
        flag 5 (0x20L): onClick
        flag 6 (0x40L): null
    flag mapping end*/
}
