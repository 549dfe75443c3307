/*
 * Callbacks a view implements to receive CRM permission items, a CrmResponse and a map of counts,
 * each paired with a failure callback that carries a message.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.entity.crm.CrmResponse;
import com.android.common.mvp.IBaseView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public interface ICrmView extends IBaseView {
    void handleCrmPermissions(ArrayList<CrmItem> crmItems);
    void handleCrmPermissionsFailed(String msg);

    void handlerGetCrmResponse(CrmResponse response);
    void handlerGetCrmResponseFailed(String msg);

    /**
     * Counts arrive as Double values in a Gson LinkedTreeMap keyed by string.
     */
    void handlerGetCountsSuccess(LinkedTreeMap<String, Double> countMap);
    void handlerGetCountsFailed(String msg);

}
