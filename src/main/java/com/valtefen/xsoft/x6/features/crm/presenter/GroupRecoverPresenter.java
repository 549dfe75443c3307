/*
 * Recovers a group by id: the presenter shows progress and asks GroupRecoverModel, which it builds
 * with itself as the OnGroupRecoverListener. On either callback it hides progress before passing
 * success, or the error message, to the view.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.features.crm.listener.OnGroupRecoverListener;
import com.valtefen.xsoft.x6.features.crm.model.GroupRecoverModel;
import com.valtefen.xsoft.x6.features.crm.model.IGroupRecoverModel;
import com.valtefen.xsoft.x6.features.crm.ui.i.IGroupRecoverView;

public class GroupRecoverPresenter implements IGroupRecoverPresenter, OnGroupRecoverListener {

    private IGroupRecoverView mView;
    private IGroupRecoverModel mModel;

    public GroupRecoverPresenter(IGroupRecoverView view) {
        this.mView = view;
        // Passing this makes the model report back through onRecoverGroupSuccess and
        // onRecoverGroupFailed.
        this.mModel = new GroupRecoverModel(this);
    }

    @Override
    public void recoverGroupById(long groupId) {
        mView.showProgress(true);
        mModel.recoverGroupById(groupId);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRecoverGroupSuccess() {
        mView.showProgress(false);
        mView.handlerRecoverGroupSuccess();
    }

    @Override
    public void onRecoverGroupFailed(String errorMsg) {
        mView.showProgress(false);
        mView.handlerRecoverGroupFailed(errorMsg);
    }
}
