/*
 * Shows a customer's related functions as a four-column grid of tiles and opens the screen behind
 * the tapped tile. onCreateView inflates once and runs initView, then initData. initData builds 17
 * fixed CrmItem tiles and 3 blank DefinedForm fillers, and asks the presenter for user-defined
 * forms and the evaluation score. The presenter answers through the handler callbacks: either form
 * callback creates the adapter (only success appends forms), and the score callback writes into
 * the tile at index 16. onItemClick reads tiles back through the adapter, treating positions up to
 * 16 as CrmItem and later ones as DefinedForm.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.entity.crm.DefinedForm;
import com.valtefen.xsoft.x6.features.crm.adapter.CustomerDetailRelatedAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerDetailRelatedPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailRelatedPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerFileTypeListActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerDetailRelatedView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CustomerDetailRelatedFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener, ICustomerDetailRelatedView {

    public NBSTraceUnit _nbs_trace;
    private Customer customer;
    private View contentView;
    private RecyclerView recyclerView;
    private GridLayoutManager mGridLayoutManager;
    private CustomerDetailRelatedAdapter mAdapter;
    /**
     * Tile list shared with the adapter; its order is relied on: indices 0 to 16 are the fixed
     * CrmItem tiles and index 16 is the one whose score gets updated.
     */
    private List<Object> items = new ArrayList<Object>();
    private ICustomerDetailRelatedPresenter mPresenter;

    /**
     * The customer goes under the key "user", which onCreate reads back; it must be non-null,
     * since initData calls customer.getId().
     */
    public static CustomerDetailRelatedFragment newInstance(Customer customer) {
        Bundle args = new Bundle();
        args.putParcelable("user", customer);
        CustomerDetailRelatedFragment fragment = new CustomerDetailRelatedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the traced span covers it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Without arguments the customer stays null and initData would fail at customer.getId().
        if (getArguments() != null) {
            customer = getArguments().getParcelable("user");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerDetailRelatedFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept for the fragment's lifetime, so when the view is recreated the
        // tiles, the presenter and both requests are not set up again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_customer_detail_related, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerDetailRelatedFragment");
        return contentView;
    }

    private void initView() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        // The grid has 4 columns; the adapter gets the same count from getSpanCount, and the form
        // padding in handlerGetDefinedFormSuccess also works in rows of 4.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(mGridLayoutManager);
    }

    private void initData() {
        // The presenter reports back through this fragment's handler methods, which use items and
        // mAdapter.
        mPresenter = new CustomerDetailRelatedPresenter(this);
        mPresenter.getUserDefinedForm();
        items = new ArrayList<>();
        items.add(new CrmItem("资料", R.drawable.ic_customer_detail_information, CustomerInfoFragment.newMyCustomerIntent(getContext(), customer), "/m/customer/profile"));
        items.add(new CrmItem("售前", R.drawable.ic_customer_detail_shouqian, getIntent("售前", "H5/#/presale"), "/m/customer/sale"));
        items.add(new CrmItem("量房", R.drawable.ic_customer_detail_measure, getIntent("量房", "H5/#/house-survey"), "/m/customer/application/house-survey"));
        items.add(new CrmItem("设计", R.drawable.ic_customer_detail_design, getIntent("设计", "H5/#/design"), "/m/customer/application/design"));
        items.add(new CrmItem("报价", R.drawable.ic_customer_detail_quoted_price, getIntent("报价", "H5/#/price"), "/m/customer/application/price"));
        items.add(new CrmItem("合同", R.drawable.ic_customer_detail_contract, getIntent("合同", "H5/#/contract"), "/m/customer/application/contract"));
        items.add(new CrmItem("选材", R.drawable.ic_customer_detail_material, getIntent("选材", "H5/#/material"), "/m/customer/application/materials"));
        items.add(new CrmItem("材料下单", R.drawable.pic_material_order, getIntent("材料下单", "H5/#/place-order"), "/m/customer/application/place-order"));
        items.add(new CrmItem("施工", R.drawable.ic_customer_detail_construction, getIntent("施工", "H5/#/construction"), "/m/customer/application/construction"));
        items.add(new CrmItem("巡检", R.drawable.ic_customer_detail_patrol, getIntent("巡检", "H5/#/inspection"), "/m/customer/application/inspection"));
        items.add(new CrmItem("验收", R.drawable.ic_customer_detail_acceptance, getIntent("验收", "H5/#/acceptance"), "/m/customer/application/acceptance"));
        items.add(new CrmItem("收款", R.drawable.ic_customer_detail_funds, getIntent("收款", "H5/#/proceed"), "/m/customer/application/proceed"));
        items.add(new CrmItem("付款", R.drawable.ic_customer_detail_payment, getIntent("付款", "H5/#/payment"), "/m/customer/application/payment"));
        items.add(new CrmItem("变更单", R.drawable.ic_customer_detail_change_order, getIntent("变更单", "H5/#/change"), "/m/customer/application/change"));
        items.add(new CrmItem("文件", R.drawable.ic_customer_detail_file, getIntent(), "/m/customer/application/file"));
        items.add(new CrmItem("项目记录", R.drawable.ic_customer_detail_record, getIntent("项目记录", "H5/#/crm/customer/log"), 1));
        items.add(new CrmItem("项目评价", 0, getIntent("项目评价", "H5/#/evaluate"), "/m/customer/application/file", "0.0"));


        // The three blanks bring the fixed section to 17 + 3 = 20 cells, five full rows of 4, so
        // forms from the server start on a new row at index 20.
        items.add(new DefinedForm());
        items.add(new DefinedForm());
        items.add(new DefinedForm());
        mPresenter.getEveluateScore((int) customer.getId());
    }

    /**
     * Re-requests the score for the current customer; does nothing before initData has created the
     * presenter.
     */
    public void updateScore() {
        if (mPresenter != null) {
            mPresenter.getEveluateScore((int) customer.getId());
        }
    }

    public Intent getIntent(String title, String path) {
        return CrmWebViewFragment.newCustomerIntent(getContext(), title, path, customer);
    }

    public Intent getIntent() {
        return CustomerFileTypeListActivity.newIntent(getActivity(), customer);
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // Positions 0 to 16 are the fixed CrmItem tiles, so the cast holds only while that list
        // keeps its length; the blank fillers at 17 to 19 and all forms take the other branch.
        if (position <= 16) {
            CrmItem item = (CrmItem) mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // A tile with no permission string is never checked; otherwise the stored CRM
            // permissions decide, and a denial shows a toast and opens nothing.
            if (item.getPermission() != null && !DaoHelper.getCrmPermissionsDao().isPermissions(item.getPermission())) {
                getBaseActivity().showShortToast(getString(R.string.dont_permission_perform_operation));
                return;
            }
            Class clazz = item.getClazz();
            Intent intent = item.getIntent();
            // A tile's class takes precedence over its intent; a tile with neither does nothing.
            if (clazz != null) {
                startActivity(new Intent(getContext(), clazz));
            } else if (intent != null) {
                if (item.getRequestCode() > 0) {
                    // Started from the host activity, so the result goes to the activity's
                    // onActivityResult, not this fragment's.
                    getActivity().startActivityForResult(intent, item.getRequestCode());
                } else {
                    startActivity(intent);
                }
            }
        } else {
            Object o = mAdapter.getItem(position);
            if (o instanceof DefinedForm) {
                DefinedForm form = (DefinedForm) o;
                // Forms with image type -1 open nothing.
                if (form.getImgs_type() == -1) {
                    return;
                }
                // Opens the custom-form H5 page titled with the form's name and passes the form id
                // and the customer.
                startActivity(CrmWebViewFragment.IntentDefinedFormIntent(getActivity(), form.getName(), "H5/#/custom-form", form.getId(), customer));
            }
        }
    }

    @Override
    public void handlerGetDefinedFormSuccess(List<DefinedForm> definedFormList) {
        // A null list appends nothing, but the adapter is still created below.
        if (definedFormList != null) {
            items.addAll(definedFormList);
            if (definedFormList.size() > 0) {
                // Pads the last row with blank forms. For example, 5 forms gives 5 % 4 = 1, so 3
                // blanks are added and the forms take 8 cells; a full last row gets none.
                int num = (4 - definedFormList.size() % 4) % 4;
                for (int i = 0; i < num; i++) {
                    items.add(new DefinedForm());
                }
            }
        }
        // The adapter is only created here or in the failure handler, so the grid stays empty
        // until the form request finishes one way or the other.
        mAdapter = new CustomerDetailRelatedAdapter(getContext(), items, mGridLayoutManager.getSpanCount());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void handlerGetDefinedFormFailed(String message) {
        ToastUtil.showLongToast(getContext(), message);
        // After showing the message the grid is built from the fixed tiles and the three fillers
        // only.
        mAdapter = new CustomerDetailRelatedAdapter(getContext(), items, mGridLayoutManager.getSpanCount());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void handlerGetEveluateScoreSuccess(String score) {
        // A score that arrives before any adapter exists is kept in items and shown once the
        // adapter is created.
        // Index 16 must stay the "项目评价" CrmItem, or this cast fails.
        CrmItem item = (CrmItem) items.get(16);
        item.setScore(score);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerGetEveluateScoreFailed(String message) {

    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter is null if the view was never created, so it is only released when it
        // exists.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerDetailRelatedFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerDetailRelatedFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerDetailRelatedFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerDetailRelatedFragment");
    }

    @Override
    public void showProgress(boolean show) {

    }
}
