/*
 * Loads the user's business list and customer-service info from the API and hands the results to
 * an IBusinessView. Each request is an Rx chain that subscribes on the io scheduler and delivers
 * to the view on the Android main thread. Each chain is registered with the inherited putCall
 * under its own string key. When the response status is 1, the business list is also written to
 * the local business table before delivery. onDestroy runs the base teardown and then drops the
 * view.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.CustomerServiceBean;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BusinessPresenter extends BaseModel {
    /**
     * Set once in the constructor and cleared in onDestroy; every callback below dereferences it
     * directly.
     */
    private IBusinessView mView;

    public BusinessPresenter(IBusinessView mView) {
        this.mView = mView;
    }

    //获取Business列表，成功时缓存到本地
    public void getBusiness() {
        mView.showProgress(true);
        // The map stays on the io scheduler so the database write inside it never runs on the main
        // thread; the later observeOn switches to the main thread only for the view callbacks.
        putCall("getBusiness", AppRetrofitFactory.getApiService().getMyBusinessList().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<ArrayList<Business>>, HttpResponse<ArrayList<Business>>>() {
                    @Override
                    public HttpResponse<ArrayList<Business>> call(HttpResponse<ArrayList<Business>> arrayListHttpResponse) {
                        // Only a status of 1 replaces the cached table through clearAndCreate; any
                        // other status leaves the previous cache untouched, and the response still
                        // flows on to the listener unchanged.
                        if (arrayListHttpResponse.getStatus() == 1) {
                            DaoHelper.getBusinessDao().clearAndCreate(arrayListHttpResponse.getData());
                        }
                        return arrayListHttpResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<Business>>() {
                    @Override
                    public void onResponse(ArrayList<Business> entity, String msg) {
                        // Progress is hidden before the list is handed over, on both the success
                        // path and the failure path.
                        mView.showProgress(false);
                        mView.handleBusiness(entity);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mView.showProgress(false);
                        mView.handleBusinessFailed(errorMsg);
                    }
                }));
    }

    //获取客服信息
    public void getCustomerServiceInfo() {
        mView.showProgress(true);
        // Unlike getBusiness, this chain has no caching step and goes straight from the io
        // scheduler to the main thread.
        putCall("getCustomerServiceInfo",AppRetrofitFactory.getApiService().getCustomerServiceInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<CustomerServiceBean>() {
                    @Override
                    public void onResponse(CustomerServiceBean entity, String msg) {
                        // Here the result reaches the view before the progress is hidden, which is
                        // the reverse of the order in getBusiness.
                        mView.handleCustomerServiceSuccess(entity);
                        mView.showProgress(false);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mView.handleCustomerServiceFailed(errorMsg);
                        mView.showProgress(false);
                    }
                }));

    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then is the view reference cleared.
        super.onDestroy();
        mView = null;
    }

    /**
     * Callbacks the view implements, with one success method and one failure method for each of
     * the two requests.
     */
    public interface IBusinessView extends IBaseView {
        void handleBusinessFailed(String msg);
        void handleBusiness(ArrayList<Business> business);
        void handleCustomerServiceFailed(String msg);
        void handleCustomerServiceSuccess(CustomerServiceBean customerServiceBean);
    }
}
