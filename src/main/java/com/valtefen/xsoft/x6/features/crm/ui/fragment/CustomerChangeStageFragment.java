/*
 * Lets the user pick a new stage for a customer from a single-choice list and returns it to the
 * caller. The arguments give the customer ID and the current stage. onRefresh asks the presenter
 * for the stage list, and handleGetStages builds the adapter with the current stage preselected.
 * The OK menu item is enabled only while a stage is selected, and it sends the chosen stage to the
 * presenter. On success the activity finishes with RESULT_OK and the stage under "data"; on
 * failure a toast shows the message.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.adapter.CustomerChangeStageAdapter;
import com.valtefen.xsoft.x6.features.crm.adapter.SingleChoiceAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerChangeStagePresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerChangeStageView;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * 更改客户阶段
 */
@NBSInstrumented
public class CustomerChangeStageFragment extends SingleChoiceFragment<String> implements ICustomerChangeStageView {

    private CustomerChangeStagePresenter mPresenter;

    private ProgressDialog mProgressDialog;

    private long mCustomerId;

    private String mStage;

    /**
     * @param context    Context
     * @param customerId 客户ID
     * @param stage      阶段
     * @return Intent
     */
    public static Intent newIntent(Context context, long customerId, String stage) {

        Bundle bundle = new Bundle();
        bundle.putLong("customerId", customerId);
        // The current stage goes under "data" and is read back as mStage in onCreate.
        bundle.putString("data", stage);

        CustomerChangeStageFragment fragment = new CustomerChangeStageFragment();
        fragment.setArguments(bundle);

        return CommonFragmentActivity.newIntent(context, CustomerChangeStageFragment.class, bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Done in onAttach so the title and up arrow are set before the view is built.
        setTitle(getString(R.string.title_customer_stage));
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new CustomerChangeStagePresenter(this);
        setHasOptionsMenu(true);

        mCustomerId = getArguments().getLong("customerId");
        mStage = getArguments().getString("data");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_ok, menu);
        setupMenu(menu.findItem(R.id.menu_ok));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_ok) {
            // Sends whatever the adapter reports as selected, and the update result is handled in
            // handleUpdate.
            mPresenter.updateCustomerStage(mCustomerId, mAdapter.getSelectedItem());
        }
        // super runs for every item, so the base class still handles items other than OK.
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public SingleChoiceAdapter<String, ?> setupAdapter(ArrayList<String> list) {

        return new CustomerChangeStageAdapter(getContext(), list);
    }

    @Override
    void setAdapter(ArrayList<String> list) {
        super.setAdapter(list);

        // 设置默认值
        ((CustomerChangeStageAdapter) mAdapter).setSelected(mStage);

        // menuItem is null until the options menu exists, so a list that arrives before the menu
        // skips this step.
        if (menuItem != null) {
            menuItem.setEnabled(mAdapter.getSelectedPosition() >= 0);
        }
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        // The adapter returns the position left selected after the click, and OK is enabled only
        // when it is 0 or more.
        int selectedPosition = mAdapter.setSelectedPosition(position, false);
        menuItem.setEnabled(selectedPosition >= 0);
    }

    @Override
    public void onRefresh() {
        mPresenter.getCustomerStages();
    }

    @Override
    public void handleGetStages(ArrayList<String> stages) {

        setAdapter(stages);
    }

    @Override
    public void handleGetFailed(String msg) {

        showToastView(R.drawable.ic_loading_data_failed, msg);
    }

    @Override
    public void handleUpdate(boolean success, String msg) {

        if (success) {
            Intent data = new Intent();
            // The selected stage is returned under "data", the same key used for the incoming
            // stage.
            data.putExtra("data", mAdapter.getSelectedItem());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else {
            getBaseActivity().showShortToast(msg);
        }
    }

    @Override
    public void showProgressDialog(boolean show) {

        if (show) {
            // Created on first use and then reused. The back button cancels it, but taps outside
            // it do not.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setMessage(getString(R.string.waiting));
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        // Dismisses any open dialog so it does not outlive the fragment.
        showProgressDialog(false);
    }
}
