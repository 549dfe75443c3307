/*
 * Shows one month's fieldwork records for one department as a list with a head count. The user
 * picks the month in a reduced date dialog, picks the department on a chooser screen, pulls to
 * refresh, or opens a member's detail. The presenter is created with this fragment as its view and
 * reports back through the handler callbacks; mDate and mChildren are the shared query state that
 * every records request reads. Start-up asks the presenter for contact data; when the user's own
 * department arrives, business info is requested, and the first department later reported becomes
 * the selection and fires the first query.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.crm.Children;
import com.valtefen.xsoft.x6.entity.crm.TeamFieldworkItem;
import com.valtefen.xsoft.x6.entity.crm.TeamfieldWorkData;
import com.valtefen.xsoft.x6.features.checkin.adapter.FieldworkTeamRecordsBaseAdapter;
import com.valtefen.xsoft.x6.features.checkin.presenter.FieldworkTeamPresenter;
import com.valtefen.xsoft.x6.features.checkin.ui.activity.FieldwokTeamMemberDetailActivity;
import com.valtefen.xsoft.x6.features.checkin.ui.view.IFieldworkTeamRecordsView;
import com.valtefen.xsoft.x6.features.crm.ui.activity.ChoiceDepartmentActivity;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 外勤团队记录
 */
@NBSInstrumented
public class FieldworkTeamRecordsFragment extends BaseFragment implements IFieldworkTeamRecordsView, SwipeRefreshLayout.OnRefreshListener ,View.OnClickListener{

