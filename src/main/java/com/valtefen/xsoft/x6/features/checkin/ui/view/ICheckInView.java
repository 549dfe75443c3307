/*
 * Callbacks a check-in screen implements to receive results: a progress toggle, then success and
 * failure handlers for attendance lookup, fieldwork, clocking on and off, and check-in, with each
 * failure carrying a text cause.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.view;

import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.valtefen.xsoft.x6.entity.crm.AttendanceResult;
import com.android.common.mvp.IBaseView;

public interface ICheckInView extends IBaseView {
    void showProgressDialog(boolean show);

    void handleAttendance(AttendanceResult attendanceResult);
    void handleAttendanceFailed(String cause);

    void handleFieldwork(boolean success, String cause);
    void handleOnWork(Attendance attendance);


    void handleOffWork(Attendance attendance);

    /**
     * 处理打卡失败消息
     *
     * @param cause 失败原因
     */
    void handleCheckInFailed(String cause);
}
