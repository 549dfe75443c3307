/*
 * Loads the data for the customer's related screen: the user-defined forms and the customer's
 * evaluation score. Each request is a Retrofit Call stored in calls under its method name and then
 * enqueued. Results and errors reach the listener only while it is still set. onDestroy cancels
 * the stored calls and clears the listener, and the null check in each callback keeps late
 * responses away from a destroyed screen.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.DefinedForm;
import com.valtefen.xsoft.x6.features.crm.presenter.OnCustomerDetailRelatedListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 相关界面——客户相关的数据加载
 *
 */

public class CustomerDetailRelatedModel implements ICustomerDetailRelatedModel {
    /**
     * Set in the constructor and cleared in onDestroy.
     */
    private OnCustomerDetailRelatedListener mListener;
    /**
     * One entry per method name. A second request of the same kind replaces the earlier entry, so
     * onDestroy cancels only the latest call for each key.
     */
    private Map<String, Call> calls = new HashMap<>();

    public CustomerDetailRelatedModel(OnCustomerDetailRelatedListener listener) {
        this.mListener = listener;
    }


    /**
     * Cancels the pending requests and releases mListener.
     */
    @Override
    public void onDestroy() {
        for (Call call : calls.values()) {
            call.cancel();
        }
        calls.clear();
        mListener = null;
    }

    /**
     * Takes no parameters; the forms list goes to onGetDefinedFormSuccess.
     */
    @Override
    public void getUserDefinedForm() {
        Call call = AppRetrofitFactory.getApiService()
                .getUserDefinedForm();
        calls.put("getUserDefinedForm", call);
        call.enqueue(new OnHttpResponseListener<List<DefinedForm>>() {
                    @Override
                    public void onResponse(List<DefinedForm> data, String info) {
                        if (mListener != null) {
                            mListener.onGetDefinedFormSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized,int errorCode) {
                        if (mListener != null) {
                            mListener.onGetDefinedFormFailed(errorMsg);
                        }
                    }
                });
    }

    /**
     * Sends customerId as customer_id; the score arrives as a string.
     */
    @Override
    public void getEveluateScore(int customerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        Call call = AppRetrofitFactory.getApiService()
                .getEveluateScore(params);
        calls.put("getEveluateScore", call);
        call.enqueue(new OnHttpResponseListener<String>() {
                    @Override
                    public void onResponse(String data, String info) {
                        if (mListener != null) {
                            mListener.onGetEveluateScoreSuccess(data);
                        }
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized,int errorCode) {
                        if (mListener != null) {
                            mListener.onGetEveluateScoreFailed(errorMsg);
                        }
                    }
                });
    }
}
