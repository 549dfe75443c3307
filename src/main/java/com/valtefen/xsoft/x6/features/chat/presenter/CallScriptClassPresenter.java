/*
 * Loads the call-script categories and hands them, or the error message, to an
 * ICallScriptClassView. The request runs on the IO scheduler with callbacks on the main thread,
 * and it shows no progress indicator. It is registered under getCallScriptClass, and onDestroy
 * runs BaseModel's teardown before dropping the view reference.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.script.CallScriptClassResponse;
import com.valtefen.xsoft.x6.features.chat.ui.i.ICallScriptClassView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 话术分类Presenter
 */
public class CallScriptClassPresenter extends BaseModel {

    private ICallScriptClassView mView;

    public CallScriptClassPresenter(ICallScriptClassView view) {
        this.mView = view;
    }

    public void getCallScriptClass() {
        Subscription subscription = AppRetrofitFactory.getApiService().getCallScriptClass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<CallScriptClassResponse>() {
                    @Override
                    public void onResponse(CallScriptClassResponse element, String message) {
                        mView.handleCallScriptClass(element);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        // Only the message reaches the view; the unauthorized flag and the code
                        // are not used here.
                        mView.handleCallScriptClassFailed(message);
                    }
                });
        putCall("getCallScriptClass", subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
