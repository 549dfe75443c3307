/*
 * Presenter for the extra-actions menu on a post. Each request opens a progress dialog and calls
 * DynamicMoreModel. The model reports back with a success flag and a message. The presenter then
 * closes the dialog and lets the view act on the flag.
 */
package com.valtefen.xsoft.x6.features.dynamic.presenter;

import com.valtefen.xsoft.x6.features.dynamic.model.DynamicMoreModel;
import com.valtefen.xsoft.x6.features.dynamic.model.IDynamicMoreModel;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.IDynamicMoreView;

public class DynamicMorePresenter implements IDynamicMorePresenter, IDynamicMorePresenter.OnDynamicMoreListener {

    private IDynamicMoreModel model;
    private IDynamicMoreView view;

    public DynamicMorePresenter(IDynamicMoreView view) {
        this.view = view;
        this.model = new DynamicMoreModel(this);
    }

    @Override
    public void deleteDynamic(long id) {
        view.showProgressDialog(true);
        model.deleteDynamic(id);
    }

    @Override
    public void notLookTaDynamic(long userId) {
        view.showProgressDialog(true);
        model.notLookTaDynamic(userId);
    }

    @Override
    public void onDeleteDynamic(boolean isSuccess, String msg) {
        // Both the success and failure paths arrive here, so the dialog always closes.
        view.showProgressDialog(false);
        view.handleDeleteDynamic(isSuccess, msg);
    }

    @Override
    public void onNotLookTaDynamic(boolean isSuccess, String msg) {
        view.showProgressDialog(false);
        view.handleNotLookTaDynamic(isSuccess, msg);
    }

    @Override
    public void onDestroy() {
        // The model is destroyed first. It drops its listener, so this presenter receives no more
        // callbacks.
        model.onDestroy();

        view = null;
        model = null;
    }
}
