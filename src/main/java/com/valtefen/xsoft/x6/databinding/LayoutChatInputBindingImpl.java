/*
 * Concrete chat input bar binding. It turns showInput into the visibility of the voice and
 * keyboard controls and attaches one click listener to five of the widgets. Each setter stores its
 * value, sets a dirty bit (0x1 for showInput, 0x2 for onClick), notifies property observers and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views those bits cover. When showInput is true, the voice-mode button and the frame in
 * slot 4 are visible, and the hold-to-talk and keyboard-mode buttons are gone; false reverses all
 * four.
 */
package com.valtefen.xsoft.x6.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class LayoutChatInputBindingImpl extends LayoutChatInputBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The edit text is the only view looked up by id, and it goes into slot 8. Unlike the
        // other views, the constructor leaves its tag alone.
        sViewsWithIds.put(R.id.et_send_message, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This frame changes visibility together with the voice-mode button.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public LayoutChatInputBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8: seven widgets, the frame in slot 4 and the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutChatInputBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: add 6, emoji 5, talk 3, send 7, keyboard 2,
        // voice 1, edit text 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.valtefen.xsoft.x6.features.chat.ui.VoiceRecorderButton) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[8]
            );
        this.btnAdd.setTag(null);
        this.btnChatEmoji.setTag(null);
        this.btnPressHoldTalk.setTag(null);
        this.btnSendMessage.setTag(null);
        this.btnSendModeKeyboard.setTag(null);
        this.btnSendModeVoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable. Both visibility checks (mask 0x5) and listener
                // checks (mask 0x6) include it, so a full invalidation refreshes every view.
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
        // 13 and 2 are the variable ids. The (boolean) cast unboxes the argument, so a null
        // variable for id 13 throws NullPointerException.
        if (13 == variableId) {
            setShowInput((boolean) variable);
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
     * The value is stored before the flag is set, so a rebind that sees bit 0x1 reads the new
     * value.
     */
    public void setShowInput(boolean ShowInput) {
        this.mShowInput = ShowInput;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 13, while the dirty bit and requestRebind drive the
        // view update.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.valtefen.xsoft.x6.listener.ClickHandlers OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 2 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so a value set between the two reads is
        // applied now and also sets a fresh bit for one more pass.
        boolean showInput = mShowInput;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;
        com.valtefen.xsoft.x6.listener.ClickHandlers onClick = mOnClick;
        int androidxdatabindingViewDataBindingSafeUnboxShowInputViewGONEViewVISIBLE = 0;
        int androidxdatabindingViewDataBindingSafeUnboxShowInputViewVISIBLEViewGONE = 0;

        // The mask 0x5 covers a showInput change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (showInput) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: showInput true gives VISIBLE here and GONE below, and showInput false gives
            // GONE here and VISIBLE below.
            androidxdatabindingViewDataBindingSafeUnboxShowInputViewVISIBLEViewGONE = showInput ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (!showInput) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            androidxdatabindingViewDataBindingSafeUnboxShowInputViewGONEViewVISIBLE = showInput ? View.GONE : View.VISIBLE;
        }
        // The mask 0x6 covers an onClick change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null handler the local listener stays null, so the buttons below get a null
            // listener and no click forwarding.
            if (onClick != null) {
                // Creates the listener on first use, then reuses it. setValue returns the same
                // instance for a non-null handler.
                onClickOnClickAndroidViewViewOnClickListener = ((mOnClickOnClickAndroidViewViewOnClickListener == null) ? (mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickOnClickAndroidViewViewOnClickListener).setValue(onClick);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only five widgets get the listener. The hold-to-talk button and the edit text are
            // not given one here.
            this.btnAdd.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnChatEmoji.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnSendMessage.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnSendModeKeyboard.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.btnSendModeVoice.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The hold-to-talk and keyboard-mode buttons take the inverse value, and the
            // voice-mode button and frame take the direct one, so the two groups never show at
            // once.
            this.btnPressHoldTalk.setVisibility(androidxdatabindingViewDataBindingSafeUnboxShowInputViewGONEViewVISIBLE);
            this.btnSendModeKeyboard.setVisibility(androidxdatabindingViewDataBindingSafeUnboxShowInputViewGONEViewVISIBLE);
            this.btnSendModeVoice.setVisibility(androidxdatabindingViewDataBindingSafeUnboxShowInputViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(androidxdatabindingViewDataBindingSafeUnboxShowInputViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * In the shown code this is only set with a non-null handler, because executeBindings
         * checks for null first.
         */
        private com.valtefen.xsoft.x6.listener.ClickHandlers value;
        /**
         * Returns null for a null handler, so the caller ends up attaching no listener rather than
         * one that would fail on click.
         */
        public OnClickListenerImpl setValue(com.valtefen.xsoft.x6.listener.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The instrumentation enter and exit calls bracket the forwarded click.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Passes the clicked view, so one handler can tell the buttons apart.
            this.value.onClick(view); 
            NBSActionInstrumentation.onClickEventExit();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showInput
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
