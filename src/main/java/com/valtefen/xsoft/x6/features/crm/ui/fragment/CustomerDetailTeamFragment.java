package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.FragmentCustomerDetailTeamBinding;
import com.valtefen.xsoft.x6.databinding.LayoutCustomerDetailTeamHeaderBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.crm.CrmPermissions;
import com.valtefen.xsoft.x6.entity.crm.MyCustomerPermission;
import com.valtefen.xsoft.x6.entity.crm.TeamList;
import com.valtefen.xsoft.x6.entity.crm.TeamMemberClass;
import com.valtefen.xsoft.x6.entity.dispatching.DispatchingHeaderBean;
import com.valtefen.xsoft.x6.entity.dispatching.DispatchingType;
import com.valtefen.xsoft.x6.entity.dispatching.Emp;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.common.CommonSelectSingleItemHaveNextActivity;
import com.valtefen.xsoft.x6.features.crm.adapter.CustomerDetailTeamAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.DispatchingWorkersPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.GroupRecoverPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IDispatchingWorkersPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IGroupRecoverPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.TeamItemDivider;
import com.valtefen.xsoft.x6.features.crm.ui.activity.AddTeamMemberActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.ChoiceDepartmentActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerDetailActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.DispatchCustomerFromSeaListActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.IDispatchingWorkersView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IGroupRecoverView;
import com.valtefen.xsoft.x6.features.crm.ui.i.ITeamListView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 客户详情的"团队"页：认领人、按分类列出的团队成员、工人派工和负责人。
 * 可添加/删除成员、更换认领人、修改分类部门、派工/删除工人、更换负责人和进入团队群聊。
 */
