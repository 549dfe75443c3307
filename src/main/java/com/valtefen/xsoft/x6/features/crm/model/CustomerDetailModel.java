/*
 * Loads and changes the data behind the customer detail screen: the customer's team, operation
 * log, departments, positions, the users of a position, permissions and follow state. Each method
 * builds a parameter map and starts either a Retrofit Call with enqueue or an RxJava Observable
 * chain. It stores that request through putCall under a method-specific key and reports the
 * outcome to the one listener given to the constructor, with a success and a failure callback per
 * request. Two chains reshape the server data first: loadTeam flattens team classes into one mixed
 * list, and loadUserList tags users with an initial letter, sorts them and also emits the distinct
 * letters. onDestroy runs the base cleanup and then drops the listener.
 */
package com.valtefen.xsoft.x6.features.crm.model;

import android.text.TextUtils;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.UserPosition;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.crm.MyCustomerPermission;
import com.valtefen.xsoft.x6.entity.crm.OperationLog;
import com.valtefen.xsoft.x6.entity.crm.TeamList;
import com.valtefen.xsoft.x6.entity.crm.TeamMemberClass;
import com.valtefen.xsoft.x6.entity.crm.TeamResponse;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailPresenter;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.valtefen.xsoft.x6.utils.UserLetterComparator;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.android.common.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 客户详情
 *
 */

public class CustomerDetailModel extends BaseModel implements ICustomerDetailModel {
    /**
     * Receives every result and failure of this model; set in the constructor and cleared in
     * onDestroy.
     */
    private ICustomerDetailPresenter.OnCustomerDetailListener mListener;

    public CustomerDetailModel(ICustomerDetailPresenter.OnCustomerDetailListener listener) {
        this.mListener = listener;
    }

