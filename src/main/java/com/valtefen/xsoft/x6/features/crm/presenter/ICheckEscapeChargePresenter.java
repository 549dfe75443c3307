package com.valtefen.xsoft.x6.features.crm.presenter;

import com.android.common.mvp.IBasePresenter;

import java.util.Map;

/**
 * Loads an escape approval and agrees, refuses or adds an approver.
 */
public interface ICheckEscapeChargePresenter extends IBasePresenter {
    void getApplyDetail(long applyId, long uid);

    void addApproval(Map<String, Object> addPersonMap);

    void agreeApply(Map<String, Object> agreeMap);

    void refuseApply(Map<String, Object> refuseMap);
}
