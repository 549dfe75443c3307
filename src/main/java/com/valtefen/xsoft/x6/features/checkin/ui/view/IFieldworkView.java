package com.valtefen.xsoft.x6.features.checkin.ui.view;

import com.valtefen.xsoft.x6.entity.crm.CardRecords;
import com.valtefen.xsoft.x6.entity.crm.FieldworkRecord;
import com.android.common.mvp.IBaseView;

/**
 * View callbacks for one employee's field-work records and work-site cards of a month.
 */
public interface IFieldworkView extends IBaseView {

    void handleFieldwork(FieldworkRecord record);

    void handleFieldworkFailed(String cause);

    void handlerGetCardRecordsSuccess(CardRecords records);

    void handlerGetCardRecordsFailed(String cause);
}
