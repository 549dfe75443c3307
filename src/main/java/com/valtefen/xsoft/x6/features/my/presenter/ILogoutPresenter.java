/*
 * Presenter contract with two logout requests, logout and logoutEM.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.android.common.mvp.IBasePresenter;

public interface ILogoutPresenter extends IBasePresenter {

    void logout();

    void logoutEM();
}
