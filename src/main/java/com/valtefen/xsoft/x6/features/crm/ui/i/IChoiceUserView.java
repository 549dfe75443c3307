package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;

import java.util.ArrayList;

/**
 * The team member picker: the users of a position and their index letters.
 */
public interface IChoiceUserView extends IBaseView {
    void handlerUser(ArrayList<TeamMember> users);

    void handlerUserFailed(String msg);

    void handlePinyin(ArrayList<String> letters);
}
