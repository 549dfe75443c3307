/*
 * Sends group-management requests (delete a group, add or remove members, edit group info or a
 * member's nickname, transfer ownership) and user or group lookups to the API service, then
 * reports each outcome to a listener. The constructor used decides which of the two listeners
 * exists. Most operations report to the group-operate listener, loadGroupDetail reports to
 * whichever listener is set, and getUserInfo reports only to the avatar listener. Call-based
 * requests are enqueued; Rx requests do their work on the I/O scheduler and deliver on the main
 * thread. Each handle is registered with putCall under the operation's name.
 */
package com.valtefen.xsoft.x6.features.contacts.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.UserDetail;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.features.chat.model.IGetChatAvatarModel;
import com.valtefen.xsoft.x6.features.chat.presenter.OnGetChatAvatarListener;
import com.valtefen.xsoft.x6.features.contacts.presenter.OnGroupOperateListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class GroupOperateModel extends BaseModel implements IGroupOperateModel,
        IGetChatAvatarModel{

    private static final String TAG = "GroupOperateModel";

    private OnGroupOperateListener mListener;

    private OnGetChatAvatarListener mAvatarListener;

    private Map<String, Call> calls;

    /**
     * Sets only the group-operate listener and leaves mAvatarListener null; getUserInfo reports to
     * the avatar listener, so it needs the other constructor.
     */
    public GroupOperateModel(OnGroupOperateListener listener) {
        mListener = listener;
        calls = new HashMap<>(3);
    }

    /**
     * Sets only the avatar listener and leaves mListener null; this form serves getGroupAvatar and
     * getUserInfo, whose results go to the avatar callbacks.
     */
    public GroupOperateModel(OnGetChatAvatarListener avatarListener) {
        mAvatarListener = avatarListener;
        calls = new HashMap<>(3);
    }

    @Override
    public void delGroup(long id) {
        Map<String, Long> map = new HashMap<>(1);
        // The group is identified by the "groupid" key, which delMember, loadGroupDetail,
        // updateGroupInfo, addMember, modRemark and changeOwner also use; changeServerOwner uses
        // "id" instead.
        map.put("groupid", id);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().delGroup(map);
        // The handle is passed to BaseModel's putCall keyed by the operation name, the same
        // pattern every request method here follows.
        putCall("delGroup", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String msg) {
                // The server's message text is passed to the listener unchanged, not a local
                // string.
                mListener.delGroupSuccess(msg);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                mListener.delGroupFailed(msg);
            }
        });
    }

    @Override
    public void delMember(long groupid, long uid) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("groupid", groupid);
        map.put("uid", uid);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().delMember(map);
        putCall("delMember", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String msg) {
                mListener.delMemberSuccess(msg);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                mListener.delMemberFailed(msg);
            }
        });
    }

    @Override
    public void loadGroupDetail(long id) {
        Map<String, Long> map = new HashMap<>(1);
        map.put("groupid", id);
        putCall("loadGroupDetail", AppRetrofitFactory.getApiService().getGroupDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Group>() {

                    @Override
                    public void onResponse(Group group, String msg) {
                        // The group-operate listener takes priority when set; otherwise the avatar
                        // listener receives the group, which is how getGroupAvatar obtains its
                        // result through this shared request.
                        if (mListener != null)
                            mListener.getGroupDetailSuccess(group);
                        else if (mAvatarListener != null)
                            mAvatarListener.onGetGroupAvatarSuccess(group);
                    }

                    @Override
                    public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                        // Failures follow the same priority as success, so each caller gets the
                        // failure callback that matches its listener type.
                        if (mListener != null)
                            mListener.getGroupDetailFailed(msg);
                        else if (mAvatarListener != null)
                            mAvatarListener.onGetGroupAvatarFailed(msg);
                    }
                })
        );
    }

    @Override
    public void updateGroupInfo(Group group) {
        Map<String, Object> map = new HashMap<>(1);
        // The id, name and description all come from the passed Group, so the caller must fill in
        // every field it wants kept.
        map.put("groupid", group.getId());
        map.put("gname", group.getName());
        map.put("desc", group.getDesc());
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().updateGroupInfo(map);
        putCall("updateGroupInfo", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String msg) {
                mListener.updateGroupInfoSuccess(msg);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                mListener.updateGroupInfoFailed(msg);
            }
        });
    }

    @Override
    public void addMember(Group group) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("groupid", group.getId());
        // The member list is sent as whatever object group.getUsers() returns; no conversion
        // happens here.
        map.put("users", group.getUsers());
        // A company value of -1 or 0 means no company: for company 0 the map holds "company" with
        // a null value, and for company 42 it holds 42.
        if (group.getCompany() == -1 || group.getCompany() == 0) {
            map.put("company", null);
        } else {
            map.put("company", group.getCompany());
        }
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().addGroupMember(map);
        putCall("addMember", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String msg) {
                mListener.addMemberSuccess(msg);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                mListener.addMemberFailed(msg);
            }
        });
    }

    @Override
    public void modRemark(long groupid, String nickname, long uid) {
        // The map gets three entries (groupid, nickname, uid) even though it is created with
        // capacity 2.
        Map<String, Object> map = new HashMap<>(2);
        map.put("groupid", groupid);
        map.put("nickname", nickname);
        map.put("uid", uid);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().modMember(map);
        putCall("modRemark", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String msg) {
                mListener.editRemarkSuccess(msg);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                mListener.editRemarkFailed(msg);
            }
        });
    }

    @Override
    public void changeOwner(long groupid, long newOwnerId) {
        Map<String, Long> map = new HashMap<>(2);
        map.put("groupid", groupid);
        map.put("newowner", newOwnerId);
        // Unlike the Call-based methods, this request is an Observable: the network work runs on
        // the I/O scheduler and the listener runs on the main thread.
        putCall("changeOwner", AppRetrofitFactory.getApiService().changeOwner(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object o, String msg) {
                        // A fixed success message is reported instead of the server's msg, and
                        // changeServerOwner uses the same string, so both transfer paths look the
                        // same to the listener.
                        mListener.changeOwnerSuccess("转让群主成功");
                    }

                    @Override
                    public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                        mListener.changeOwnerFailed(msg);
                    }
                }));
    }

    @Override
    public void changeServerOwner(long groupid, long newOwnerId) {
        Map<String, Long> map = new HashMap<>(2);
        // This endpoint takes "id" and "uid" rather than "groupid" and "newowner", yet it reports
        // through the same changeOwner callbacks as changeOwner.
        map.put("id", groupid);
        map.put("uid", newOwnerId);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().changeServerGoupOwner(map);
        putCall("changeServerOwner", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String msg) {
                mListener.changeOwnerSuccess("转让群主成功");
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                mListener.changeOwnerFailed(msg);
            }
        });
    }

    @Override
    public void getUserInfo(long uid) {
        Map<String, Long> map = new HashMap<>(1);
        map.put("uid", uid);
        // Both requests below share one map, so both look up the same uid.
        Observable<HttpResponse<User>> chatUserInfoObservable =
                AppRetrofitFactory.getApiService().getChatUserInfo(map);
        // 获取用户的备注
        Observable<HttpResponse<UserDetail>> chatUserDetailObservable =
                AppRetrofitFactory.getApiService().getChatUserDetail(map);
        // zip waits for both responses and merges them into a single HttpResponse<User>, so the
        // listener gets one result only after both calls have succeeded.
        Observable<HttpResponse<User>> zip = Observable.zip(
                chatUserInfoObservable,
                chatUserDetailObservable,
                new Func2<HttpResponse<User>, HttpResponse<UserDetail>, HttpResponse<User>>() {

                    @Override
                    public HttpResponse<User> call(HttpResponse<User> userHttpResponse, HttpResponse<UserDetail> userDetailHttpResponse) {
                        // 请求好友详情获得备注
                        User user = userHttpResponse.getData();
                        UserDetail detail = userDetailHttpResponse.getData();
                        // The detail's personal user replaces the basic user only when both the
                        // detail and its personal part are present; e.g. basic type 2 plus a
                        // personal record gives the personal record with type set to 2.
                        if (detail != null && detail.getPersonal() != null) {
                            User personal = detail.getPersonal();
                            if (user != null) {
                                personal.setType(user.getType());
                            }
                            userHttpResponse.setData(personal);
                            // After the swap the status comes from the detail response, so the
                            // status check downstream applies to the detail request.
                            userHttpResponse.setStatus(userDetailHttpResponse.getStatus());
                        }
                        // With no usable detail, the basic user response goes through unchanged.
                        return userHttpResponse;
                    }
                });

        putCall("getUserInfo", zip
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<User>() {
                    @Override
                    public void onResponse(User user, String msg) {
                        // The merged user goes to the avatar listener only; the failure handler
                        // below is empty, so a failed lookup produces no callback.
                        mAvatarListener.onGetUserInfoSuccess(user);
                    }

                    @Override
                    public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {

                    }
                }));
    }

    @Override
    public void getGroupAvatar(long groupId) {
        // Reuses loadGroupDetail; the group reaches onGetGroupAvatarSuccess only when this model
        // was built with the avatar listener.
        loadGroupDetail(groupId);
    }

    @Override
    public void getBusinessList() {

    }

    /**
     * Not part of either interface: on success the response's group is written to the local
     * user-group table with insertOrUpdate, and no listener is told.
     */
    public void getContactSchema(long uid) {
        Map<String, Long> map = new HashMap<>(1);
        map.put("uid", uid);
        putCall("getContactSchema", AppRetrofitFactory.getApiService().getContactSchema(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ContactResponse>() {
                    @Override
                    public void onResponse(ContactResponse contactResponse, String msg) {
                        DaoHelper.getUserGroupDao().insertOrUpdate(contactResponse.getGroup());
                    }

                    @Override
                    public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {

                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Only the group-operate listener is cleared here; mAvatarListener keeps its reference.
        super.onDestroy();
        mListener = null;
    }
}
