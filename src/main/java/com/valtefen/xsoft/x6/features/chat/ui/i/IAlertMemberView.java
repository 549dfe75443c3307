/*
 * Callbacks for a group-info request: the Group on success, or an error string.
 */
package com.valtefen.xsoft.x6.features.chat.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.Group;

public interface IAlertMemberView {
    void handlerGetGroupInfoSuccess(Group group);

    void handlerGetGroupInfoFailed(String error);
}
