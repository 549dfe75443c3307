/*
 * Runs group operations (delete group, delete member, edit remarks, update info, add members,
 * change owner) through one GroupOperateModel that reports back to this presenter. Each
 * constructor stores a single view. delMember and modRemark take a tag string naming which view
 * field to drive and save it in the shared tag field. Their callbacks switch on that saved tag to
 * pick the view again, so the tag must name the view this presenter was built with. Other
 * operations are bound to a fixed view field.
 */
package com.valtefen.xsoft.x6.features.contacts.presenter;

import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.features.contacts.model.GroupOperateModel;
import com.valtefen.xsoft.x6.features.contacts.model.IGroupOperateModel;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddGroupView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IGroupOperateView;

public class GroupOperatePresent implements IGroupOperatePresenter, OnGroupOperateListener {

    /**
     * Holds the most recent delMember or modRemark tag. A second such request before the first
     * result arrives replaces it, and both results then go to the second request's view.
     */
    private String tag;
    private IGroupOperateModel model;
    private IAddGroupView.IAddGroupActivityView mAddGroupActivityView;
    private IGroupOperateView.IGroupMemberView mGroupMemberView;
    private IGroupOperateView.IGroupMemberActivityView mGroupMemberActivityView;
    private IGroupOperateView mGroupOperateView;

    /**
     * Each constructor fills exactly one view field; the others stay null.
     */
    public GroupOperatePresent(IGroupOperateView view) {
        this.mGroupOperateView = view;
        this.model = new GroupOperateModel(this);
    }

    public GroupOperatePresent(IGroupOperateView.IGroupMemberView view) {
        this.mGroupMemberView = view;
        this.model = new GroupOperateModel(this);
    }

    public GroupOperatePresent(IGroupOperateView.IGroupMemberActivityView view) {
        this.mGroupMemberActivityView = view;
        this.model = new GroupOperateModel(this);
    }

    public GroupOperatePresent(IAddGroupView.IAddGroupActivityView view) {
        this.mAddGroupActivityView = view;
        this.model = new GroupOperateModel(this);
    }

    @Override
    public void delGroup(long groupAID) {
        // delGroupSuccess or delGroupFailed clears this progress.
        mGroupOperateView.showProgress(true);
        model.delGroup(groupAID);
    }

    @Override
    public void delMember(long groupAID, long memberAID, String tag) {
        this.tag = tag;
        // Accepts three tags. Example: a presenter built from an IGroupMemberView calls
        // delMember(5, 9, "mGroupMemberView"), which shows progress there and calls
        // model.delMember(5, 9). A later delMemberSuccess("ok") switches on the same tag and calls
        // handlerDelMemberSuccess("ok") on that view. With any other tag nothing happens and the
        // model is not called.
        switch (tag) {
            case "mGroupOperateView":
                mGroupOperateView.showProgress(true);
                model.delMember(groupAID, memberAID);
                break;
            case "mGroupMemberView":
                mGroupMemberView.showProgress(true);
                model.delMember(groupAID, memberAID);
                break;
            case "mGroupMemberActivityView":
                mGroupMemberActivityView.showProgress(true);
                model.delMember(groupAID, memberAID);
                break;
        }
    }

    @Override
    public void getGroupDetail(long groupAID) {
        // No progress is shown here, and the detail callbacks do not touch progress.
        model.loadGroupDetail(groupAID);
    }

    @Override
    public void updateGroupInfo(Group group) {
        mGroupOperateView.showProgress(true);
        model.updateGroupInfo(group);
    }

    @Override
    public void addMember(Group group) {
        // Adding members reports to the add-group activity view, through addMemberSuccess or
        // addMemberFailed.
        mAddGroupActivityView.showProgress(true);
        model.addMember(group);
    }

    @Override
    public void modRemark(long groupAID, String remark, String tag, long destAID) {
        this.tag = tag;
        // Only two tags are matched here, because the remark callbacks route only to the operate
        // view and the member activity view; an unmatched tag sends nothing to the model.
        switch (tag) {
            case "mGroupOperateView":
                mGroupOperateView.showProgress(true);
                model.modRemark(groupAID, remark, destAID);
                break;
            case "mGroupMemberActivityView":
                mGroupMemberActivityView.showProgress(true);
                model.modRemark(groupAID, remark, destAID);
                break;
        }
    }

