package com.android.common.mvp;

/**
 * Holds the view and the model; a subclass creates the model. onDestroy ends the model's requests.
 */
public abstract class BasePresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter {

    protected V view;

    protected M model;

    public BasePresenter(V view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }
}
