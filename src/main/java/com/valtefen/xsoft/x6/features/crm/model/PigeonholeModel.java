/*
 * Archives or unarchives one customer on the server and reports the outcome to the listener
 * supplied at construction. The reply's list of successful customers decides the result: if it is
 * non-empty the update succeeded. Otherwise, for archiving, the failure text is built from
 * whichever blocking lists in the reply are non-empty. For unarchiving it is a fixed message.
 * onDestroy has an empty body, so it leaves the listener in place.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.PigeonholeResult;
import com.valtefen.xsoft.x6.features.crm.listener.OnPigeonholeListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PigeonholeModel implements IPigeonholeModel{
    private OnPigeonholeListener mListener;

    public PigeonholeModel(OnPigeonholeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void updatePigeonholeStatus(long id, final int isArchive) {
        Map<String, Object> map = new HashMap<>();
        // The endpoint takes a batch of ids under "cids"; a single id is wrapped in a one-element
        // list.
        List<Long> arrayList = new ArrayList<>();
        arrayList.add(id);
        map.put("cids", arrayList);
        map.put("is_archive", isArchive);
        AppRetrofitFactory.getApiService().updatePigeonholeStatus(map)
                .enqueue(new OnHttpResponseListener<PigeonholeResult>() {
                    @Override
                    public void onResponse(PigeonholeResult result, String errorMsg) {
                        // Success means at least one customer appears in the success list; for
                        // this one-id request that is the requested customer.
                        if(result.getSuccess_customers() != null && result.getSuccess_customers().size() != 0){
                            mListener.onUpdateStatusSuccess();
                        }else{
                            // Only an archive request (isArchive 1) gets detailed reasons; any
                            // other value takes the fixed unarchive failure message.
                            if(isArchive == 1){
                                // Each non-empty blocking list adds one reason line. For example,
                                // a reply with non-empty payment-order and approval-workflow lists
                                // gives the prefix followed by those two lines only.
                                StringBuilder stringBuilder = new StringBuilder();
                                if(result.getUn_accounted_order() != null && result.getUn_accounted_order().size() > 0){
                                    stringBuilder.append("\n存在物流未记账客户;\n");
                                }
                                if(result.getUn_accounted_payment_order() != null && result.getUn_accounted_payment_order().size() > 0){
                                    stringBuilder.append("存在付款单未记账客户;\n");
                                }
                                if(result.getUn_accounted_proceed_order() != null && result.getUn_accounted_proceed_order().size() > 0){
                                    stringBuilder.append("存在收款单未记账客户;\n");
                                }
                                if(result.getWf_exists_customer() != null && result.getWf_exists_customer().size() > 0){
                                    stringBuilder.append("存在处于审批流客户；");
                                }
                                // If none of the four lists is non-empty, the prefix is sent with
                                // no reason after it.
                                mListener.onUpdateStatusFailed("归档操作失败：" + stringBuilder);
                            }else{
                                mListener.onUpdateStatusFailed("取消归档操作失败");
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        // Network or server errors reach the listener with the server's message
                        // unchanged.
                        mListener.onUpdateStatusFailed(errorMsg);
                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
