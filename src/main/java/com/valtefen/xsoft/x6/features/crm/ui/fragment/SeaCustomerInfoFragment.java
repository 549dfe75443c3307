/*
 * Shows a sea-pool customer in a web page and runs edit, delete, distribute and claim actions from
 * the options menu, each guarded by PermissionAspect. Every guarded step is wired alike: a
 * JoinPoint built from a static StaticPart, a closure holding the arguments, and the method's
 * PermissionCheck annotation, looked up once and cached, all go to permissionCheckMethod, while
 * the work sits in a static Body method the closure calls. Menu picks are checked at the call and
 * again inside the action methods. Distribute and claim may first resolve a department, with
 * isDistribute and mEmployee carrying state across callbacks.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.crm.PermissionAspect;
import com.valtefen.xsoft.x6.features.crm.PermissionCheck;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerSeaPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerSeaPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.DispatchCustomerFromSeaListActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.SelectDepartmentActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerSeaView;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class SeaCustomerInfoFragment extends CustomerInfoFragment implements ICustomerSeaView {
    /**
     * onActivityResult tells the three returning screens apart only by these values, so they must
     * stay distinct.
     */
    private static int REQUEST_EMPLOYEE_CODE = 1;// 选择员工请求码
    private static int REQUEST_DEPARTMENT_CODE = 2;// 选择部门请求码
    private static int REQUEST_EDIT_CODE = 3;// 公海池线索菜单编辑

    // Cached @PermissionCheck annotations of the guarded methods
    private static Annotation editCallAnnotation;
    private static Annotation delCallAnnotation;
    private static Annotation disCallAnnotation;
    private static Annotation claimCallAnnotation;
    private static Annotation editExecAnnotation;
    private static Annotation disExecAnnotation;
    private static Annotation disEmployeeExecAnnotation;
    private static Annotation claimExecAnnotation;
    private static Annotation getFromSeaExecAnnotation;
    private static Annotation delExecAnnotation;
    /**
     * Shared by the three call sites that route to disCustomer(Employee): the single-department
     * branch of handlerGetDepartmentSuccess and both distribution branches of onActivityResult.
     */
    private static Annotation disEmployeeCallAnnotation;
    /**
     * Shared by the two call sites that route to getCustomerFromSea: the single-department claim
     * branch and the picked-department claim branch.
     */
    private static Annotation getFromSeaCallAnnotation;

    // Join point descriptions handed to the permission aspect
    private static JoinPoint.StaticPart editCallPart;
    private static JoinPoint.StaticPart delCallPart;
    private static JoinPoint.StaticPart disCallPart;
    private static JoinPoint.StaticPart claimCallPart;
    private static JoinPoint.StaticPart editExecPart;
    private static JoinPoint.StaticPart disExecPart;
    private static JoinPoint.StaticPart disEmployeeExecPart;
    private static JoinPoint.StaticPart claimExecPart;
    private static JoinPoint.StaticPart getFromSeaExecPart;
    private static JoinPoint.StaticPart delExecPart;
    /**
     * Each call site has its own StaticPart even when the called method is the same, so the three
     * disCustomer(Employee) parts and the two getCustomerFromSea parts describe one method each
     * from different callers.
     */
    private static JoinPoint.StaticPart disEmployeeDeptCallPart;
    private static JoinPoint.StaticPart getFromSeaDeptCallPart;
    private static JoinPoint.StaticPart disEmployeeResultCallPart;
    private static JoinPoint.StaticPart disEmployeeDeptResultCallPart;
    private static JoinPoint.StaticPart getFromSeaResultCallPart;

    /**
     * Created in onCreate with this fragment passed in; the Body methods send their requests
     * through it and results come back through the handler methods.
     */
    ICustomerSeaPresenter mPresenter;
    /**
     * Created lazily by showDialogProgress and reused for every later request.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept so onLoadFinished can enable it; null until the options menu has been created.
     */
    private MenuItem moreMenu;
    /**
     * Set false by claimBody and true when a picked employee has department id 0;
     * handlerGetDepartmentSuccess and onActivityResult read it to route a department to
     * disCustomer(Employee) or to getCustomerFromSea.
     */
    private boolean isDistribute = false; //用来判别是在获取部门列表的操作是分配线索还是领取线索
    /**
     * Employee returned by the dispatch list; when it arrives with department id 0, the id is
     * filled in from the department list before distribution.
     */
    private Employee mEmployee;

    static {
        // Builds every StaticPart when the class loads, so they exist before any makeJP call reads
        // them.
        initJoinPoints();
    }

    /**
     * Describes each guarded call or execution site to the AspectJ Factory: kind, method name,
     * declaring type, parameter types and names, and return type. These names and parameter lists
     * must match the real methods, because the aspect receives them as the join point signature.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SeaCustomerInfoFragment.java", SeaCustomerInfoFragment.class);
        editCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("2", "editCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "", "", "", "void"), 84);
        delCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "delCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "", "", "", "void"), 87);
        disEmployeeDeptCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("2", "disCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment",
                "com.valtefen.xsoft.x6.entity.contacts.Employee", "employee", "", "void"), 258);
        getFromSeaDeptCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getCustomerFromSea",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "long", "departmentId", "", "void"),
                260);
        disEmployeeResultCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("2", "disCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment",
                "com.valtefen.xsoft.x6.entity.contacts.Employee", "employee", "", "void"), 278);
        disEmployeeDeptResultCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("2", "disCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment",
                "com.valtefen.xsoft.x6.entity.contacts.Employee", "employee", "", "void"), 291);
        getFromSeaResultCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getCustomerFromSea",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "long", "departmentId", "", "void"),
                293);
        disCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("2", "disCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "", "", "", "void"), 90);
        claimCallPart = factory.makeSJP("method-call",
                factory.makeMethodSig("2", "claimCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "", "", "", "void"), 93);
        editExecPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "editCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "", "", "", "void"), 108);
        disExecPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "disCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "", "", "", "void"), 115);
        disEmployeeExecPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "disCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment",
                "com.valtefen.xsoft.x6.entity.contacts.Employee", "employee", "", "void"), 123);
        claimExecPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "claimCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "", "", "", "void"), 140);
        getFromSeaExecPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCustomerFromSea",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "long", "departmentId", "", "void"),
                148);
        delExecPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delCustomer",
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.SeaCustomerInfoFragment", "", "", "", "void"), 161);
    }

    /**
     * Hosts this fragment inside WebViewBrowserActivity, with arguments built by createArgs for
     * the sea-customer type.
     */
    public static Intent newIntent(Context context, Customer customer) {
        return WebViewBrowserActivity.newIntent(context, SeaCustomerInfoFragment.class, createArgs(context, customer, TYPE_SEA_CUSTOMER));
    }

    /**
     * The presenter must exist before any menu action or Body method runs, and creating it here
     * puts it ahead of the options menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mPresenter = new CustomerSeaPresenter(this);
    }

    /**
     * The more menu starts disabled so no action can be picked before the page has loaded;
     * onLoadFinished enables it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_custome_detail_sea, menu);
        moreMenu = menu.findItem(R.id.menu_more);
        moreMenu.setEnabled(false);
    }

    /**
     * Each known item builds a call join point with this fragment as both caller and target, wraps
     * the matching MenuBody method in a closure and hands both to the permission aspect; that body
     * then calls the private action method, which runs its own execution check. Every item id
     * returns true, including ids outside the switch. Anything thrown, checked reflection
     * exceptions included, leaves unchanged through rethrow.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
            switch (item.getItemId()) {
                case R.id.menu_edit: {
                    // The state array order, caller, then target, then join point, is the order
                    // AjcClosure1.run casts it back; the other cases follow the same layout.
                    JoinPoint joinPoint = Factory.makeJP(editCallPart, this, this);
                    PermissionAspect aspect = PermissionAspect.aspectOf();
                    ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure1(
                            new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112);
                    Annotation annotation = editCallAnnotation;
                    // Looked up once by reflection and kept in a static field; getDeclaredMethod
                    // throws NoSuchMethodException if editCustomer is renamed or gains parameters.
                    if (annotation == null) {
                        annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("editCustomer")
                                .getAnnotation(PermissionCheck.class);
                        editCallAnnotation = annotation;
                    }
                    // The closure, and so editCustomer, runs only if the aspect proceeds the join
                    // point.
                    aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
                    break;
                }
                case R.id.menu_delete: {
                    JoinPoint joinPoint = Factory.makeJP(delCallPart, this, this);
                    PermissionAspect aspect = PermissionAspect.aspectOf();
                    ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure3(
                            new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112);
                    Annotation annotation = delCallAnnotation;
                    if (annotation == null) {
                        annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("delCustomer")
                                .getAnnotation(PermissionCheck.class);
                        delCallAnnotation = annotation;
                    }
                    aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
                    break;
                }
                case R.id.menu_dis: {
                    JoinPoint joinPoint = Factory.makeJP(disCallPart, this, this);
                    PermissionAspect aspect = PermissionAspect.aspectOf();
                    ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure5(
                            new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112);
                    Annotation annotation = disCallAnnotation;
                    if (annotation == null) {
                        // The empty parameter list selects the no-argument disCustomer overload,
                        // not disCustomer(Employee).
                        annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("disCustomer")
                                .getAnnotation(PermissionCheck.class);
                        disCallAnnotation = annotation;
                    }
                    aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
                    break;
                }
                case R.id.menu_claim: {
                    JoinPoint joinPoint = Factory.makeJP(claimCallPart, this, this);
                    PermissionAspect aspect = PermissionAspect.aspectOf();
                    ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure7(
                            new Object[]{this, this, joinPoint}).linkClosureAndJoinPoint(4112);
                    Annotation annotation = claimCallAnnotation;
                    if (annotation == null) {
                        annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("claimCustomer")
                                .getAnnotation(PermissionCheck.class);
                        claimCallAnnotation = annotation;
                    }
                    aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
                    break;
                }
            }
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            return true;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Closure body for the edit item: calls editCustomer on the target, which starts the second,
     * execution-level permission check.
     */
    static final void editMenuBody(SeaCustomerInfoFragment fragment, SeaCustomerInfoFragment target,
            JoinPoint point) {
        target.editCustomer();
    }

    /**
     * Closure body for the delete item: calls delCustomer on the target.
     */
    static final void deleteMenuBody(SeaCustomerInfoFragment fragment, SeaCustomerInfoFragment target,
            JoinPoint point) {
        target.delCustomer();
    }

    /**
     * Closure body for the distribute item: calls the no-argument disCustomer on the target.
     */
    static final void disMenuBody(SeaCustomerInfoFragment fragment, SeaCustomerInfoFragment target,
            JoinPoint point) {
        target.disCustomer();
    }

    /**
     * Closure body for the claim item: calls claimCustomer on the target.
     */
    static final void claimMenuBody(SeaCustomerInfoFragment fragment, SeaCustomerInfoFragment target,
            JoinPoint point) {
        target.claimCustomer();
    }

    /**
     * Enables the more menu once the page has loaded; the null check avoids a crash when the load
     * finishes before the menu exists.
     */
    @Override
    public void onLoadFinished(WebView view, String url) {
        if (moreMenu != null) {
            moreMenu.setEnabled(true);
        }
    }

    /**
     * Execution-level guard for editing: builds a join point from editExecPart, wraps editBody in
     * AjcClosure9 and lets the aspect check the annotation before anything opens.
     */
    @PermissionCheck("/m/customer_sea/update")
    private void editCustomer() {
        try {
            JoinPoint joinPoint = Factory.makeJP(editExecPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure9(
                    new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = editExecAnnotation;
            if (annotation == null) {
                annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("editCustomer")
                        .getAnnotation(PermissionCheck.class);
                editExecAnnotation = annotation;
            }
            aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Opens the add-or-edit screen for the current customer id with the sea-customer type; its
     * result returns under REQUEST_EDIT_CODE, where onActivityResult calls reload. mCustomer must
     * be set, or getId throws.
     */
    static final void editBody(SeaCustomerInfoFragment fragment, JoinPoint point) {
        fragment.startActivityForResult(CrmWebViewFragment.newAddOrEditCustomerIntent(fragment.getContext(), fragment.getString(R.string.title_activity_edit_customer), fragment.mCustomer.getId(), TYPE_SEA_CUSTOMER), REQUEST_EDIT_CODE);
    }

    /**
     * Guard for the first distribution step; when allowed, disBody opens the dispatch list to pick
     * an employee.
     */
    @PermissionCheck("/m/customer_sea/distribute")
    private void disCustomer() {
        try {
            JoinPoint joinPoint = Factory.makeJP(disExecPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure11(
                    new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = disExecAnnotation;
            if (annotation == null) {
                annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("disCustomer")
                        .getAnnotation(PermissionCheck.class);
                disExecAnnotation = annotation;
            }
            aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a Business from the stored business id and name and opens
     * DispatchCustomerFromSeaListActivity with it; the picked employee returns as the contact
     * extra under REQUEST_EMPLOYEE_CODE.
     */
    static final void disBody(SeaCustomerInfoFragment fragment, JoinPoint point) {
        Business business = new Business(Long.valueOf(UserPreference.getInstance().getBusinessId()), UserPreference.getInstance().getBusinessName());
        fragment.startActivityForResult(DispatchCustomerFromSeaListActivity.newIntent(fragment.getContext(), business, null, null, REQUEST_EMPLOYEE_CODE), REQUEST_EMPLOYEE_CODE);
    }

    /**
     * Guard for the actual distribution, reached from onActivityResult or
     * handlerGetDepartmentSuccess once the employee has a department id. The employee goes both
     * into the join point arguments and into the closure state.
     */
    @PermissionCheck("/m/customer_sea/distribute")
    private void disCustomer(Employee employee) {
        try {
            JoinPoint joinPoint = Factory.makeJP(disEmployeeExecPart, this, this, employee);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure13(
                    new Object[]{this, employee, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = disEmployeeExecAnnotation;
            if (annotation == null) {
                annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("disCustomer", Employee.class)
                        .getAnnotation(PermissionCheck.class);
                disEmployeeExecAnnotation = annotation;
            }
            aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends one distribution request for the current customer. For customer id 42 and an employee
     * with uid 7 in department 3, params become customer_ids [42], to_uid 7 and department_id 3.
     * The progress dialog is shown after the request is issued and is hidden by the dis handlers.
     */
    static final void disEmployeeBody(SeaCustomerInfoFragment fragment, Employee employee, JoinPoint point) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_ids", new long[]{fragment.mCustomer.getId()});
        params.put("to_uid", employee.getUid());
        params.put("department_id", employee.getDepartmentId());
        fragment.mPresenter.disCustomer(params);
        fragment.showDialogProgress(true);
    }

    /**
     * Guard for claiming; when allowed, claimBody starts by looking up the login user's
     * departments.
     */
    @PermissionCheck("/m/customer_sea/claim")
    private void claimCustomer() {
        try {
            JoinPoint joinPoint = Factory.makeJP(claimExecPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure15(
                    new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = claimExecAnnotation;
            if (annotation == null) {
                annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("claimCustomer")
                        .getAnnotation(PermissionCheck.class);
                claimExecAnnotation = annotation;
            }
            aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Asks the presenter for the departments of the logged-in user and marks the flow as a claim,
     * so the department result goes to getCustomerFromSea; handlerGetDepartmentSuccess or
     * handlerGetDepartmentFailed takes over from there. getLoginUser must return a user, or getUid
     * throws.
     */
    static final void claimBody(SeaCustomerInfoFragment fragment, JoinPoint point) {
        User loginUser = DaoHelper.getUserDao().getLoginUser();
        fragment.mPresenter.getDepartment(loginUser.getUid());
        fragment.isDistribute = false;
        fragment.showDialogProgress(true);
    }

    /**
     * Sends the claim request for the current customer into the given department; with customer id
     * 42 and department 5, params are customer_ids [42] and department_id 5.
     * handlerGetCustomerSuccess or handlerGetCustomerFailed hides the progress dialog again.
     */
    static final void getFromSeaBody(SeaCustomerInfoFragment fragment, long departmentId, JoinPoint point) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_ids", new long[]{fragment.mCustomer.getId()});
        params.put("department_id", departmentId);
        fragment.mPresenter.getCustomer(params);
        fragment.showDialogProgress(true);
    }

    /**
     * Public guard for claiming into a department; the long is boxed with Conversions.longObject
     * both for the join point arguments and for the closure state, and AjcClosure17 unboxes it.
     */
    @PermissionCheck("/m/customer_sea/claim")
    public void getCustomerFromSea(long departmentId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getFromSeaExecPart, this, this, Conversions.longObject(departmentId));
            PermissionAspect aspect = PermissionAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure17(
                    new Object[]{this, Conversions.longObject(departmentId), joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = getFromSeaExecAnnotation;
            if (annotation == null) {
                annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("getCustomerFromSea", long.class)
                        .getAnnotation(PermissionCheck.class);
                getFromSeaExecAnnotation = annotation;
            }
            aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Asks for confirmation before deleting; nothing is sent unless the positive button is
     * pressed. Back dismisses the dialog, a tap outside does not.
     */
    static final void delBody(final SeaCustomerInfoFragment fragment, JoinPoint point) {
        new AlertDialog.Builder(fragment.getContext())
            .setTitle(R.string.alert)
            .setMessage("是否要删除此项目")
            .setCancelable(true)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The presenter takes an array of ids; only the current customer goes in.
                    long[] customerId = new long[]{fragment.mCustomer.getId()};
                    fragment.mPresenter.delCustomer(customerId);
                    fragment.showDialogProgress(true);
                }
            })
            .setNegativeButton(R.string.cancel, null)
            .show()
            .setCanceledOnTouchOutside(false);

    }

    /**
     * Public guard for deletion; delBody, and with it the confirmation dialog, runs only if the
     * aspect proceeds.
     */
    @PermissionCheck("/m/customer_sea/delete")
    public void delCustomer() {
        try {
            JoinPoint joinPoint = Factory.makeJP(delExecPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure19(
                    new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = delExecAnnotation;
            if (annotation == null) {
                annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("delCustomer")
                        .getAnnotation(PermissionCheck.class);
                delExecAnnotation = annotation;
            }
            aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns early when the fragment is detached, since getActivity is needed to set the result.
     * On success the activity finishes with RESULT_OK, which the screen that started it receives.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void handlerGetCustomerSuccess(String message) {
        if (getActivity() == null) return;
        showDialogProgress(false);
        ToastUtil.showToast(getContext(), "从公海池领取线索线索成功");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Shows the presenter's message and leaves the screen open.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void handlerGetCustomerFailed(String message) {
        if (getActivity() == null) return;
        showDialogProgress(false);
        ToastUtil.showToast(getContext(), message);
    }

    /**
     * Same pattern as the claim result: detached check, hide progress, toast, RESULT_OK, finish.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void handlerDelCustomerSuccess(String message) {
        if (getActivity() == null) return;
        showDialogProgress(false);
        ToastUtil.showToast(getContext(), "从公海池删除线索成功");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Shows the presenter's message and keeps the screen open.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void handlerDelCustomerFailed(String message) {
        if (getActivity() == null) return;
        showDialogProgress(false);
        ToastUtil.showToast(getContext(), message);
    }

    /**
     * Same pattern as the claim result, for a finished distribution.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void handlerDisCustomerSuccess(String message) {
        if (getActivity() == null) return;
        showDialogProgress(false);
        ToastUtil.showToast(getContext(), "从公海池分配线索成功");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Shows the presenter's message and keeps the screen open.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void handlerDisCustomerFailed(String message) {
        if (getActivity() == null) return;
        showDialogProgress(false);
        ToastUtil.showToast(getContext(), message);
    }

    /**
     * Routes the department list to the waiting flow. With more than one department the user picks
     * one in SelectDepartmentActivity and onActivityResult continues; with exactly one, its id is
     * used at once, for distribution when isDistribute is true and for claiming otherwise. An
     * empty list takes neither branch. The progress dialog is hidden here only in the picker
     * branch; the single-department branches show it again through their Body methods.
     */
    @Override
    public void handlerGetDepartmentSuccess(ArrayList<Department> data) {
        try {
            if (data.size() > 1) {
                startActivityForResult(SelectDepartmentActivity.newIntent(getContext(), data), REQUEST_DEPARTMENT_CODE);
                showDialogProgress(false);
            } else if (data.size() == 1) {
                if (isDistribute) {
                    // mEmployee is assigned in onActivityResult before isDistribute is turned on,
                    // so it is non-null on this branch.
                    mEmployee.setDepartmentId(data.get(0).getId());
                    Employee employee = mEmployee;
                    // A call join point, unlike the execution one inside disCustomer(Employee), so
                    // the permission is checked here and again when the method runs.
                    JoinPoint joinPoint = Factory.makeJP(disEmployeeDeptCallPart, this, this, employee);
                    PermissionAspect aspect = PermissionAspect.aspectOf();
                    ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure21(
                            new Object[]{this, this, employee, joinPoint}).linkClosureAndJoinPoint(4112);
                    Annotation annotation = disEmployeeCallAnnotation;
                    if (annotation == null) {
                        annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("disCustomer", Employee.class)
                                .getAnnotation(PermissionCheck.class);
                        disEmployeeCallAnnotation = annotation;
                    }
                    aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
                } else {
                    // For a one-element list holding department 5 with isDistribute false,
                    // getCustomerFromSea(5) runs behind the same two checks.
                    long departmentId = data.get(0).getId();
                    JoinPoint joinPoint = Factory.makeJP(getFromSeaDeptCallPart, this, this, Conversions.longObject(departmentId));
                    PermissionAspect aspect = PermissionAspect.aspectOf();
                    ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure23(
                            new Object[]{this, this, Conversions.longObject(departmentId), joinPoint})
                            .linkClosureAndJoinPoint(4112);
                    Annotation annotation = getFromSeaCallAnnotation;
                    if (annotation == null) {
                        annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("getCustomerFromSea", long.class)
                                .getAnnotation(PermissionCheck.class);
                        getFromSeaCallAnnotation = annotation;
                    }
                    aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Closure body for the single-department distribution: calls disCustomer(employee) on the
     * target.
     */
    static final void disEmployeeDeptBody(SeaCustomerInfoFragment fragment, SeaCustomerInfoFragment target,
            Employee employee, JoinPoint point) {
        target.disCustomer(employee);
    }

    /**
     * Closure body for the single-department claim: calls getCustomerFromSea on the target.
     */
    static final void getFromSeaDeptBody(SeaCustomerInfoFragment fragment, SeaCustomerInfoFragment target,
            long departmentId, JoinPoint point) {
        target.getCustomerFromSea(departmentId);
    }

    /**
     * Shows a fixed message instead of the presenter's and hides the progress dialog; isDistribute
     * and mEmployee keep their values.
     */
    @Override
    public void handlerGetDepartmentFailed(String message) {
        ToastUtil.showToast(getContext(), "获取部门列表失败");
        showDialogProgress(false);
    }

    /**
     * Handles the three screens this fragment starts, each only on RESULT_OK, so a cancelled
     * picker leaves every flow where it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_EMPLOYEE_CODE && resultCode == Activity.RESULT_OK) {
                // data is read only after RESULT_OK, and the contact extra must hold an Employee,
                // or the department check throws.
                mEmployee = data.getParcelableExtra("contact");
                // Any non-zero department id goes straight to disCustomer(employee); with 0, that
                // employee's departments are fetched and handlerGetDepartmentSuccess finishes the
                // distribution.
                if (mEmployee.getDepartmentId() != 0) {
                    Employee employee = mEmployee;
                    JoinPoint joinPoint = Factory.makeJP(disEmployeeResultCallPart, this, this, employee);
                    PermissionAspect aspect = PermissionAspect.aspectOf();
                    ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure25(
                            new Object[]{this, this, employee, joinPoint}).linkClosureAndJoinPoint(4112);
                    Annotation annotation = disEmployeeCallAnnotation;
                    if (annotation == null) {
                        annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("disCustomer", Employee.class)
                                .getAnnotation(PermissionCheck.class);
                        disEmployeeCallAnnotation = annotation;
                    }
                    aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
                } else {
                    mPresenter.getDepartment(mEmployee.getUid());
                    isDistribute = true;
                }
            }
            if (requestCode == REQUEST_DEPARTMENT_CODE && resultCode == Activity.RESULT_OK) {
                // -1 is the default when the data extra is absent, and such a result is ignored.
                long departmentId = data.getLongExtra("data", -1);
                if (departmentId != -1) {
                    // isDistribute, set earlier by claimBody or by the employee branch above,
                    // decides the route. For department 5 while distributing, mEmployee gets
                    // department 5 and disCustomer(mEmployee) runs; while claiming,
                    // getCustomerFromSea(5) runs.
                    if (isDistribute) {
                        mEmployee.setDepartmentId(departmentId);
                        Employee employee = mEmployee;
                        JoinPoint joinPoint = Factory.makeJP(disEmployeeDeptResultCallPart, this, this, employee);
                        PermissionAspect aspect = PermissionAspect.aspectOf();
                        ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure27(
                                new Object[]{this, this, employee, joinPoint}).linkClosureAndJoinPoint(4112);
                        Annotation annotation = disEmployeeCallAnnotation;
                        if (annotation == null) {
                            annotation = SeaCustomerInfoFragment.class.getDeclaredMethod("disCustomer", Employee.class)
                                    .getAnnotation(PermissionCheck.class);
                            disEmployeeCallAnnotation = annotation;
                        }
                        aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
                    } else {
                        JoinPoint joinPoint = Factory.makeJP(getFromSeaResultCallPart, this, this, Conversions.longObject(departmentId));
                        PermissionAspect aspect = PermissionAspect.aspectOf();
                        ProceedingJoinPoint proceedingJoinPoint = new SeaCustomerInfoFragment$AjcClosure29(
                                new Object[]{this, this, Conversions.longObject(departmentId), joinPoint})
                                .linkClosureAndJoinPoint(4112);
                        Annotation annotation = getFromSeaCallAnnotation;
                        if (annotation == null) {
                            annotation = SeaCustomerInfoFragment.class
                                    .getDeclaredMethod("getCustomerFromSea", long.class)
                                    .getAnnotation(PermissionCheck.class);
                            getFromSeaCallAnnotation = annotation;
                        }
                        aspect.permissionCheckMethod(proceedingJoinPoint, (PermissionCheck) annotation);
                    }
                }
            }
            // After an edit the page is reloaded in place and RESULT_OK is set without finishing,
            // so the starting screen gets RESULT_OK whenever this one closes.
            if (requestCode == REQUEST_EDIT_CODE && resultCode == Activity.RESULT_OK) {
                reload();
                getActivity().setResult(Activity.RESULT_OK);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Closure body for an employee that arrived with a department: calls disCustomer(employee) on
     * the target.
     */
    static final void disEmployeeResultBody(SeaCustomerInfoFragment fragment, SeaCustomerInfoFragment target,
            Employee employee, JoinPoint point) {
        target.disCustomer(employee);
    }

    /**
     * Closure body for an employee given a picked department: calls disCustomer(employee) on the
     * target.
     */
    static final void disEmployeeDeptResultBody(SeaCustomerInfoFragment fragment, SeaCustomerInfoFragment target,
            Employee employee, JoinPoint point) {
        target.disCustomer(employee);
    }

    /**
     * Closure body for a claim into a picked department: calls getCustomerFromSea on the target.
     */
    static final void getFromSeaResultBody(SeaCustomerInfoFragment fragment, SeaCustomerInfoFragment target,
            long departmentId, JoinPoint point) {
        target.getCustomerFromSea(departmentId);
    }

    /**
     * Shows or hides the single progress dialog. The first show creates it with the waiting text,
     * cancelable by back but not by outside taps; later shows reuse the same instance. Hiding
     * before any show does nothing, and both calls are ignored while the fragment is detached.
     */
    public void showDialogProgress(boolean flag) {
        if (getActivity() == null) return;
        if (flag) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(getContext(), null, getResources().getString(R.string.waiting));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            } else
                progressDialog.show();
        } else {
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    @Override
    public void handlerLoadCustomerSeaSuccess(ArrayList<CustomerSea> data) {

    }

    @Override
    public void handlerLoadCustomerSeaFailed(String message, boolean pullRefresh) {

    }

    @Override
    public void handlerLoadSelectItemSuccess(Map<String, Object> data) {

    }

    @Override
    public void handlerLoadSelectItemFailed(String message) {

    }

    @Override
    public void showProgress(boolean active) {

    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, leaves
        // unchanged; callers write throw rethrow(...) only for flow analysis, since this never
        // returns.
        throw (T) thrown;
    }
}
