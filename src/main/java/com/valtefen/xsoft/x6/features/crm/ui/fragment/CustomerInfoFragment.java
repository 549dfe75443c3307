/*
 * Shows a customer's detail page in the CRM web view and adds native behaviour around it.
 * createArgs builds the bundle that onCreate and the web view base class read: the customer, a
 * type string, a title and a page URL carrying the customer's ids. Only the "customer" type gets
 * an edit menu. Selecting it hands PermissionAspect a closure that runs onOptionsItemSelectedBody,
 * and the aspect's boolean result is returned. A RESULT_OK coming back reloads the page through
 * onRefresh.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.OperationLog;
import com.valtefen.xsoft.x6.features.crm.PermissionAspect;
import com.valtefen.xsoft.x6.features.crm.PermissionCheck;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerRecordActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 客户信息
 */
@NBSInstrumented
public class CustomerInfoFragment extends CrmWebViewFragment {
    public static final String TYPE_MY_CUSTOMER = "customer";
    public static final String TYPE_SEA_CUSTOMER = "sea";
    public static final String TYPE_CHAT_CLAIM = "claim";

    /**
     * Filled on the first menu selection by reflection and then shared by every instance.
     */
    private static Annotation permissionCheckAnnotation;
    /**
     * Set once in the static initializer and reused for the join point built on each selection.
     */
    private static JoinPoint.StaticPart onOptionsItemSelectedPart = null;

    Customer mCustomer;
    String mType;

    static {
        initJoinPoints();
    }

    /**
     * Describes the public onOptionsItemSelected(MenuItem item) returning boolean, the method the
     * per-call join points refer to.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CustomerInfoFragment.java", CustomerInfoFragment.class);
        onOptionsItemSelectedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onOptionsItemSelected",
                        "com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerInfoFragment", "android.view.MenuItem", "item", "",
                        "boolean"), 109);
    }

    /**
     * The "customer" type is the one for which onCreate turns the edit menu on.
     */
    public static Intent newMyCustomerIntent(Context context, Customer customer) {
        return WebViewBrowserActivity.newIntent(context, CustomerInfoFragment.class, createArgs(context, customer, TYPE_MY_CUSTOMER));
    }

    /**
     * The "claim" type gets no edit menu, and its URL names the type operate_type instead of
     * customer_type.
     */
    public static Intent newClaimIntent(Context context, Customer customer) {
        return WebViewBrowserActivity.newIntent(context, CustomerInfoFragment.class, createArgs(context, customer, TYPE_CHAT_CLAIM));
    }

    /**
     * The query key depends on the type: "claim" adds operate_type=claim, while any other type,
     * such as "customer", adds customer_type=customer. The customer's id and business id are
     * always added to the page path under BASE_HTTP_URL.
     */
    public static Bundle createArgs(Context context, Customer customer, String customerType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", customer);
        bundle.putString("type", customerType);
        bundle.putString("title", context.getString(R.string.title_activity_customer_detail));
        bundle.putString("data", AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("static/H5/crm_customer_detail.html")
                .addQueryParameter("customer_id", String.valueOf(customer.getId()))
                .addQueryParameter("businessid", String.valueOf(customer.getBusinessId()))
                .addQueryParameter(!TYPE_CHAT_CLAIM.equals(customerType) ? "customer_type" : "operate_type", customerType)
                .build().toString());
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are assumed to come from createArgs; a fragment created without them fails
        // here.
        mCustomer = getArguments().getParcelable("user");
        mType = getArguments().getString("type");
        //带有编辑按钮的菜单
        setHasOptionsMenu(TYPE_MY_CUSTOMER.equals(mType));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit, menu);
    }

    /**
     * Static so the closure can call it with the fragment passed in. Only the edit item opens the
     * edit screen, with request code 1. Every item still ends with the base class's handling,
     * whose result is returned.
     */
    static final boolean onOptionsItemSelectedBody(CustomerInfoFragment fragment, MenuItem item, JoinPoint point) {
        if (item.getItemId() == R.id.menu_edit) {
            Intent intent = CrmWebViewFragment.newAddOrEditCustomerIntent(fragment.getContext(), fragment.getString(R.string.title_activity_edit_customer), fragment.mCustomer.getId(), TYPE_MY_CUSTOMER);
            fragment.startActivityForResult(intent, 1);
        }
        return fragment.superOnOptionsItemSelected(item);
    }

    // 通过 PermissionAspect 校验权限后再执行菜单处理
    @PermissionCheck("/m/customer/update")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each call builds a join point with this fragment as target and the item as argument, and
        // packs {fragment, item, point} as the closure state that onOptionsItemSelectedBody is
        // later called with.
        try {
            NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
            JoinPoint point = Factory.makeJP(onOptionsItemSelectedPart, this, this, item);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] state = {this, item, point};
            ProceedingJoinPoint proceedingPoint = new OnOptionsItemSelectedClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionCheckAnnotation;
            // The annotation is looked up by reflection only while the cache is empty; later calls
            // reuse it.
            if (annotation == null) {
                annotation = CustomerInfoFragment.class.getDeclaredMethod("onOptionsItemSelected", MenuItem.class)
                        .getAnnotation(PermissionCheck.class);
                permissionCheckAnnotation = annotation;
            }
            boolean result = Conversions.booleanValue(aspect.permissionCheckMethod(proceedingPoint,
                    (PermissionCheck) annotation));
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            return result;
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves unchanged, although this method
            // declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns true for every URL, so the WebView never loads a followed link itself. A
     * customerRecord.html link opens the native record screen with an empty OperationLog, and
     * other links go to the base class, whose result is dropped.
     */
    @Override
    public boolean onShouldOverrideUrlLoading(WebView view, String url) {
        // 拦截客户记录页面跳转
        if (url.contains("customerRecord.html")) {
            OperationLog operateLog = new OperationLog();
            Intent intent = CustomerRecordActivity.newIntent(getContext(), mCustomer.getId(), operateLog);
            startActivity(intent);
        } else {
            super.onShouldOverrideUrlLoading(view, url);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the page, including request 1 from the edit
        // screen.
        if(resultCode==Activity.RESULT_OK){
            onRefresh();
        }
    }

    // 不经包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type lets callers write throw rethrow(t) so
        // their code path visibly ends.
        throw (T) thrown;
    }

    /**
     * A static method cannot call super, so this gives onOptionsItemSelectedBody access to the
     * base class's menu handling.
     */
    private boolean superOnOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