    @Override
    public void changeOwner(long groupId, long newOwner) {
        // Both owner changes run without progress. changeOwnerSuccess and changeOwnerFailed report
        // to mGroupMemberView.
        model.changeOwner(groupId, newOwner);
    }

    @Override
    public void changeServerOwner(long groupId, long newOwner) {
        model.changeServerOwner(groupId, newOwner);
    }

    @Override
    public void onDestroy() {
        // Releases the model, then drops the model and the operate-view references.
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        mGroupOperateView = null;
    }

    @Override
    public void delGroupSuccess(String msg) {
        mGroupOperateView.showProgress(false);
        mGroupOperateView.handlerDelGroupSuccess(msg);
    }

    @Override
    public void delGroupFailed(String msg) {
        mGroupOperateView.showProgress(false);
        mGroupOperateView.handlerDelGroupFailed(msg);
    }

    @Override
    public void delMemberSuccess(String msg) {
        // Routes by the tag saved in delMember, ending the progress that delMember started on the
        // same view.
        switch (tag) {
            case "mGroupOperateView":
                mGroupOperateView.showProgress(false);
                mGroupOperateView.handlerDelMemberSuccess(msg);
                break;
            case "mGroupMemberView":
                mGroupMemberView.showProgress(false);
                mGroupMemberView.handlerDelMemberSuccess(msg);
                break;
            case "mGroupMemberActivityView":
                mGroupMemberActivityView.showProgress(false);
                mGroupMemberActivityView.handlerDelMemberSuccess(msg);
                break;
        }
    }

    @Override
    public void delMemberFailed(String msg) {
        // Same routing as delMemberSuccess, so the failure reaches the view that started the
        // deletion.
        switch (tag) {
            case "mGroupOperateView":
                mGroupOperateView.showProgress(false);
                mGroupOperateView.handlerDelMemberFailed(msg);
                break;
            case "mGroupMemberView":
                mGroupMemberView.showProgress(false);
                mGroupMemberView.handlerDelMemberFailed(msg);
                break;
            case "mGroupMemberActivityView":
                mGroupMemberActivityView.showProgress(false);
                mGroupMemberActivityView.handlerDelMemberFailed(msg);
                break;
        }
    }

    @Override
    public void getGroupDetailSuccess(Group group) {
        mGroupOperateView.handlerGroupDetailSuccess(group);
    }

    @Override
    public void getGroupDetailFailed(String msg) {
        mGroupOperateView.handlerGroupDetailFailed(msg);
    }

    @Override
    public void updateGroupInfoSuccess(String msg) {
        mGroupOperateView.showProgress(false);
        mGroupOperateView.handlerUpdateGroupInfoSuccess(msg);
    }

    @Override
    public void updateGroupInfoFailed(String msg) {
        mGroupOperateView.showProgress(false);
        mGroupOperateView.handlerUpdateGroupInfoFailed(msg);
    }

    @Override
    public void addMemberSuccess(String msg) {
        mAddGroupActivityView.showProgress(false);
        mAddGroupActivityView.handlerAddMemberSuccess(msg);
    }

    @Override
    public void addMemberFailed(String msg) {
        mAddGroupActivityView.showProgress(false);
        mAddGroupActivityView.handlerAddMemberFailed(msg);
    }

    @Override
    public void changeOwnerSuccess(String result) {
        mGroupMemberView.handlerChangeOwnerSuccess(result);
    }

    @Override
    public void changeOwnerFailed(String msg) {
        mGroupMemberView.handlerChangeOwnerFailed(msg);
    }

    @Override
    public void editRemarkSuccess(String msg) {
        // Routes by the tag saved in modRemark; only the two tags modRemark accepts are handled.
        switch (tag) {
            case "mGroupOperateView":
                mGroupOperateView.showProgress(false);
                mGroupOperateView.handlerEditRemarkSuccess(msg);
                break;
            case "mGroupMemberActivityView":
                mGroupMemberActivityView.showProgress(false);
                mGroupMemberActivityView.handlerEditRemarkSuccess(msg);
                break;
        }
    }

    @Override
    public void editRemarkFailed(String msg) {
        // Mirrors editRemarkSuccess for the failure path.
        switch (tag) {
            case "mGroupOperateView":
                mGroupOperateView.showProgress(false);
                mGroupOperateView.handlerEditRemarkFailed(msg);
                break;
            case "mGroupMemberActivityView":
                mGroupMemberActivityView.showProgress(false);
                mGroupMemberActivityView.handlerEditRemarkFailed(msg);
                break;
        }
    }
}
