package com.valtefen.xsoft.x6.features.crm.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.ApplyDetail;
import com.valtefen.xsoft.x6.entity.ApplyInfo;
import com.valtefen.xsoft.x6.entity.ApplyPerson;
import com.valtefen.xsoft.x6.features.crm.presenter.OnCheckEscapeChargeListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * Holds each operation's call under its own key. Only a repeat of the same operation cancels a
 * pending call.
 */
public class CheckEscapeChargeModel implements ICheckEscapeChargeModel {
    private static final String TAG = "CheckEscapeChargeModel";
    private OnCheckEscapeChargeListener mListener;
    private Map<String, Call> calls;

    public CheckEscapeChargeModel(OnCheckEscapeChargeListener mListener) {
        this.mListener = mListener;
        this.calls = new HashMap<>(3);
    }

    @Override
    public void getApplyDetail(long approvalId, long businessId){
        Map<String, Long> info = new HashMap<>(1);
        info.put("approval_id",approvalId);
        info.put("businessid", businessId);
        Call<HttpResponse<ApplyInfo>> call = AppRetrofitFactory.getApiService().getApplyDetail(info);
        put("getApplyDetail", call);
        call.enqueue(new OnHttpResponseListener<ApplyInfo>() {
            @Override
            public void onResponse(ApplyInfo info, String message) {
                // Only the first detail is used. Its applicant fields come from the first element
                // of getApplyPersons, so that list must not be empty whenever details are present.
                if (info.getApplyDetail()!=null){
                    ApplyDetail detail=info.getApplyDetail().get(0);
                    ArrayList<ApplyPerson> applyPeoples=new ArrayList<>();
                    // The applicant is shown as the first entry of the approval chain
                    ApplyPerson person=new ApplyPerson();
                    person.setApproverName(info.getApplyPersons().get(0).getApplicantName());
                    person.setLogo(info.getApplicantLogo());
                    // The applicant row's time is the application's creation time, not an approval
                    // time.
                    person.setApprovalTime(info.getApplyDetail().get(0).getCreateTime());
                    // Status "-1" is set only on this added applicant row. Server entries keep
                    // their own status.
                    person.setApprovalStatus("-1");
                    person.setApproverId(info.getApplyPersons().get(0).getApplicantId());
                    applyPeoples.add(person);
                    // Approvers follow the applicant in server order, so the list has one more
                    // entry than getApplyPersons. For example, 3 approvers give 4 rows.
                    applyPeoples.addAll(info.getApplyPersons());
                    detail.setDetails(applyPeoples);
                    mListener.getApplyDetailSuccess(detail);
                }else {
                    // A response without details still counts as success, so the listener must
                    // accept a null detail.
                    mListener.getApplyDetailSuccess(null);
                }
            }


            @Override
            public void onErrorResponse(String errMsg, boolean isUnauthorized, int errCode) {
                mListener.getApplyDetailFailed(errMsg);
            }
        });
    }

    @Override
    public void addApproval(Map<String, Object> map) {
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().getAddApprover(map);
        // Each method has its own key, so calls of different kinds can run at the same time.
        put("addApproval", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                mListener.getAddPersonSuccess(message);
            }

            @Override
            public void onErrorResponse(String errMsg, boolean isUnauthorized, int errCode) {
                mListener.getAddPersonFailed(errMsg);
            }
        });
    }

    @Override
    public void agreeApply(Map<String, Object> map) {
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().getAgreeApply(map);
        put("agreeApply", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                mListener.getAgreeApplySuccess(message);
            }

            @Override
            public void onErrorResponse(String errMsg, boolean isUnauthorized, int errCode) {
                mListener.getAgreeApplyFailed(errMsg);
            }
        });
    }

    @Override
    public void refuseApply(Map<String, Object> map) {
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().getRefuseApply(map);
        put("refuseApply", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                mListener.getRefuseApplySuccess(message);
            }

            @Override
            public void onErrorResponse(String errMsg, boolean isUnauthorized, int errCode) {
                mListener.getRefuseApplyFailed(errMsg);
            }
        });
    }


    // Cancels any pending call stored under the same key before storing the new one
    private void put(String key, Call call) {
        Call preCall = calls.get(key);
        if (preCall != null) {
            preCall.cancel();
        }
        calls.put(key, call);
    }
    /**
     * Cancels every stored call, empties the map, then releases the listener so no callback
     * reaches it.
     */
    @Override
    public void onDestroy() {
        Set<Map.Entry<String, Call>> entries = calls.entrySet();
        for (Map.Entry<String, Call> entry : entries) {
            Call call = entry.getValue();
            if (call != null) {
                call.cancel();
            }
        }
        calls.clear();
        mListener = null;
    }
}
