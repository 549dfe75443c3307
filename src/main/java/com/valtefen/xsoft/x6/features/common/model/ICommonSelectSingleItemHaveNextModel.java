package com.valtefen.xsoft.x6.features.common.model;

import com.android.common.mvp.IBaseModel;

/**
 * Requests the items of the single-choice list.
 */
public interface ICommonSelectSingleItemHaveNextModel extends IBaseModel {

    void getWorkerType();
}
