/*
 * Shows the user's own customers with a search header, a filter dialog and a badge counting
 * selected filters. When mType is not 1 the toolbar also gets an add menu. setupView builds the
 * header, badge and toolbar. setupData then creates the filter dialog, starts the first load when
 * the fragment is not restored, and attaches the header to the adapter, so it needs setupView's
 * views. onLoadData sends the dialog's criteria to the presenter. handlerLoad and
 * handlerLoadStages take the results back, and an empty list can show a one-time guide pointing at
 * the add button.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.features.crm.ui.CustomerFilterDialog;
import com.valtefen.xsoft.x6.utils.GuideUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@SuppressWarnings("ALL")
@NBSInstrumented
public class MyCustomersFragment extends BaseCustomersFragment
        implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    private TextView tvSpinner;
    private View vSpinner;
    private View headerView;
    /**
     * Badge showing how many filter options are selected, hidden when there are none.
     */
    private TextView tvCount;
    /**
     * Null until setupData runs, which is why onLoadData, handlerLoadStages and onDestroy check
     * it.
     */
    private CustomerFilterDialog customerFilterDialog;
    private Toolbar mToolbar;

    @Override
    public View onInflaterView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_cusotmers, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();

        // Inflated with recyclerView only for layout parameters and not attached. setupData later
        // hands it to the adapter as the list header.
        headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_search_view, recyclerView, false);
        headerView.findViewById(R.id.v_search).setOnClickListener(this);
        TextView tvHint = (TextView) headerView.findViewById(R.id.tv_search_hint);
        tvHint.setText(R.string.hint_my_customer_search);

        tvSpinner = (TextView) mContentView.findViewById(R.id.tv_spinner);
        vSpinner = mContentView.findViewById(R.id.v_spinner);
        tvCount = (TextView) mContentView.findViewById(R.id.tv_count);
        tvSpinner.setText(R.string.filter);
        vSpinner.setOnClickListener(this);

        mToolbar = (Toolbar) mContentView.findViewById(R.id.toolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The navigation icon finishes the whole host activity instead of popping a
                // fragment.
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // When mType is 1 the toolbar gets neither the add menu nor the permission-checked
        // listener.
        if (mType != 1) {
            mToolbar.inflateMenu(R.menu.menu_customer_list);
            mToolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        }
    }

    @Override
    public void setupData() {
        super.setupData();

        // The dialog gets the presenter and is created only after super.setupData.
        customerFilterDialog = new CustomerFilterDialog(getContext(), mPresenter);
        // On a fresh start the badge shows "1" and the first load begins. After recreation neither
        // happens here.
        if (mSavedInstanceState == null) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("1");
            onRefresh();
        }

        // The callback ignores its arguments and asks the dialog for the count: size 3 shows "3",
        // size 0 hides the badge. It clears the adapter before refreshing so old rows do not mix
        // with the filtered result.
        customerFilterDialog.setOnOkClickListener(new CustomerFilterDialog.OnOkClickListener() {
            @Override
            public void onOkClick(ArrayList<CustomerStatus> allStatus,
                                  ArrayList<CustomerStatus> seleStatus,
                                  String memberString, String ownerString) {
                int size = customerFilterDialog.getSelectedSize();
                tvCount.setText(String.valueOf(size));
                tvCount.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                mAdapter.clear();
                onRefresh();
            }
        });

        mAdapter.setHeaderView(headerView);
    }

    @Override
    public void onLoadData(final int type) {
        super.onLoadData(type);

        // Without a presenter no request is made. Before the dialog exists, only the page and type
        // are sent, without filter criteria.
        if (mPresenter != null) {
            if (customerFilterDialog != null) {
                mPresenter.getCustomerList(customerFilterDialog.getStatuses(),
                        customerFilterDialog.getSelectedStages(),
                        customerFilterDialog.getMemberString(),
                        customerFilterDialog.getOwnerString(), mPage, type);
            } else {
                mPresenter.getCustomerList(mPage, type);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The search box asks the host activity to open the search screen. The filter row opens
        // the dialog anchored to the clicked view.
        switch (v.getId()) {
            case R.id.v_search:
                mActivity.startSearchFragment();
                break;
            case R.id.v_spinner:
                customerFilterDialog.show(v);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void handlerLoadStages(ArrayList<CustomerStatus> stages) {
        // Stages are dropped when the fragment has no context or the dialog has not been created
        // yet.
        if (getContext() != null && customerFilterDialog != null) {
            customerFilterDialog.setStages(stages);
        }
    }

    @Override
    public void handlerLoad(ArrayList<Customer> data) {
        super.handlerLoad(data);

        // The guide is only considered when the load returns null or an empty list while the
        // fragment is still attached. The screen size is measured so the highlight can sit in the
        // top-right corner.
        if ((data == null || data.size() == 0) && getActivity() != null) {
            WindowManager wm = getActivity().getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            // GuideUtils decides whether guide "C" should still appear. If not, nothing is shown.
            if (!GuideUtils.isShow("C")) {
                return;
            }
            // The circle covers a 132-pixel square at the top right: on a screen 1080 pixels wide
            // the rectangle is (948, 0, 1080, 132). The page cannot be cancelled by tapping
            // elsewhere, so only its button closes it.
            NewbieGuide.with(this).setLabel("newCustomer")
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(new RectF(width - 132, 0, width, 132),
                                    HighLight.Shape.CIRCLE)
                            .setLayoutRes(R.layout.guide_page_customer_new)
                            .setEverywhereCancelable(false)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    // The button removes the guide, opens the same add-customer
                                    // screen as the toolbar menu, then reports guide "C" through
                                    // GuideUtils.
                                    view.findViewById(R.id.iv_i_know).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            NBSActionInstrumentation.onClickEventEnter(view, this);
                                            controller.remove();
                                            startActivityForResult(
                                                    CrmWebViewFragment.newAddOrEditCustomerIntent(
                                                            getContext(),
                                                            getString(R.string.title_activity_add_customer),
                                                            0, CustomerInfoFragment.TYPE_MY_CUSTOMER),
                                                    REQUEST_ADD_CUSTOMER_CODE);
                                            GuideUtils.uploadGuideMsg("C");
                                            NBSActionInstrumentation.onClickEventExit();
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    @Override
    public void handlerLoadFailed(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed so it does not stay on screen after the fragment, and the null
        // check covers the case where setupData never ran.
        if (customerFilterDialog != null) {
            customerFilterDialog.dismiss();
        }
    }
}
