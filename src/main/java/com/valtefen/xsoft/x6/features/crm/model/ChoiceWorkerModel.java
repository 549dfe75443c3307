/*
 * Fetches the workers for a given work type and passes either the worker list or the error message
 * to the OnChoiceWorkerListener given at construction. Each request is enqueued on its own, and
 * its result arrives asynchronously on that listener.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerBean;
import com.valtefen.xsoft.x6.features.crm.listener.OnChoiceWorkerListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ChoiceWorkerModel implements IChoiceWorkerModel {
    private OnChoiceWorkerListener mListener;

    public ChoiceWorkerModel(OnChoiceWorkerListener listener){
        mListener = listener ;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void GetWorkersByWorkerType(String worktype) {
        // The only parameter is "work_type", which carries the caller's string unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("work_type", worktype);
        Call<HttpResponse<ArrayList<WorkerBean>>> call = AppRetrofitFactory.getApiService().getWorkerByWorkType(params);
        // On success the list is passed on as received. On error only the message is passed on;
        // isUnauthorized and errCode are not forwarded.
        call.enqueue(new OnHttpResponseListener<ArrayList<WorkerBean>>() {
            @Override
            public void onResponse(ArrayList<WorkerBean> data, String message) {
                mListener.onGetWorkersSuccess(data);
            }

            @Override
            public void onErrorResponse(String errMsg, boolean isUnauthorized, int errCode) {
                mListener.onGetWorkerFailed(errMsg);
            }
        });

    }
}
