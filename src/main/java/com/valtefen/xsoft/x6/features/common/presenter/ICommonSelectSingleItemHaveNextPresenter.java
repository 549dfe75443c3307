package com.valtefen.xsoft.x6.features.common.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * Loads the items of the single-choice list.
 */
public interface ICommonSelectSingleItemHaveNextPresenter extends IBasePresenter {

    void getWorkerType();
}
