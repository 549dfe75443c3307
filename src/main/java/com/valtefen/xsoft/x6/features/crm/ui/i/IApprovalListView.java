package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.crm.ApprovalList;

/**
 * A page of the approval list.
 */
public interface IApprovalListView extends IBaseView {
    void handleSuccess(ApprovalList approvalList);

    void handleFailed(String msg);
}
