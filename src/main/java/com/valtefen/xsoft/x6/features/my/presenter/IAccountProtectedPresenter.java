/*
 * Presenter contract for account protection and the device list, plus the nested listener through
 * which the model reports each result back.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.entity.DeviceInfo;
import com.android.common.mvp.IBasePresenter;

import java.util.ArrayList;

public interface IAccountProtectedPresenter extends IBasePresenter {

    void openProtection();

    void closeProtection();

    void getDevices();

    void deleteDevice(long deviceId);

    /**
     * Device loading has separate success and failure callbacks, while the other three operations
     * each report a success flag with a message.
     */
    interface OnAccountProtectedListener {

        void onOpenProtection(boolean success, String message);

        void onCloseProtection(boolean success, String message);

        void onDevices(ArrayList<DeviceInfo> devices);

        void onDevicesFailed(String message);

        void onDeleteDevice(boolean success, String message);
    }
}
