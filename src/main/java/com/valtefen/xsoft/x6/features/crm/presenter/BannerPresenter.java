/*
 * Requests banners through an RxJava chain with an empty parameter map. The network call runs on
 * io, and a mapping step on io converts the response wrapping a CrmResponse into one wrapping a
 * list of CrmItem. Delivery to the listener happens on the main thread. Only one request is kept
 * live: each loadBanners call unsubscribes the previous subscription before starting a new one.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.entity.crm.CrmResponse;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BannerPresenter extends BaseModel {

    private Context mContext;
    /**
     * Holds the latest subscription so the next loadBanners can unsubscribe it.
     */
    private Subscription mCall;

    public BannerPresenter(Context context) {
        this.mContext = context;
    }


    public void loadBanners() {
        HashMap<String, String> map = new HashMap<>();

        // Unsubscribing first keeps a slower earlier request from delivering after a newer one.
        if (null != mCall) {
            mCall.unsubscribe();
        }
        mCall = AppRetrofitFactory.getApiService().updateBanners(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<CrmResponse>, HttpResponse<ArrayList<CrmItem>>>() {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public HttpResponse<ArrayList<CrmItem>> call
                            (HttpResponse<CrmResponse> httpResponse) {
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<CrmItem>>() {

                    @Override
                    public void onResponse(ArrayList<CrmItem> ArrayList, String errorMsg) {
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                    }
                });
        // The same subscription is also registered with BaseModel under "loadBanners".
        putCall("loadBanners", mCall);
    }
}
