package com.valtefen.xsoft.x6.features.my.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * Logout from the app server and from the chat server.
 */
public interface ILogoutView extends IBaseView {

    void handleLogout();

    void handleLogoutEm();

    void handleLogoutFailed(String message);
}
