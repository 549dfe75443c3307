/*
 * A tappable filter chip: a TextView bound to one CustomerStatus that flips the status value
 * between a selected value and -1 on each tap, restyles itself, then refreshes an optional paired
 * view and notifies an optional listener. setStatus must be called before any tap or updateView,
 * since both read mStatus without a null check. For type 0 the selected value is fixed at 1 and
 * the text is the status name. For any other type the selected value is the public statusValue
 * field, and the text is one of a per-type label pair chosen by statusValue.
 */
package com.valtefen.xsoft.x6.features.crm.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CustomerStatusView extends TextView {
    private CustomerStatus mStatus;
    /**
     * Value written into the status when this view is selected for a non-zero type; it also picks
     * which label of a pair getString returns (0 gives the first, anything else the second).
     */
    public int statusValue;
    /**
     * Optional second view whose updateView is called after every tap on this one.
     */
    public CustomerStatusView mObverView;
    
    private OnSelectedListener mSelectedListener;
    
    private OnClickListener listener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // Non-zero types toggle between statusValue and -1; e.g. with statusValue 1, a status
            // of -1 becomes 1, and a second tap returns it to -1.
            if(mStatus.getType() != 0){
                if(mStatus.getStatus() == statusValue){
                    mStatus.setStatus(-1);
                }else{
                    mStatus.setStatus(statusValue);
                }
            }else {
                // Type 0 ignores statusValue and toggles between 1 and -1.
                if(mStatus.getStatus() == 1){
                    mStatus.setStatus(-1);
                }else{
                    mStatus.setStatus(1);
                } 
            }
            // This view is restyled first, then the paired view, and only then is the listener
            // called, so the listener sees the status object already changed.
            updateView();
            if (mObverView != null) {
                mObverView.updateView();
            }
            
            if (mSelectedListener != null) {
                mSelectedListener.onSelected(mStatus);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };
    
    
    public CustomerStatusView(Context context) {
        this(context, null);
    }

    public CustomerStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        // All three constructors end here, so every instance gets the toggle listener.
        super(context, attrs, defStyleAttr);
        
        setOnClickListener(listener);
    }
    
    public void setStatus(CustomerStatus status) {
        // The reference is kept, so taps change the caller's CustomerStatus object directly;
        // status must not be null because its name is read at once.
        mStatus = status;
        
        setText(status.getName());
        
        updateView();
    }
    
    public CustomerStatus getStatus() {
        return mStatus;
    }
    
    public void clearStatus(){
        // After the reset to -1, getString rewrites the name: types 1 to 7 get the label chosen by
        // statusValue, and any other type falls to the default branch, which writes the current
        // name back unchanged.
        mStatus.setStatus(-1);
        mStatus.setName(getString(mStatus.getType(), mStatus.getStatus()));
        updateView();
    }
    
    
    /**
     * Selected styling (hover background, white text) applies when the status equals 1 for type 0,
     * or equals statusValue for other types; every other value gets the normal background and gray
     * text.
     */
    public void updateView() {
        int status = mStatus.getStatus();
        if(mStatus.getType() == 0){
            setText(mStatus.getName());
            if(status ==1){
                setBackgroundResource(R.drawable.cutomer_n_fillter_hover);
                setTextColor(getResources().getColor(R.color.white));
            }else{
                setBackgroundResource(R.drawable.customer_n_fillter_normal);
                setTextColor(getResources().getColor(R.color.c999999));
            }
        }else{
            if (status == statusValue) {
                setBackgroundResource(R.drawable.cutomer_n_fillter_hover);
                setTextColor(getResources().getColor(R.color.white));
            } else {
                setBackgroundResource(R.drawable.customer_n_fillter_normal);
                setTextColor(getResources().getColor(R.color.c999999));
            }
            // The label depends on type and statusValue, not on the current status, so it stays
            // the same across taps.
            setText(getString(mStatus.getType(), mStatus.getStatus()));
        }
    }


    /**
     * Types 1 to 7 each map to one label pair; any other type returns the stored name.
     */
    private String getString(int type, int status) {
        switch (type) {
            case 1:
                return getMeasureRoom(status);
            case 2:
                return getContract(status);
            case 3:
                return getDesign(status);
            case 4:
                return getConstruction(status);
            case 5:
                return getVisitState(status);
            case 6:
                return getOrderMoney(status);
            case 7:
                return getPigeonhole(status);
            default:
                return mStatus.getName();
        }
    }

    /**
     * Each label helper below returns its first string when statusValue is 0 and its second for
     * any other value; the status argument is not read.
     */
    private String getPigeonhole(int status) {
        if(statusValue == 0){
            return "未归档";
        }else{
            return "已归档";
        }
    }
    
    private String getOrderMoney(int status) {
        if(statusValue == 0){
            return "未付定金";
        }else{
            return "已付定金";
        }
    }

    private String getVisitState(int status) {
        if(statusValue == 0){
            return "未上门";
        }else{
            return "已上门";
        }
    }

    private String getMeasureRoom(int status) {
        if(statusValue == 0){
            return "未量房";
        }else{
            return "已量房";
        }
    }

    private String getContract(int status) {
        if(statusValue == 0){
            return "待签合同";
        }else{
            return "已签合同";
        }
    }

    private String getDesign(int status) {
        if(statusValue == 0){
            return "未设计";
        }else{
            return "已设计";
        }
    }

    private String getConstruction(int status) {
        if(statusValue == 0){
            return "未施工";
        }else{
            return "已施工";
        }
    }
    
    public void setOnSelectedListener(OnSelectedListener listener) {
        mSelectedListener = listener;
    }
    
    /**
     * Receives the bound status object after each tap, with its status already updated.
     */
    public interface OnSelectedListener {
        void onSelected(CustomerStatus status);
    }

}
