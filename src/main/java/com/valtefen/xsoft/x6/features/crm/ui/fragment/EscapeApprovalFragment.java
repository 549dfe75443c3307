package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.ApplyDetail;
import com.valtefen.xsoft.x6.entity.ApplyPerson;
import com.valtefen.xsoft.x6.entity.EscapeChat;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.crm.adapter.CheckPersonListAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CheckEscapeChargePresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICheckEscapeChargePresenter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.ApplySuggestionActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.DispatchCustomerFromSeaListActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICheckEscapeChargeView;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描 述：逃单审批
 */
@NBSInstrumented
public class EscapeApprovalFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ICheckEscapeChargeView, CheckPersonListAdapter.DeleteItemClickHelp {

    /**
     * Same key the tracing calls use in every lifecycle method; they pass this class name as a
     * literal, so a rename must update every copy.
     */
    private static final String KEY_DETAIL = "detail";
    public NBSTraceUnit _nbs_trace;
    private ICheckEscapeChargePresenter mPresenter;

    private EscapeChat escapeChat;

    private SimpleDraweeView avatar;
    private TextView tvName;
    private TextView tvStage;

    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvType;
    private TextView tvTime;
    private TextView tvDesc;
    private TextView tvConstruction;
    private TextView tvContract;
    private TextView tvDesign;
    private TextView tvMeasureRoom;

    private LinearLayout llContent;
    private LinearLayout llBottom;
    private NestedScrollView nsv;

    private RecyclerView recyclerView;
    private CheckPersonListAdapter mAdapter;
    private SwipeRefreshLayout refreshLayout;
    private LoadingView vLoading;

    private static final int REQUEST_APPROVAL_CODE = 2;

    private ProgressDialog progressDialog;
    private ArrayList<Employee> employees;
    private User loginUser;
    private ApplyDetail applyDetail;
    private boolean isApplying;
    private long approvalId;
    private int type;

    private Bundle mSavedInstanceState;
    private View mContentView;

