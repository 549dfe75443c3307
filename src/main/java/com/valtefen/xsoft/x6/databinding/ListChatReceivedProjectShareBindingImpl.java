/*
 * Binds a received project-share chat row: an icon, a title, three text lines, a tappable content
 * area and an included received-chat layout. Each setter stores its value in the base class field,
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings later copies and clears
 * those bits under the lock and pushes only the changed values into the views. invalidateAll sets
 * a bit that every mask in executeBindings includes, so the first pass writes every view. The
 * included layout's binding receives the click handler and lifecycle owner, and is rebound at the
 * end of each pass.
 */
package com.valtefen.xsoft.x6.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ListChatReceivedProjectShareBindingImpl extends ListChatReceivedProjectShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: indices 0 to 6 are this layout's views, and index 7 receives the
        // included layout's binding, which sits inside the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_received"},
            new int[] {7},
            new int[] {R.layout.layout_chat_received});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView01;
    /**
     * Binding of the included received-chat layout; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    private final com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding mboundView0;
    // variables
    private OnClickListenerImpl mOnContentClickOnClickAndroidViewViewOnClickListener;
    /**
     * Bits for variables changed since the last executeBindings, read and written only inside
     * synchronized(this). It starts with every bit set until the constructor's invalidateAll
     * narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ListChatReceivedProjectShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an eight-element array that the private constructor
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListChatReceivedProjectShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            );
        // Tags are cleared once mapBindings has read them.
        this.icon.setTag(null);
        // The included binding must be assigned before invalidateAll below, which dereferences it;
        // setContainedBinding registers it as a child of this binding.
        this.mboundView0 = (com.valtefen.xsoft.x6.databinding.LayoutChatReceivedBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.tvTitle.setTag(null);
        this.vMsgContent.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask in executeBindings, so this alone forces every
                // view update on the next pass; plain assignment is enough because it already
                // covers all other bits.
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout also counts, so this row reports itself
        // unsettled until the child is done too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a numeric variable id to the matching typed setter, casting the value. Any id not
        // listed returns false and stores nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (45 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (28 == variableId) {
            setText3((CharSequence) variable);
        }
        else if (43 == variableId) {
            setOnContentClick((android.view.View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setText2((CharSequence) variable);
        }
        else if (44 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (30 == variableId) {
            setText1((CharSequence) variable);
        }
        else if (2 == variableId) {
            setOnClick((com.valtefen.xsoft.x6.listener.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, OR its own bit into mDirtyFlags under
     * the lock, notify with the same id used in setVariable, then request a rebind. Bits from
     * several setters accumulate until the next executeBindings. Title uses bit 0x1.
     */
    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setText3(@Nullable CharSequence Text3) {
        this.mText3 = Text3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * The listener is only stored here; executeBindings wraps it when bit 0x4 or 0x80 is set.
     */
    public void setOnContentClick(@Nullable android.view.View.OnClickListener OnContentClick) {
        this.mOnContentClick = OnContentClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setText2(@Nullable CharSequence Text2) {
        this.mText2 = Text2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setText1(@Nullable CharSequence Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout follows the same lifecycle owner as this row.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.CharSequence Title = mTitle;
        java.lang.CharSequence Text3 = mText3;
        android.view.View.OnClickListener OnContentClick = mOnContentClick;
        com.valtefen.xsoft.x6.listener.ClickHandlers OnClick = mOnClick;
        java.lang.CharSequence Text2 = mText2;
        android.graphics.drawable.Drawable Icon = mIcon;
        java.lang.CharSequence Text1 = mText1;
        OnClickListenerImpl onContentClickListener = null;
        // Each mask pairs one variable bit with 0x80. Take setText1 alone, which leaves dirtyFlags
        // at 0x20: 0x20 & 0xa0 is nonzero, so text1 is rewritten, while 0x20 & 0x84 is zero, so
        // the content listener is left untouched. When OnContentClick is null, the local listener
        // stays null.
        if ((dirtyFlags & 0x84L) != 0 && OnContentClick != null) {
            // one wrapper instance is reused across rebinds
            if (mOnContentClickOnClickAndroidViewViewOnClickListener == null) {
                mOnContentClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            onContentClickListener = mOnContentClickOnClickAndroidViewViewOnClickListener.setValue(OnContentClick);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, Icon);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Hands the click handler to the included layout's binding, which applies it during
            // its own pass.
            this.mboundView0.setOnClick(OnClick);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.text1, Text1);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.text2, Text2);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.text3, Text3);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, Title);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Sets the wrapper, or null when no content listener is set, which removes any earlier
            // listener.
            this.vMsgContent.setOnClickListener(onContentClickListener);
        }
        // Runs the included binding's pending work after this layout's own views are updated.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are watched and
        // there is no change to react to.
        return false;
    }

    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current forwarding target; the wrapper object itself is kept across passes while this
         * value is replaced.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the view gets no listener at all rather than a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            // Delegates to the current target between the instrumentation enter and exit hooks.
            this.value.onClick(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): text3
        flag 2 (0x4L): onContentClick
        flag 3 (0x8L): text2
        flag 4 (0x10L): icon
        flag 5 (0x20L): text1
        flag 6 (0x40L): onClick
        flag 7 (0x80L): null
    flag mapping end*/
}
