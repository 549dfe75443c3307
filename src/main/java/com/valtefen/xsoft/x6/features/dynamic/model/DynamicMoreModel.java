/*
 * Model behind a post's extra actions: deleting a post and hiding one user's posts from the
 * current user. Each method builds a request map, sends it through the shared Retrofit API
 * service, registers the call with BaseModel under the method's name, and enqueues it. The result
 * comes back through the presenter's OnDynamicMoreListener as a success flag plus a message. On
 * success that message is the response's string; on failure it is the error text.
 */
package com.valtefen.xsoft.x6.features.dynamic.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.features.dynamic.presenter.IDynamicMorePresenter;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Takes the presenter's listener at construction. onDestroy drops the listener.
 */
public class DynamicMoreModel extends BaseModel implements IDynamicMoreModel {
    private IDynamicMorePresenter.OnDynamicMoreListener mListener;

    public DynamicMoreModel(IDynamicMorePresenter.OnDynamicMoreListener listener) {
        mListener = listener;
    }

    @Override
    public void deleteDynamic(long id) {
        Map<String, Long> map = new HashMap<>(1);
        map.put("id", id);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().deleteDynamic(map);
        // Registering under a fixed key ties this request to the BaseModel lifecycle. A second
        // delete before the first finishes reuses the same key.
        this.putCall("deleteDynamic", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String t) {
                // A success reports true with the string that the response listener passes
                // alongside the empty Object body.
                mListener.onDeleteDynamic(true, t);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                // An error, including an unauthorized response, reports false with the error
                // message. isUnauthorized and errorCode are not passed on.
                mListener.onDeleteDynamic(false, msg);
            }
        });
    }

    @Override
    public void notLookTaDynamic(long userId) {
        // For userId 42 the body is {"type": 1, "usrs": [42]}. The user list is always sent as a
        // one-element long array.
        Map<String, Object> map = new HashMap<>(2);
        map.put("type", 1);
        map.put("usrs", new long[]{userId});
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().addDynamicForbidden(map);
        this.putCall("notLookTaDynamic", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String t) {
                mListener.onNotLookTaDynamic(true, t);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                mListener.onNotLookTaDynamic(false, msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }
}