    /**
     * Passes the chat under "data", the key initDate reads from the arguments and
     * onSaveInstanceState writes, so both paths find it.
     */
    public static Intent newIntent(final Context context, EscapeChat escapeChat) {

        final Bundle bundle = new Bundle();
        bundle.putParcelable("data", escapeChat);

        return CommonFragmentActivity.newIntent(context, EscapeApprovalFragment.class, bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the loaded detail lets a recreated fragment redraw without fetching again. If
        // nothing was loaded yet, the restored detail is null and the screen shows its empty
        // message.
        outState.putParcelable("data", escapeChat);
        outState.putParcelable(KEY_DETAIL, applyDetail);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeApprovalFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept and returned again when the view is recreated, so views are
        // bound and data loaded only once per fragment instance.
        if (null == mContentView) {
            mContentView = inflater.inflate(R.layout.activity_check_escape_charge, container, false);
            //init view
            initView();
            //init data
            initDate();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeApprovalFragment");
        return mContentView;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeApprovalFragment");
        super.onResume();
        setTitle(R.string.title_activity_apply_escape);
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeApprovalFragment");
    }

    private void initView() {
        avatar = (SimpleDraweeView) mContentView.findViewById(R.id.avatar);
        tvName = (TextView) mContentView.findViewById(R.id.tv_name);
        tvStage = (TextView) mContentView.findViewById(R.id.tv_stage);
        tvPhone = (TextView) mContentView.findViewById(R.id.tv_phone);
        tvAddress = (TextView) mContentView.findViewById(R.id.tv_address);
        tvType = (TextView) mContentView.findViewById(R.id.tv_type);
        tvTime = (TextView) mContentView.findViewById(R.id.tv_time);
        tvDesc = (TextView) mContentView.findViewById(R.id.tv_desc);
        tvConstruction = (TextView) mContentView.findViewById(R.id.tv_construction);
        tvContract = (TextView) mContentView.findViewById(R.id.tv_contract);
        tvDesign = (TextView) mContentView.findViewById(R.id.tv_design);
        tvMeasureRoom = (TextView) mContentView.findViewById(R.id.tv_measure_room);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.list);
        vLoading = (LoadingView) mContentView.findViewById(R.id.v_loading);
        llContent = (LinearLayout) mContentView.findViewById(R.id.ll_content);
        llBottom = (LinearLayout) mContentView.findViewById(R.id.ll_bottom);
        refreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        nsv = (NestedScrollView) mContentView.findViewById(R.id.nsv);
        Button btnAdd = (Button) mContentView.findViewById(R.id.btn_add);
        Button btnRefuse = (Button) mContentView.findViewById(R.id.btn_refuse);
        Button btnAgree = (Button) mContentView.findViewById(R.id.btn_agree);
        // Each button gets a listener only if the layout contains it.
        if(null!=btnAdd){
            btnAdd.setOnClickListener(this);
        }
        if(null!=btnRefuse){
            btnRefuse.setOnClickListener(this);
        }
        if(null!=btnAgree){
            btnAgree.setOnClickListener(this);
        }
        refreshLayout.setOnRefreshListener(this);

        // The content stays hidden and the action bar stays gone until setEscapeData decides what
        // the current user may do.
        llContent.setVisibility(View.INVISIBLE);
        llBottom.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list sits inside the NestedScrollView, so the outer view does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initDate() {
        // The login user must be loaded before setEscapeData, which compares it with each approver
        // to show or hide the action bar.
        loginUser = DaoHelper.getUserDao().getLoginUser();

        mPresenter = new CheckEscapeChargePresenter(this);

        // A fresh start fetches from the server; a restore reuses the saved detail.
        if (mSavedInstanceState == null) {
            escapeChat = getArguments().getParcelable("data");
            getApplyDetail();
        } else {
            escapeChat = mSavedInstanceState.getParcelable("data");
            applyDetail = mSavedInstanceState.getParcelable(KEY_DETAIL);
            setEscapeData(applyDetail);
        }
    }

    private void setAdapter(ArrayList<ApplyPerson> persons) {
        if (mAdapter == null) {
            // isApplying is read only when the adapter is first created; later calls pass only the
            // new rows.
            mAdapter = new CheckPersonListAdapter(getContext(), persons, this, isApplying);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(persons);
        }
        // Returns to the top after each reload so the header is visible.
        nsv.smoothScrollTo(0, 0);
    }

    protected void getApplyDetail() {
        mPresenter.getApplyDetail(escapeChat.getApprovalId(), escapeChat.getBusinessId());
    }

    //同意
    public void clickAgree() {
        startActivityForResult(ApplySuggestionActivity.newIntent(getContext(), ApplySuggestionActivity.AGREE_COMMENT), ApplySuggestionActivity.AGREE_COMMENT);
    }

    //拒绝
    public void clickRefuse() {
        startActivityForResult(ApplySuggestionActivity.newIntent(getContext(), ApplySuggestionActivity.REFUSE_COMMENT), ApplySuggestionActivity.REFUSE_COMMENT);
    }

    //加签
    public void clickAdd() {
        //选择加签的人
        Business b = new Business(Long.valueOf(escapeChat.getBusinessId()), UserPreference.getInstance().getBusinessName());
        // Passes the ids of the current approvers, collected in setEscapeData; it stays null until
        // detail has loaded.
        startActivityForResult(DispatchCustomerFromSeaListActivity.newIntent(getContext(), b, employees, null, REQUEST_APPROVAL_CODE), REQUEST_APPROVAL_CODE);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_add://加签
                clickAdd();
                break;
            case R.id.btn_agree://同意
                clickAgree();
                break;
            case R.id.btn_refuse://拒绝
                clickRefuse();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. For RESULT_OK, data is expected to be non-null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_APPROVAL_CODE) {//加签
                Employee employee = data.getParcelableExtra("contact");
                ApplyPerson person = new ApplyPerson();
                person.setLogo(employee.getLogo());
                person.setApproverId(employee.getUid());
                person.setApproverName(TextUtils.isEmpty(employee.getName()) ? employee.getNameOrNickname() : employee.getName());//姓名
                // The added approver starts with status "2" and records the login user as the one
                // who added them.
                person.setApprovalStatus("2");
                person.setEstablishId(loginUser.getUid());

                ArrayList<ApplyPerson> applyPeople = new ArrayList<>();
                applyPeople.addAll(mAdapter.getData());
                applyPeople.add(person);
                // Row 0 of the adapter is left out of the approver list. Example: rows [first, A,
                // B] plus new C send [A, B, C].
                applyPeople.remove(0);

                @SuppressWarnings("unchecked")
                Map<String, Object>[] persondMap = new Map[applyPeople.size()];
                for (int i = 0; i < applyPeople.size(); i++) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> map_p = new HashMap<String, Object>();
                    map_p.put("approver_id", applyPeople.get(i).getApproverId());
                    map_p.put("approver_name", applyPeople.get(i).getApproverName());
                    persondMap[i] = map_p;
                }

                @SuppressWarnings("unchecked")
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", approvalId);
                map.put("approval_type", type);
                // The server gets the full replacement list of approvers, not just the added one.
                map.put("approvers", persondMap);

                showDialogProgress(true);
                mPresenter.addApproval(map);
            }
            if (requestCode == ApplySuggestionActivity.AGREE_COMMENT) {//同意
                String remark = data.getStringExtra("finish");
                @SuppressWarnings("unchecked")
                Map<String, Object> map = new HashMap<>();
                // Agree and refuse send the same ids and differ only in the key used for the
                // remark.
                map.put("approval_id", approvalId);
                map.put("remark", remark);
                map.put("businessid", escapeChat.getBusinessId());
                showDialogProgress(true);
                mPresenter.agreeApply(map);
            }
            if (requestCode == ApplySuggestionActivity.REFUSE_COMMENT) {//拒绝
                String remark = data.getStringExtra("finish");
                @SuppressWarnings("unchecked")
                Map<String, Object> map = new HashMap<>();
                map.put("approval_id", approvalId);
                map.put("refused_reason", remark);
                map.put("businessid", escapeChat.getBusinessId());
                showDialogProgress(true);
                mPresenter.refuseApply(map);
            }
        }
    }

    @Override
    public void handlerGetApplySuccess(ApplyDetail detail) {
        // The network callback can arrive after the fragment has left its activity; every handler
        // returns early in that case.
        if (getActivity() == null)
            return;
        setEscapeData(detail);
    }

    private void setEscapeData(ApplyDetail detail) {
        if (detail != null) {
            applyDetail = detail;
            // A detail whose id and applicant id are both 0 is treated as no record.
            if (applyDetail.getId() == 0 && applyDetail.getApplicantId() == 0) {
                vLoading.showMessage("\u6ca1\u6709\u6570\u636e");
                llContent.setVisibility(View.INVISIBLE);
                llBottom.setVisibility(View.GONE);
            } else {
                vLoading.hideMessage();

                approvalId = applyDetail.getId();

                // parseInt throws if the approval type is missing or not numeric.
                type = Integer.parseInt(applyDetail.getApprovalType());

                Customer mCustomer = new Customer();

                tvName.setText(detail.getCustomerName());
                tvPhone.setText(detail.getCustomerPhone());
                tvAddress.setText(StringUtils.emptyToNull(detail.getAddress()));
                tvTime.setText(DateUtil.getDateString("yyyy-MM-dd", detail.getApplyTime()));
                tvType.setText(detail.getCommentClass());
                tvDesc.setText(detail.getApprovalComment());
                tvStage.setText(detail.getStages());
                // 没用
                mCustomer.setConstructStatus(0);
                mCustomer.setContractStatus(1);
                mCustomer.setDesignStatus(1);
                mCustomer.setMeasureStatus(0);

                setCustomerStatus(detail);//设置状态

                FrescoUtil.loadThumbAvatar(detail.getLogo(), null, avatar);

                ArrayList<ApplyPerson> persons = detail.getDetails();
                if (persons != null) {
                    employees = new ArrayList<>();
                    for (ApplyPerson contact : persons) {
                        // Only the login user's own row decides the action bar: status 1 shows it,
                        // and any other status hides it. If the user is not an approver, the bar
                        // keeps its earlier state, which starts as GONE.
                        if (loginUser.getUid() == contact.getApproverId()) {
                            if (Integer.parseInt(contact.getApprovalStatus()) != 1) {
                                llBottom.setVisibility(View.GONE);
                                isApplying = false;
                            } else {
                                llBottom.setVisibility(View.VISIBLE);
                                isApplying = true;
                            }
                        }
                        // Only the approver id is copied, which is all clickAdd passes on.
                        Employee employee = new Employee();
                        employee.setUid(contact.getApproverId());
                        employees.add(employee);
                    }
                }
                setAdapter(persons);
            }
            llContent.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);
            vLoading.showMessage("\u6ca1\u6709\u6570\u636e");
        }
    }

    /**
     * 设置客户状态
     */
    private void setCustomerStatus(ApplyDetail mCustomer) {
        Drawable drawableConstruction;
        Drawable drawableMeasure;
        Drawable drawableDesign;
        Drawable drawableContract;
        // One flag chooses all four icons: construction status 1 shows every stage as finished,
        // and any other value shows them all as default.
        if (mCustomer.getConstructStatus() == 1) {
            drawableConstruction = ContextCompat.getDrawable(getContext(), R.drawable.ic_customer_status_construction_finish);
            drawableMeasure = ContextCompat.getDrawable(getContext(), R.drawable.ic_customer_status_measure_finish);
            drawableDesign = ContextCompat.getDrawable(getContext(), R.drawable.ic_customer_status_design_finish);
            drawableContract = ContextCompat.getDrawable(getContext(), R.drawable.ic_customer_status_contract_finish);
        } else {
            drawableConstruction = ContextCompat.getDrawable(getContext(), R.drawable.ic_customer_status_construction_default);
            drawableMeasure = ContextCompat.getDrawable(getContext(), R.drawable.ic_customer_status_measure_default);
            drawableDesign = ContextCompat.getDrawable(getContext(), R.drawable.ic_customer_status_design_default);
            drawableContract = ContextCompat.getDrawable(getContext(), R.drawable.ic_customer_status_contract_default);
        }

        //这一步必须要做,否则不会显示.
        drawableConstruction.setBounds(0, 0, drawableConstruction.getMinimumWidth(), drawableConstruction.getMinimumHeight());
        tvConstruction.setCompoundDrawables(drawableConstruction, null, null, null);

        drawableMeasure.setBounds(0, 0, drawableMeasure.getMinimumWidth(), drawableMeasure.getMinimumHeight());
        tvMeasureRoom.setCompoundDrawables(drawableMeasure, null, null, null);

        drawableDesign.setBounds(0, 0, drawableDesign.getMinimumWidth(), drawableDesign.getMinimumHeight());
        tvDesign.setCompoundDrawables(drawableDesign, null, null, null);

        drawableContract.setBounds(0, 0, drawableContract.getMinimumWidth(), drawableContract.getMinimumHeight());
        tvContract.setCompoundDrawables(drawableContract, null, null, null);
    }

    @Override
    public void handlerGetApplyFailed(String message) {
        if (getActivity() == null)
            return;
        llContent.setVisibility(View.INVISIBLE);
        llBottom.setVisibility(View.GONE);
        if (TextUtils.isEmpty(message)) {
            message = "\u6ca1\u6709\u6570\u636e";
        }
        vLoading.showMessage(message);
    }

    @Override
    public void handlerAgreeApplySuccess(String message) {
        if (getActivity() == null)
            return;
        showDialogProgress(false);
        getBaseActivity().showShortToast("\u5ba1\u6279\u5df2\u540c\u610f");
        // RESULT_OK tells the caller the approval changed before this screen closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void handlerAgreeApplyFailed(String message) {
        if (getActivity() == null)
            return;
        showDialogProgress(false);
        getBaseActivity().showShortToast(message);
    }

    @Override
    public void handlerRefuseApplySuccess(String message) {
        if (getActivity() == null)
            return;
        showDialogProgress(false);
        ToastUtil.showShortToast(getContext(), "\u5ba1\u6279\u5df2\u62d2\u7edd");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void handlerRefuseApplyFailed(String message) {
        if (getActivity() == null)
            return;
        showDialogProgress(false);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void handlerAddPersonSuccess(String message) {
        if (getActivity() == null)
            return;
        showDialogProgress(false);
        ToastUtil.showShortToast(getContext(), "\u8bbe\u7f6e\u5ba1\u6279\u4eba\u6210\u529f\uff01");
        // Reloads the detail so the list shows the approvers the server now holds.
        onRefresh();
    }

    @Override
    public void handlerAddPersonFailed(String message) {
        if (getActivity() == null)
            return;
        showDialogProgress(false);
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // While a swipe refresh is running, its own spinner is shown, so the loading view
            // stays hidden. Hiding clears both.
            if (!refreshLayout.isRefreshing()) {
                vLoading.hideMessage();
                vLoading.showProgress(true);
            }
        } else {
            vLoading.showProgress(false);
            refreshLayout.setRefreshing(false);
        }
    }

    public void showDialogProgress(boolean show) {
        if (getActivity() == null)
            return;
        if (show) {
            // One dialog is created and then reused. Back can cancel it, but a touch outside
            // cannot.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(getContext(), null, getResources().getString(R.string.waiting));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            } else {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onDeleteItemClick(int position) {

        ArrayList<ApplyPerson> applyPeople = new ArrayList<>();
        applyPeople.addAll(mAdapter.getData());

        // Adapter position counts row 0, so it is removed first and the position is shifted down
        // by one. Example: rows [first, A, B, C] with position 2 send [A, C].
        applyPeople.remove(0);//发起人不操作
        applyPeople.remove(position - 1);//减去发起人

        @SuppressWarnings("unchecked")
        Map<String, Object>[] persondMap = new Map[applyPeople.size()];
        for (int i = 0; i < applyPeople.size(); i++) {
            // A null row leaves its slot in the array null.
            if (applyPeople.get(i) != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> map_p = new HashMap<String, Object>();
                map_p.put("approver_id", applyPeople.get(i).getApproverId());
                map_p.put("approver_name", applyPeople.get(i).getApproverName());
                persondMap[i] = map_p;
            }
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", approvalId);
        map.put("approval_type", type);
        map.put("approvers", persondMap);

        mPresenter.addApproval(map);
        showDialogProgress(true);
    }

    @Override
    public void onRefresh() {
        // The presenter may not exist yet if a refresh comes before initDate has run.
        if (mPresenter == null) {
            mPresenter = new CheckEscapeChargePresenter(this);
        }
        // Always reloads by the chat's ids, so it works even when no detail has loaded.
        mPresenter.getApplyDetail(escapeChat.getApprovalId(), escapeChat.getBusinessId());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeApprovalFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeApprovalFragment");
    }
}
