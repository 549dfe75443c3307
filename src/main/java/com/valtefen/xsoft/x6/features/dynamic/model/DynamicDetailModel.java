/*
 * Sends the requests behind the detail screen of one dynamic: loading it, deleting and posting
 * comments, and liking. Each outcome goes to the listener passed to the constructor. Every
 * Retrofit call is stored in a key-to-call map before it is enqueued, so a newer request under the
 * same key cancels the older one. onDestroy cancels everything stored. Callbacks pass on the
 * parsed data or the error message unchanged, except the like response, which is split into two
 * values.
 */
package com.valtefen.xsoft.x6.features.dynamic.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.features.dynamic.presenter.OnDynamicDetailListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class DynamicDetailModel implements IDynamicDetailModel {

    private OnDynamicDetailListener mListener;
    /**
     * Holds the latest call per key; entries are replaced by newer calls and are not removed when
     * calls finish.
     */
    private Map<String, Call> calls;

    public DynamicDetailModel(OnDynamicDetailListener listener) {
        mListener = listener;
        // This is only the initial capacity; the map grows if more keys are used.
        calls = new HashMap<>(4);
    }

    @Override
    public void loadDetail(long dynamicId, long timestamp) {
        Map<String,Long> params = new HashMap<>(2);
        // Both values are Long, so id and timestamp are sent as numbers.
        params.put("id",dynamicId);
        params.put("timestamp",timestamp);
        Call<HttpResponse<Dynamic>> call = AppRetrofitFactory.getApiService().getDynamicDetail(params);
        add("loadDetail", call);
        call.enqueue(new OnHttpResponseListener<Dynamic>() {
            @Override
            public void onResponse(Dynamic response, String flag) {
                mListener.onLoadDetail(response);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onLoadDetailFailed(errorMsg, responseCode);
            }
        });
    }

    @Override
    public void deleteComment(DynamicComment comment, long timestamp) {
        Map<String, Long> params = new HashMap<>(1);
        params.put("id", comment.getId());
        params.put("timestamp",timestamp);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().deleteComment(params);
        // The key includes the comment id, so deletes of comment 7 and comment 9 run side by side,
        // while a second delete of comment 7 cancels the first.
        add("deleteComment" + comment.getId(), call);
        call.enqueue(new OnHttpResponseListener<Object>() {

            @Override
            public void onResponse(Object response, String flag) {
                // Passes back the caller's own comment object rather than any server data, so the
                // caller can find and remove that exact item.
                mListener.onDeleteComment(comment);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onDeleteCommentFailed(errorMsg);
            }
        });
    }

    @Override
    public void submitComment(DynamicComment comment) {
        Call<HttpResponse<DynamicComment>> call = AppRetrofitFactory.getApiService().postComment(comment);
        // Fixed key: posting a second comment before the first has answered cancels the first
        // request.
        add("submitComment", call);
        call.enqueue(new OnHttpResponseListener<DynamicComment>() {
            @Override
            public void onResponse(DynamicComment response, String msg) {
                mListener.onSubmitComment(response);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onSubmitCommentFailed(errorMsg);
            }
        });
    }

    @Override
    public void submitLike(DynamicLike like) {
        Call<HttpResponse<Map<String, Integer>>> call = AppRetrofitFactory.getApiService().postLike(like);
        add("submitLike", call);
        call.enqueue(new OnHttpResponseListener<Map<String, Integer>>() {
            @Override
            public void onResponse(Map<String, Integer> res, String msg) {
                // Reads the new like count and the like state from the response map under the keys
                // acclaim_num and type.
                mListener.onSubmitLike(res.get("acclaim_num"), res.get("type"));
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onSubmitLikeFailed(errorMsg);
            }
        });
    }

    /**
     * Calls are keyed by action, not by target, except comment deletes, which are keyed per comment:
     * a second like cancels the first like request.
     */
    private void add(String action, Call call) {
        Call old = calls.get(action);
        if (old != null) {
            // 取消
            old.cancel();
        }
        // Storing the call after cancelling means the map always holds the most recent call for
        // this key.
        calls.put(action, call);
    }

    @Override
    public void onDestroy() {
        // Cancels every stored call, including calls that have already completed; the map itself
        // is left unchanged.
        Set<Map.Entry<String, Call>> entries = calls.entrySet();
        for (Map.Entry<String, Call> entry : entries) {
            Call call = entry.getValue();
            if (null != call) {
                call.cancel();
            }
        }
    }
}
