/*
 * Records a check-in and a check-out at a customer site, and reads whether each has already
 * happened, reporting to the IFieldWorksitecheckInOutView. Unlike the Rx-based presenters, each
 * method enqueues a Retrofit Call with an OnHttpResponseListener, showing progress before the
 * request and hiding it in both callbacks. Check-in and check-out send identical maps
 * (coordinates, full address, photo URLs, note, customer id) to different endpoints. The Calls are
 * passed to the inherited putCall, and the class also keeps its own calls map, which onDestroy
 * cancels.
 */
package com.valtefen.xsoft.x6.features.checkin.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.checkin.ui.view.IFieldWorksitecheckInOutView;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.baidu.location.BDLocation;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * 外勤签到， 签退
 */
public class FieldWorkSiteCheckInOutPresenter extends BaseModel {

    private IFieldWorksitecheckInOutView mView;

    /**
     * Entries are keyed by a string id. put cancels any earlier Call stored under the same id
     * before storing the new one.
     */
    private Map<String, Call> calls;

    public FieldWorkSiteCheckInOutPresenter(IFieldWorksitecheckInOutView view) {
        mView = view;
        calls = new HashMap<>();
    }

    /**
     * bdLocation must be non-null because its coordinates are read directly. A null arrayList
     * sends card_imgs as an empty list rather than null; otherwise the list holds each photo's
     * server-side URL in order.
     */
    public void checkInf(ArrayList<WebPhoto.PhotoItem> arrayList, BDLocation bdLocation, String noteStr, int customerId) {
        mView.showProgressDialog(true);

        List<String> list = new ArrayList<>();
        if (arrayList != null)//获取上传成功的url
            for (WebPhoto.PhotoItem item : arrayList) {
                list.add(item.getService());
            }
        Map<String, Object> key = new HashMap<>();
        key.put("latitude", bdLocation.getLatitude());
        key.put("longitude", bdLocation.getLongitude());
        key.put("card_address", AppUtils.getFullAddress(bdLocation));
        key.put("card_imgs", list);
        key.put("card_desc", noteStr);
        key.put("customer_id", customerId);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().workSiteCheckIn(key);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                mView.showProgressDialog(false);
                mView.handlerCheckInSuccess();
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.showProgressDialog(false);
                mView.handlerCheckInFailed(response);
            }
        });
        putCall("checkInf", call);
    }

    /**
     * Uses the same map and photo handling as checkInf, but sends to the check-out endpoint and
     * routes results to the check-out callbacks.
     */
    public void checkOut(ArrayList<WebPhoto.PhotoItem> arrayList, BDLocation bdLocation, String noteStr, int customerId) {
        mView.showProgressDialog(true);

        List<String> list = new ArrayList<>();
        if (arrayList != null)//获取上传成功的url
            for (WebPhoto.PhotoItem item : arrayList) {
                list.add(item.getService());
            }
        Map<String, Object> key = new HashMap<>();
        key.put("latitude", bdLocation.getLatitude());
        key.put("longitude", bdLocation.getLongitude());
        key.put("card_address", AppUtils.getFullAddress(bdLocation));
        key.put("card_imgs", list);
        key.put("card_desc", noteStr);
        key.put("customer_id", customerId);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().workSiteCheckOut(key);

        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                mView.showProgressDialog(false);
                mView.handlerCheckOutSuccess();
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.showProgressDialog(false);
                mView.handlerCheckOutFailed(response);
            }
        });

        putCall("checkout", call);
    }

    /**
     * Asks the server for the check-in and check-out status of customer id. It uses the inline
     * progress indicator rather than the dialog.
     */
    public void getCheckStatus(int id) {
        mView.showProgress(true);

        Map<String, Object> param = new HashMap<>();
        param.put("customer_id", id);
        final Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().getWorkSiteCheckStatus(param);

        call.enqueue(new OnHttpResponseListener<Object>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Object data, String message) {
                mView.showProgress(false);
                // With Object as the response type, Gson turns a JSON object into a LinkedTreeMap
                // and every JSON number into a Double, so both statuses are read by unboxing to
                // double. Any other payload shape, null included, is reported as a failure with
                // the server message.
                if (data instanceof LinkedTreeMap) {
                    LinkedTreeMap t = (LinkedTreeMap) data;
                    double in_status = (double) t.get("in_card_status");
                    double out_status = (double) t.get("out_card_status");
                    mView.handlerGetCheckStatusSuccess(in_status, out_status);
                } else {
                    mView.handlerGetCheckStatusFailed(message);
                }
            }

            @Override
            public void onErrorResponse(String response, boolean isUnauthorized, int errorcode) {
                mView.showProgress(false);
                mView.handlerGetCheckStatusFailed(response);
            }
        });


        putCall("getcheckstatus", call);
    }

    private void put(String id, Call call) {
        Call call1 = calls.get(id);
        if (call1 != null) {
            call1.cancel();
        }

        calls.put(id, call);
    }

    @Override
    public void onDestroy() {

        // Cancels each non-null Call still held, then clears the map through its entry-set view.
        // After that it nulls the inherited mListener and runs the base cleanup.
        Set<Map.Entry<String, Call>> entries = calls.entrySet();

        for (Map.Entry<String, Call> entry : entries) {
            Call call = entry.getValue();
            if (call != null) {
                call.cancel();
            }
        }
        entries.clear();
        mListener = null;
        super.onDestroy();
    }
}
