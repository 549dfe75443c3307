/*
 * Deletes and reorders personal call scripts for an ICallScriptManagerView. delete and sort follow
 * one pattern: build a request map, open a progress dialog on subscribe, and send the request on
 * the IO scheduler. Then, on the main thread, they close the dialog and report through a single
 * callback that takes a success flag and the server message. Their subscriptions go to putCall
 * under delete and sort, and onDestroy drops the view after BaseModel's teardown.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.valtefen.xsoft.x6.features.chat.ui.i.ICallScriptManagerView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 化术管理Presenter
 * @note 排序，删除
 */
public class CallScriptManagerPresenter extends BaseModel {

    private ICallScriptManagerView mView;

    public CallScriptManagerPresenter(ICallScriptManagerView view) {
        this.mView = view;
    }
    /**
     * 删除
     * @param id
     */
    public void delete(long id){
        Map<String, Object> map = new HashMap<>(1);
        // The body is just the script id; deleting script 15 sends {id=15}.
        map.put("id", id);
        Subscription subscription = AppRetrofitFactory.getApiService().callScriptPersonalDelete(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgressDialog(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object element, String message) {
                        mView.showProgressDialog(false);
                        mView.handleDeleteSuccess(true, message);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.showProgressDialog(false);
                        // Failure reuses handleDeleteSuccess with false, so the view has to check
                        // the flag rather than assume success.
                        mView.handleDeleteSuccess(false, message);
                    }
                });
        putCall("delete", subscription);
    }

    /**
     * 排序
     * @param type
     * @param array
     */
    public void sort(long type, List<CallScript> array){
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", type);
        // The list goes into the body unchanged under items, next to type.
        map.put("items", array);
        Subscription subscription = AppRetrofitFactory.getApiService().callScriptPersonalSort(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgressDialog(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object element, String message) {
                        mView.showProgressDialog(false);
                        mView.handleSortSuccess(true, message);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.showProgressDialog(false);
                        // As with delete, one callback covers both outcomes, flagged true or
                        // false.
                        mView.handleSortSuccess(false, message);
                    }
                });
        putCall("sort", subscription);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
