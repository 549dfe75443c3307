/*
 * Declares the approval calls: add, load one apply's detail by customer and apply id, agree, and
 * refuse.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

import java.util.Map;

public interface ICheckEscapeChargeModel extends IBaseModel  {
    void addApproval(Map<String, Object> requestInfo);

    void getApplyDetail(long customerId, long applyId);

    void agreeApply(Map<String, Object> requestInfo);

    void refuseApply(Map<String, Object> requestInfo);
}
