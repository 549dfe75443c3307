/*
 * Sends a phone number to a verification endpoint with RxJava and reports the outcome to a verify
 * view, showing progress while the request runs. The subscription is handed to the inherited
 * putCall under the key "verify".
 */
package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IPhoneVerifyView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PhoneVerifyPresenter extends BaseModel {
    private IPhoneVerifyView mView;

    public PhoneVerifyPresenter(IPhoneVerifyView view) {
        mView = view;
    }

    public void verify(String tel) {
        // The request body carries a single "phone" entry, hence the initial capacity of 1.
        Map<String, String> map = new HashMap<>(1);
        map.put("phone", tel);

        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) governs the doOnSubscribe above it, so showProgress runs on the
        // main thread. observeOn delivers both outcomes on the main thread.
        Subscription s = AppRetrofitFactory.getApiService()
                .contactsPhoneVerify(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs at subscription, before any response, so progress covers the whole
                        // call.
                        mView.showProgress(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String sendTel) {
                        mView.showProgress(false);
                        mView.handleVerifySuccess(true, sendTel);
                    }

                    @Override
                    public void onErrorResponse(String error, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        // The second argument is sendTel on success but the error text on failure,
                        // so the view must read it according to the boolean.
                        mView.handleVerifySuccess(false, error);
                    }
                });

        // putCall is inherited from BaseModel and stores this subscription under the key "verify".
        putCall("verify", s);
    }
}
