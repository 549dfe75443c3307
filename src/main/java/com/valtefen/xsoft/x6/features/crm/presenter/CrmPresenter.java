/*
 * Builds the CRM home menu from the server's permission tree and fetches counters.
 * loadCrmPermissions fetches the tree and then, on an I/O thread, replaces the locally stored
 * permissions. It reads the bundled crm XML menu and keeps only entries whose permission appears
 * somewhere in the tree, filling each with name, icon, layout, target class and a summary with its
 * count filled in. getPermissions forwards the raw response instead, and getCounts fetches
 * per-user counters. Each subscription goes into mCall and to putCall under the method's name.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.entity.crm.CrmPermissions;
import com.valtefen.xsoft.x6.entity.crm.CrmResponse;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICrmView;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.google.gson.internal.LinkedTreeMap;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CrmPresenter extends BaseModel {
    private ICrmView mView;
    /**
     * Holds only the most recently started request. Each method also hands its subscription to
     * putCall under its own name.
     */
    private Subscription mCall;
    /**
     * Used only to read the bundled crm XML resource in onCall.
     */
    private Context mContext;

    private final static String FORMAT_SUMMARY = "在这可以处理未%1$s项目(%2$d)";
    private final static String FORMAT_FEEDBACK = "在这可以处理待反馈项目(%1$d)";

    public CrmPresenter(Context context, ICrmView view) {
        this.mView = view;
        this.mContext = context;
    }

    public void loadCrmPermissions() {
        Map<String, String> params = new HashMap<>(1);
        params.put("type", "2");

        mCall = AppRetrofitFactory.getApiService().getCrmPermissions(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<CrmResponse>, HttpResponse<ArrayList<CrmItem>>>() {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public HttpResponse<ArrayList<CrmItem>> call(HttpResponse<CrmResponse> response) {
                        return CrmPresenter.this.onCall(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<CrmItem>>() {
                    @Override
                    public void onResponse(ArrayList<CrmItem> crmItems, String message) {
                        mView.showProgress(false);
                        mView.handleCrmPermissions(crmItems);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int status) {
                        mView.showProgress(false);
                        mView.handleCrmPermissionsFailed(message);
                    }
                });

        putCall("loadCrmPermissions", mCall);
    }

    public void getPermissions() {
        Map<String, String> params = new HashMap<>(1);
        params.put("type", "2");
        // Sends the same request as loadCrmPermissions, but the response reaches the view as is,
        // with no local storage and no menu building. The map step returns its input unchanged.
        mCall = AppRetrofitFactory.getApiService().getCrmPermissions(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .map(new Func1<HttpResponse<CrmResponse>, HttpResponse<CrmResponse>>() {
                    @Override
                    public HttpResponse<CrmResponse> call(HttpResponse<CrmResponse> crmResponseHttpResponse) {
                        return crmResponseHttpResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<CrmResponse>() {
                    @Override
                    public void onResponse(CrmResponse crmResponse, String s) {
                        mView.showProgress(false);
                        mView.handlerGetCrmResponse(crmResponse);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int errorCode) {
                        mView.showProgress(false);
                        mView.handlerGetCrmResponseFailed("");
                    }
                });

        putCall("getPermissions", mCall);
    }

    public void getCounts() {
        // Counters are requested for the logged-in user id read from preferences.
        long userId = AppPreference.getInstance().getLoginUserId();
        Map<String, Long> params = new HashMap<>();
        params.put("user_id", userId);

        mCall = AppRetrofitFactory.getApiService().getCounts(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object object, String s) {
                        // The body is typed as Object, so Gson delivers a JSON object as a
                        // LinkedTreeMap. The cast therefore requires the body to be a JSON object.
                        LinkedTreeMap stringIntegerLinkedTreeMap = (LinkedTreeMap) object;
                        mView.handlerGetCountsSuccess(stringIntegerLinkedTreeMap);
                        mView.showProgress(false);
                    }

                    @Override
                    public void onErrorResponse(String message, boolean isUnauthorized, int errorCode) {
                        mView.handlerGetCountsFailed(message);
                        mView.showProgress(false);
                    }
                });

        putCall("getCounts", mCall);
    }

    /**
     * Depth-first search of the permission tree for a node whose funcPath equals key, descending
     * into each node's children. A null key counts as found, so menu items with no permission
     * attribute are always kept. Example: tree [A "p/a" with child B "p/b"] and key "p/b": A
     * misses, its children are searched, B matches, and the result is true. An empty list gives
     * false.
     */
    private boolean contains(ArrayList<CrmPermissions> crmPermissions, String key) {
        if (key == null)
            return true;
        for (CrmPermissions crmPermission : crmPermissions) {
            if (key.equals(crmPermission.getFuncPath()))
                return true;
            ArrayList<CrmPermissions> childList = crmPermission.getFuncChildes();
            if (childList != null) {
                boolean contain = contains(childList, key);
                if (contain)
                    return true;
            }
        }
        return false;
    }

    @SuppressLint("DefaultLocale")
    private HttpResponse<ArrayList<CrmItem>> onCall(HttpResponse<CrmResponse> crmResponseHttpResponse) {
        DaoHelper.getCrmPermissionsDao().deleteAll();
        CrmResponse crmResponse = crmResponseHttpResponse.getData();
        int status = crmResponseHttpResponse.getStatus();
        ArrayList<CrmItem> crmItems = null;
        if (status == 1 && crmResponse != null) {
            ArrayList<CrmPermissions> roleTree = crmResponse.getRoleTree();
            if (roleTree == null || roleTree.isEmpty()) {
                return new HttpResponse<>(crmResponseHttpResponse.getStatus(), crmResponseHttpResponse.getMsg(), null);
            }
            // The tree is stored in one transaction before parsing, and a later parse error does
            // not undo it.
            DaoHelper.getCrmPermissionsDao().createOrUpdateInTx(roleTree);

            // The capacity is only a starting size: the list holds XML menu entries, not tree
            // nodes, and may end up larger or smaller.
            crmItems = new ArrayList<>(roleTree.size());
            HashMap<String, Integer> counts = crmResponse.getCounts();

            XmlResourceParser crmPermissions = mContext.getResources().getXml(R.xml.crm);
            try {
                // Pull-parser loop that walks events until END_DOCUMENT. It acts only on start
                // tags named item; every other event just advances.
                int event = crmPermissions.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    String tag = crmPermissions.getName();
                    if (crmPermissions.getEventType() == XmlPullParser.START_TAG) {
                        if ("item".equals(tag)) {
                            CrmItem crmItem = new CrmItem();
                            String permission = crmPermissions.getAttributeValue(null, "permission");
                            boolean contain = contains(roleTree, permission);
                            // Items whose permission is not in the tree are skipped. next() must
                            // be called here because continue bypasses the advance at the bottom
                            // of the loop; without it the loop would never end.
                            if (!contain) {
                                event = crmPermissions.next();
                                continue;
                            }
                            crmItem.setName(crmPermissions.getAttributeValue(null, "name"));
                            crmItem.setPermission(permission);
                            // icon falls back to 0 and layout to list_crm_item when the attribute
                            // is absent.
                            crmItem.setIcon(crmPermissions.getAttributeResourceValue(null, "icon", 0));
                            crmItem.setLayout(crmPermissions.getAttributeResourceValue(null, "layout", R.layout.list_crm_item));
                            crmItem.setPath(crmPermissions.getAttributeValue(null, "path"));
                            String className = crmPermissions.getAttributeValue(null, "class");
                            if (!StringUtils.isNullOrEmpty(className)) {
                                // The class attribute is loaded by name. An unknown class throws,
                                // which ends parsing in the catch below with only the items added
                                // so far.
                                crmItem.setClazz(Class.forName(className));
                            }
                            String summary = crmPermissions.getAttributeValue(null, "summary");
                            if (summary != null) {
                                // The summary is a format string filled with the counter for the
                                // item's alias, or 0 when the counts or the alias entry are
                                // missing. Example: summary "(%d)" with counts {a: 5} and alias
                                // "a" gives "(5)".
                                int count = getCount(counts, crmPermissions.getAttributeValue(null, "alias"));
                                crmItem.setSummary(String.format(summary, count));
                            }

                            crmItems.add(crmItem);
                        }
                    }
                    event = crmPermissions.next();
                }
            } catch (Exception e) {
                Log.w("CrmPresenter", "解析xml异常", e);
            }
            // Closes the parser after normal completion and after a caught exception.
            crmPermissions.close();
        }
        return new HttpResponse<>(crmResponseHttpResponse.getStatus(), crmResponseHttpResponse.getMsg(), crmItems);
    }

    /**
     * Returns the counter for an alias. Gives 0 for a null map, or when the alias, including a
     * null alias, has no entry.
     */
    private int getCount(HashMap<String, Integer> counts, String key) {
        if (counts == null)
            return 0;
        Integer count = counts.get(key);
        return count != null ? count : 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
