/*
 * Declares the requests behind group management: deleting a group, adding and removing members,
 * loading and updating the group's details, setting a member's nickname in the group, and two
 * calls that change the owner.
 */
package com.valtefen.xsoft.x6.features.contacts.model;

import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.android.common.mvp.IBaseModel;

/**
 * Group requests; results go to an OnGroupOperateListener.
 */
public interface IGroupOperateModel extends IBaseModel {

    void delGroup(long id);

    void delMember(long groupid, long uid);

    void loadGroupDetail(long id);

    void updateGroupInfo(Group group);

    void addMember(Group group);

    void modRemark(long groupid, String nickname, long uid);

    void changeOwner(long groupid, long newOwnerId);

    void changeServerOwner(long groupid, long newOwnerId);
}
