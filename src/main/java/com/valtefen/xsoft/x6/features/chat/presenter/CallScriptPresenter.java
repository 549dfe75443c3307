/*
 * Loads pages of personal, business and standard call scripts for a chat contact and feeds them to
 * one ICallScriptView. getParams builds the shared request map from the page, type and contact.
 * Each of the three list methods sends that map to its own endpoint on the IO scheduler, showing
 * progress on subscribe and hiding it before reporting on the main thread. All three report
 * through the same handleCallScript and handleCallScriptFailed callbacks, so the callback alone
 * does not tell the view which list answered. Subscriptions are registered under getPersonalList,
 * getBusinessList and getStandardList.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.PageEntity;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.valtefen.xsoft.x6.features.chat.ui.i.ICallScriptView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 话术Presenter
 * @note 个人、业务、标准话术列表
 */
public class CallScriptPresenter extends BaseModel {
    private ICallScriptView mView;

    public CallScriptPresenter(ICallScriptView view) {
        this.mView = view;
    }

    /**
     * Builds the query from page, a fixed size of 20, type, and the contact's identity. For a
     * BaseUser with uid 7 on page 2 the map holds page=2, size=20, type, uid=7 and an empty
     * groupid. For a UserGroup, uid is empty and groupid is the group's id.
     */
    private Map<String, Object> getParams(int page, long type, Contacts contacts) {
        Map<String, Object> map = new HashMap<>(5);
        map.put("page", page);
        map.put("size", 20);
        map.put("type", type);
        if (contacts instanceof BaseUser) {//查询单人的列表
            map.put("uid", ((BaseUser) contacts).getUid());
            map.put("groupid", "");
        } else if (contacts instanceof UserGroup) {//查询群组列表
            map.put("uid", "");
            map.put("groupid", contacts.getId());
        }
        return map;
    }

    /**
     * 获取个人话术列表
     * @param page
     * @param tab
     * @param contacts
     */
    public void getPersonalCallScriptList(int page, long tab, Contacts contacts) {
        // The tab argument becomes the type entry of the request.
        Map<String, Object> map = getParams(page, tab, contacts);
        Subscription subscription = AppRetrofitFactory.getApiService().getPersonalCallScriptList(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<CallScript>>() {
                    @Override
                    public void onResponse(ArrayList<CallScript> element, String message) {
                        mView.showProgress(false);
                        // Personal results arrive as a plain ArrayList and are passed straight
                        // through.
                        mView.handleCallScript(element);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        mView.handleCallScriptFailed(message);
                    }
                });
        putCall("getPersonalList", subscription);
    }

    /**
     * 获取业务话术列表
     *
     * @param page
     * @param tab
     * @param contacts
     */
    public void getBusinessCallScriptList(int page, long tab, Contacts contacts) {
        Map<String, Object> map = getParams(page, tab, contacts);
        Subscription subscription = AppRetrofitFactory.getApiService().getBusinessCallScriptList(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<CallScript>>() {
                    @Override
                    public void onResponse(ArrayList<CallScript> element, String message) {
                        mView.showProgress(false);
                        // Business results share this shape and this callback with the personal
                        // list.
                        mView.handleCallScript(element);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        mView.handleCallScriptFailed(message);
                    }
                });
        putCall("getBusinessList", subscription);
    }

    /**
     * 获取标准话术列表
     *
     * @param page
     * @param tab
     * @param contacts
     */
    public void getStandardCallScriptList(int page, long tab, Contacts contacts) {
        Map<String, Object> map = getParams(page, tab, contacts);
        Subscription subscription = AppRetrofitFactory.getApiService().getStandardCallScriptList(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<PageEntity<CallScript>>() {
                    // The standard endpoint returns a PageEntity wrapper rather than a bare list.
                    @Override
                    public void onResponse(PageEntity<CallScript> element, String message) {
                        mView.showProgress(false);
                        // Only the wrapper's data reaches the view; a null wrapper becomes a null
                        // list instead of throwing.
                        mView.handleCallScript(element == null ? null : element.getData());
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        mView.handleCallScriptFailed(message);
                    }
                });
        putCall("getStandardList", subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
