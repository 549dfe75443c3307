/*
 * Fetches a group's details for the alert-member screen and reports the outcome to an
 * OnAlertMemberListener, which AlertMemberPresenter supplies as itself. The request runs on the IO
 * scheduler and results arrive on the Android main thread. onDestroy detaches the listener, so
 * replies that land afterwards are dropped.
 */
package com.valtefen.xsoft.x6.features.chat.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.features.chat.presenter.OnAlertMemberListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlertMemberModel extends BaseModel implements IAlertMemberModel {
    private static final String TAG = "GroupOperateModel";
    private OnAlertMemberListener mListener;
    private Map<String, Call> calls;

    public AlertMemberModel(OnAlertMemberListener listener) {
        this.mListener = listener;
        calls = new HashMap<>(3);
    }

    @Override
    public void getGroupInfo(long gid) {
        // The request body has one entry, groupid mapped to the given id; for gid 42 the map is
        // {groupid=42}.
        HashMap<String, Long> map = new HashMap<>(1);
        map.put("groupid", gid);
        Subscription subscription = AppRetrofitFactory.getApiService().getGroupDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Group>() {
                    @Override
                    public void onResponse(Group element, String message) {
                        // The listener is null once onDestroy has run, so a response that arrives
                        // after teardown is ignored instead of reaching a destroyed presenter.
                        if (mListener != null) {
                            mListener.getGroupInfoSuccess(element);
                        }
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        if (mListener != null) {
                            mListener.getGroupInfoFailed(message);
                        }
                    }
                });
        putCall("loadEmployees", subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener after the superclass teardown is what makes the null checks in
        // both callbacks discard late responses.
        this.mListener = null;
    }
}
