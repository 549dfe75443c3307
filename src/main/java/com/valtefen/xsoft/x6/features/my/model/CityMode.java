/*
 * Loads the city list with its index letters, and saves a new city for the logged-in user. load's
 * single reply is used twice. First the popular and full lists go to the listener on the main
 * thread. Then, on a computation thread, the full list is reduced to the distinct first letters of
 * its pinyin, which return on the main thread through onLetters. updateCity posts the choice and
 * writes it to the local user record on an io thread when the server reports status 1. Only then
 * does it report on the main thread.
 */
package com.valtefen.xsoft.x6.features.my.model;

import android.util.Log;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.UserDao;
import com.valtefen.xsoft.x6.entity.City;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.my.presenter.ICityPresenter;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CityMode extends BaseModel implements ICityMode {

    private static final String LOG_TAG = "CityMode";

    /**
     * Gets every result; cleared in onDestroy.
     */
    private ICityPresenter.OnCityListener mListener;

    public CityMode(ICityPresenter.OnCityListener listener) {
        mListener = listener;
    }

    @Override
    public void load() {
        Log.i(LOG_TAG, "" + Thread.currentThread());

        // For one reply, onLoadSuccess comes before onLetters, because the lists are delivered in
        // doOnNext on the main thread before the item moves on to the letter step.
        putCall("load", AppRetrofitFactory
                .getApiService()
                .getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<HttpResponse<HashMap<String, ArrayList<City>>>>() {
                    @Override
                    public void call(HttpResponse<HashMap<String, ArrayList<City>>> httpResponse) {

                        // A status other than 1, or null data, skips onLoadSuccess, but the item
                        // still flows on to the letter step.
                        if (httpResponse.getStatus() == 1) {

                            HashMap<String, ArrayList<City>> hashMap = httpResponse.getData();
                            if (hashMap != null)
                                mListener.onLoadSuccess(hashMap.get("popular"), hashMap.get("city"));

                        }
                    }
                })
                .observeOn(Schedulers.computation())  //在其它线程处理耗时操作
                .map(new Func1<HttpResponse<HashMap<String, ArrayList<City>>>, HttpResponse<ArrayList<String>>>() {
                    @Override
                    public HttpResponse<ArrayList<String>> call(HttpResponse<HashMap<String, ArrayList<City>>> arrayListHttpResponse) {

                        Log.i(LOG_TAG, "" + Thread.currentThread());

                        // The list always starts with "*", the bucket for pinyin not starting with
                        // a Latin letter, so it is present even when no city falls in it or the
                        // reply failed.
                        ArrayList<String> letters = new ArrayList<>();
                        letters.add("*");

                        if (arrayListHttpResponse.getStatus() == 1) {

                            HashMap<String, ArrayList<City>> hashMap = arrayListHttpResponse.getData();
                            if (hashMap != null) {

                                ArrayList<City> arrayList = hashMap.get("city");

                                if (arrayList != null) {

                                    for (City city : arrayList) {
                                        // Takes the first pinyin character in upper case and keeps
                                        // each letter once, in order of first appearance; pinyins
                                        // "beijing", "shanghai", "baoding", "1x" give "*", "B",
                                        // "S".
                                        String letter = city.getPinyin().substring(0, 1).toUpperCase();
                                        if (!letter.matches("[A-Z]"))
                                            letter = "*";
                                        if (!letters.contains(letter))
                                            letters.add(letter);
                                    }

                                }
                            }
                        }

                        // Status and message are carried over from the original reply; only the
                        // payload is replaced by the letter list.
                        return new HttpResponse<>(
                                arrayListHttpResponse.getStatus(),
                                arrayListHttpResponse.getMsg(),
                                letters
                        );

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<String>>() {
                    @Override
                    public void onResponse(ArrayList<String> strings, String message) {
                        mListener.onLetters(strings);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mListener.onLoadFailed(message);
                    }
                })
        );
    }

    @Override
    public Subscription updateCity(final String city) {

        Map<String, Object> params = new HashMap<>(1);
        params.put("city", city);

        // Both the request and the follow-up step run on io threads, so the database write below
        // stays off the main thread.
        Subscription subscription = AppRetrofitFactory
                .getApiService()
                .updateCity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<HttpResponse<Object>>() {
                    @Override
                    public void call(HttpResponse<Object> objectHttpResponse) {

                        // The local user is changed only after the server accepts the city, so a
                        // failed request leaves the stored city as it was.
                        if (objectHttpResponse.getStatus() == 1) {
                            UserDao userDao = DaoHelper.getUserDao();
                            User user = userDao.getLoginUser();
                            user.setCity(city);
                            userDao.update(user);
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String message) {
                        mListener.onUpdateCity(true, message);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mListener.onUpdateCity(false, message);
                    }
                });

        // The subscription is both tracked under a tag and returned, so the caller can also
        // unsubscribe it directly.
        putCall("updateCity", subscription);

        return subscription;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }
}
