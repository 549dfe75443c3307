/*
 * Creates and edits call scripts through the API service and reports results to an
 * ICallScriptAddView. Each method builds a small request map, shows progress when the subscription
 * starts, and performs the call on the IO scheduler. On the main thread it hides progress before
 * delivering success or failure. Subscriptions are registered with BaseModel through putCall under
 * the keys add and update.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.valtefen.xsoft.x6.features.chat.ui.i.ICallScriptAddView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 添加话术Presenter
 * @note 添加、编辑
 */
public class CallScriptAddPresenter extends BaseModel {

    private ICallScriptAddView mView;

    public CallScriptAddPresenter(ICallScriptAddView view) {
        this.mView = view;
    }

    public void add(long type, String title, String content) {
        // The add body carries type, title and content; update below sends id in place of type.
        Map<String, Object> map = new HashMap<>(3);
        map.put("type", type);
        map.put("title", title);
        map.put("content", content);

        Subscription subscription = AppRetrofitFactory.getApiService().addCallScript(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<CallScript>() {
                    @Override
                    public void onResponse(CallScript element, String message) {
                        mView.showProgress(false);
                        mView.handleAddSuccess(element);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        mView.handleAddFailed(message);
                    }
                });

        putCall("add", subscription);
    }

    public void update(long id, String title, String content){
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("title", title);
        map.put("content", content);

        Subscription subscription = AppRetrofitFactory.getApiService().updateCallScript(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object element, String message) {
                        mView.showProgress(false);
                        // Success and failure share handleUpdate and are told apart by the
                        // boolean; the server's message is passed either way.
                        mView.handleUpdate(true, message);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        mView.handleUpdate(false, message);
                    }
                });

        putCall("update", subscription);
    }
}
