/*
 * Binds the dynamic detail screen's layout: the constructor maps nineteen view and include slots
 * into the base class fields, and a click handler and an acclaimed flag are pushed into the send
 * buttons and the three tool includes. Setters and include change callbacks each OR one bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * applies only the steps whose bits are set, then runs the five included bindings. Bit 0x80 exists
 * only in the starting value and from invalidateAll, and only that bit loads the fixed icons and
 * labels.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding {

    /**
     * Describes the included layouts: view slot 1 holds the header and tab includes in slots 5 and
     * 6, and view slot 4 holds three copies of the tool layout in slots 7 to 9. The 19 is the
     * total slot count, which is also passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"list_dynamic_detail_header", "list_dynamic_detail_tab"},
            new int[] {5, 6},
            new int[] {com.valtefen.xsoft.x6.R.layout.list_dynamic_detail_header, com.valtefen.xsoft.x6.R.layout.list_dynamic_detail_tab});
        sIncludes.setIncludes(4, 
            new String[] {"layout_dynamic_tool", "layout_dynamic_tool", "layout_dynamic_tool"},
            new int[] {7, 8, 9},
            new int[] {com.valtefen.xsoft.x6.R.layout.layout_dynamic_tool, com.valtefen.xsoft.x6.R.layout.layout_dynamic_tool, com.valtefen.xsoft.x6.R.layout.layout_dynamic_tool});
        // Views located by id rather than by binding tag, placed in slots 10 to 18 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.content_layout, 10);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.scroll_view, 11);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.ll_knowledge, 12);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.picture, 13);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_knowledge_title, 14);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.tv_knowledge_content, 15);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_content, 16);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.v_bottom_send_message_bar, 17);
        sViewsWithIds.put(com.valtefen.xsoft.x6.R.id.et_comment, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so a pass is pending before anything else runs; the constructor
     * then replaces it with 0x80 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * mapBindings fills the slots from the root using the two static tables, then hands them to
     * the private constructor.
     */
    public ActivityDynamicDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per included binding, matching cases 0
        // to 4 in onFieldChange; slot 0, the root, is the swipe refresh layout.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) bindings[9]
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) bindings[8]
            , (com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) bindings[7]
            , (com.valtefen.xsoft.x6.widget.SoftInputChangeLayout) bindings[10]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout) bindings[0]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.GridLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (com.valtefen.xsoft.x6.databinding.ListDynamicDetailHeaderBinding) bindings[5]
            , (com.valtefen.xsoft.x6.databinding.ListDynamicDetailTabBinding) bindings[6]
            );
        // After mapping, the tags on the five tagged views are cleared so the binding markers do
        // not stay on them.
        this.btnSendComment.setTag(null);
        this.btnSendEmoji.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        this.vBottomBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the icons, labels, listeners
        // and checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because every mask tested in executeBindings (0xc0, 0x80, 0xa0)
        // contains 0x80, so this one bit reruns every step.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The includes keep their own dirty state, so each one is invalidated separately before
        // the rebind is scheduled.
        vHeader.invalidateAll();
        vTab.invalidateAll();
        btnToolRetweet.invalidateAll();
        btnToolLike.invalidateAll();
        btnToolComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the setters use; then the includes are asked in
        // turn, returning at the first one with work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vHeader.hasPendingBindings()) {
            return true;
        }
        if (vTab.hasPendingBindings()) {
            return true;
        }
        if (btnToolRetweet.hasPendingBindings()) {
            return true;
        }
        if (btnToolLike.hasPendingBindings()) {
            return true;
        }
        if (btnToolComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to the typed setter, using the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false to show the variable was not taken
        // here.
        boolean variableSet = true;
        if (21 == variableId) {
            setAcclaimed((boolean) variable);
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
    public void setAcclaimed(boolean Acclaimed) {
        // The field is written before the bit is set, so the pass that follows sees the new value;
        // bit 0x20 on its own reruns only the setChecked step on the like tool.
        this.mAcclaimed = Acclaimed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        // Bit 0x40 reruns the listener step: both send buttons and all three tool includes get the
        // new handler, or lose it when the handler is null.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to every include so they run under the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        vHeader.setLifecycleOwner(lifecycleOwner);
        vTab.setLifecycleOwner(lifecycleOwner);
        btnToolRetweet.setLifecycleOwner(lifecycleOwner);
        btnToolLike.setLifecycleOwner(lifecycleOwner);
        btnToolComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sends one observed include to a handler that sets a single bit from 0x1 to
        // 0x10. An unknown id returns false, and ViewDataBinding schedules no rebind for false.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnToolComment((com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) object, fieldId);
            case 1 :
                return onChangeVTab((com.valtefen.xsoft.x6.databinding.ListDynamicDetailTabBinding) object, fieldId);
            case 2 :
                return onChangeVHeader((com.valtefen.xsoft.x6.databinding.ListDynamicDetailHeaderBinding) object, fieldId);
            case 3 :
                return onChangeBtnToolRetweet((com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) object, fieldId);
            case 4 :
                return onChangeBtnToolLike((com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnToolComment(com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding BtnToolComment, int fieldId) {
        // Only fieldId 0 is treated as a change. Any other field id returns false and leaves the
        // flags alone; the other four handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVTab(com.valtefen.xsoft.x6.databinding.ListDynamicDetailTabBinding VTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVHeader(com.valtefen.xsoft.x6.databinding.ListDynamicDetailHeaderBinding VHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnToolRetweet(com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding BtnToolRetweet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnToolLike(com.valtefen.xsoft.x6.databinding.LayoutDynamicToolBinding BtnToolLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean acclaimed = mAcclaimed;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        OnClickListenerImpl onClickNull = null;

        // Mask 0xc0 means onClick (0x40) or full refresh (0x80). For example, after only
        // setOnClick(h) the flags are 0x40: this step runs, the 0x80 step is skipped, and 0x40 &
        // 0xa0 is 0, so setChecked is skipped.
        if ((dirtyFlags & 0xc0L) != 0) {

                // The one listener object is created lazily and reused across passes; setValue
                // returns null for a null handler, so onClickNull stays null and the buttons end
                // up with no listener.
                if (onClick != null) {
                    // read onClick::onClick
                    onClickNull = (((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick));
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The buttons get the wrapper listener, while the tool includes get the raw handler as
            // their own variable.
            this.btnSendComment.setOnClickListener(onClickNull);
            this.btnSendEmoji.setOnClickListener(onClickNull);
            this.btnToolComment.setOnClick(onClick);
            this.btnToolLike.setOnClick(onClick);
            this.btnToolRetweet.setOnClick(onClick);
        }
        // The icons and labels come from fixed resources, so they are loaded only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnToolComment.setIcon(getDrawableFromResource(getRoot(), com.valtefen.xsoft.x6.R.drawable.btn_dynamic_comment));
            this.btnToolComment.setValue(getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.comment));
            this.btnToolLike.setIcon(getDrawableFromResource(getRoot(), com.valtefen.xsoft.x6.R.drawable.btn_dynamic_like));
            this.btnToolLike.setValue(getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.like));
            this.btnToolRetweet.setIcon(getDrawableFromResource(getRoot(), com.valtefen.xsoft.x6.R.drawable.btn_dynamic_retweet));
            this.btnToolRetweet.setValue(getRoot().getResources().getString(com.valtefen.xsoft.x6.R.string.retweet));
        }
        // 0xa0 means acclaimed (0x20) or full refresh, so the like tool's checked state is also
        // reapplied after invalidateAll.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnToolLike.setChecked(acclaimed);
        }
        // These run after the include variables above have been set, so each include binds its new
        // handler, icon, label and checked state in this same pass.
        executeBindingsOn(vHeader);
        executeBindingsOn(vTab);
        executeBindingsOn(btnToolRetweet);
        executeBindingsOn(btnToolLike);
        executeBindingsOn(btnToolComment);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returns this only for a non-null handler, so the caller can pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The handler call sits between the NBSActionInstrumentation enter and exit calls.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            this.value.onClick(arg0); 
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): btnToolComment
        flag 1 (0x2L): vTab
        flag 2 (0x4L): vHeader
        flag 3 (0x8L): btnToolRetweet
        flag 4 (0x10L): btnToolLike
        flag 5 (0x20L): acclaimed
        flag 6 (0x40L): onClick
        flag 7 (0x80L): null
    flag mapping end*/
}
