package com.valtefen.xsoft.x6.features.dynamic.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * The "more" actions of a feed row: delete a dynamic, hide an author's dynamics.
 */
public interface IDynamicMorePresenter extends IBasePresenter {
    void deleteDynamic(long id);

    void notLookTaDynamic(long userId);

    interface OnDynamicMoreListener {
        void onDeleteDynamic(boolean isSuccess, String msg);

        void onNotLookTaDynamic(boolean isSuccess, String msg);
    }
}
