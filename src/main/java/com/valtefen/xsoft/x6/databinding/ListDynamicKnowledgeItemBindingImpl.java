/*
 * Implements the knowledge-item binding. It maps the inflated hierarchy into numbered slots,
 * tracks changed inputs in a bitmask, and on each binding pass writes only the affected values
 * into the views. The setters for the link listener, the Dynamic and the click handlers each set a
 * bit and request a rebind. executeBindings snapshots and clears the mask, derives count strings
 * and a checked state from the Dynamic, pushes them into four included bindings and the plain
 * views, then runs the included bindings' own passes. Included bindings report their changes
 * through onFieldChange, which sets their bits. Every read or write of mDirtyFlags inside a method
 * happens under synchronized(this).
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListDynamicKnowledgeItemBindingImpl extends ListDynamicKnowledgeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root (0), two bound views (1 and 2), the four included layouts (3 to
        // 6) and six views found by id (7 to 12). The includes attached to slot 0 take slots 3 to
        // 6, with the header first and then three tool layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_dynamic_item_header", "layout_dynamic_tool", "layout_dynamic_tool", "layout_dynamic_tool"},
            new int[] {3, 4, 5, 6},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_dynamic_item_header, com.valtefen.xsoft.x6.R.layout.layout_dynamic_tool, com.valtefen.xsoft.x6.R.layout.layout_dynamic_tool, com.valtefen.xsoft.x6.R.layout.layout_dynamic_tool});
        // Views that have an id but no expressions get fixed slots 7 to 12. The private
        // constructor casts each slot to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_content, 7);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.btn_detail, 8);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.picture, 9);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_knowledge_title, 10);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_knowledge_content, 11);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.line, 12);
    }
    /**
     * Root ConstraintLayout, taken from slot 0.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Click adapter reused across passes. It is created lazily on the first pass that has a
     * non-null onClick.
     */
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public ListDynamicKnowledgeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-element array by slot number, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListDynamicKnowledgeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        // The arguments follow the parent's parameter order rather than slot order: btnComment
        // comes from slot 6, btnLike from 5 and btnRetweet from 4.
        super(bindingComponent, root, 4
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) bindings[5]
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.valtefen.xsoft.x6.widget.DynamicContentLayout) bindings[7]
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding) bindings[3]
            );
        // Clears the view tags used for slot lookup now that the slots are filled.
        this.llKnowledge.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        // Stores this binding on the root view so that a later bind call on that view can find it.
        setRootTag(root);
        // This runs after the field initializers, so the all-ones starting mask is replaced by
        // 0x100 and one pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 overlaps every mask tested in executeBindings (0x140, 0x180, 0x100 and
                // 0x120), so the next pass rebinds everything, including the icons that are set
                // only under 0x100.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so each one rebinds all of its own views.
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
        // Ids map to setters as follows: 68 to onTextChange, 48 to the link listener, 14 to
        // dynamic and 2 to onClick. An unknown id returns false and changes nothing. A value of
        // the wrong type throws ClassCastException at the cast.
        if (68 == variableId) {
            setOnTextChange((com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter) variable);
        }
        else if (48 == variableId) {
            setLinkMovementListener((com.valtefen.xsoft.x6.listener.LinkMovementListener) variable);
        }
        else if (14 == variableId) {
            setDynamic((com.valtefen.xsoft.x6.entity.dynamic.Dynamic) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnTextChange(@Nullable com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter OnTextChange) {
        this.mOnTextChange = OnTextChange;
    }
    public void setLinkMovementListener(@Nullable com.valtefen.xsoft.x6.listener.LinkMovementListener LinkMovementListener) {
        this.mLinkMovementListener = LinkMovementListener;
        synchronized(this) {
            // Bit 0x20 selects only the block that applies the link listener to tvContent.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property observers using the same id that setVariable maps to this setter, then
        // schedules a pass.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setDynamic(@Nullable com.valtefen.xsoft.x6.entity.dynamic.Dynamic Dynamic) {
        this.mDynamic = Dynamic;
        synchronized(this) {
            // Bit 0x40 drives the count strings, the like state and the header's Dynamic. Together
            // with 0x100 it forms the 0x140 test.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x80 selects the click-wiring blocks. Together with 0x100 it forms the 0x180
            // test.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so that all of them observe under the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        vHeader.setLifecycleOwner(lifecycleOwner);
        btnRetweet.setLifecycleOwner(lifecycleOwner);
        btnLike.setLifecycleOwner(lifecycleOwner);
        btnComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases map to included bindings: 0 is btnLike, 1 is btnRetweet, 2 is vHeader and 3 is
        // btnComment. Returning true means a change was recorded and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnLike((com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) object, fieldId);
            case 1 :
                return onChangeBtnRetweet((com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) object, fieldId);
            case 2 :
                return onChangeVHeader((com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding) object, fieldId);
            case 3 :
                return onChangeBtnComment((com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnLike(com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding BtnLike, int fieldId) {
        // Only fieldId 0, the catch-all property id, sets the bit. Any other field id is ignored
        // and returns false. The other three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnRetweet(com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding BtnRetweet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVHeader(com.valtefen.xsoft.x6.databinding.LayoutDynamicItemHeaderBinding VHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnComment(com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding BtnComment, int fieldId) {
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
            // Copying and clearing the mask under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dynamicRetweetCount = 0;
        int dynamicLikeCount = 0;
        java.lang.String dynamicRetweetCountInt = null;
        java.lang.String dynamicLikeCountInt = null;
        java.lang.String dynamicCommentCountInt = null;
        int dynamicAcclaimed = 0;
        boolean dynamicAcclaimed1Boolean = false;
        int dynamicCommentCount = 0;
        // The variables are read once into locals, so the whole pass works on one consistent set
        // even if a setter replaces a field meanwhile.
        com.valtefen.xsoft.x6.listener.LinkMovementListener linkMovementListener = mLinkMovementListener;
        com.valtefen.xsoft.x6.entity.dynamic.Dynamic dynamic = mDynamic;
        android.view.View.OnClickListener onClickOnClickAndroidViewViewOnClickListener = null;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;

        // 0x140 means the Dynamic changed or a full rebind was requested.
        if ((dirtyFlags & 0x140L) != 0) {
                // With a null Dynamic the defaults stay in place: every count becomes the string
                // "0" and the like button is unchecked.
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
            // For example, a retweetCount of 7 and a likeCount of 12 become "7" and "12". An
            // acclaimed value of 1 gives a checked like button, and 0 or any other value leaves it
            // unchecked.
            dynamicRetweetCountInt = java.lang.String.valueOf(dynamicRetweetCount);
            dynamicLikeCountInt = java.lang.String.valueOf(dynamicLikeCount);


            // read dynamic.acclaimed == 1
            dynamicAcclaimed1Boolean = (dynamicAcclaimed) == (1);

                dynamicCommentCountInt = java.lang.String.valueOf(dynamicCommentCount);
        }
        if ((dirtyFlags & 0x180L) != 0) {



                // With a null onClick the local listener stays null, so llKnowledge's click
                // listener is set to null. Otherwise the cached adapter is reused and pointed at
                // the new handlers.
                if (onClick != null) {
                    // read onClick::onClick
                    onClickOnClickAndroidViewViewOnClickListener = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        // The icons are fixed resources, so they are set only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnComment.setIcon(getDrawableFromResource(getRoot(), com.valtefen.xsoft.x6.R.drawable.btn_dynamic_comment));
            this.btnLike.setIcon(getDrawableFromResource(getRoot(), com.valtefen.xsoft.x6.R.drawable.btn_dynamic_like));
            this.btnRetweet.setIcon(getDrawableFromResource(getRoot(), com.valtefen.xsoft.x6.R.drawable.btn_dynamic_retweet));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The included bindings receive the handlers directly. Only the plain LinearLayout
            // needs the View.OnClickListener adapter.
            this.btnComment.setOnClick(onClick);
            this.btnLike.setOnClick(onClick);
            this.btnRetweet.setOnClick(onClick);
            this.llKnowledge.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.vHeader.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The like button receives both its count and its checked state. The comment and
            // retweet buttons receive only their counts.
            this.btnComment.setValue(dynamicCommentCountInt);
            this.btnLike.setChecked(dynamicAcclaimed1Boolean);
            this.btnLike.setValue(dynamicLikeCountInt);
            this.btnRetweet.setValue(dynamicRetweetCountInt);
            // The header receives the whole Dynamic, which may be null.
            this.vHeader.setDynamic(dynamic);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // A static adapter method applies the listener to tvContent. It runs only when 0x20 or
            // 0x100 is set, so a change to the Dynamic alone does not reapply it.
            com.valtefen.xsoft.x6.adapter.DynamicListAdapter.setLinkMovementListener(this.tvContent, linkMovementListener);
        }
        // Runs the included bindings' pending passes immediately, so the values set above reach
        // their views in this same pass.
        executeBindingsOn(vHeader);
        executeBindingsOn(btnRetweet);
        executeBindingsOn(btnLike);
        executeBindingsOn(btnComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnLike
        flag 1 (0x2L): btnRetweet
        flag 2 (0x4L): vHeader
        flag 3 (0x8L): btnComment
        flag 4 (0x10L): onTextChange
        flag 5 (0x20L): linkMovementListener
        flag 6 (0x40L): dynamic
        flag 7 (0x80L): onClick
        flag 8 (0x100L): null
    flag mapping end*/
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handlers that receive each click on llKnowledge.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returns null for a null value so that the result can serve directly as the listener, but
         * the stored reference is replaced either way.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The delegated call is wrapped between instrumentation enter and exit hooks.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
