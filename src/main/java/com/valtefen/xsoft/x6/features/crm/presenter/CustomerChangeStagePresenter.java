/*
 * Lets a view list the available customer stages and move one customer to a new stage. Each method
 * issues its request on the I/O scheduler and shows progress at subscription on the main thread.
 * On the main thread it then passes the result to the view before hiding progress. Subscriptions
 * are handed to putCall under the method's name, and onDestroy clears the view after the base
 * cleanup.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerChangeStageView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CustomerChangeStagePresenter extends BaseModel {
    private ICustomerChangeStageView mView;

    public CustomerChangeStagePresenter(ICustomerChangeStageView view){
        this.mView = view;
    }

    public void getCustomerStages(){
        Observable<HttpResponse<ArrayList<String>>> observable = AppRetrofitFactory.getApiService().getCustomerStages();
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<String>>() {
                    @Override
                    public void onResponse(ArrayList<String> stages, String info) {
                        // The stages reach the view before progress is hidden, so the list is in
                        // place when the indicator disappears.
                        mView.handleGetStages(stages);
                        mView.showProgress(false);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mView.handleGetFailed(errorMsg);
                        mView.showProgress(false);
                    }
                });
        putCall("getCustomerStages", subscription);
    }

    /**
     * Sends the new stage and the customer id. The view gets a single handleUpdate callback whose
     * boolean separates success, which carries the server data, from failure, which carries the
     * error message.
     */
    public void updateCustomerStage(long customerId, String newStage){
        Map<String, Object> map = new HashMap<>(2);
        map.put("stage",newStage);
        map.put("customer_id", customerId);
        Observable<HttpResponse<String>> updateCustomerStage = AppRetrofitFactory.getApiService().updateCustomerStage(map);
        Subscription subscription = updateCustomerStage.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<String>() {
                    @Override
                    public void onResponse(String data, String info) {
                        mView.handleUpdate(true, data);
                        mView.showProgress(false);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mView.handleUpdate(false, errorMsg);
                        mView.showProgress(false);
                    }
                });
        putCall("updateCustomerStage", subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
