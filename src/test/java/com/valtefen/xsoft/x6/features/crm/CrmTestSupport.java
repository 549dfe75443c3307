package com.valtefen.xsoft.x6.features.crm;

import com.android.common.entity.HttpResponse;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.crm.CrmResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * For the CRM tests, on top of AppTestSupport: a seeded user of business 1 with the CRM
 * permissions of the user's role cached (as the CRM tab leaves them). 张伟 is the business's
 * admin; 李娜 sells.
 */
public final class CrmTestSupport {

    private CrmTestSupport() {
    }

    /** Logs the user in to business 1 and caches the CRM permissions of the user's role. */
    public static void login(String phone) {
        AppTestSupport.login(phone, 1);
        Map<String, String> type = new HashMap<>();
        type.put("type", "2");
        HttpResponse<CrmResponse> roles = AppRetrofitFactory.getApiService().getCrmPermissions(type).toBlocking().first();
        DaoHelper.getCrmPermissionsDao().deleteAll();
        DaoHelper.getCrmPermissionsDao().createOrUpdateInTx(roles.getData().getRoleTree());
    }
}
