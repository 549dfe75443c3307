/*
 * Connects the account-protection screen to its model. Each request method first shows a loading
 * indicator on the view, then forwards the work to the model. The model reports back through the
 * listener callbacks on this same object, which hide the indicator and pass the result to the
 * view. Device loading uses the inline progress, while delete and the two protection results use
 * the progress dialog. Callbacks dereference the view without a null check, so none may arrive
 * after onDestroy clears it.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.entity.DeviceInfo;
import com.valtefen.xsoft.x6.features.my.model.AccountProtectedModel;
import com.valtefen.xsoft.x6.features.my.model.IAccountProtectedModel;
import com.valtefen.xsoft.x6.features.my.ui.i.IAccountProtectedView;

import java.util.ArrayList;

public class AccountProtectedPresenter implements IAccountProtectedPresenter, IAccountProtectedPresenter.OnAccountProtectedListener {

    private IAccountProtectedView view;
    private IAccountProtectedModel model;

    public AccountProtectedPresenter(IAccountProtectedView view) {
        this.view = view;
        // The presenter passes itself as the model's listener, so every model result comes back to
        // the on* methods below.
        model = new AccountProtectedModel(this);
    }

    @Override
    public void openProtection() {
        // No progress is shown here, yet onOpenProtection still hides the progress dialog;
        // closeProtection behaves the same way.
        model.openProtection();
    }

    @Override
    public void closeProtection() {
        model.closeProtection();
    }

    @Override
    public void getDevices() {
        view.showProgress(true);
        model.loadDevices();
    }

    @Override
    public void deleteDevice(long deviceId) {
        view.showProgressDialog(true);
        model.deleteDevice(deviceId);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run a second time without failing, since the second call
        // finds model already null.
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        view = null;
    }

    @Override
    public void onOpenProtection(boolean success, String message) {
        view.showProgressDialog(false);
        view.handleOpenProtection(success, message);
    }

    @Override
    public void onCloseProtection(boolean success, String message) {
        view.showProgressDialog(false);
        view.handleCloseProtection(success, message);
    }

    @Override
    public void onDevices(ArrayList<DeviceInfo> devices) {
        view.showProgress(false);
        view.handleDevices(devices);
    }

    @Override
    public void onDevicesFailed(String message) {
        view.showProgress(false);
        view.handleDevicesFailed(message);
    }

    @Override
    public void onDeleteDevice(boolean success, String message) {
        view.showProgressDialog(false);
        view.handleDeleteDevice(success, message);
    }
}
