package com.valtefen.xsoft.x6.features.checkin.ui.view;

import com.android.common.mvp.IBaseView;

/**
 * View callbacks for checking in and out at a customer's work site.
 */
public interface IFieldWorksitecheckInOutView extends IBaseView {

    void showProgressDialog(boolean show);

    void handlerCheckInSuccess();

    void handlerCheckInFailed(String cause);

    void handlerCheckOutSuccess();

    void handlerCheckOutFailed(String cause);

    /**
     * @param checkInStatus  0 while the site check-in is not done
     * @param checkOutStatus 0 while the site check-out is not done
     */
    void handlerGetCheckStatusSuccess(double checkInStatus, double checkOutStatus);

    void handlerGetCheckStatusFailed(String cause);
}
