/*
 * Hosts CRM web pages in a WebView that has a JavaScript bridge. The static factories build an
 * absolute URL from the base HTTP address, a path and query parameters, and store it under "data".
 * They also store the toolbar title under "title" and, for customer pages, the Customer under
 * "user". setupView registers a SimpleJsListener and then, on an IO thread, loads the logged-in
 * user, employee name and CRM permissions into the bridge and syncs cookies. Only after that does
 * it load the URL on the main thread, so the page's first requests carry the session. Activity
 * results and resume events are passed on to the bridge.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.PhoneRecordsDBUtil;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;
import com.valtefen.xsoft.x6.http.OkHttpCookie;
import com.valtefen.xsoft.x6.listener.SimpleJsListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网页
 */
public class CrmWebViewFragment extends WebViewFragment {

    /**
     * Bridge between the page script and the app. It is created in setupView and used by
     * onActivityResult, onResume and onDestroy.
     */
    private SimpleJsListener mJsListener;

    /**
     * Holds the cookie-sync chain so onDestroy can cancel it before loadUrl runs on a destroyed
     * fragment.
     */
    private Subscription mSubscription;

    /**
     * 进入CRM业务详情页
     *
     * @param desc 拼接在基础地址后的路径
     */
    public static Intent newCustomerIntent(Context context, String title, String desc, Customer customer) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelable("user", customer);

        // addPathSegments splits desc on '/', so "crm/detail" becomes two segments. The customer's
        // ID is added as the customerID query parameter.
        HttpUrl url = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                .addPathSegments(desc)
                .addQueryParameter("customerID", String.valueOf(customer.getId()))
                .build();
        bundle.putString("data", url.toString());

