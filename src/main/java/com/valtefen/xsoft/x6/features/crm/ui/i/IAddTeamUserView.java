package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * A screen that adds a member to a customer team: the result of the submit.
 */
public interface IAddTeamUserView extends IBaseView {
    void handlerSubmit(boolean success, String msg);
}
