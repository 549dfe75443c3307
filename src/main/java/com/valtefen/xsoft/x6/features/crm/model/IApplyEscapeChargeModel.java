/*
 * Declares loading the apply types and submitting an apply request given as a field map.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

import java.util.Map;

public interface IApplyEscapeChargeModel extends IBaseModel {
    void getApplyTypeEscape();

    void submitApplyEscape(Map<String, Object> requestInfo);
}
