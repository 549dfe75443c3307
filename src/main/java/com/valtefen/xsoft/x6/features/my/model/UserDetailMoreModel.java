/*
 * Sends the notLookTaDynamic and lookTaDynamic requests for one user and loads that user's
 * details, reporting each result to the listener. Every method builds a Retrofit call and hands it
 * to BaseModel's putCall under a tag named after the method. It then enqueues the call with an
 * OnHttpResponseListener. onDestroy runs the base cleanup and then drops the listener.
 */
package com.valtefen.xsoft.x6.features.my.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.UserDetail;
import com.valtefen.xsoft.x6.features.my.presenter.IUserDetailMorePresenter;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class UserDetailMoreModel extends BaseModel implements IUserDetailMoreModel {

    /**
     * Receives every result; null after onDestroy.
     */
    private IUserDetailMorePresenter.OnUserDetailMoreListener mListener;

    public UserDetailMoreModel(IUserDetailMorePresenter.OnUserDetailMoreListener listener) {
        mListener = listener;
    }

    @Override
    public void notLookTaDynamic(long uid) {
        // The body holds "type" set to 1 and "usrs" as a one-element array with the uid;
        // lookTaDynamic sends the same body to the delete endpoint.
        Map<String, Object> params = new HashMap<>(2);
        params.put("type", 1);
        params.put("usrs", new long[]{uid});
        Call<HttpResponse<Object>> call = AppRetrofitFactory
                .getApiService()
                .addDynamicForbidden(params);

        putCall("notLookTaDynamic", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String message) {
                // This method and lookTaDynamic both report through onForbiddenDynamic, so the
                // callback alone does not tell which request finished.
                mListener.onForbiddenDynamic(true, message);
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                mListener.onForbiddenDynamic(false, message);
            }
        });
    }

    @Override
    public void lookTaDynamic(long uid) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("type", 1);
        params.put("usrs", new long[]{uid});
        // Tracked by tag, so it is cancelled along with the other requests on destroy.
        Call<HttpResponse<Object>> call = AppRetrofitFactory.
                getApiService().
                delDynamicForbidden(params);
        putCall("lookTaDynamic", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String message) {
                        mListener.onForbiddenDynamic(true, message);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mListener.onForbiddenDynamic(false, message);
                    }
                });
    }

    @Override
    public void loadUserDetail(long uid) {
        // Sends the same request as UserDetailModel.loadUserDetail, with the result going to this
        // model's listener.
        Map<String, Long> params = new HashMap<>(1);
        params.put("uid", uid);
        Call<HttpResponse<UserDetail>> userDetailCall = AppRetrofitFactory
                .getApiService()
                .getUserDetail(params);

        putCall("loadUserDetail", userDetailCall);

        userDetailCall.enqueue(new OnHttpResponseListener<UserDetail>() {
            @Override
            public void onResponse(UserDetail userDetail, String message) {
                mListener.onLoadUserDetail(userDetail);
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                mListener.onLoadUserDetailFailed(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

}
