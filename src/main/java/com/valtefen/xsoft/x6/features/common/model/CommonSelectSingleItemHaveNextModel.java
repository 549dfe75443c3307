/*
 * Fetches the list of worker types from the app's API service asynchronously and passes the
 * outcome to the listener supplied at construction.
 */
package com.valtefen.xsoft.x6.features.common.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerTypeBean;
import com.valtefen.xsoft.x6.features.common.listener.OnCommonSelectSingleItemHaveNextListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;

import java.util.ArrayList;

public class CommonSelectSingleItemHaveNextModel
        implements ICommonSelectSingleItemHaveNextModel {

    private OnCommonSelectSingleItemHaveNextListener mListener;

    /**
     * The listener is kept for the model's lifetime and receives every result of getWorkerType.
     */
    public CommonSelectSingleItemHaveNextModel(OnCommonSelectSingleItemHaveNextListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void getWorkerType() {
        // The request is queued, so this returns at once and a callback fires later.
        AppRetrofitFactory.getApiService().getWorkerType()
                .enqueue(new OnHttpResponseListener<ArrayList<WorkerTypeBean>>() {
            @Override
            public void onResponse(ArrayList<WorkerTypeBean> data, String message) {
                mListener.onGetWorkerTypeSuccess(data);
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int
                    errorCode) {
                // Only the message is passed on; isUnauthorized and errorCode are dropped here.
                mListener.onGetWorkerTypeFailed(message);
            }

        });

    }

    @Override
    public void onDestroy() {
    }

}
