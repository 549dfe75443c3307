/*
 * Presenter for escaped customers that makes three requests itself instead of going through a
 * separate model: a paged list search, the recovery of chosen customers into a department, and the
 * department list for a user. The list and recover requests are RxJava subscriptions handed to
 * putCall. The department request is a Retrofit Call that is handed to putCall and then enqueued.
 * Results go to the nested IEscapeCustomersView; the list uses the progress flag, while recovery
 * uses a separate progress dialog.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.PageEntity;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.crm.EscapeCustomer;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 逃逸客户主界面的表示层处理类
 */
public class EscapeCustomersPresenter extends BaseModel {

    private IEscapeCustomersView view;

    public EscapeCustomersPresenter(IEscapeCustomersView view) {
        this.view = view;
    }

    /**
     * 获取逃逸客户列表
     *
     * @param key
     * @param page
     */
    public void getCustomers(String key, final int page) {
        Map<String, Object> map = new HashMap<>(2);
        // The search key is sent under "address" and the page size is fixed at 20, so callers
        // choose only the text and the page number.
        map.put("address", key);
        map.put("page", page);
        map.put("size", 20);
        Subscription call = AppRetrofitFactory.getApiService().getEscapeCustomers(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgress(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<PageEntity<EscapeCustomer>>() {
                    @Override
                    public void onResponse(PageEntity<EscapeCustomer> data, String message) {
                        view.showProgress(false);
                        // Only data.getData() reaches the view, not the PageEntity wrapper.
                        view.handleGetSuccess(data.getData());
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        view.showProgress(false);
                        view.handleGetFailed(message);
                    }
                });
        putCall("getCustomers", call);
    }

    /**
     * 恢复逃逸客户
     *
     * @param ids
     * @param deptid
     */
    public void recoverCustomer(List<Long> ids, long deptid) {
        Map<String, Object> map = new HashMap<>(1);
        // The ids go out as "customer_id_list" and the target department as "deptid". The list is
        // sent as given, so an empty list goes out unchanged.
        map.put("customer_id_list", ids);
        map.put("deptid", deptid);
        Subscription call = AppRetrofitFactory.getApiService().recoverEscapeCustomer(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showProgressDialog(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String message) {
                        view.showProgressDialog(false);
                        // Both outcomes go to handleRecover. The flag separates success (true)
                        // from failure (false), and message carries the server text.
                        view.handleRecover(true, message);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        view.showProgressDialog(false);
                        view.handleRecover(false, message);
                    }
                });
        putCall("recoverCustomer", call);
    }

    public void getDepartmentList(long uid) {
        Map<String, Long> params = new HashMap<>(1);
        params.put("uid", uid);
        // Unlike the other two requests, this one uses a Retrofit Call with a callback, so it
        // shows no progress and uses no Rx schedulers.
        Call<HttpResponse<ArrayList<Department>>> call = AppRetrofitFactory.getApiService().getDepartmentList(params);
        // The call is given to putCall under "create" before enqueue starts it.
        putCall("create", call);
        call.enqueue(new OnHttpResponseListener<ArrayList<Department>>() {
            @Override
            public void onResponse(ArrayList<Department> data, String message) {
                view.getDepartmentSuccess(data);
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                view.getDepartmentFailed(message);
            }
        });
    }


    /**
     * Callbacks this presenter drives: a success and failure pair for the list, handleRecover for
     * recovery, and a pair for departments. showProgressDialog is separate from the showProgress
     * used for the list.
     */
    public interface IEscapeCustomersView extends IBaseView {
        /**
         * 处理获取数据回调
         *
         * @param customers
         */
        void handleGetSuccess(ArrayList<EscapeCustomer> customers);

        /**
         * 处理获取失败回调
         *
         * @param info
         */
        void handleGetFailed(String info);

        void showProgressDialog(boolean show);

        /**
         * 处理恢复客户回调
         *
         * @param success
         * @param info
         */
        void handleRecover(boolean success, String info);

        void getDepartmentSuccess(ArrayList<Department> data);

        void getDepartmentFailed(String msg);
    }
}
