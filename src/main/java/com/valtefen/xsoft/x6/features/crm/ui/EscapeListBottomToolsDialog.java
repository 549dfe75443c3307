/*
 * A popup pinned to the bottom of the screen that shows the bottom tools layout and forwards taps
 * on its resume button to a registered OnClickMoreItemListener. The PopupWindow is built once in
 * the constructor, so show and dismiss can be called repeatedly on the same instance. The listener
 * may be set at any time before a tap, and a tap with no listener does nothing.
 */
package com.valtefen.xsoft.x6.features.crm.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 列表底部工具菜单
 */
@NBSInstrumented
public class EscapeListBottomToolsDialog implements View.OnClickListener {

    private PopupWindow window;
    private Context mContext;
    private Resources rs;
    
    public EscapeListBottomToolsDialog(Context context) {
        mContext = context;
        rs = mContext.getResources();
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.dialog_customer_bottom_tools, null);

        // Full screen width; the height is the default_height dimension, truncated to whole
        // pixels.
        window = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                (int)rs.getDimension(R.dimen.default_height));
        //PopupWindow consumes outside touch, thus no view in background can respond.
        window.setOutsideTouchable(false);
        // Focusable, so the popup takes input focus while it is shown.
        window.setFocusable(true);
        
        // The resume button is the only view given this click listener.
        contentView.findViewById(R.id.btn_resume).setOnClickListener(this);
        
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        window.setOnDismissListener(dismissListener);
    }
    
    public void show(View parent) {
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
    
    public void dismiss() {
        window.dismiss();
    }

    private OnClickMoreItemListener mListener;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit call is also made on this early return, so every enter call is matched.
        if (mListener == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (v.getId() == R.id.btn_resume) {
            mListener.onResume();
        } 
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnClickMoreItemListener {
        void onResume();
    }

    /**
     * Replaces any earlier listener; pass null to make taps do nothing.
     */
    public void setOnClickToolsListener(OnClickMoreItemListener listener) {
        mListener = listener;
    }
}
