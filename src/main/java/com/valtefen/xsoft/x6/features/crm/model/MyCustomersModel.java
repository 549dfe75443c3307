/*
 * Loads the customer list and the stage options, and deletes or returns customers. Each action
 * uses an enqueued Retrofit call registered with putCall under the method's name. The three public
 * loadCustomerList overloads all lead into one private builder, which turns the filters into a
 * request map and fills -1 for unset statuses. Results go to the listener passed at construction.
 * Delete and return report a success flag plus the server's description or error message, while a
 * failed list load also passes the isUnauthorized flag.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.PageEntity;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.features.crm.presenter.IMyCustomersPresenter;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MyCustomersModel extends BaseModel implements IMyCustomersModel {
    private IMyCustomersPresenter.OnCustomerListListener mListener;

    public MyCustomersModel(IMyCustomersPresenter.OnCustomerListListener listener) {
        mListener = listener;
    }

    /**
     * Address-only search. All filters are null, so every status key is sent as -1, member and
     * owner are sent as null, and no stages key is added.
     */
    @Override
    public void loadCustomerList(String address, long preCustomerId, int page) {
        loadCustomerList(address, null, null, null, null, preCustomerId, page);
    }

    @Override
    public void loadCustomerList(long preCustomerId, int page) {
        // Unfiltered load that delegates with an empty address, so it ends in the same all -1
        // request as an address search.
        loadCustomerList("", preCustomerId, page);
    }

    @Override
    public void loadCustomerList(ArrayList<CustomerStatus> status, ArrayList<CustomerStatus> stages, String member, String owner, long preCustomerId, int page) {
        // Filtered load with an empty address. A non-null status list must hold at least seven
        // entries, as the builder below reads them by position.
        loadCustomerList("", status, stages, member, owner, preCustomerId, page);
    }

    @Override
    public void loadStages() {
        Call<HttpResponse<ArrayList<CustomerStatus>>> call = AppRetrofitFactory.getApiService().getCrmCustomerStages();
        putCall("loadStages", call);

        call.enqueue(new OnHttpResponseListener<ArrayList<CustomerStatus>>() {
            @Override
            public void onResponse(ArrayList<CustomerStatus> stages, String resultDesc) {
                mListener.onLoadStages(stages);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
                mListener.onLoadStagesFailed(msg);
            }
        });
    }

    @Override
    public void delete(long customerId) {
        Map<String, Object> entity = new HashMap<>(1);
        entity.put("customer_id", customerId);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().deleteMyCustomer(entity);
        putCall("delete", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String resultDesc) {
                // Success carries the server's result description. The failure path reuses the
                // same callback with false and the error message.
                mListener.onDelete(true, resultDesc);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
                mListener.onDelete(false, msg);
            }
        });
    }

    @Override
    public void returnCustomer(long customerId, String content) {
        Map<String, Object> entity = new HashMap<>(1);
        entity.put("customer_id", customerId);
        entity.put("content", content);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().returnMyCustomer(entity);
        putCall("returnCustomer", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String resultDesc) {
                // Same shape as delete: one callback whose boolean tells success from failure,
                // followed by the description or the error text.
                mListener.onReturnCustomer(true, resultDesc);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
                mListener.onReturnCustomer(false, msg);
            }
        });
    }

    /**
     * Builds the list request from pre_customer_id, address, member, owner, a fixed size of 20,
     * seven status keys and optionally the stage names.
     */
    private void loadCustomerList(String address, ArrayList<CustomerStatus> status, ArrayList<CustomerStatus> stages, String member, String owner, long preCustomerId, int page) {
        Map<String, Object> entity = new HashMap<>(8);
        entity.put("address", address);
        entity.put("pre_customer_id", preCustomerId);
        entity.put("member", member);
        entity.put("owner", owner);
        entity.put("size", 20);
        // status is read by fixed position: index 0 visit, 1 earnest, 2 measure, 3 design, 4
        // contract, 5 construct and 6 archive. A non-null list shorter than seven makes get throw
        // IndexOutOfBoundsException. A null list sends -1 for all seven keys.
        entity.put("visit_status", (status == null ? -1 : status.get(0).getStatus()));
        entity.put("earnest_status", (status == null ? -1 : status.get(1).getStatus()));
        entity.put("measure_status", (status == null ? -1 : status.get(2).getStatus()));
        entity.put("design_status", (status == null ? -1 : status.get(3).getStatus()));
        entity.put("contract_status", (status == null ? -1 : status.get(4).getStatus()));
        entity.put("construct_status", (status == null ? -1 : status.get(5).getStatus()));
        entity.put("is_archive", (status == null ? -1 : status.get(6).getStatus()));
        // Stages are sent by name only, so two stages named "A" and "B" become ["A", "B"]. A null
        // or empty list leaves the stages key out entirely rather than sending an empty list.
        if (stages != null && !stages.isEmpty()) {
            ArrayList<String> stageNames = new ArrayList<>(stages.size());
            for (CustomerStatus s : stages) {
                stageNames.add(s.getName());
            }
            entity.put("stages", stageNames);
        }
        Call<HttpResponse<PageEntity<Customer>>> call = AppRetrofitFactory.getApiService().getCustomerList(entity);
        putCall("loadCustomerList", call);
        call.enqueue(new OnHttpResponseListener<PageEntity<Customer>>() {
            @Override
            public void onResponse(PageEntity<Customer> data, String resultDesc) {
                // A null page body reaches the listener as null rather than as an empty list.
                mListener.onLoad(data == null ? null : data.getData());
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int resultCode) {
                // isUnauthorized is passed through unchanged. The other failure handlers in
                // this class pass only the message.
                mListener.onLoadCustomerFailed(msg, isUnauthorized);
            }
        });
    }

}
