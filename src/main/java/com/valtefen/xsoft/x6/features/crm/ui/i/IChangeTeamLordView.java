package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.contacts.Group;

import java.util.ArrayList;

/**
 * The team lord picker: the members of the group, their index letters and the change result.
 */
public interface IChangeTeamLordView extends IBaseView {
    void showProgressDialog(boolean show);

    void handleMemberList(Group group);

    void handleLetters(ArrayList<String> letters);

    void handleChangeTeamLord(boolean success, String msg);

    void handleLoadMembersFailed(String msg);
}
