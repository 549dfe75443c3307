/*
 * Posts a new customer record through the app API service and reports the outcome to the
 * presenter's listener as a success flag plus a server message. The request sends the customer id,
 * content and type. The call is registered with the base model through putCall under the key
 * "add". onDestroy runs the base cleanup and then releases the listener.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.features.crm.presenter.IAddCustomerRecordPresenter;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AddCustomerRecordModel extends BaseModel implements IAddCustomerRecordModel {
    private IAddCustomerRecordPresenter.OnAddCustomerRecordListener mListener;

    public AddCustomerRecordModel(IAddCustomerRecordPresenter.OnAddCustomerRecordListener listener) {
        mListener = listener;
    }

    @Override
    public void add(long customerId, long ownerId, String ownerName, String content, int recordType) {
        Map<String,Object> params = new HashMap<>(4);
        params.put("customer_id",customerId);
        params.put("content",content);
        params.put("type",recordType);

        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().addCustomerRecord(params);
        putCall("add", call);
        // The request runs asynchronously and the response data is ignored. Success maps to
        // onResponse(true, message) and any error maps to onResponse(false, errMsg).
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                mListener.onResponse(true,message);
            }

            @Override
            public void onErrorResponse(String errMsg, boolean isUnauthorized, int errCode) {
                mListener.onResponse(false,errMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference after the base cleanup, so the model no longer holds the
        // listener.
        mListener = null;
    }
}
