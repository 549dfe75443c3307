/*
 * Backs a screen for handing a team or a group to a new owner. loadGroupDetail fetches a group and
 * tags each member with an index letter: a star for the current owner, otherwise a letter derived
 * from the name. It sorts the members, gives the group to the view, then builds the list of
 * distinct letters for the view's index. changeTeamLord and changeGroupLord send the transfer
 * requests and both report through the view's handleChangeTeamLord. Each subscription is
 * registered with BaseModel under a key, and onDestroy runs the base teardown before dropping the
 * view.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChangeTeamLordView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.valtefen.xsoft.x6.utils.UserLetterComparator;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.android.common.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChangeTeamLordPresenter extends BaseModel {

    private IChangeTeamLordView mView;

    public ChangeTeamLordPresenter(IChangeTeamLordView view) {
        this.mView = view;
    }

    /**
     * 加载单个群详情
     *
     * @param groupId 群id
     */
    public void loadGroupDetail(long groupId) {

        HashMap<String, Long> map = new HashMap<>(1);
        map.put("groupid", groupId);

        Observable<HttpResponse<Group>> callNetWork = AppRetrofitFactory.getApiService().getGroupDetail(map);
        // The request runs on io. Tagging and sorting run on computation, and the view gets the
        // group on main. The letter list is then built on computation, and the letters are
        // delivered on main.
        Subscription call = callNetWork.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<HttpResponse<Group>, HttpResponse<Group>>() {
                    @Override
                    public HttpResponse<Group> call(HttpResponse<Group> contactsGroupHttpResponse) {

                        // A status of 0 is treated as failure throughout this chain; such a
                        // response passes through untouched.
                        if (0 != contactsGroupHttpResponse.getStatus()) {

                            Group contactGroup = contactsGroupHttpResponse.getData();
                            // A missing group or member list leaves the response as it came, with
                            // nothing tagged.
                            if (null == contactGroup){
                                return contactsGroupHttpResponse;
                            }
                            ArrayList<GroupMember> members = contactGroup.getMembers();
                            if (null == members){
                                return contactsGroupHttpResponse;
                            }
                            GroupMember groupMember;
                            for (int i = 0, num = members.size(); i < num; i++) {
                                groupMember = members.get(i);
                                // The owner is found by comparing each member's uid with the
                                // group's lordId. With lordId 7 and members 7 and 9, only uid 7
                                // gets the star; uid 9 gets a letter from its name.
                                if (contactGroup.getLordId() == groupMember.getUid()) {
                                    groupMember.setLetter("☆");
                                } else {
                                    // HanziToPinyin.getUpperCase builds the letter from the
                                    // member's name, with "#" passed as the second argument.
                                    groupMember.setLetter(HanziToPinyin.getUpperCase(groupMember.getName(), "#"));
                                }
                            }

                            UserLetterComparator letterComparator = new UserLetterComparator("☆");
                            // The sort works in place on the Group's own member list, so the view
                            // and the letter step below both see the sorted order.
                            Collections.sort(members, letterComparator);
                        }
                        return contactsGroupHttpResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<HttpResponse<Group>>() {
                    @Override
                    public void call(HttpResponse<Group> groupHttpResponse) {
                        if (null != groupHttpResponse
                                && 0 != groupHttpResponse.getStatus()) {
                            Group contactGroup = groupHttpResponse.getData();
                            mView.handleMemberList(contactGroup);
                        }
                    }
                })
                //读取字母列表数据
                .observeOn(Schedulers.computation())
                .map(new Func1<HttpResponse<Group>, HttpResponse<ArrayList<String>>>() {
                    @Override
                    public HttpResponse<ArrayList<String>> call(HttpResponse<Group> call) {

                        // A null response is passed on as null rather than wrapped.
                        if (null == call) {
                            return null;
                        }

                        //如果请求群成员不成功直接返回对象
                        HttpResponse<ArrayList<String>> newResponse =
                                new HttpResponse<>(call.getStatus(), call.getMsg());
                        // The new response copies the original status and message, so a failed
                        // load keeps its status and carries no letters.
                        if (0 == call.getStatus()) {
                            return newResponse;
                        }

                        //如果群对象可用
                        Group group = call.getData();
                        if (null == group) {
                            return newResponse;
                        }

                        //成员列表
                        ArrayList<GroupMember> members2 = group.getMembers();
                        if (null == members2) {
                            return newResponse;
                        }

                        //读取字母列表
                        ArrayList<String> letters = new ArrayList<>();
                        GroupMember member;
                        for (int i = 0, num = members2.size(); i < num; i++) {
                            member = members2.get(i);

                            if (!letters.contains(member.getLetter())) {
                                letters.add(member.getLetter());
                            }
                        }

                        newResponse.setData(letters);
                        return newResponse;
                    }
                })
                //处理字母列表
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<String>>() {
                    @Override
                    public void onResponse(ArrayList<String> letters, String errorMsg) {
                        // The letters are handed over before the progress indicator is hidden; a
                        // failed load hides it the same way.
                        mView.handleLetters(letters);
                        mView.showProgress(false);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mView.handleLoadMembersFailed(errorMsg);
                        mView.showProgress(false);
                    }
                });
        putCall("loadGroupDetail", call);
    }

    /**
     * 转让团队主
     *
     * @param teamId 团队id
     * @param toUid  新团队主id
     */
    public void changeTeamLord(final long teamId, final long toUid) {
        // The team id is sent as "id" and the new owner as "uid".
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", teamId);
        map.put("uid", toUid);
        Subscription subscription = AppRetrofitFactory.getApiService().changeTeamLord(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgressDialog(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object response, String errorMsg) {
                        // A team transfer reports success with an empty message. The group
                        // transfer reports a fixed success text, and both share the same view
                        // method.
                        mView.handleChangeTeamLord(true, "");
                        mView.showProgressDialog(false);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mView.handleChangeTeamLord(false, errorMsg);
                        mView.showProgressDialog(false);
                    }
                });
        // Each of the three requests uses its own key, so they are stored separately in BaseModel.
        putCall("changeTeamLord", subscription);
    }

    /**
     * 更换群主
     *
     * @param groupId     群id
     * @param newOwnerUid 新群主id
     */
    public void changeGroupLord(long groupId, long newOwnerUid) {
        HashMap<String, Long> map = new HashMap<>(2);
        map.put("groupid", groupId);
        map.put("newowner", newOwnerUid);
        // The group transfer uses keys "groupid" and "newowner", unlike the team transfer's "id"
        // and "uid".
        Subscription subscription = AppRetrofitFactory.getApiService().changeOwner(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgressDialog(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object response, String errorMsg) {
                        mView.handleChangeTeamLord(true, "转让群主成功");
                        mView.showProgressDialog(false);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int errorCode) {
                        mView.handleChangeTeamLord(false, errorMsg);
                        mView.showProgressDialog(false);
                    }
                });
        putCall("changeOwner", subscription);
    }


    @Override
    public void onDestroy() {
        // Base teardown runs first, then the view reference is dropped.
        super.onDestroy();
        mView = null;
    }
}
