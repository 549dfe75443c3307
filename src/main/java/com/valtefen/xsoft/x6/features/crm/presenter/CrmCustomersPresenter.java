/*
 * Loads customer lists for a CRM stage from the server and pushes them to the view. Both public
 * entry points feed one request builder. A normal load asks for 20 records after a given id with a
 * status filter. A search sends the query text with status 2, id 0 and size 0. The request runs on
 * the I/O scheduler, and the view sees progress turned on at subscription and turned off just
 * before the result or error.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.CustomersDoStatus;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICrmCustomersView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CrmCustomersPresenter extends BaseModel {
    /**
     * This status value is sent in place of a filter when the request is a text search.
     */
    private static final int STATUS_SEARCH = 2;
    private ICrmCustomersView mView;

    public CrmCustomersPresenter(ICrmCustomersView view){
        this.mView = view;
    }

    /**
     * Paged load: the query is empty and the page size is fixed at 20.
     */
    public void getCustomers(String stage, long id, int doStatus) {
        load(stage, id, doStatus, "",20);
    }

    public void search(String stage, String query) {
        load(stage, 0, STATUS_SEARCH, query,0);
    }

    private void load(String stage, long id, int doStatus, String query, int size){
        Map<String, Object> map = new HashMap<>(6);
        map.put("stage", stage);
        map.put("query", query);
        map.put("stage", stage);
        map.put("id", id);
        map.put("status", doStatus);
        map.put("size", size);
        Observable<HttpResponse<CustomersDoStatus>> customersDoStatus = AppRetrofitFactory.getApiService().getCustomerByStage(map);
        // The second subscribeOn sits below doOnSubscribe, so the progress callback that touches
        // the view runs on the main thread. The first subscribeOn keeps the network call on I/O.
        customersDoStatus.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new OnRxHttpResponseListener<CustomersDoStatus>() {
            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                mView.showProgress(false);
                mView.handleFailed(errorMsg);
            }

            @Override
            public void onResponse(CustomersDoStatus customersDoStatus, String info) {
                mView.showProgress(false);
                mView.handleSuccess(customersDoStatus);
            }
        });
    }

}
