package com.valtefen.xsoft.x6.features.my.ui.i;

import com.valtefen.xsoft.x6.entity.UserDetail;
import com.android.common.mvp.IBaseView;

/**
 * Another user's detail with the "don't look at their dynamics" switch.
 */
public interface IUserDetailMoreView extends IBaseView {

    void handleForbiddenDynamic(boolean success, String message);

    void handleUserDetail(UserDetail userDetail);

    void handleUserDetailFailed(String message);

    void showProgressDialog(boolean show);
}
