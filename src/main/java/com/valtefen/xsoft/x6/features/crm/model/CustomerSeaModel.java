/*
 * Backs the customer sea screen. It loads the filter options and the sea list, searches it, takes
 * or distributes customers out of it, deletes them and loads a user's departments. Each request is
 * a Retrofit Call registered through put and then enqueued, and results go to one
 * OnCustomerSeaListener. Every method registers under the same key "create", so starting any
 * request cancels the one stored before it, and only the newest call is tracked. onDestroy cancels
 * what is stored, empties the map and drops the listener.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.features.crm.presenter.OnCustomerSeaListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class CustomerSeaModel implements ICustomerSeaModel {
    private static final String TAG = "CustomerSeaModel";
    private OnCustomerSeaListener mListener;
    /**
     * Holds the tracked Call per key; filled through put and emptied by onDestroy.
     */
    private Map<String, Call> calls;

    public CustomerSeaModel(OnCustomerSeaListener listener) {
        this.mListener = listener;
        this.calls = new HashMap<>(3);
    }

    /**
     * Loads the select options as a raw map and passes it unchanged to getSelectItemSuccess.
     */
    @Override
    public void getSelectItem() {
        Call<HttpResponse<Map<String, Object>>> call = AppRetrofitFactory.getApiService().getCustomerSeaSelect();
        put("create", call);
        call.enqueue(new OnHttpResponseListener<Map<String, Object>>() {
            @Override
            public void onResponse(Map<String, Object> data, String info) {
                mListener.getSelectItemSuccess(data);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized,int errorCode) {
                mListener.getSelectItemFailed(errorMsg);
            }
        });
    }

    /**
     * Loads the sea list for the given filter params; the list is read from the "customer_sea"
     * entry of the returned map.
     */
    @Override
    public void getCustomerSea(Map<String, Object> params) {
        Call<HttpResponse<Map<String, Object>>> call = AppRetrofitFactory.getApiService().getCustomerSea(params);
        put("create", call);
        call.enqueue(new OnHttpResponseListener<Map<String, Object>>() {
            @Override
            public void onResponse(Map<String, Object> data, String info) {
                Gson gson = new Gson();
                // The entry is typed only as Object inside the map, so it is written back to JSON
                // and parsed again with a TypeToken to get CustomerSea objects.
                String json = JsonUtil.list2Json((ArrayList) data.get("customer_sea"));
                Type listType = new TypeToken<List<CustomerSea>>() {
                }.getType();
                ArrayList<CustomerSea> result = gson.fromJson(json, listType);
                mListener.getCustomerSeaSuccess(result);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                // isUnauthorized is passed on so the screen can tell a rejected session from other
                // errors.
                mListener.getCustomerSeaFailed(errorMsg,isUnauthorized);
            }
        });
    }

    /**
     * Same list handling as getCustomerSea but against the search endpoint. Results go to the same
     * success and failure callbacks, so the screen gets both kinds of list the same way.
     */
    @Override
    public void doSearch(Map<String, Object> params) {
        JsonUtil.map2Json(params);
        Call<HttpResponse<Map<String, Object>>> call = AppRetrofitFactory.getApiService().getSearchCustomerSea(params);
        put("create", call);
        call.enqueue(new OnHttpResponseListener<Map<String, Object>>() {
            @Override
            public void onResponse(Map<String, Object> data, String info) {
                Gson gson = new Gson();
                String json = JsonUtil.list2Json((ArrayList) data.get("customer_sea"));
                Type listType = new TypeToken<List<CustomerSea>>() {
                }.getType();
                ArrayList<CustomerSea> result = gson.fromJson(json, listType);
                mListener.getCustomerSeaSuccess(result);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized,int errorCode) {
                mListener.getCustomerSeaFailed(errorMsg,isUnauthorized);
            }
        });
    }

    /**
     * Takes a customer out of the sea with the given params.
     */
    @Override
    public void getCustomer(Map<String, Object> params) {
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().getCustomerFromSea(params);
        put("create", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String info) {
                // The listener gets the server's info text, not the response data.
                mListener.getCustomerSuccess(info);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized,int errorCode) {
                mListener.getCustomerFailed(errorMsg);
            }
        });
    }

    /**
     * The ids array is passed straight to the request; success again reports the info text.
     */
    @Override
    public void delCustomer(long[] ids) {
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().delCustomerFromSea(ids);
        put("create", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String info) {
                mListener.delCustomerSuccess(info);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized,int errorCode) {
                mListener.delCustomerFailed(errorMsg);
            }
        });
    }

    /**
     * Distributes sea customers with the given params; success and failure carry the info text or
     * the error message.
     */
    @Override
    public void disCustomer(Map<String, Object> params) {
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().disCustomerFromSea(params);
        put("create", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String info) {
                mListener.disCustomerSuccess(info);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized,int errorCode) {
                mListener.disCustomerFailed(errorMsg);
            }
        });
    }

    /**
     * Looks up the departments of user uid, sent as user_id.
     */
    @Override
    public void getDepartment(long uid) {
        Map<String, Long> params = new HashMap<>(1);
        params.put("user_id", uid);
        Call<HttpResponse<ArrayList<Department>>> call = AppRetrofitFactory.getApiService().getDepartmentListByEmployeeId(params);
        put("create", call);
        call.enqueue(new OnHttpResponseListener<ArrayList<Department>>() {
            @Override
            public void onResponse(ArrayList<Department> data, String info) {
                mListener.getDepartmentSuccess(data);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized,int errorCode) {
                mListener.getDepartmentFailed(errorMsg);
            }
        });
    }

    /**
     * Cancels the call already stored under key before storing the new one, so at most one call
     * per key is tracked. Calling getCustomerSea and then doSearch cancels the first request,
     * because both use "create".
     */
    private void put(String key, Call call) {
        Call bookCall = calls.get(key);
        if (bookCall != null){
            bookCall.cancel();
        }

        calls.put(key, call);
    }

    @Override
    public void onDestroy() {
        Set<Map.Entry<String,Call>> entries = calls.entrySet();
        for (Map.Entry<String, Call> entry : entries) {
            Call call = entry.getValue();
            if (call != null){
                call.cancel();
            }
        }
        // Clearing the entry set view also empties calls itself.
        entries.clear();

        mListener = null;
    }
}
