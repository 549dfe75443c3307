package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

/**
 * Loads the workers of a work type.
 */
public interface IChoiceWorkerPresenter extends IBasePresenter {
    void GetWorkersByWorkerType(String categoryCode);
}
