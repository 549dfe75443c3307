/*
 * Creates a group on the server from a Group's name, description and users, and reports the
 * created Group or the error message to an OnAddGroupListener. Unlike the other models it tracks
 * its own Retrofit calls in a keyed map: put cancels any call still stored under the same key
 * before replacing it, and onDestroy cancels every stored call and drops the listener.
 */
package com.valtefen.xsoft.x6.features.contacts.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.features.contacts.presenter.OnAddGroupListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * Description: 添加群组
 */

public class AddGroupModel implements IAddGroupModel {

    private static final String TAG = "AddGroupModel";

    private OnAddGroupListener mListener;
    private Map<String, Call> calls;

    public AddGroupModel(OnAddGroupListener listener) {
        this.mListener = listener;
        calls = new HashMap<>(3);
    }

    @Override
    public void addGroup(final Group group) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("gname", group.getName());
        params.put("desc", group.getDesc());
        params.put("users", group.getUsers());

        Call<HttpResponse<Group>> call = AppRetrofitFactory.getApiService().addGroup(params);
        put("create", call);
        call.enqueue(new OnHttpResponseListener<Group>() {
            @Override
            public void onResponse(Group data, String msg) {
                mListener.addGroupSuccess(data);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                mListener.addGroupFailed(msg);
            }
        });
    }

    /**
     * Starting a new request under a key cancels the one stored there, e.g. a second addGroup
     * cancels the earlier create call.
     */
    private void put(String key, Call call) {
        Call oldCall = calls.get(key);
        if (oldCall != null) {
            oldCall.cancel();
        }

        calls.put(key, call);
    }

    @Override
    public void onDestroy() {
        Set<Map.Entry<String, Call>> entrySet = calls.entrySet();
        for (Map.Entry<String, Call> entry : entrySet) {
            Call call = entry.getValue();
            if (call != null) {
                call.cancel();
            }
        }
        // Clearing the entry set empties the calls map itself, since the set is a view of the map.
        entrySet.clear();
        mListener = null;
    }
}
