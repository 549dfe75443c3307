/*
 * Presenter contract for loading a user's detail and for notLookTaDynamic and lookTaDynamic, with
 * a listener for the model's results.
 */
package com.valtefen.xsoft.x6.features.my.presenter;

import com.valtefen.xsoft.x6.entity.UserDetail;
import com.android.common.mvp.IBasePresenter;

public interface IUserDetailMorePresenter extends IBasePresenter {

    void getUserDetail(long userId);

    void notLookTaDynamic(long userId);

    void lookTaDynamic(long userId);

    interface OnUserDetailMoreListener {

        /**
         * A single callback serves both notLookTaDynamic and lookTaDynamic.
         */
        void onForbiddenDynamic(boolean success, String message);

        void onLoadUserDetail(UserDetail userDetail);

        void onLoadUserDetailFailed(String message);
    }
}
