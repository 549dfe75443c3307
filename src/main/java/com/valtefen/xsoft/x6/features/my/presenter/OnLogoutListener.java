/*
 * Callbacks from the logout model: success and failure of logout, and completion of logoutEm.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

public interface OnLogoutListener {

    void onLogout();

    void onLogoutFailed(String message);

    void onLogoutEm();
}
