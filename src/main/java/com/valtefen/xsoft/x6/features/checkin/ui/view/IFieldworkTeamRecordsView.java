package com.valtefen.xsoft.x6.features.checkin.ui.view;

import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.crm.Children;
import com.valtefen.xsoft.x6.entity.crm.TeamfieldWorkData;
import com.android.common.mvp.IBaseView;

import java.util.List;

/**
 * View callbacks for a department's field-work counts, the user's own department and the
 * department list to pick from.
 */
public interface IFieldworkTeamRecordsView extends IBaseView {

    void handlerGetDepartmentSuccess(List<Children> departments);

    void handlerGetDepartmentFailed(String cause);

    void handlerGetMyDepartmentSuccess(ContactResponse response);

    void handleerGetMyDepartmentFailed(String cause);

    void handlerGetTeamDataSuccess(TeamfieldWorkData teamData);

    void handlerGetTeamDataFailed(String cause);
}
