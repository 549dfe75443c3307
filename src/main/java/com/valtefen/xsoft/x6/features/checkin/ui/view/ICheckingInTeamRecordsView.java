package com.valtefen.xsoft.x6.features.checkin.ui.view;

import com.valtefen.xsoft.x6.entity.crm.CheckingInData;
import com.valtefen.xsoft.x6.entity.crm.Children;
import com.android.common.mvp.IBaseView;

import java.util.List;

/**
 * View callbacks for a department's monthly attendance and the department list to pick from.
 */
public interface ICheckingInTeamRecordsView extends IBaseView {

    void handlerGetTeamCheckingInRecordsSuccess(CheckingInData checkingInData);

    void handlerGetTeamCheckingInRecordsFailed(String cause);

    void handlerGetDepartmentSuccess(List<Children> departments);

    void handlerGetDepartmentFailed(String cause);
}
