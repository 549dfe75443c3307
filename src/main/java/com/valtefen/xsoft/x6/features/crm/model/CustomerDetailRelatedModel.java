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
     * Set once in the constructor and never cleared.
     */
    private OnCustomerDetailRelatedListener mListener;
    private Map<String, Call> calls;

    public CustomerDetailRelatedModel(OnCustomerDetailRelatedListener listener) {
        this.mListener = listener;
    }


    /**
     * Nothing is released here: requests are enqueued without being kept, and mListener stays set.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void getUserDefinedForm() {
        // Each request reports only through mListener, and results are handed over as received.
        AppRetrofitFactory.getApiService()
                .getUserDefinedForm()
                .enqueue(new OnHttpResponseListener<List<DefinedForm>>() {
                    @Override
                    public void onResponse(List<DefinedForm> data, String info) {
                        mListener.onGetDefinedFormSuccess(data);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isNetError,int errorCode) {
                        mListener.onGetDefinedFormFailed(errorMsg);
                    }
                });
    }

    @Override
    public void getEveluateScore(int customerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        AppRetrofitFactory.getApiService()
                .getEveluateScore(params)
                .enqueue(new OnHttpResponseListener<String>() {
                    @Override
                    public void onResponse(String data, String info) {
                        mListener.onGetEveluateScoreSuccess(data);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isNetError,int errorCode) {
                        mListener.onGetEveluateScoreFailed(errorMsg);
                    }
                });
    }
}
