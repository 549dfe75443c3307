/*
 * Declares one call that loads workers filtered by a work type string.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.android.common.mvp.IBaseModel;

public interface IChoiceWorkerModel extends IBaseModel {

    void GetWorkersByWorkerType(String workType);

}
