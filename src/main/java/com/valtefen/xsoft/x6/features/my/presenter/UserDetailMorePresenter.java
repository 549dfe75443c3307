/*
 * Relays requests from the view to UserDetailMoreModel: loading another user's detail,
 * notLookTaDynamic and lookTaDynamic. The model's results come back through the listener methods
 * implemented here. Loading uses the inline progress, while the two dynamic requests share the
 * progress dialog, which onForbiddenDynamic closes for both. onDestroy drops both references.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.entity.UserDetail;
import com.valtefen.xsoft.x6.features.my.model.IUserDetailMoreModel;
import com.valtefen.xsoft.x6.features.my.model.UserDetailMoreModel;
import com.valtefen.xsoft.x6.features.my.ui.i.IUserDetailMoreView;

public class UserDetailMorePresenter implements IUserDetailMorePresenter, IUserDetailMorePresenter.OnUserDetailMoreListener {

    private IUserDetailMoreView moreView;
    private IUserDetailMoreModel model;

    public UserDetailMorePresenter(IUserDetailMoreView moreView) {
        this.moreView = moreView;
        // This object is registered as the model's listener, so the model's results arrive in the
        // callbacks below.
        model = new UserDetailMoreModel(this);
    }

    @Override
    public void getUserDetail(long userId) {
        moreView.showProgress(true);
        model.loadUserDetail(userId);
    }

    @Override
    public void notLookTaDynamic(long userId) {
        moreView.showProgressDialog(true);
        model.notLookTaDynamic(userId);
    }

    @Override
    public void lookTaDynamic(long userId) {
        moreView.showProgressDialog(true);
        model.lookTaDynamic(userId);
    }

    @Override
    public void onForbiddenDynamic(boolean success, String message) {
        moreView.showProgressDialog(false);
        moreView.handleForbiddenDynamic(success, message);
    }

    @Override
    public void onLoadUserDetail(UserDetail userDetail) {
        moreView.showProgress(false);
        moreView.handleUserDetail(userDetail);
    }

    @Override
    public void onLoadUserDetailFailed(String message) {
        moreView.showProgress(false);
        moreView.handleUserDetailFailed(message);
    }

    @Override
    public void onDestroy() {
        // The null check keeps a repeated onDestroy from failing, since the second call finds
        // model already null.
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        moreView = null;
    }
}
