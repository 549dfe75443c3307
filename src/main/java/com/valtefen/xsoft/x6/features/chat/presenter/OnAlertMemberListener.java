/*
 * Callbacks that deliver a loaded group, or a failure message, to the presenter.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Group;

public interface OnAlertMemberListener {

    void getGroupInfoSuccess(Group group);

    void getGroupInfoFailed(String errorMessage);
}
