/*
 * A horizontal, centred status bar that inflates its data-bound layout into itself and switches
 * between a progress state and a finished message. showProgress and setMessage share the binding's
 * showProgress flag and the message view's visibility. Each one hides the whole view only when the
 * other state is not on screen, so the bar stays visible while either progress or a finished
 * message is showing.
 */
package com.valtefen.xsoft.x6.features.dynamic.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutDynamicLoadingBinding;

/**
 * 朋友圈加载中
 *
 */
public class DynamicLoadingView extends LinearLayout {
    private LayoutDynamicLoadingBinding binding;

    public DynamicLoadingView(Context context) {
        this(context,null);
    }

    public DynamicLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @TargetApi(11)
    public DynamicLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the binding exists before setMessage or showProgress can
        // be called.
        initView(context);
    }

    @TargetApi(21)
    public DynamicLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context ctx){
        // Attaching to this view makes the layout's children children of this LinearLayout; the
        // binding is kept because both public methods write through it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.layout_dynamic_loading,this,true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * resId must name a string resource, or getString throws Resources.NotFoundException.
     */
    public void setMessage(int resId,boolean isFinished){
        String str = getResources().getString(resId);
        setMessage(str, isFinished);
    }

    public void setMessage(String str,boolean isFinished){
        binding.setMessage(str);
        binding.tvResponseMessage.setVisibility(isFinished ? VISIBLE : GONE);
        if (!isFinished){
            // While progress is still flagged on, the bar stays visible even though the unfinished
            // message is hidden.
            if (!binding.getShowProgress()){
                this.setVisibility(GONE);
            }
        } else {
            this.setVisibility(VISIBLE);
        }
    }

    public void showProgress(boolean bShow){
        binding.setShowProgress(bShow);
        if (bShow){
            this.setVisibility(VISIBLE);
            binding.tvResponseMessage.setVisibility(GONE);
        }else{
            // The bar is hidden only if no finished message is showing either.
            if (binding.tvResponseMessage.getVisibility() == GONE){
                this.setVisibility(GONE);
            }
        }
    }
}
