/*
 * Sends three share-related requests through the shared API service and passes each result to the
 * single OnShareListener given at construction. The three requests post a share to the dynamic
 * feed, post a comment, and post share info that returns a secret. Each pending Call is kept in a
 * map under a fixed tag, so a new request of the same kind cancels the earlier one. onDestroy
 * cancels every tracked call and drops the listener, so it should be the last call made on an
 * instance.
 */
package com.valtefen.xsoft.x6.features.share.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.features.share.presenter.OnShareListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class ShareModel implements IShareModel {

    private static final String TAG = "ShareModel";

    /**
     * Holds one pending call per tag ("create", "submitComment", "submitShareInfo"), so at most
     * three entries, which is why the map starts with capacity 3.
     */
    private Map<String, Call> calls;
    private OnShareListener mListener;

    public ShareModel(OnShareListener listener) {
        this.mListener = listener;
        calls = new HashMap<>(3);
    }

    @Override
    public void shareToDynamic(Map<String, Object> body) {
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().
                shareToDynamic(body);
        put("create", call);
        call.enqueue(new OnHttpResponseListener<Object>() {

            @Override
            public void onResponse(Object t, String msg) {
                mListener.ShareToDynamicSuccess(t, msg);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int code) {
                mListener.ShareToDynamicFailed(errorMsg);
            }
        });
    }

    @Override
    public void submitComment(DynamicComment body) {
        Call<HttpResponse<DynamicComment>> call = AppRetrofitFactory
                .getApiService().postComment(body);
        put("submitComment", call);
        call.enqueue(new OnHttpResponseListener<DynamicComment>() {

            @Override
            public void onResponse(DynamicComment comment, String msg) {
                mListener.onSubmitCommentSuccess(comment);
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int errorCode) {
                mListener.onSubmitCommentFailed(message);
            }
        });
    }

    /**
     * Builds the body from the two values under the keys "dynamicid" and "timestamp". On success
     * only the "secret" entry of the returned map reaches the listener.
     */
    @Override
    public void submitShareInfo(long dynamicId, long timestamp) {
        Map<String, Object> body = new HashMap<>(2);
        body.put("dynamicid", dynamicId);
        body.put("timestamp", timestamp);
        Call<HttpResponse<Map<String, String>>> call = AppRetrofitFactory
                .getApiService().postShareToWeiXin(body);
        put("submitShareInfo", call);
        call.enqueue(new OnHttpResponseListener<Map<String, String>>() {
            @Override
            public void onResponse(Map<String, String> result, String msg) {
                mListener.onGetSecretSuccess(result.get("secret"));
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                mListener.onGetSecretFailed(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        Set<Map.Entry<String, Call>> entrySet = calls.entrySet();
        for (Map.Entry<String, Call> entry : entrySet) {
            Call c = entry.getValue();
            if (c != null)
                c.cancel();
        }
        // Clearing the entry-set view empties the backing map, so a later put finds no old call to
        // cancel again.
        entrySet.clear();
        mListener = null;
    }

    /**
     * Cancels any call still registered under the same tag before replacing it. For example, two
     * quick submitComment calls leave the first cancelled and only the second registered.
     */
    private void put(String tag, Call call) {
        Call c = calls.get(tag);
        if (c != null)
            c.cancel();
        calls.put(tag, call);
    }

}