    /**
     * Fetches the team of customerId, turns the TeamResponse into a TeamList and hands it to
     * onLoadTeam; any failure in the chain goes to onLoadTeamFailed.
     */
    @Override
    public void loadTeam(long customerId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("customer_id", customerId);

        putCall("loadTeam", AppRetrofitFactory.getApiService().getTeamDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .map(new Func1<HttpResponse<TeamResponse>, HttpResponse<TeamList>>() {
                    // This map follows observeOn(mainThread), so the reshaping runs on the main
                    // thread. Status and message are always copied into the new response, but its
                    // data stays null when the server sent no TeamResponse.
                    @Override
                    public HttpResponse<TeamList> call(HttpResponse<TeamResponse> response) {
                        TeamResponse teamResponse = response.getData();// 客户团队对象
                        TeamList teamList = new TeamList();// 需要传递的对象
                        HttpResponse<TeamList> result = new HttpResponse<>();// 需要返回的对象
                        result.setStatus(response.getStatus());
                        result.setMsg(response.getMsg());

                        if (teamResponse != null) {
                            // 群组
                            UserGroup group = new UserGroup();
                            // The group fields are copied one by one from the response, with the
                            // member count used as the group's child count.
                            group.setName(teamResponse.getGroupName());
                            group.setChildCount(teamResponse.getMemberCount());
                            group.setId(teamResponse.getGroupId());
                            group.setEmGroupId(teamResponse.getEmGroupId());
                            group.setLogo(teamResponse.getGroupLogo());
                            group.setType(teamResponse.getGroupType());
                            group.setIs_delete_group(teamResponse.getIs_delete_group());

                            // Raw list because it mixes TeamMemberClass headers, the claimer and
                            // TeamMember rows in display order.
                            ArrayList members = new ArrayList<>();// 所有数据源
                            ArrayList<TeamMemberClass> allMembers = teamResponse.getMembers();
                            if (allMembers != null) {
                                for (TeamMemberClass tmc : allMembers) {
                                    List<TeamMember> tempMembers = tmc.getMembers(); // 某个分类框下的所有人员
                                    // A class is skipped only when it has no members and no
                                    // department name, and it is not the "营销类" class, which is
                                    // always kept so the claimer has a place. Example: a "营销类"
                                    // class with members A and B, a second class with no members
                                    // and an empty department name, and claimer C give [营销类
                                    // header, C, A, B].
                                    if ((tempMembers == null || tempMembers.size() == 0) && TextUtils.isEmpty(tmc.getDepartmentName()) && !tmc.getTeamClass().equals("营销类")) {
                                        continue;
                                    }
                                    // 标题
                                    members.add(tmc);

                                    // 认领人
                                    if (tmc.getTeamClass().equals("营销类") && teamResponse.getClaimer() != null) {
                                        // The claimer goes right after the "营销类" header, ahead of
                                        // that class's own members.
                                        members.add(teamResponse.getClaimer());
                                    }

                                    // 成员信息
                                    if (tempMembers != null) {
                                        members.addAll(tempMembers);
                                    }

                                    // Once its members are copied into the flat list, the header's
                                    // nested list is cleared, so each TeamMember appears only as
                                    // its own row.
                                    tmc.setMembers(null);
                                }
                            }

                            // Besides the flat list, TeamList also gets the group, and the claimer
                            // and team lord as separate fields.
                            teamList.setGroup(group);
                            teamList.setData(members);
                            teamList.setClaimer(teamResponse.getClaimer());
                            teamList.setLord(teamResponse.getTeamLord());

                            result.setData(teamList);
                        }

                        return result;
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<TeamList>() {
                    @Override
                    public void onResponse(TeamList data, String info) {
                        mListener.onLoadTeam(data);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mListener.onLoadTeamFailed(errorMsg);
                    }
                }));
    }

    /**
     * Asks the server to give the customer to newSaleManUid within departmentId. The raw response
     * data goes to onSaleManChangeSuccess and the error message to onSaleManChangeFailed.
     */
    @Override
    public void changeSaleman(long customerId, long newSaleManUid, long departmentId) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("customer_id", customerId);
        params.put("new_sale_man_uid", newSaleManUid);
        params.put("department_id", departmentId);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().SalemanChange(params);
        putCall("changeSaleman", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String info) {
                mListener.onSaleManChangeSuccess(data);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                mListener.onSaleManChangeFailed(errorMsg);
            }
        });
    }

    /**
     * Loads the operation log of customerId and passes it unchanged to onLoadOperationLog.
     */
    @Override
    public void loadOperationLog(long customerId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("customer_id", customerId);
        Call<HttpResponse<OperationLog>> call = AppRetrofitFactory.getApiService().getOperationLog(params);
        putCall("loadOperationLog", call);
        call.enqueue(new OnHttpResponseListener<OperationLog>() {
            @Override
            public void onResponse(OperationLog data, String info) {
                mListener.onLoadOperationLog(data);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                mListener.onLoadOperationLogFailed(errorMsg);
            }
        });
    }

    /**
     * Takes no parameters; the department list goes unchanged to onDepartment.
     */
    @Override
    public void loadDepartment() {
        Call<HttpResponse<ArrayList<Department>>> call = AppRetrofitFactory.getApiService().getDepartment();
        putCall("loadDepartment", call);
        call.enqueue(new OnHttpResponseListener<ArrayList<Department>>() {
            @Override
            public void onResponse(ArrayList<Department> data, String info) {
                mListener.onDepartment(data);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                mListener.onDepartmentFailed(errorMsg);
            }
        });
    }

    /**
     * Sends type and customerId and passes the returned positions to onLoadPosition.
     */
    @Override
    public void loadPosition(String type, long customerId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("type", type);
        params.put("customer_id", customerId);

        Call<HttpResponse<ArrayList<UserPosition>>> call = AppRetrofitFactory.getApiService().getUserPositionList(params);
        putCall("loadPosition", call);
        call.enqueue(new OnHttpResponseListener<ArrayList<UserPosition>>() {
            @Override
            public void onResponse(ArrayList<UserPosition> data, String info) {
                mListener.onLoadPosition(data);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                mListener.onLoadPositionFailed(errorMsg);
            }
        });
    }

    /**
     * Loads the users of one position and emits two results in order: first the letter-tagged,
     * sorted user list through onLoadUserList, then the distinct letters through onPinyin.
     * Tagging, sorting and letter collection run on the computation scheduler, and listener calls
     * run on the main thread.
     */
    @Override
    public void loadUserList(long positionId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("postion_id", positionId);

        putCall("loadUserList", AppRetrofitFactory.getApiService().getTeamUserList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<HttpResponse<ArrayList<TeamMember>>, HttpResponse<ArrayList<TeamMember>>>() {
                    @Override
                    public HttpResponse<ArrayList<TeamMember>> call(HttpResponse<ArrayList<TeamMember>> response) {
                        ArrayList<TeamMember> teamMembers = response.getData();
                        // A missing or empty list passes through untouched, so no letters are set
                        // and the letter step later emits an empty list.
                        if (teamMembers == null || teamMembers.isEmpty()) {
                            return response;
                        }

                        // Names whose pinyin does not start with A to Z are grouped under this
                        // tag, and the comparator gets the same tag.
                        String leftTag = "*";
                        for (TeamMember tm : teamMembers) {
                            if (tm != null) {
                                String name = tm.getName();
                                if (!TextUtils.isEmpty(name)) {
                                    // The first character of the upper-case pinyin becomes the
                                    // index letter: a name with pinyin "ZHANGSAN" gets "Z", while
                                    // one whose pinyin starts with a digit or a symbol gets "*".
                                    // Null members and members with an empty name keep whatever
                                    // letter they had.
                                    String letter = HanziToPinyin.getPinYinUpperCase(name);
                                    String l = letter.substring(0, 1);
                                    if (!l.matches("[A-Z]")) {
                                        l = leftTag;
                                    }
                                    tm.setLetter(l.substring(0, 1));
                                }
                            }
                        }

                        UserLetterComparator comparator = new UserLetterComparator(leftTag);
                        // The response's own list is sorted in place, so the same sorted list is
                        // both delivered to the screen and scanned for letters.
                        Collections.sort(teamMembers, comparator);

                        return response;
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<HttpResponse<ArrayList<TeamMember>>>() {
                    @Override
                    public void call(HttpResponse<ArrayList<TeamMember>> teamMembers) {
                        // The user list is delivered only when the status is 1; doOnNext passes
                        // the response on to the letter step either way.
                        if (teamMembers.getStatus() == 1) {
                            mListener.onLoadUserList(teamMembers.getData());
                        }
                    }
                })

                .observeOn(Schedulers.computation())
                .map(new Func1<HttpResponse<ArrayList<TeamMember>>, HttpResponse<ArrayList<String>>>() {
                    @Override
                    public HttpResponse<ArrayList<String>> call(HttpResponse<ArrayList<TeamMember>> response) {
                        ArrayList<TeamMember> teamMembers = response.getData();
                        ArrayList<String> data = new ArrayList<>();

                        // Each letter is collected once, in the order of the sorted list; letters
                        // A, A, C and * give [A, C, *].
                        if (teamMembers != null && !teamMembers.isEmpty()) {
                            for (TeamMember tm : teamMembers) {
                                if (!data.contains(tm.getLetter())) {
                                    data.add(tm.getLetter());
                                }
                            }
                        }

                        // Status and message are carried over unchanged, and the letter list
                        // replaces the user list as data.
                        return new HttpResponse<ArrayList<String>>(response.getStatus(), response.getMsg(), data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<String>>() {
                    @Override
                    public void onResponse(ArrayList<String> data, String info) {
                        mListener.onPinyin(data);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        // Errors anywhere in the chain, including the request itself, end here and
                        // are reported as a user list failure.
                        mListener.onLoadUserListFailed(errorMsg);
                    }
                }));

    }

    /**
     * Assigns departmentId to the team class className of the customer. Both outcomes go to
     * onSetDepartment: true with the server info on success, false with the error message on
     * failure.
     */
    @Override
    public void setDepartment(long customerId, String className, long departmentId) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("customer_id", customerId);
        params.put("class", className);
        params.put("department_id", departmentId);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().setDepartment(params);
        putCall("setDepartment", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String info) {
                mListener.onSetDepartment(true, info);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                mListener.onSetDepartment(false, errorMsg);
            }
        });
    }

    /**
     * Adds user uid to the customer's team with the given position, department and class. The
     * outcome goes to onAddTeamUser as a flag and a message.
     */
    @Override
    public void addTeamUser(long customerId, long positionId, long departmentId, long uid, String className) {
        Map<String, Object> params = new HashMap<>(5);
        params.put("customer_id", customerId);
        params.put("position_id", positionId);
        params.put("department_id", departmentId);
        params.put("uid", uid);
        params.put("class", className);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().addTeamMember(params);
        // Stored under the key "addTeamMember", which differs from the method name.
        putCall("addTeamMember", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String info) {
                mListener.onAddTeamUser(true, info);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                // An error callback with errorCode 0 is reported as success with the fixed text
                // "操作成功", so the screen handles it like a normal add.
                if (errorCode == 0) {
                    mListener.onAddTeamUser(true, "操作成功");
                } else {
                    mListener.onAddTeamUser(false, errorMsg);
                }
            }
        });
    }

    /**
     * Removes user uid in positionId from the customer's team; onDeleteMember gets true with the
     * info text or false with the error message.
     */
    @Override
    public void deleteMember(long customerId, long uid, long positionId) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("customer_id", customerId);
        params.put("uid", uid);
        params.put("position_id", positionId);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().deleteTeamMember(params);
        putCall("deleteMember", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String info) {
                mListener.onDeleteMember(true, info);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                mListener.onDeleteMember(false, errorMsg);
            }
        });
    }

    /**
     * Request on the io scheduler, result on the main thread; the MyCustomerPermission goes to
     * onGetCustomerPermission.
     */
    @Override
    public void getCustomerPermission(long customerId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("customer_id", customerId);
        putCall("getCustomerPermission", AppRetrofitFactory.getApiService().getCustomerPermission(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<MyCustomerPermission>() {
                    @Override
                    public void onResponse(MyCustomerPermission data, String info) {
                        mListener.onGetCustomerPermission(data);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mListener.onGetCustomerPermissionFailed(errorMsg);
                    }
                }));
    }

    /**
     * 关注/取消关注
     */
    @Override
    public void concernedCustomer(long customerId, byte type) {
        // type is sent as a byte. On success the returned data string, not the info text, is what
        // onConcerned receives with true.
        Map<String, Object> params = new HashMap<>(2);
        params.put("customer_id", customerId);
        params.put("type", type);
        putCall("concernedCustomer", AppRetrofitFactory.getApiService().concernedCustomer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<String>() {
                    @Override
                    public void onResponse(String data, String info) {
                        mListener.onConcerned(true, data);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mListener.onConcerned(false, errorMsg);
                    }
                }));

    }

    /**
     * The base class cleanup runs first, then the listener reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }
}
