/*
 * Sits between a water-setting view and a WaterSetModel it builds itself. Each request first shows
 * the view's progress indicator, then hands the work to the model. The model reports back through
 * the OnWaterSetListener callbacks here. Each callback hides the progress indicator and forwards
 * the outcome to the matching view handler, so every request ends with progress turned off.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

public class WaterSetPresenter implements IWaterSetPresenter, OnWaterSetListener {
    IWaterSetView mView;
    IWaterSetModel model;

    public WaterSetPresenter(IWaterSetView mView) {
        this.mView = mView;
        // The presenter passes itself as the model's listener, which is how model results reach
        // the four callbacks below.
        this.model = new WaterSetModel(this);
    }

    @Override
    public void saveWaterContent(String path) {
        mView.showProgress(true);
        model.saveWaterContent(path);
    }

    @Override
    public void getWaterContent() {
        mView.showProgress(true);
        model.getWaterContent();
    }

    @Override
    public void onDestroy() {
        if (model != null)
            model.onDestroy();
    }

    @Override
    public void onSuccess() {
        mView.showProgress(false);
        mView.handlerSuccess();
    }

    @Override
    public void onFailed(String msg) {
        mView.showProgress(false);
        mView.handlerFailed(msg);
    }

    @Override
    public void getWaterContentSuccess(String content) {
        mView.showProgress(false);
        mView.handlerWaterContentSuccess(content);
    }

    @Override
    public void getWaterContentFailed(String msg) {
        mView.showProgress(false);
        mView.handlerWaterContentFailed(msg);
    }
}
