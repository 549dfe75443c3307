/*
 * Fetches a customer's file categories and then the file count for each category, running the two
 * requests one after the other. loadFiles asks for the "crm_file_type" class code list. When the
 * result is a Map, it gives the category list to the view and calls getFilesCounts for the same
 * customer id. Both requests run on the io scheduler and deliver on the main thread, and each is
 * handed to putCall under its own key. mCall is shared by both and holds whichever subscription
 * was created last.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import android.content.Context;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.CustomerFileBean;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerFileTypeListView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 文件类型列表，展示文件类型和对应的文件数量等信息.
 */

public class CustomerFileTypeListPresenter extends BaseModel {


    private ICustomerFileTypeListView mView;
    private Subscription mCall;
    private Context context;

    public CustomerFileTypeListPresenter(ICustomerFileTypeListView view, Context context) {
        this.mView = view;
        this.context = context;
    }

    public void loadFiles(final long customerID) {
        // The body wraps the single code in a list, as {"class_code_list": ["crm_file_type"]}, and
        // the response map is read back under "crm_file_type".
        Map<String, Object> params = new HashMap<>();
        List<String> class_code_list = new ArrayList<>();
        class_code_list.add("crm_file_type");
        params.put("class_code_list", class_code_list);

        mCall = AppRetrofitFactory.getApiService()
                .getFileTypes(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Progress turns on when the subscription starts. On success it stays on
                        // while the count request runs, and getFilesCounts turns it off.
                        mView.showProgress(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object result, String info) {
                        if (result instanceof Map) {

                            Map<String,Object> data = (Map<String,Object>)result;

                            // If the map has no "crm_file_type" entry, get returns null and the
                            // view receives null.
                            ArrayList crm_file_type = (ArrayList) data.get("crm_file_type");

                            mView.handlerLoadFilesSuccess(crm_file_type);

                            //加载文件数量
                            getFilesCounts(customerID);

                        } else {
                            // A result that is not a Map counts as a failure. Progress is hidden
                            // here because no count request follows.
                            mView.handlerLoadFilesFailed("文件加载失败");
                            mView.showProgress(false);
                        }
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        mView.handlerLoadFilesFailed(message);
                    }
                });

        // This subscription goes to putCall under "loadFiles". mCall is overwritten by getFilesCounts, so
        // afterwards it holds the count request.
        putCall("loadFiles", mCall);

    }

    /**
     * 获取具体type的文件数量
     * @param customerId
     */
    public void getFilesCounts(long customerId) {
        Map<String,Object> params = new HashMap<>();
        // The id is sent under "cid"; the customerID from loadFiles is passed through unchanged.
        params.put("cid",customerId);
        mCall  = AppRetrofitFactory.getApiService()
                .getFilesTypeCount(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<CustomerFileBean>>() {
                    @Override
                    public void onResponse(ArrayList<CustomerFileBean> data, String info) {
                        // This also hides the progress that loadFiles left on when it chained into
                        // this request.
                        mView.showProgress(false);

                        mView.handlerGetFilesCountSuccess(data);

                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        mView.handlerGetFilesCountFailed(message);
                    }
        });
        putCall("getFilesCounts", mCall);

    }
}
