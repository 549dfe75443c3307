/*
 * Model that fetches pages of topics, either all topics or those matching a search text. Both
 * entry points go through searchTopic. It builds a request map with a fixed page size of 20,
 * registers the call with BaseModel, and enqueues it. It then reports the list or the error
 * message to the presenter's OnTopicListener.
 */
package com.valtefen.xsoft.x6.features.dynamic.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;
import com.valtefen.xsoft.x6.features.dynamic.presenter.ITopicPresenter;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class TopicModel extends BaseModel implements ITopicModel {

    private ITopicPresenter.OnTopicListener mListener;

    public TopicModel(ITopicPresenter.OnTopicListener listener) {
        this.mListener = listener;
    }

    @Override
    public void loadTopicList(int page) {
        // Delegates with an empty topic filter, so plain loading and searching share one request
        // path and one call key.
        searchTopic("", page);
    }

    @Override
    public void searchTopic(String text, int page) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("topic", text);
        map.put("page", page);
        // Page size is fixed. For page 2 with text "abc" the body is {"topic": "abc", "page": 2,
        // "size": 20}.
        map.put("size", 20);
        Call<HttpResponse<ArrayList<Topic>>> taskCall = AppRetrofitFactory.getApiService().getTopicList(map);
        this.putCall("searchTopic", taskCall);
        taskCall.enqueue(new OnHttpResponseListener<ArrayList<Topic>>() {
            @Override
            public void onResponse(ArrayList<Topic> data, String msg) {
                mListener.onLoadTopic(data);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                mListener.onLoadTopicFailed(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }
}
