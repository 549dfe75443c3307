/*
 * Drives the city-picker screen. Each request method shows progress and calls the CityMode built
 * in the constructor, which reports back through the OnCityListener methods implemented here. The
 * inline progress is hidden by onLetters or onLoadFailed, not by onLoadSuccess. The update's
 * progress dialog is closed by onUpdateCity.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.entity.City;
import com.valtefen.xsoft.x6.features.my.model.CityMode;
import com.valtefen.xsoft.x6.features.my.model.ICityMode;
import com.valtefen.xsoft.x6.features.my.ui.ICityView;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 选择城市Presenter
 */
public class CityPresenter implements ICityPresenter, ICityPresenter.OnCityListener {

    private ICityView view;
    private ICityMode mode;

    public CityPresenter(ICityView view) {
        this.view = view;
        // Passing this as the listener routes every model result back to the callbacks below.
        mode = new CityMode(this);
    }

    @Override
    public void getCities() {
        view.showProgress(true);
        mode.load();
    }

    @Override
    public Subscription updateCity(String cityName) {
        view.shoProgressDialog(true);
        // The model's Rx Subscription is returned so the caller can unsubscribe from the update
        // request.
        return mode.updateCity(cityName);
    }

    @Override
    public void onLoadSuccess(ArrayList<City> hotCities, ArrayList<City> cities) {
        // Progress is left showing here; it is turned off when onLetters arrives.
        view.handleCity(hotCities, cities);
    }

    @Override
    public void onLoadFailed(String message) {
        view.showProgress(false);
        view.handleLoadFailed(message);
    }

    @Override
    public void onLetters(ArrayList<String> letters) {
        view.showProgress(false);
        view.handleLetters(letters);
    }

    @Override
    public void onUpdateCity(boolean success, String message) {
        view.shoProgressDialog(false);
        view.handleUpdateCity(success, message);
    }

    @Override
    public void onDestroy() {
        // The null check lets a repeated onDestroy pass safely, since the second call finds mode
        // already null.
        if (mode != null) {
            mode.onDestroy();
        }
        mode = null;
        view = null;
    }
}