public class CustomerDetailTeamFragment extends BaseFragment implements ITeamListView, IGroupRecoverView,
        IDispatchingWorkersView, BaseRecyclerViewAdapter.OnItemClickListener, ClickHandlers {

    private static final int REQUEST_ADD_MEMBER = 1;
    private static final int REQUEST_CHANGE_CLAIMER = 2;
    private static final int REQUEST_DEPARTMENT = 3;
    private static final int REQUEST_WORKER = 4;
    private static final int REQUEST_CHANGE_LORD = 5;
    /** 负责人变更所用的群组类型：客户团队 */
    private static final int GROUP_TYPE_TEAM = 4;

    private Customer customer;
    private FragmentCustomerDetailTeamBinding binding;
    private LayoutCustomerDetailTeamHeaderBinding headerBinding;
    private CustomerDetailTeamAdapter mAdapter;
    private ICustomerDetailPresenter mPresenter;
    private IDispatchingWorkersPresenter mWorkersPresenter;
    private IGroupRecoverPresenter mRecoverPresenter;
    private ProgressDialog progressDialog;
    private TeamList mTeamList;
    /** 团队成员部分（不含工人） */
    private ArrayList<Parcelable> mMembers = new ArrayList<>();
    /** 工人派工部分 */
    private ArrayList<Parcelable> mWorkers = new ArrayList<>();

    public static Fragment newInstance(Customer customer) {
        Bundle args = new Bundle();
        args.putParcelable("user", customer);
        CustomerDetailTeamFragment fragment = new CustomerDetailTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customer = getArguments().getParcelable("user");
        mPresenter = new CustomerDetailPresenter((ITeamListView) this);
        mWorkersPresenter = new DispatchingWorkersPresenter(this);
        mRecoverPresenter = new GroupRecoverPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (binding == null) {
            binding = FragmentCustomerDetailTeamBinding.inflate(inflater, container, false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The header takes its layout params from the list, which needs its layout manager.
            headerBinding = LayoutCustomerDetailTeamHeaderBinding.inflate(inflater, binding.recyclerView, false);
            headerBinding.setOnClick(this);
            headerBinding.llChangeClaimer.setOnClickListener(this::onClick);
            headerBinding.ivSendMessage.setOnClickListener(this::onClick);
            headerBinding.flAddTeamMember.setOnClickListener(this::onClick);
            binding.recyclerView.addItemDecoration(new TeamItemDivider(getContext()));
            mAdapter = new CustomerDetailTeamAdapter(getContext(), new ArrayList<Parcelable>());
            mAdapter.setHeaderView(headerBinding.getRoot());
            mAdapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(mAdapter);
            loadTeamDetail();
        }
        return binding.getRoot();
    }

    /**
     * 重新加载团队和工人；页面尚未创建时不做任何事（创建时会自行加载）。
     */
    public void loadTeamDetail() {
        if (binding == null || mPresenter == null) {
            return;
        }
        mPresenter.getTeam(customer.getId());
        mWorkersPresenter.queryWorkers(customer.getId());
    }

    private void showList() {
        ArrayList<Parcelable> data = new ArrayList<>(mMembers);
        data.addAll(mWorkers);
        mAdapter.setData(data);
        if (mTeamList != null) {
            mAdapter.setGroupLord(mTeamList.getLord());
        }
    }

    private MyCustomerPermission getCustomerPermission() {
        return getActivity() instanceof CustomerDetailActivity
                ? ((CustomerDetailActivity) getActivity()).getCustomerPermission() : null;
    }

    /** 团队权限表中没有该项时提示并返回false */
    private boolean hasPermission(String path) {
        if (DaoHelper.getCrmPermissionsDao().isPermissions(path)) {
            return true;
        }
        getBaseActivity().showShortToast(getString(R.string.dont_permission_perform_operation));
        return false;
    }

    /** 只有管理员或部门经理可以更换认领人 */
    private boolean canChangeClaimer() {
        MyCustomerPermission permission = getCustomerPermission();
        User loginUser = DaoHelper.getUserDao().getLoginUser();
        if (permission != null && (permission.isAdmin() || permission.getDeptManagerId() == loginUser.getUid())) {
            return true;
        }
        getBaseActivity().showShortToast(getString(R.string.toast_delete_or_set_customer));
        return false;
    }

    private boolean hasClaimer() {
        return mTeamList != null && mTeamList.getClaimer() != null && mTeamList.getClaimer().getUid() != 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_add_team_member:
                if (hasPermission(CrmPermissions.MyCustomer.Team.ADD)) {
                    startActivityForResult(AddTeamMemberActivity.newIntent(getContext(), customer.getId(),
                            CustomerInfoFragment.TYPE_MY_CUSTOMER, hasClaimer(), getCustomerPermission()), REQUEST_ADD_MEMBER);
                }
                break;
            case R.id.ll_change_claimer:
                if (canChangeClaimer()) {
                    Business business = new Business(UserPreference.getInstance().getBusinessId(),
                            UserPreference.getInstance().getBusinessName());
                    startActivityForResult(DispatchCustomerFromSeaListActivity.newIntent(getContext(), business,
                            null, null, 5), REQUEST_CHANGE_CLAIMER);
                }
                break;
            case R.id.iv_send_message:
                if (hasClaimer()) {
                    startActivity(ChatActivity.newIntent(getContext(), mTeamList.getClaimer(), 1));
                }
                break;
            case R.id.btn_send_group_message:
                if (mTeamList == null) {
                    break;
                }
                UserGroup group = mTeamList.getGroup();
                if (group.getIs_delete_group() == 1) {
                    // 群已解散：先恢复，恢复成功后重新加载团队
                    showProgressDialog(true);
                    mRecoverPresenter.recoverGroupById(customer.getId());
                } else {
                    startActivity(ChatActivity.newIntent(getContext(), group, 2));
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        final Parcelable item = mAdapter.getItem(position);
        switch (viewType) {
            case CustomerDetailTeamAdapter.TYPE_VIEW:
                TeamMemberClass memberClass = (TeamMemberClass) item;
                if (view.getId() == R.id.tv_department_name && memberClass.getIsModify() == 1
                        && hasPermission(CrmPermissions.MyCustomer.Team.UPDATE)) {
                    startActivityForResult(ChoiceDepartmentActivity.newIntent(getContext(), customer.getId(),
                            memberClass.getTeamClass()), REQUEST_DEPARTMENT);
                }
                break;
            case CustomerDetailTeamAdapter.TYPE_MEMBER_VIEW:
                if (view.getId() == R.id.btn_delete && hasPermission(CrmPermissions.MyCustomer.Team.DELETE)) {
                    final TeamMember member = (TeamMember) item;
                    confirm(getString(R.string.format_delete_team_member, member.getNameOrNickname()), new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.deleteMember(customer.getId(), member.getUid(), member.getId());
                        }
                    });
                }
                break;
            case CustomerDetailTeamAdapter.TYPE_ADD_DISPATCHING_WORKERS_VIEW:
                if (hasPermission(CrmPermissions.MyCustomer.Worker.ADD)) {
                    // 选工人页从偏好中读取当前客户
                    AppPreference.getInstance().setCustmerId(customer.getId());
                    startActivityForResult(CommonSelectSingleItemHaveNextActivity.newIntent(getContext(),
                            CommonSelectSingleItemHaveNextActivity.TYPE_WORKER_TYPE), REQUEST_WORKER);
                }
                break;
            case CustomerDetailTeamAdapter.TYPE_WORKER_VIEW:
                if (view.getId() == R.id.btn_delete && hasPermission(CrmPermissions.MyCustomer.Worker.DELETE)) {
                    final Emp emp = (Emp) item;
                    confirm(getString(R.string.format_delete_team_member, emp.getWork_name()), new Runnable() {
                        @Override
                        public void run() {
                            showProgressDialog(true);
                            mWorkersPresenter.deleteWorker(emp, customer.getId());
                        }
                    });
                }
                break;
            case CustomerDetailTeamAdapter.TYPE_GROUP_LORD_VIEW:
                if (mTeamList != null && hasPermission(CrmPermissions.MyCustomer.Team.CHANGE_LORD)) {
                    startActivityForResult(ChangeTeamLordFragment.newIntent(getContext(), mTeamList.getGroup().getId(),
                            GROUP_TYPE_TEAM), REQUEST_CHANGE_LORD);
                }
                break;
        }
    }

    private void confirm(String message, final Runnable action) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.alert)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        action.run();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CHANGE_CLAIMER) {
            Employee employee = data.getParcelableExtra("contact");
            mPresenter.changeSaleman(customer.getId(), employee.getUid(), employee.getDepartmentId());
        } else {
            loadTeamDetail();
        }
    }

    @Override
    public void handlerTeam(TeamList teamList) {
        if (getActivity() == null || teamList == null) {
            return;
        }
        mTeamList = teamList;
        TeamMember claimer = teamList.getClaimer();
        if (claimer != null) {
            headerBinding.tvClaimerName.setText(claimer.getNameOrNickname());
            headerBinding.tvClaimerDepartment.setText(claimer.getDepartment());
            FrescoUtil.loadThumbAvatar(claimer.getLogo(), claimer.getGender(), headerBinding.avatar);
        }
        headerBinding.tvTeamMemberCount.setText(getString(R.string.format_team_member_count, teamList.getGroup().getChildCount()));
        mMembers = new ArrayList<>(teamList.getData());
        showList();
    }

    @Override
    public void handlerTeamFailed(String msg) {
        if (getActivity() == null) return;
        binding.vLoading.showMessage(R.drawable.ic_loading_data_failed, msg);
    }

    @Override
    public void handlerQueryWorkersSuccess(ArrayList<DispatchingType> types) {
        if (getActivity() == null) return;
        mWorkers = new ArrayList<>();
        DispatchingHeaderBean header = new DispatchingHeaderBean();
        int count = 0;
        ArrayList<Parcelable> rows = new ArrayList<>();
        if (types != null) {
            for (DispatchingType type : types) {
                rows.add(type);
                if (type.getEmp_list() != null) {
                    rows.addAll(type.getEmp_list());
                    count += type.getEmp_list().size();
                }
            }
        }
        header.setWorkersCount(count);
        mWorkers.add(header);
        mWorkers.addAll(rows);
        showList();
    }

    @Override
    public void handlerQueryWorkersFailed(String msg) {
        if (getActivity() == null) return;
        getBaseActivity().showShortToast(msg);
    }

    @Override
    public void handlerDispatchingWorkerSuccess() {
        loadTeamDetail();
    }

    @Override
    public void handlerDispatchingWorkerFailed(String msg) {
        if (getActivity() == null) return;
        getBaseActivity().showShortToast(msg);
    }

    @Override
    public void handlerDeleteWorkerSuccess() {
        if (getActivity() == null) return;
        showProgressDialog(false);
        mWorkersPresenter.queryWorkers(customer.getId());
    }

    @Override
    public void handlerDeleteWorkerFailed(String msg) {
        if (getActivity() == null) return;
        showProgressDialog(false);
        getBaseActivity().showShortToast(msg);
    }

    @Override
    public void handlerChangeSuccess(Object data) {
        loadTeamDetail();
    }

    @Override
    public void handlerChangeFailed(String msg) {
        if (getActivity() == null) return;
        getBaseActivity().showShortToast(msg);
    }

    @Override
    public void handlerDeleteMember(boolean success, String msg) {
        if (getActivity() == null) return;
        if (success) {
            loadTeamDetail();
        } else {
            getBaseActivity().showShortToast(msg);
        }
    }

    @Override
    public void handlerRecoverGroupSuccess() {
        if (getActivity() == null) return;
        showProgressDialog(false);
        loadTeamDetail();
    }

    @Override
    public void handlerRecoverGroupFailed(String msg) {
        if (getActivity() == null) return;
        showProgressDialog(false);
        getBaseActivity().showShortToast(msg);
    }

    @Override
    public void showProgress(boolean show) {
        if (getActivity() == null) return;
        binding.vLoading.showProgress(show && mAdapter.isEmpty());
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (getActivity() == null) return;
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        showProgressDialog(false);
        mPresenter.onDestroy();
        mWorkersPresenter.onDestroy();
        mRecoverPresenter.onDestroy();
        super.onDestroy();
    }
}
