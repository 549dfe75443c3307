package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.android.common.mvp.IBaseView;

/**
 * Callbacks for group detail, editing, member removal and group deletion.
 */
public interface IGroupOperateView extends IBaseView {

    /**
     * Member-list view that can also transfer group ownership.
     */
    interface IGroupMemberView extends IBaseView{
        void handlerChangeOwnerSuccess(String msg);

        void handlerChangeOwnerFailed(String msg);

        /**
         * Success passes the removed member's id rather than a message, so the caller can drop
         * that row.
         */
        void handlerDelMemberSuccess(String memberId);

        void handlerDelMemberFailed(String msg);
    }

    interface IGroupMemberActivityView extends IBaseView{
        void handlerDelMemberSuccess(String memberId);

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

    void handlerDelMemberSuccess(String memberId);

    void handlerDelMemberFailed(String msg);


    /**
     * Success passes the deleted group's id, not a message.
     */
    void handlerDelGroupSuccess(String groupId);

    void handlerDelGroupFailed(String msg);
}
