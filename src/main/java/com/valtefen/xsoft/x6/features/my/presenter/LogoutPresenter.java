/*
 * Forwards logout requests to LogoutModel and relays its results to an ILogoutView through the
 * OnLogoutListener methods implemented here. logout shows progress, which onLogout or
 * onLogoutFailed then hides.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.features.my.model.ILogoutModel;
import com.valtefen.xsoft.x6.features.my.model.LogoutModel;
import com.valtefen.xsoft.x6.features.my.ui.i.ILogoutView;

public class LogoutPresenter implements ILogoutPresenter, OnLogoutListener {

    private ILogoutView logoutView;
    private ILogoutModel model;

    public LogoutPresenter(ILogoutView logoutView) {
        this.logoutView = logoutView;
        model = new LogoutModel(this);
    }

    @Override
    public void logout() {
        logoutView.showProgress(true);
        model.logout();
    }

    @Override
    public void logoutEM() {
        // Shows no progress here, yet onLogoutEm still calls showProgress(false) when the result
        // arrives.
        model.logoutEm();
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run twice; both references are cleared afterwards, so no
        // callback may arrive after this.
        if (model != null) {
            model.onDestroy();
        }
        logoutView = null;
        model = null;
    }

    @Override
    public void onLogout() {
        logoutView.showProgress(false);
        logoutView.handleLogout();
    }

    @Override
    public void onLogoutFailed(String message) {
        logoutView.showProgress(false);
        logoutView.handleLogoutFailed(message);
    }

    @Override
    public void onLogoutEm() {
        logoutView.showProgress(false);
        logoutView.handleLogoutEm();
    }
}
