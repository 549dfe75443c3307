package com.valtefen.xsoft.x6.features.my.ui.i;

import com.valtefen.xsoft.x6.entity.DeviceInfo;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

/**
 * Device protection screen: the lock switch, the bound devices and their removal.
 */
public interface IAccountProtectedView extends IBaseView {

    void handleOpenProtection(boolean success, String message);

    void handleCloseProtection(boolean success, String message);

    void handleDevices(ArrayList<DeviceInfo> devices);

    void handleDevicesFailed(String message);

    void handleDeleteDevice(boolean success, String message);

    void showProgressDialog(boolean show);
}
