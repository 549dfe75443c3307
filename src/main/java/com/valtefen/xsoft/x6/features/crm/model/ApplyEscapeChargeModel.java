/*
 * Submits an escape-charge application and fetches the list of violation types, forwarding each
 * result to OnApplyEscapeChargeListener. Every enqueued call is tracked in the calls map through
 * put, which cancels any pending call already stored under the same key. onDestroy cancels all
 * tracked calls, empties the map and drops the listener, so it belongs to the end of the owning
 * screen's life.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.features.crm.presenter.OnApplyEscapeChargeListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class ApplyEscapeChargeModel implements IApplyEscapeChargeModel {
    private static final String TAG = "ApplyEscapeChargeModel";
    private OnApplyEscapeChargeListener mListener;
    /**
     * Pending requests keyed by name; put keeps at most one live call per key.
     */
    private Map<String, Call> calls;

    public ApplyEscapeChargeModel(OnApplyEscapeChargeListener mListener) {
        this.mListener = mListener;
        this.calls = new HashMap<>(3);
    }

    @Override
    public void submitApplyEscape(Map<String,Object> info) {
        // The caller's map is sent as the request parameters without changes.
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().submitApplyEscape(info);
        put("create", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                mListener.getSubmitApplySuccess(message);
            }

            @Override
            public void onErrorResponse(String errMsg, boolean isUnauthorized, int errCode) {
                mListener.getSubmitApplyFailed(errMsg);
            }
        });
    }

    @Override
    public void getApplyTypeEscape() {
        Map<String,String[]> params=new HashMap<>(1);
        // Asks for the "violation_type" dictionary class. The response map is then read back under
        // the same key.
        params.put("class_code_list",new String[]{"violation_type"});
        Call<HttpResponse<Object>> call=AppRetrofitFactory.getApiService().getApplyType(params);
        put("create",call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                 // The data arrives as an untyped Object and is cast to a Map. Its
                 // "violation_type" entry is turned into a string and parsed into a list of
                 // strings. When data is null, no listener method is called.
                 Map map= (Map) data;
                if(map!=null) {
                    ArrayList<String> types = JsonUtil.json2List(map.get("violation_type").toString());
                    mListener.getApplyTypeSuccess(types);
                }
            }

            @Override
            public void onErrorResponse(String errMsg, boolean isUnauthorized, int errCode) {
                mListener.getApplyTypeFailed(errMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels each non-null tracked call before the map is cleared.
        Set<Map.Entry<String, Call>> entries = calls.entrySet();
        for (Map.Entry<String, Call> entry : entries) {
            Call call = entry.getValue();
            if (call != null) {
                call.cancel();
            }
        }
        calls.clear();
        mListener = null;
    }

    // Cancels any pending call stored under the same key before storing the new one
    private void put(String key, Call call) {
        // For example, submitting twice in quick succession cancels the first call and keeps only
        // the second.
        Call preCall = calls.get(key);
        if (preCall != null) {
            preCall.cancel();
        }
        calls.put(key, call);
    }
}
