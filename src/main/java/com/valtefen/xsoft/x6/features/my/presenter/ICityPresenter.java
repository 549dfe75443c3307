/*
 * Presenter contract for loading and updating the city, with OnCityListener as the channel the
 * model uses for its results.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.entity.City;
import com.android.common.mvp.IBasePresenter;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 选择城市P层
 */
public interface ICityPresenter extends IBasePresenter {

    void getCities();

    /**
     * Returns the Rx Subscription of the update request.
     */
    Subscription updateCity(String str);

    interface OnCityListener {

        void onLoadSuccess(ArrayList<City> hotCities, ArrayList<City> cities);

        void onLoadFailed(String message);

        void onLetters(ArrayList<String> letters);

        void onUpdateCity(boolean success, String message);
    }
}
