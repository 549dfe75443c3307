/*
 * Declares the group-management view callbacks: group detail, info update, remark edit, member
 * removal and group deletion. Each comes as a success and a failure method, and detail success
 * carries the Group. Two nested contracts for member screens repeat some of these names. They do
 * not extend the outer interface, so implementing one of them requires none of the outer methods.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.android.common.mvp.IBaseView;

public interface IGroupOperateView extends IBaseView {

    interface IGroupMemberView extends IBaseView{
        void handlerChangeOwnerSuccess(String msg);

        void handlerChangeOwnerFailed(String msg);

        void handlerDelMemberSuccess(String msg);

        void handlerDelMemberFailed(String msg);
    }

    interface IGroupMemberActivityView extends IBaseView{
        void handlerDelMemberSuccess(String msg);

        void handlerDelMemberFailed(String msg);

        void handlerEditRemarkSuccess(String msg);

        void handlerEditRemarkFailed(String msg);
    }

    void handlerGroupDetailSuccess(Group group);

    void handlerGroupDetailFailed(String msg);

    void handlerUpdateGroupInfoSuccess(String msg);

    void handlerUpdateGroupInfoFailed(String msg);

    void handlerEditRemarkSuccess(String msg);

    void handlerEditRemarkFailed(String msg);

    void handlerDelMemberSuccess(String msg);

    void handlerDelMemberFailed(String msg);


    void handlerDelGroupSuccess(String msg);

    void handlerDelGroupFailed(String msg);
}
