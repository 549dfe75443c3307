/*
 * Paired success and failure callbacks for four approval calls; the detail load returns an
 * ApplyDetail, the others only a message.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.entity.ApplyDetail;

/**
 * Results of the escape approval calls.
 */
public interface OnCheckEscapeChargeListener {
    void getApplyDetailSuccess(ApplyDetail applyDetail);

    void getApplyDetailFailed(String msg);

    void getAgreeApplySuccess(String msg);

    void getAgreeApplyFailed(String msg);

    void getRefuseApplySuccess(String msg);

    void getRefuseApplyFailed(String msg);

    void getAddPersonSuccess(String msg);

    void getAddPersonFailed(String msg);
}
