/*
 * Shows one stage's customers for a CRM item as a paged, pull-to-refresh list, and keeps the
 * matching tab label in the parent's TabLayout showing the stage total. onCreate reads the item
 * and the stage position from the arguments and creates a CrmCustomersPresenter, which reports
 * back through handleSuccess, handleFailed and showProgress. The first view creation either starts
 * a refresh or restores the list and total from saved state. mLastItemId is the paging cursor
 * shared by these callbacks: 0 means a first page that replaces the list and resets the total, and
 * any other value means a page appended after that item.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.FragmentCustomersTabItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.entity.crm.CustomersDoStatus;
import com.valtefen.xsoft.x6.features.crm.adapter.CustomersStageAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CrmCustomersPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICrmCustomersView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 客户阶段
 */
@NBSInstrumented
public class CrmCustomersTabItemFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener,
        ICrmCustomersView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Saved-state key for total; the list itself is saved under "data".
     */
    private static final String KEY_TOTAL = "total";

    public NBSTraceUnit _nbs_trace;

    private CrmItem mData;

    /**
     * Stage index from the arguments. It selects which stage the presenter loads and which tab
     * label is updated.
     */
    private int position;

    /**
     * Id of the last item loaded; 0 requests the first page. loadData sets it from the end of the
     * list and onRefresh resets it.
     */
    private long mLastItemId = 0;

    private FragmentCustomersTabItemBinding mBinding;

    /**
     * Kept so that initData, which runs later from onCreateView, can tell a fresh start from a
     * restore.
     */
    private Bundle mSavedInstanceState;

    /**
     * Stage total from the latest first-page result. It is shown in the tab label and saved across
     * re-creation.
     */
    private int total;

    private CrmCustomersPresenter mPresenter;

    private CustomersStageAdapter mAdapter;

    /**
     * The parent screen's TabLayout, found in the activity by id. When it is null, tab labels are
     * not updated.
     */
    private TabLayout tabs;

    private String[] titles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mData = getArguments().getParcelable("data");
        position = getArguments().getInt("position");
        mPresenter = new CrmCustomersPresenter(this);
        titles = getResources().getStringArray(R.array.customers_stage);

        Log.i("CrmCustomersTabItem", getTag());
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabItemFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // Views are inflated and data loaded only for this instance's first view; later view
        // re-creation reuses the binding and its list.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customers_tab_item, container, false);
            initViews();
            initData();
        }
        View root = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabItemFragment");
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter != null) {
            // Saves the loaded customers so a re-created fragment can show them without reloading.
            outState.putParcelableArrayList("data", mAdapter.getData());
        }
        outState.putInt(KEY_TOTAL, total);
    }

    private void initViews() {
        tabs = (TabLayout) getActivity().findViewById(R.id.tabs);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.recyclerView.setHasFixedSize(true);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext());
        decoration.showStartDivider(true);
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scrolling to the end of the list fetches the next page after the last item.
        mBinding.recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                loadData();
            }
        });
    }

    private void initData() {
        // A fresh start creates an empty adapter before refreshing, which matters because
        // showProgress reads mAdapter. A restore rebuilds the adapter from the saved list and
        // total without calling the presenter.
        if (mSavedInstanceState == null) {
            setAdapter(null);
            onRefresh();
        } else {
            ArrayList<Customer> data = mSavedInstanceState.getParcelableArrayList("data");
            total = mSavedInstanceState.getInt(KEY_TOTAL);
            setAdapter(data);
        }
        updateTab(position, total);
    }

    /**
     * Shows the given icon and message over the list only when it has no rows; once any rows
     * exist, the message is hidden instead.
     */
    private void setLoading(@DrawableRes int loadResId, String message) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            mBinding.vLoading.showMessage(loadResId, message);
        } else {
            mBinding.vLoading.hideMessage();
        }
    }

    /**
     * The first call only creates and attaches the adapter. Later calls replace the list when
     * mLastItemId is 0 (a first page) and append otherwise, then show the empty-data message if
     * the list is still empty.
     */
    public void setAdapter(ArrayList<Customer> data) {
        if (mAdapter == null) {
            mAdapter = new CustomersStageAdapter(getContext(), data);
            mAdapter.setOnItemClickListener(this);
            mBinding.recyclerView.setAdapter(mAdapter);
        } else {
            if (mLastItemId == 0) {
                mAdapter.setData(data);
            } else {
                mAdapter.addAll(data);
            }
            setLoading(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    /**
     * Called by the parent screen for a given page; does nothing once this fragment is detached.
     */
    public void setLoadFailed(String message) {
        if (getContext() == null) {
            return;
        }
        setLoading(R.drawable.ic_loading_data_failed, message);
    }

    private void loadData() {
        // For example, with 20 rows the cursor becomes the id of the row at index 19. With an
        // empty list the cursor keeps its current value.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            int index = mAdapter.getItemCount() - 1;
            mLastItemId = mAdapter.getItem(index).getId();
        }
        mPresenter.getCustomers(mData.getName(), mLastItemId, position);
    }

    @Override
    public void onItemClick(View itemView, int position, int type) {
        // Here position is the clicked row and shadows the stage field. The row's customer is
        // passed along with the item's name and path.
        Intent intent = CrmWebViewFragment.newCustomerIntent(getContext(), mData.getName(), mData.getPath(),
                mAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void handleSuccess(CustomersDoStatus data) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (getActivity() == null) {
            return;
        }
        setAdapter(data.getCustomers());
        // Only a first-page result updates total and the tab label; appended pages leave both
        // unchanged.
        if (mLastItemId == 0) {
            total = data.getTotal();
            updateTab(position, total);
        }
    }

    @Override
    public void handleFailed(String message) {
        if (getActivity() == null) {
            return;
        }
        setLoading(R.drawable.ic_loading_data_failed, message);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (getContext() == null) {
            return;
        }
        if (isShow) {

            // When the swipe spinner is running or the adapter reports loading more, the full-view
            // indicator is hidden so only one progress display shows; otherwise the full-view
            // indicator is shown.
            if (mBinding.refreshLayout.isRefreshing() || mAdapter.isLoadingMore()) {
                mBinding.vLoading.hide();
            } else {
                mBinding.vLoading.showProgress(true);
            }

        } else {
            // Ending clears all three indicators, whichever one was active.
            mBinding.refreshLayout.setRefreshing(false);
            mAdapter.setLoadingMore(false);
            mBinding.vLoading.showProgress(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes the result replace the list and refresh the total.
        mLastItemId = 0;
        mPresenter.getCustomers(mData.getName(), mLastItemId, position);
    }

    /**
     * Rewrites the tab label as the title plus the count. For example, position 1 with count 12
     * gives titles[1] followed by " (12)", with the count part drawn at 0.86 of the text size. The
     * tab's custom view must be a TextView, as set up by the parent screen.
     */
    private void updateTab(int position, int count) {
        if (tabs != null) {
            TextView tabView = (TextView) tabs.getTabAt(position).getCustomView();
            String value = " (" + count + ")";
            SpannableString string = new SpannableString(value);
            string.setSpan(new RelativeSizeSpan(0.86F), 0, string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder(titles[position]);
            builder.append(string);
            tabView.setText(builder);
        }
    }

    /**
     * These three overrides only bracket the super call with instrumentation session callbacks.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabItemFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabItemFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabItemFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersTabItemFragment");
    }

}