    public NBSTraceUnit _nbs_trace;
    private AppSwipeRefreshLayout mRefreshLayout;
    private TextView tvAllCounts,tvDate,tvDepartment;
    private ListView mListView;
    private FieldworkTeamRecordsBaseAdapter mAdapter;
    private View mContentView;
    private LoadingView vLoading;
    private long businessID;
    private FieldworkTeamPresenter mPresenter;
    private Department mDepartment;// 个人部门
    /**
     * While null, pull-to-refresh sends no request and a date change queries with department value
     * 0.
     */
    private Children mChildren;// 选择的部门
    /**
     * Month being viewed: set to the current time at start-up, replaced on each date pick, and
     * passed with every query and to the member detail screen.
     */
    private Date mDate;
    /**
     * Formats mDate for the date label as year and month only, so the picked day never shows.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing calls bracket the superclass step for the tracing session; the same pattern
        // wraps onCreateView, onStart, onResume and onPause.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, because initData calls it straight away.
        mPresenter = new FieldworkTeamPresenter(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkTeamRecordsFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept when the view is re-created, yet initView and initData still
        // run each time, rebinding listeners and re-issuing the start-up requests.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_fieldwork_team_records, container, false);
        }
        initView();
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkTeamRecordsFragment");
        return mContentView;
    }

    private void initData() {
        // Runs before mDate is assigned; on the first pass mChildren is still null, so this only
        // stops the refresh spinner and sends no request.
        onRefresh();
        businessID = UserPreference.getInstance().getBusinessId();
        // Asks the presenter for contact data of the current business id; results return through
        // this view's department callbacks.
        mPresenter.loadContactSchema(businessID);

        mDate = new Date(System.currentTimeMillis());
        tvDate.setText(sdf.format(mDate));
    }

    private void initView() {
        tvAllCounts = (TextView) mContentView.findViewById(R.id.tv_all_count);//总数量
        tvDate = (TextView) mContentView.findViewById(R.id.tv_date);//日期
        tvDepartment = (TextView) mContentView.findViewById(R.id.tv_department);//部门
        mListView = (ListView) mContentView.findViewById(R.id.recycler_view);
        mRefreshLayout = (AppSwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        vLoading = (LoadingView) mContentView.findViewById(R.id.v_loading);

        mRefreshLayout.setOnRefreshListener(this);
        tvDepartment.setOnClickListener(this);
        tvDate.setOnClickListener(new View.OnClickListener() {// 日期点击事件

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Drawable drawable = getResources().getDrawable(R.drawable.bg_triangle_gray_down);// 在时间选择器打开的时候 下箭头
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDate.setCompoundDrawables(drawable, null, null, null);

                // The dialog always opens on today's date from a fresh Calendar, not on the month
                // held in mDate.
                Calendar ca = Calendar.getInstance();
                //当前时间
                int mYear = ca.get(Calendar.YEAR);
                int mMonth = ca.get(Calendar.MONTH);
                int mDay = ca.get(Calendar.DAY_OF_MONTH);

                // The dialog is wrapped in the Holo light dialog theme without an action bar, and
                // the chosen date goes to mDateSetListener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), mDateSetListener, mYear, mMonth, mDay) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // Framework ids are resolved by name at runtime; getIdentifier returns 0
                        // for an unknown name, findViewById then yields null, and each null check
                        // leaves that part of the dialog as it was.
                        LinearLayout numberPickers = (LinearLayout) findViewById(
                                getContext().getResources().getIdentifier("android:id/pickers", null, null));
                        if (numberPickers != null) {
                            NumberPicker monthPicker = (NumberPicker) findViewById(getContext().getResources()
                                    .getIdentifier("android:id/month", null, null));
                            NumberPicker yearPicker = (NumberPicker) findViewById(getContext().getResources()
                                    .getIdentifier("android:id/year", null, null));

                            // 先移除父控件的所有子控件，再按 月、年 的顺序添加
                            numberPickers.removeAllViews();
                            if (monthPicker != null) {
                                numberPickers.addView(monthPicker);
                            }
                            if (yearPicker != null) {
                                numberPickers.addView(yearPicker);
                            }
                        }
                        // 隐藏日
                        View dayPickers = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                        // The day picker is only hidden, so the day passed to onDateSet is still
                        // today's day from the initial value.
                        if (dayPickers != null) {
                            dayPickers.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                        super.onDateChanged(view, year, month, dayOfMonth);
                    }

                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int button) {
                        // Every button press first turns the arrow back to point right; super then
                        // handles the button, which for the positive button reports the date to
                        // mDateSetListener.
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_triangle_gray_riht);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDate.setCompoundDrawables(drawable, null, null, null);
                        super.onClick(dialog, button);
                    }
                };
                datePickerDialog.show();
                // Touches outside the dialog cannot close it, so the arrow is reset only through a
                // button or, by the cancel listener, the back key.
                datePickerDialog.setCanceledOnTouchOutside(false);
                datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_triangle_gray_riht);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDate.setCompoundDrawables(drawable, null, null, null);
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 点击每一项 进行操作
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The row's user id and the month in mDate are handed to the member detail screen.
                TeamFieldworkItem item = (TeamFieldworkItem) mAdapter.getItem(position);
                int user_id = item.getUser_id();
                Intent intent = FieldwokTeamMemberDetailActivity.newIntent(getActivity(), user_id, mDate);
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            // Only year, month and day are set, so the time of day stays at the moment getInstance
            // was called.
            calendar.set(year, month, dayOfMonth);
            mDate = calendar.getTime();
            tvDate.setText(sdf.format(mDate));
            // 日期改变时 刷新数据
            if (mChildren == null) {// 没有选择部门
                // With no selection, 0 is sent as the department value.
                mPresenter.getFieldworkTeamRecords(mDate, 0);
            } else {
                mPresenter.getFieldworkTeamRecords(mDate, mChildren.getValue());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {// 下拉刷新 按日期和所选部门
        // Only a selected department can be queried; otherwise the spinner is stopped here, and
        // with one it is stopped later by the result handlers.
        if (mChildren != null) {
            mPresenter.getFieldworkTeamRecords(mDate, mChildren.getValue());
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handlerGetDepartmentSuccess(List<Children> childrenList) {
        // A null or empty list leaves the selection and label untouched; otherwise the first
        // department replaces any earlier choice, including one picked in the chooser.
        if (childrenList != null && childrenList.size() > 0) {
            mChildren = childrenList.get(0);
            // 取第一个部门加载数据
            mPresenter.getFieldworkTeamRecords(mDate, mChildren.getValue());
            tvDepartment.setText(mChildren.getLabel());
        }
    }

    @Override
    public void handleerGetMyDepartmentFailed(String message) {
    }

    @Override
    public void handlerGetMyDepartmentSuccess(ContactResponse response) {
        // Reads element 0 twice, so the response must hold at least one department.
        mDepartment = response.getMyDepartments().get(0);
        tvDepartment.setText(response.getMyDepartments().get(0).getName());
        // Next start-up step, after the user's own department is shown.
        mPresenter.getCurrentBussinessInfo();
    }

    @Override
    public void handlerGetTeamDataSuccess(TeamfieldWorkData teamData) {
        // A null list counts as no data; an empty but non-null list still gets an adapter, and
        // showMessageView then shows the empty message because the adapter has no rows.
        if (teamData.getList() != null) {
            mAdapter = new FieldworkTeamRecordsBaseAdapter(teamData.getList(), getActivity());
            mListView.setAdapter(mAdapter);
            // The count comes from the server value, not the list size; a count of 12 shows (12人).
            tvAllCounts.setText("(" + teamData.getCount() + "人)");
            mListView.setVisibility(View.VISIBLE);// 有数据 可见
        } else {// 没有数据
            mAdapter = null;
            mListView.setVisibility(View.GONE);// 无数据 隐藏
            tvAllCounts.setText("(0人)");
        }
        // Called in both branches; it hides or shows the empty-data message based on the adapter
        // just set.
        showMessageView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handlerGetTeamDataFailed(String message) {
        // Clears the list as in the no-data case, but shows the failure message; with mAdapter
        // null, showMessageView always shows it.
        mAdapter = null;
        mListView.setVisibility(View.GONE);// 无数据 隐藏
        tvAllCounts.setText("(0人)");
        showMessageView(R.drawable.ic_empty_data, message);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

    }


    /**
     * The message is hidden only when the adapter exists and has at least one row.
     */
    private void showMessageView(int iconRes, String message) {
        if (mAdapter != null && !mAdapter.isEmpty()) {
            vLoading.hideMessage();
        } else {
            vLoading.showMessage(iconRes, message);
        }
    }

    @Override
    public void handlerGetDepartmentFailed(String message) {
    }

    @Override
    public void showProgress(boolean active) {
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the department label uses this listener, so any click here opens the chooser with
        // -1 and an empty string; request code 1000 ties the result to onActivityResult.
        startActivityForResult(ChoiceDepartmentActivity.newIntent(getContext(), -1L, ""), 1000);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 answered with result code 2000 is taken; extra data holds the label
        // and id the department, with -1 meaning none returned.
        if (requestCode == 1000 && resultCode == 2000) {
            String selected = data.getStringExtra("data");
            long departmentId = data.getLongExtra("id", -1);
            if (departmentId != -1) {
                if (mChildren == null) {
                    mChildren = new Children();
                }
                // The long id is narrowed to int, so ids beyond the int range wrap. Example: id 37
                // with label Sales sets value 37, shows Sales, and onRefresh queries at once now
                // that mChildren is non-null.
                mChildren.setValue((int) departmentId);
                mChildren.setLabel(selected);
                tvDepartment.setText(selected);
                onRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkTeamRecordsFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkTeamRecordsFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkTeamRecordsFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkTeamRecordsFragment");
    }
}
