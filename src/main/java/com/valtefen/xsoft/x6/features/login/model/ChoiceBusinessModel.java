/*
 * Fetches the businesses the user belongs to and records the one they pick, reporting each outcome
 * to the listener given at construction. loadBusiness refreshes a local business table from the
 * server on an IO thread. When the reply carries another status it falls back to that table
 * instead, then hands the list to the listener on the main thread. setBusiness posts the chosen id
 * and echoes the chosen Business back. Both requests are kept with putCall, and onDestroy drops
 * the listener after BaseModel's own cleanup.
 */
package com.valtefen.xsoft.x6.features.login.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.login.presenter.IChoiceBusinessPresenter;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChoiceBusinessModel extends BaseModel implements IChoiceBusinessModel {

    private IChoiceBusinessPresenter.OnChoiceBusinessListener mListener;

    public ChoiceBusinessModel(IChoiceBusinessPresenter.OnChoiceBusinessListener listener) {
        mListener = listener;
    }

    @Override
    public void loadBusiness() {
        Subscription subscription = AppRetrofitFactory.getApiService()
                .getMyBusinessList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<ArrayList<Business>>, HttpResponse<ArrayList<Business>>>() {
                    @Override
                    public HttpResponse<ArrayList<Business>> call(HttpResponse<ArrayList<Business>> responses) {
                        // The map step runs on an IO thread, so the database writes here stay off
                        // the main thread. A reply with status 1 replaces the whole stored list
                        // through clearAndCreate.
                        if (responses.getStatus() == 1) {
                            DaoHelper.getBusinessDao().clearAndCreate(responses.getData());
                        } else {
                            // 请求失败时使用本地缓存
                            responses.setStatus(1);
                            // Any other status is rewritten to 1 and carries every cached row, so
                            // the next stage sees the last stored list, possibly empty, in the
                            // same shape as a good reply. Errors thrown by the request itself skip
                            // map, so they get no cache fallback.
                            responses.setData(DaoHelper.getBusinessDao().queryAll());
                        }
                        return responses;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<Business>>() {
                    @Override
                    public void onResponse(ArrayList<Business> businessList, String resultMsg) {
                        // Runs on the main thread because of the observeOn just before subscribe.
                        mListener.onLoadBusiness(businessList);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                        mListener.onLoadBusinessFailed(errorMsg);
                    }
                });
        putCall("loadBusiness", subscription);
    }

    @Override
    public void setBusiness(final Business business) {
        Map<String, Object> map = new HashMap<>(1);
        // Only the id of the chosen business is sent, under the key spelled bussinessid.
        map.put("bussinessid", business.getId());
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().setBusiness(map);
        putCall("setBusiness", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String resultMsg) {
                // The listener receives the Business passed in, not anything from the reply, whose
                // body is ignored.
                mListener.onSetBusiness(business, resultMsg);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int httpResponseStatus) {
                mListener.onSetBusinessFailed(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }
}
