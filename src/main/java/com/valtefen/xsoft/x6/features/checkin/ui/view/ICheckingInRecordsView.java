package com.valtefen.xsoft.x6.features.checkin.ui.view;

import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.valtefen.xsoft.x6.entity.crm.CheckInRecords;
import com.android.common.mvp.IBaseView;

import java.util.List;

/**
 * View callbacks for check-in records, split into a whole-record fetch and a by-day fetch, each
 * with its own success and failure method.
 */
public interface ICheckingInRecordsView extends IBaseView {
    /**
     * 处理获取打卡记录成功信息
     * @param checkInRecords 打卡记录
     */
    void handlerGetCheckingInRecordsSuccess(CheckInRecords checkInRecords);

    /**
     * 处理获取打卡记录失败消息
     * @param cause 失败原因
     */
    void handlerGetCheckingInRecordsFailed(String cause);

    /**
     * 处理获取打卡记录信息
     * @param data 打卡记录
     */
    void handlerGetCheckInRecordByDaySuccess(List<Attendance> data);
    /**
     * 处理获取打卡记录失败消息
     * @param cause 失败原因
     */
    void handlerGetCheckInRecordByDayFailed(String cause);
}
