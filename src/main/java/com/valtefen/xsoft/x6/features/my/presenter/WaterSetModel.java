/*
 * Saves and fetches the water content text through the API using enqueue callbacks, and reports
 * each result to the OnWaterSetListener given in the constructor. Save reports onSuccess or
 * onFailed, while fetch reports getWaterContentSuccess or getWaterContentFailed. The enqueued
 * calls are not held anywhere, and onDestroy has an empty body.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.WaterBean;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;

import java.util.HashMap;
import java.util.Map;

public class WaterSetModel implements IWaterSetModel {
    private OnWaterSetListener mListener;

    public WaterSetModel(OnWaterSetListener listener) {
        this.mListener = listener;
    }

    @Override
    public void saveWaterContent(String content) {
        Map<String, Object> param = new HashMap<>();
        // The content is sent under the key "title", the same field that getWaterContent later
        // reads back through getTitle.
        param.put("title", content);
        AppRetrofitFactory.getApiService().saveWaterData(param).enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object entity, String msg) {
                // The server's msg is dropped, because onSuccess takes no arguments.
                mListener.onSuccess();
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                mListener.onFailed(errorMsg);
            }
        });
    }

    @Override
    public void getWaterContent() {
        AppRetrofitFactory.getApiService().getWaterContent().enqueue(new OnHttpResponseListener<WaterBean>() {
            @Override
            public void onResponse(WaterBean entity, String msg) {
                // A successful response with no body counts as success with an empty string, not
                // as a failure.
                if (entity != null) {
                    mListener.getWaterContentSuccess(entity.getTitle());
                }else{
                    mListener.getWaterContentSuccess("");
                }
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                // Only the error message is passed on; the unauthorized flag and the error code
                // are not used.
                mListener.getWaterContentFailed(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
