package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Group;

/**
 * Results of {@link com.valtefen.xsoft.x6.features.contacts.model.IGroupOperateModel}.
 */
public interface OnGroupOperateListener {

    void delGroupSuccess(String msg);

    void delGroupFailed(String msg);

    void delMemberSuccess(String msg);

    void delMemberFailed(String msg);

    void getGroupDetailSuccess(Group group);

    void getGroupDetailFailed(String msg);

    void updateGroupInfoSuccess(String msg);

    void updateGroupInfoFailed(String msg);

    void addMemberSuccess(String msg);

    void addMemberFailed(String msg);

    void changeOwnerSuccess(String msg);

    void changeOwnerFailed(String msg);

    void editRemarkSuccess(String msg);

    void editRemarkFailed(String msg);
}
