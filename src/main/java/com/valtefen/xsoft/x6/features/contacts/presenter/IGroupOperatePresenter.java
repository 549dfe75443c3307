package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.android.common.mvp.IBasePresenter;

/**
 * Group detail, settings and member operations.
 */
public interface IGroupOperatePresenter extends IBasePresenter {

    void delGroup(long groupId);

    void delMember(long groupId, long memberId, String tag);

    void getGroupDetail(long groupId);

    void updateGroupInfo(Group group);

    void addMember(Group group);

    void modRemark(long groupId, String remark, String tag, long destId);

    void changeOwner(long groupId, long newOwner);

    void changeServerOwner(long groupId, long newOwner);
}
