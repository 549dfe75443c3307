package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * Loads the undispatched customers page by page and their categories.
 */
public interface IDispatchWorkersPresenter extends IBasePresenter {
    void getUnDispatchWorkersList(Integer page, String keyword);

    void getNext(Integer page, String keyword);

    void getDispatchCategaryList();
}
