package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.valtefen.xsoft.x6.entity.crm.TeamList;
import com.android.common.mvp.IBaseView;

/**
 * Callbacks for team changes, team loading and member deletion, plus a progress-dialog toggle.
 */
public interface ITeamListView extends IBaseView {
    void handlerChangeSuccess(Object mObject);

    void handlerChangeFailed(String msg);

    void handlerTeam(TeamList teamList);

    void handlerTeamFailed(String msg);

    void showProgressDialog(boolean show);

    /**
     * Deletion reports success and its message in a single call rather than through a success and
     * failure pair.
     */
    void handlerDeleteMember(boolean success, String msg);
}
