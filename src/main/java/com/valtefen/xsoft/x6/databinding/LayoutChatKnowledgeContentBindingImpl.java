/*
 * Implements the knowledge-content binding by recording which of the three values changed in a bit
 * mask, then writing only the affected views when the pending rebind runs. Each setter stores its
 * value, sets its bit under the object lock, notifies observers and requests a rebind.
 * executeBindings takes and clears the mask in one locked step, then passes the image URL to
 * ProjectShareViewHolder.loadImage and the two strings to text views. invalidateAll sets a
 * separate bit that every update test includes, so a full refresh redraws all three views.
 */
package com.valtefen.xsoft.x6.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valtefen.xsoft.x6.features.chat.holer.ProjectShareViewHolder;

public class LayoutChatKnowledgeContentBindingImpl extends LayoutChatKnowledgeContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView3;

    public LayoutChatKnowledgeContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the root layout (0), the icon (1), the content
        // text (2) and the detail text (3). No included layouts or id-mapped views exist here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChatKnowledgeContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each captured view's tag, then setRootTag tags the root with this binding.
        this.icon.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting mask is replaced by only the
        // refresh bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. The casts throw ClassCastException for a value of the wrong type.
        if (46 == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (36 == variableId) {
            setDetail((String) variable);
        }
        else if (54 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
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
            // The mask is read and reset under the lock, so a setter that runs during the update
            // sets its bit again and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence content = mContent;
        String detail = mDetail;
        java.lang.String imageUrl = mImageUrl;
        // 0xc is imageUrl (0x4) plus refresh (0x8). Example: after only setDetail the mask is 0x2,
        // so 0x2 & 0xc is 0 and the image is not reloaded, while 0x2 & 0xa is 0x2 and only the
        // detail text is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            ProjectShareViewHolder.loadImage(this.icon, imageUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView3, detail);
        }
        // 0x9 is content (0x1) plus refresh (0x8), so the content text changes only after
        // setContent or invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): detail
        flag 2 (0x4L): imageUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
