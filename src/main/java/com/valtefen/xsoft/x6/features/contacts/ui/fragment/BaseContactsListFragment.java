/*
 * Shows a contacts list grouped under title rows for the selected business, with a search header,
 * pull-to-refresh and a picker for choosing the business. On a fresh start it asks the presenter
 * for the business list, and that callback picks the current business and then requests the
 * contact schema. After a restore it reuses the saved response unless the business no longer
 * matches. Presenter callbacks rebuild the grouped rows and hand them to the adapter that
 * subclasses create. A preference listener registered in initData and removed in onDetach reloads
 * the list when the stored business ID changes.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.adapter.BaseContactsAdapter;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.LayoutSearchViewBinding;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.features.contacts.BusinessDialog;
import com.valtefen.xsoft.x6.features.contacts.presenter.ContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.ContactsListDivider;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IContactsView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Iterator;

@NBSInstrumented
public abstract class BaseContactsListFragment extends BaseFragment implements IContactsView,
        SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener, View.OnClickListener,
        ClickHandlers {


    private static final String TAG = "ContactsListFragment";

    private static final String KEY_BUSINESS = "business";

    /**
     * Public trace handle read by the tracing calls in the lifecycle methods below.
     */
    public NBSTraceUnit _nbs_trace;

    RecyclerView mListView;

    private SwipeRefreshLayout mRefreshLayout;
    private LoadingView vLoading;

    private View mContentView;

    private ProgressDialog progressDialog;

    private TextView tvBusiness;

    /**
     * Kept from onCreate until initData runs from the first onCreateView, where it decides between
     * restoring and fetching.
     */
    private Bundle mSavedInstanceState;

    /**
     * Last schema response passed to handleLoadContactSchema, which may be null; it is saved in
     * onSaveInstanceState under "data".
     */
    private ContactResponse mData;

    private Business mBusiness;

    private BaseContactsAdapter mAdapter;
    private LayoutSearchViewBinding searchViewBinding;

    private BusinessDialog businessDialog;

    // 联系人接口调用
    private IContactsPresenter mContactsPresenter;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;

        mContactsPresenter = new ContactsPresenter(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.BaseContactsListFragment");
        super.onCreateView(inflater, container, savedInstanceState);

        // The content view is built once and reused when the view is recreated, so initViews and
        // initData run only the first time.
        if (null == mContentView) {

            // 由子类覆盖setupContentView，实现其他资源布局
            mContentView = setupContentView(inflater, container);
            // 初始化视图
            initViews();
            // 获取数据
            initData();
        } else {
            // 如果mContentView已经存在
            // 则从原来的parent中移除 才能重新添加
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            // A reused view still attached to its old parent would throw when added again, so it
            // is removed first.
            if (null != parent) {
                parent.removeView(mContentView);
            }
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.BaseContactsListFragment");
        return mContentView;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.BaseContactsListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.BaseContactsListFragment");
    }

    /**
     * 初始化子类内容
     */
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_contacts_list, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", mData);
        // Both values are read back in initData under the same keys, "data" and KEY_BUSINESS.
        outState.putParcelable(KEY_BUSINESS, mBusiness);
    }


    private void initViews() {

        mListView = (RecyclerView) mContentView.findViewById(R.id.list);
        vLoading = (LoadingView) mContentView.findViewById(R.id.v_loading);

        // 设置ActionBar业务视图
        tvBusiness = setupActionBarBusinessView();
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 搜索视图
        searchViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_search_view, mListView, false);
        mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        searchViewBinding.setOnClick(this);

        if (tvBusiness != null) {
            tvBusiness.setOnClickListener(this);
        }

        float divider = getResources().getDimension(R.dimen.divider_height);
        int color = getResources().getColor(R.color.d9d9d9);
        mListView.addItemDecoration(new ContactsListDivider(getContext(), divider, color));
        searchViewBinding.setSearch("输入名字或手机号");

        // The list has no adapter yet at this point, so this call creates the subclass adapter and
        // attaches it with no rows; later calls take the other branch.
        setAdapter(null);
        initRecyclerView(mListView);
    }

    /**
     * 设置ActionBar业务视图
     */
    protected TextView setupActionBarBusinessView() {
        return (TextView) mContentView.findViewById(R.id.tv_spinner);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 从用户偏好中得到用户业务ID
        long businessId = UserPreference.getInstance().getBusinessId();
        // IDs of zero or less mean no business is stored in preferences, so mBusiness stays null
        // here.
        if (businessId > 0) {
            mBusiness = DaoHelper.getBusinessDao().load(businessId);
        }

        // On a fresh start the business list is requested, then the contacts.
        if (null == mSavedInstanceState) {
            mContactsPresenter.getBusinessList();
        } else {
            // 保存的联系人数据
            ContactResponse response = mSavedInstanceState.getParcelable("data");
            // 保存的业务
            Business business = mSavedInstanceState.getParcelable(KEY_BUSINESS);
            // With no preferred business, the default one shown before comes back from the state.
            if (businessId <= 0) {
                mBusiness = business;
            }
            // Reloads when nothing was saved, or when a saved business exists and differs from the
            // current one. For example, preference ID 5 and saved business 3 triggers onRefresh,
            // while a saved response with no saved business is reused as is.
            if (null == response || (business != null && (mBusiness == null || mBusiness.getId() != business.getId()))) {
                // 如果保存的数据不存在 或 业务ID改变
                // 则重新请求联系人数据
                onRefresh();
            } else {
                // 否则 直接使用缓存数据
                updateData(response);
            }
        }

        // 注册偏好设置改变监听器
        UserPreference.getInstance().registerChangeListener(mUserPreferenceChangeListener);
    }

    /**
     * 业务改变事件处理
     */
    public void onChangeBusiness(Business business) {
        // Guards against calls after the fragment has detached. onRefresh requests the schema for
        // the preference ID, not for the business passed here.
        if (getContext() == null) {
            return;
        }
        mBusiness = business;
        onRefresh();
    }

    protected void updateData(ContactResponse data) {
        handleLoadContactSchema(data);
    }


    /**
     * 设置联系人列表数据
     *
     * @param lists 联系人集合
     */
    private void setAdapter(ArrayList<Contacts> lists) {
        if (null == mAdapter) {
            mAdapter = setupAdapter(lists);
            // 设置标头视图
            mAdapter.setHeaderView(searchViewBinding.getRoot());
            // 列表项点击事件
            mAdapter.setOnItemClickListener(this);

        } else {
            // The adapter is created only once, so later loads just replace its data; a null list
            // gives an empty adapter.
            mAdapter.setData(lists);
        }

        // Only the first call attaches the adapter. Each later call updates the empty-state view,
        // which shows the empty-data message only while the adapter is empty.
        if (mListView.getAdapter() == null) {
            // 设置适配器
            mListView.setAdapter(mAdapter);
        } else {
            // 显示空数据
            shotToastView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }


    }

    /**
     * Called once from setAdapter, with null from initViews, so implementations must accept a null
     * list.
     */
    protected abstract BaseContactsAdapter setupAdapter(ArrayList<Contacts> lists);

    /**
     * 获得联系人列表数据适配器
     */
    public BaseRecyclerViewAdapter<Contacts, ?> getAdapter() {
        return mAdapter;
    }

    /**
     * 获得联系人数据
     */
    public ContactResponse getData() {
        return mData;
    }

    /**
     * 获得联系人内务处理Presenter
     */
    public IContactsPresenter getPresenter() {
        return mContactsPresenter;
    }

    /**
     * 获取选择的业务
     */
    public Business getSelectedBusiness() {
        return mBusiness;
    }

    /**
     * 设置业务视图是否显示
     */
    public void showBusinessView(boolean visible) {
        if (tvBusiness != null) {
            tvBusiness.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示吐司视图
     */
    private void shotToastView(@DrawableRes int res, String message) {
        // A failure or empty message is shown only when there are no rows, so rows already on
        // screen are never covered by it.
        if (null == mAdapter || mAdapter.isEmpty()) {
            // 如果数据为空，提示用户
            vLoading.showMessage(res, message);

        } else {
            // 数据已存在避免覆盖
            vLoading.hideMessage();

        }
    }

    /**
     * 设置业务适配器
     *
     * @param businessLists 业务集合
     */
    private void setBusinessDialog(ArrayList<Business> businessLists) {
        if (null == businessDialog) {
            // Created on the first business list load; until then a tap on the business view does
            // nothing in onClick.
            businessDialog = new BusinessDialog(getContext(), businessLists);
            // 监听器 列表项选择改变
            businessDialog.setOnItemSelectedListener(new BusinessDialog.OnItemSelectedListener() {
                @Override
                public void onSelected(Business business) {
                    mBusiness = business;
                    if (tvBusiness != null) {
                        tvBusiness.setText(business.getName());
                    }
                    // Picking a business requests its schema directly by ID, without writing the
                    // choice to preferences.
                    mContactsPresenter.getContactSchema(business.getId());
                }
            });

        } else {
            businessDialog.setData(businessLists);
        }
    }

    /**
     * 偏好更改监听器
     */
    private UserPreference.OnUserPreferenceChangeListener mUserPreferenceChangeListener = new UserPreference.OnUserPreferenceChangeListener() {

        @Override
        public void onBusinessChange(long businessId) {
            // Changes to an ID of zero or less are ignored, so the current list and business stay
            // in place.
            if (businessId > 0) {
                // 得到改变的业务
                mBusiness = DaoHelper.getBusinessDao().load(businessId);

                if (null != mAdapter) {
                    // Old rows are cleared before the new request so the previous business's
                    // contacts do not stay visible while it loads.
                    mAdapter.clear();
                }
                // 重新查询
                mContactsPresenter.getContactSchema(businessId);
            }
        }

    };


    @Override
    public void handleLoadBusinessList(ArrayList<Business> businessLists) {
        // Presenter callbacks can arrive after the fragment has detached; every handler returns
        // early in that case.
        if (getActivity() == null) {
            return;
        }
        // 如果不为空，显示默认值
        if (businessLists != null && !businessLists.isEmpty()) {

            // 使用用户偏好的业务ID
            long businessId = UserPreference.getInstance().getBusinessId();
            if (businessId > 0) {
                // If the preferred ID is not in the list, mBusiness keeps whatever value it had,
                // such as the business loaded from the DAO or null.
                for (Business business : businessLists) {
                    if (business.getId() == businessId) {
                        mBusiness = business;
                        break;
                    }
                }

            } else {

                mBusiness = businessLists.get(0);
            }

            if (tvBusiness != null && mBusiness != null) {
                tvBusiness.setText(mBusiness.getName());
            }

        }
        // 设置业务适配器
        setBusinessDialog(businessLists);
        onRefresh();
    }

    @Override
    public void handleLoadBusinessListFailed(String message) {
        if (getActivity() == null) {
            return;
        }
        // A failed business list is shown the same way as a failed contacts load.
        handleLoadContactSchemaFailed(message);
    }

    @Override
    public void handleLoadContactSchema(ContactResponse data) {
        if (getActivity() == null) {
            return;
        }
        // Stored before the null check, so a null response is also what gets saved on rotation.
        mData = data;
        if (data != null) {
            ArrayList<ContactsClass> contactClasses = data.getContact();
            ArrayList<Contacts> lists = new ArrayList<>();

            ArrayList<CustomerStatus> customerClasses = data.getCustomers();

            // 业务联系人
            if (data.getMyDepartments() != null) {
                ArrayList<Contacts> departments = new ArrayList<>();
                // 业务联系人标题
                lists.add(new ContactsTitle(getString(R.string.business_contacts), departments));
                // 对应ActionBar业务
                if (mBusiness != null) {
                    departments.add(mBusiness);
                }
                // 对应业务下的部门
                if (data.getMyDepartments() != null && !data.getMyDepartments().isEmpty()) {
                    departments.addAll(data.getMyDepartments());
                }

            }

            // 客户联系人
            if (customerClasses != null && !customerClasses.isEmpty()) {
                // Title rows are added in a fixed order: business, customers, then other contacts;
                // empty customer or contact groups are left out.
                lists.add(new ContactsTitle(getString(R.string.customer_contacts), customerClasses));
            }

            // 非业务联系人
            if (contactClasses != null && !contactClasses.isEmpty()) {
                lists.add(new ContactsTitle(getString(R.string.contacts), contactClasses));
            }

            // 设置数据
            setAdapter(lists);
        } else {
            // 设置空数据
            setAdapter(null);
        }

    }

    @Override
    public void handleLoadContactSchemaFailed(String message) {
        if (getActivity() == null) {
            return;
        }
        // The short toast appears only when the fragment is visible and rows already exist;
        // otherwise the message appears in the loading view through shotToastView.
        if (getUserVisibleHint()) {
            // 显示吐司
            if (null != mAdapter && !mAdapter.isEmpty()) {
                getBaseActivity().showShortToast(message);
            }
        }
        // 显示吐司
        shotToastView(R.drawable.ic_loading_data_failed, message);
    }

    @Override
    public void handleEditClassName(boolean success, String message) {

    }

    @Override
    public void handDeleteClass(boolean success, String message) {

    }

    @Override
    public void showProgressDialog(boolean display) {

        if (getActivity() == null) {
            return;
        }
        if (display) {
            // The dialog is created once and then shown again on later calls. Back dismisses it
            // but a touch outside does not.
            if (null == progressDialog) {
                progressDialog = ProgressDialog.show(getContext(), null, getResources().getString(R.string.waiting));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);

            } else {
                progressDialog.show();
            }

        } else {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showProgress(boolean display) {

        // Only the hide case is handled; it stops the pull-to-refresh spinner once a request
        // finishes.
        if (!display) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // The business view and the search header both use this fragment as their click listener;
        // the search case calls the onClickSearch hook, which does nothing here.
        switch (view.getId()) {
            case R.id.tv_spinner:
                if (null != businessDialog) {
                    businessDialog.show(view);
                }
                break;

            case R.id.v_search:
                onClickSearch();
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // Only rows with view type 0 react; they are title rows, which toggledTitleItem expands or
        // collapses.
        if (viewType == 0) {
            // 展开列表项
            mAdapter.toggledTitleItem(position);
        }
    }

    /**
     * 搜索
     */
    public void onClickSearch() {

    }

    /**
     * 初始化RecyclerView
     */
    protected void initRecyclerView(RecyclerView recyclerView) {

    }

    @Override
    public void onRefresh() {
        if (mContactsPresenter != null) {
            // Always uses the ID stored in preferences rather than mBusiness. After onDetach the
            // presenter is null, so refreshes stop.
            mContactsPresenter.getContactSchema(UserPreference.getInstance().getBusinessId());
        }
    }


    @Override
    public void onDetach() {
        if (null != mContactsPresenter) {
            // The presenter is released and set to null so late refreshes do nothing; the listener
            // is unregistered so preference changes stop reaching this detached fragment.
            mContactsPresenter.onDestroy();
        }
        mContactsPresenter = null;

        if (null != businessDialog) {
            businessDialog.dismiss();
        }
        UserPreference.getInstance().unregisterChangeListener(mUserPreferenceChangeListener);
        // Runs before super.onDetach, while getActivity still returns the host, so the guard in
        // showProgressDialog does not skip the dismiss.
        showProgressDialog(false);
        super.onDetach();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.BaseContactsListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.BaseContactsListFragment");
    }
}
