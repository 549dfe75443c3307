/*
 * Loads one page of approvals, filtered by name and stage, and hands it to the view. The request
 * runs through an RxJava chain that shows progress when the request starts and hides it on either
 * outcome. The resulting subscription is registered with BaseModel under a fixed key.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.ApprovalList;
import com.valtefen.xsoft.x6.features.crm.ui.i.IApprovalListView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ApprovalListPresenter extends BaseModel {

    private IApprovalListView mView;

    public ApprovalListPresenter(IApprovalListView mView) {
        this.mView = mView;
    }

    /**
     * 审批列表
     *
     * @param page 页数
     */
    public void getApprovalList(int page, int stage, String searchName) {

        Map<String, Object> map = new HashMap<>(3);
        map.put("name", searchName);
        map.put("page", page);
        // The page size is fixed at 20 regardless of the caller.
        map.put("size", 20);
        map.put("stage", stage);

        // The network call runs on io. The doOnSubscribe step sits below the second subscribeOn,
        // which puts it on the main thread, so showing progress touches the view from the main
        // thread.
        Subscription subscription = AppRetrofitFactory.
                getApiService().getApprovalList(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ApprovalList>() {
                    @Override
                    public void onResponse(ApprovalList result, String errorMsg) {
                        mView.showProgress(false);
                        mView.handleSuccess(result);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mView.showProgress(false);
                        mView.handleFailed(errorMsg);
                    }
                });
        // The subscription is stored in BaseModel under "getApprovalList".
        putCall("getApprovalList", subscription);
    }

}
