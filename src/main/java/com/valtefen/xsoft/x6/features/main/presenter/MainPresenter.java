/*
 * Posts two requests through the API service from AppRetrofitFactory, each built from a parameter
 * map. verifyUrl sends a customer and business id, reports the returned string or the error
 * message back to the view, and hands its call to putCall under the key "verifyUrl".
 * uploadScanRecord sends the coordinates, customer id and a readable address of a location, and
 * returns before any request when no location is given.
 */
package com.valtefen.xsoft.x6.features.main.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.features.main.view.IMainView;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.baidu.location.BDLocation;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MainPresenter extends BaseModel {
    private IMainView mView;
    private Map<String, Call> calls;

    public MainPresenter(IMainView view) {
        mView = view;
        calls = new HashMap<>();
    }

    public void verifyUrl(int customerId, int businessId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("business_id", businessId);

        Call<HttpResponse<String>> call = AppRetrofitFactory.getApiService()
                .verifyUrl(params);
        call.enqueue(new OnHttpResponseListener<String>() {
            @Override
            public void onResponse(String data, String msg) {
                mView.handlerVerifyUrlSuccess(data);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                mView.handlerVerifyUrlFailed(msg);
            }
        });
        // The key is fixed, so each new verifyUrl call is handed to putCall under the same name
        // "verifyUrl".
        putCall("verifyUrl", call);
    }

    /**
     * 上传扫描记录
     */
    public void uploadScanRecord(BDLocation location, int customerId) {
        // With no location fix there are no coordinates to send, so no request is made at all.
        if (location == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("longitude", location.getLongitude());
        params.put("latitude", location.getLatitude());
        params.put("customer_id", customerId);
        // The address string comes from AppUtils.getFullAddress on the same location that supplied
        // the coordinates.
        params.put("view_address", AppUtils.getFullAddress(location));

        // Both callbacks are empty, so neither a successful upload nor a failure reaches the view.
        AppRetrofitFactory.getApiService()
                .uploadScanRecord(params).enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String msg) {

            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {

            }
        });
    }

}