        return WebViewBrowserActivity.newIntent(context, CrmWebViewFragment.class, bundle);
    }

    /**
     * 进入CRM业务详情页
     *
     * @param desc 拼接在基础地址后的路径
     */
    public static Intent newCustomerIntent(Context context, String title, String desc, Customer customer, int logType) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelable("user", customer);

        // Same as the four-argument version with one extra parameter; for example, logType 3
        // appends logType=3.
        HttpUrl url = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                .addPathSegments(desc)
                .addQueryParameter("customerID", String.valueOf(customer.getId()))
                .addQueryParameter("logType", String.valueOf(logType))
                .build();
        bundle.putString("data", url.toString());

        return WebViewBrowserActivity.newIntent(context, CrmWebViewFragment.class, bundle);
    }

    /**
     * 自定义表单页面
     */
    public static Intent IntentDefinedFormIntent(Context context, String title, String desc, int formId, Customer customer) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelable("user", customer);

        // form_id is added before customerID, so it comes first in the query string.
        HttpUrl url = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                .addPathSegments(desc)
                .addQueryParameter("form_id", String.valueOf(formId))
                .addQueryParameter("customerID", String.valueOf(customer.getId()))
                .build();
        bundle.putString("data", url.toString());
        return WebViewBrowserActivity.newIntent(context, CrmWebViewFragment.class, bundle);
    }

    /**
     * 帮助中心通过直接传URL地址,而不经过拼接
     *
     * @param context Context
     * @param title   未使用
     * @param url     直接打开的URL地址
     * @return Intent
     */
    public static Intent newHelpCenterIntent(Context context, String title, String url) {
        // No title is stored, so onCreate passes null to setTitle. The URL opens exactly as given,
        // without the base address.
        Bundle bundle = new Bundle();
        bundle.putString("data", url);

        return WebViewBrowserActivity.newIntent(context, CrmWebViewFragment.class, bundle);
    }

    public static Intent newIntent(Context context, String title, String desc) {

        // Passes no query parameters, so the URL is the base address plus desc.
        return newIntent(context, title, desc, (Map<String, String>) null);

    }

    public static Intent newIntent(Context context, String title, HttpUrl url) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // A null url stores null under "data", and setupView later passes that null to loadUrl.
        bundle.putString("data", url != null ? url.toString() : null);
        return WebViewBrowserActivity.newIntent(context, CrmWebViewFragment.class, bundle);
    }

    /**
     * 消息中,进入详情
     *
     * @param context    Context
     * @param title      toolbar title
     * @param id         消息ID
     * @param businessId 业务ID, 大于0时传递
     * @return 消息详情Intent
     */
    public static Intent newMessageIntent(Context context, String title, long id, long businessId) {
        Map<String, String> params = new HashMap<>(2);
        params.put("id", String.valueOf(id));
        // Example: id 12 with businessId 0 gives only id=12; businessId 7 also adds businessid=7.
        if (businessId > 0) {
            params.put("businessid", String.valueOf(businessId));
        }

        String desc = "H5/#/tell/message";
        return newIntent(context, title, desc, params);
    }

    /**
     * 新建/编辑客户
     *
     * @param context      Context
     * @param title        标题
     * @param customerId   客户ID
     * @param customerType 客户类型
     * @return Intent
     */
    public static Intent newAddOrEditCustomerIntent(Context context, String title, long customerId, String customerType) {

        Map<String, String> params = new HashMap<>(3);
        // Example: customerId 0 gives an empty customer_id and operate_type=add; customerId 55
        // gives customer_id=55 and operate_type=edit.
        params.put("customer_id", customerId > 0 ? String.valueOf(customerId) : "");
        params.put("operate_type", customerId > 0 ? "edit" : "add");
        params.put("customer_type", customerType);

        String desc = "H5/#/crm/add";
        return newIntent(context, title, desc, params);
    }

    public static Intent newIntent(Context context, String title, String desc, Map<String, String> params) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);

        // 拼接URL地址
        HttpUrl.Builder urlBuilder = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments(desc);
        if (params != null) {
            // Query parameters follow HashMap iteration order, not the order in which callers put
            // the entries.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        bundle.putString("data", urlBuilder.build().toString());
        return WebViewBrowserActivity.newIntent(context, CrmWebViewFragment.class, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getArguments().getString("title"));
    }

    @Override
    public void setupView() {

        final Customer user = getArguments().getParcelable("user");
        // These overrides send script callbacks, activity launches and pull-to-refresh toggles
        // back to this fragment, so activity results arrive at onActivityResult here.
        mJsListener = new SimpleJsListener(getBaseActivity(), user) {
            @Override
            public void onExecuteCallback(String function, String arg) {

                CrmWebViewFragment.this.executeJavascript(function, arg);
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode) {

                CrmWebViewFragment.this.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onRefreshEnabled(boolean enabled) {

                CrmWebViewFragment.this.setRefreshEnabled(enabled);
            }
        };
        addJavascriptInterface(mJsListener);

        // 同步cookie,这一步操作应该不在UI线程中执行
        mSubscription = Observable.just(mJsListener)
                .map(new Func1<SimpleJsListener, Object>() {
                    @Override
                    public Object call(SimpleJsListener jsListener) {
                        // When no one is logged in, nothing is queried or synced, and the page
                        // loads without session data.
                        if (AppPreference.getInstance().isLogin()) {

                            // 查询数据库
                            Employee employee = DaoHelper.getBusinessEmployeeDao().queryByBusinessId(UserPreference.getInstance().getBusinessId());
                            User loginUser = DaoHelper.getUserDao().getLoginUser();
                            if (employee != null) {
                                // The employee record for the current business supplies the
                                // display name; without one, the user keeps its stored name.
                                loginUser.setEmployeeName(employee.getName());
                            }

                            jsListener.setLoginUser(loginUser);
                            jsListener.setCrmPermission(DaoHelper.getCrmPermissionsDao().queryAll());

                            // 同步cookie
                            OkHttpCookie.syncWebViewCookies(getContext());
                        }
                        // The emitted value is ignored; the map step exists only for its side
                        // effects on the IO thread.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                        // The URL is read from the arguments when the result is delivered, not
                        // captured earlier.
                        String url = getArguments().getString("data");
                        loadUrl(url);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passed on after super so the bridge can finish requests it started through
        // startActivityForResult.
        mJsListener.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mSubscription != null) {
            // Cancels a pending sync so the main-thread loadUrl never runs after the fragment is
            // destroyed.
            mSubscription.unsubscribe();
        }

        if (mJsListener != null) {
            mJsListener.onDestory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before uploading, so each call-button press triggers one upload of
        // incomplete phone records on return.
        if (mJsListener != null && mJsListener.isClickCallBtn()) {
            mJsListener.setClickCallBtn(false);
            PhoneRecordsDBUtil.updateNotCompleteDataThenUpload(getActivity());
        }
    }
}
