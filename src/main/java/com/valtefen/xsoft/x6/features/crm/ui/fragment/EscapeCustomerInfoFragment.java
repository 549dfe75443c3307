/*
 * Shows one escape customer's details through the inherited CustomerInfoFragment and adds a menu
 * action that recovers that customer into a department. The flow runs from menu_resume to a
 * confirmation dialog, then to the presenter's department lookup for the logged-in user. One
 * department is submitted at once; several open SelectDepartmentActivity, whose result comes back
 * through onActivityResult into submit. handleRecover then sets RESULT_OK and finishes. The
 * list-loading callbacks of IEscapeCustomersView are left empty here.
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

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.crm.EscapeCustomer;
import com.valtefen.xsoft.x6.features.crm.presenter.EscapeCustomersPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.SelectDepartmentActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class EscapeCustomerInfoFragment extends CustomerInfoFragment implements EscapeCustomersPresenter.IEscapeCustomersView {

    /**
     * Request code that onActivityResult matches to recognise the department picker's result.
     */
    private static final int REQUEST_DEPARTMENT_CODE = 1;
    private EscapeCustomersPresenter mPresenter;
    private ProgressDialog mProgressDialog;

    /**
     * Hosts this fragment in WebViewBrowserActivity with the inherited createArgs as
     * TYPE_MY_CUSTOMER. Callers should start it for result, because a successful recovery sets
     * RESULT_OK before finishing.
     */
    public static Intent newIntent(Context context, Customer customer) {
        return WebViewBrowserActivity.newIntent(context, EscapeCustomerInfoFragment.class, createArgs(context, customer, TYPE_MY_CUSTOMER));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the resume item never appears.
        setHasOptionsMenu(true);

        // Built in onCreate so it exists before any menu tap can reach alertDialog; onDestroy
        // releases it.
        mPresenter = new EscapeCustomersPresenter(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_escape_cusomter_info, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The enter and exit instrumentation calls must pair, so each return path calls the exit
        // first.
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_resume) {
            alertDialog();
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            return true;
        }
        // Other items go to the inherited handling.
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DEPARTMENT_CODE) {
            // The picker puts the id under "data". A missing id falls back to -1, so such a result
            // submits nothing.
            long departmentId = intent.getLongExtra("data", -1);
            if (departmentId != -1) {
                submit(departmentId);
            }
        }
    }

    /**
     * Only the OK button starts the department lookup. Cancel, back and the disabled outside-tap
     * all close the dialog without a request.
     */
    private void alertDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.title_dialog_escape_resume)
                .setView(R.layout.dialog_escape_resume_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.getDepartmentList(AppPreference.getInstance().getLoginUserId());
                    }
                })
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * recoverCustomer takes a list of ids, as the list screen sends several, so the single shown
     * customer (mCustomer from the parent) is wrapped in a one-element list.
     */
    private void submit(long departmentId) {
        List<Long> selectedIds = new ArrayList<Long>(1);
        selectedIds.add(mCustomer.getId());
        mPresenter.recoverCustomer(selectedIds, departmentId);
    }

    @Override
    public void handleRecover(boolean success, String errorMessage) {
        // Presenter callbacks can arrive after the fragment has left its activity; they are then
        // ignored.
        if (getActivity() == null) {
            return;
        }

        if (success) {
            // RESULT_OK lets the caller refresh its list. Hiding the menu stops a second recovery
            // before finish takes effect.
            getBaseActivity().setResult(Activity.RESULT_OK);
            setMenuVisibility(false);
            getBaseActivity().showShortToast("操作成功！");
            getBaseActivity().finish();
        } else {
            getBaseActivity().showShortToast(errorMessage);
        }
    }

    @Override
    public void showProgressDialog(boolean showing) {
        if (showing) {
            // Created once and reused; hiding touches the dialog only if it was ever made.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setMessage(getString(R.string.waiting));
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void getDepartmentSuccess(ArrayList<Department> departments) {
        // A null or empty list gets the same toast as a failed request. One department skips the
        // picker: size 1 calls submit(departments.get(0).getId()), while size 3 opens
        // SelectDepartmentActivity.
        if (departments == null || departments.size() <= 0) {
            ToastUtil.showToast(getContext(), "获取部门列表失败");
        } else {
            if (departments.size() > 1) {
                startActivityForResult(SelectDepartmentActivity.newIntent(getContext(), departments), REQUEST_DEPARTMENT_CODE);
            } else {
                submit(departments.get(0).getId());
            }
        }
    }

    @Override
    public void getDepartmentFailed(String msg) {
        ToastUtil.showToast(getContext(), "获取部门列表失败");
    }

    @Override
    public boolean onBackPressed() {
        // Back always finishes the host activity and reports the press as handled.
        getActivity().finish();

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any open progress dialog so it does not outlive the fragment, then releases
        // the presenter.
        showProgressDialog(false);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Required by IEscapeCustomersView but unused, since this screen loads no customer list.
     */
    @Override
    public void handleGetSuccess(ArrayList<EscapeCustomer> data) {

    }

    @Override
    public void handleGetFailed(String errorMessage) {

    }

    @Override
    public void showProgress(boolean showing) {

    }
}
