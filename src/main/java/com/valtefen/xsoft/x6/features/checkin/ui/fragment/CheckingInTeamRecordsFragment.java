/*
 * Shows a team's check-in records for one month: four summary counts (normal, late, left early,
 * exception) above a list of entries. The presenter is created in onCreate and answers through the
 * view-interface callbacks. onRefresh is the single path that requests records, using the shared
 * fields mDate (month) and mChildren (department, or id 0 when none is set). The department comes
 * first from the presenter's current business info, or later from ChoiceDepartmentActivity. The
 * month comes from a trimmed date picker, and tapping a row opens the detail screen with that
 * entry and mDate.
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
import com.valtefen.xsoft.x6.entity.crm.CheckingInData;
import com.valtefen.xsoft.x6.entity.crm.CheckingInEntity;
import com.valtefen.xsoft.x6.entity.crm.Children;
import com.valtefen.xsoft.x6.features.checkin.adapter.CheckingInTeamRecordsAdapter;
import com.valtefen.xsoft.x6.features.checkin.presenter.CheckingInTeamRecordsPresenter;
import com.valtefen.xsoft.x6.features.checkin.ui.activity.CheckingInTeamRecordsDetailActivity;
import com.valtefen.xsoft.x6.features.checkin.ui.view.ICheckingInTeamRecordsView;
import com.valtefen.xsoft.x6.features.crm.ui.activity.ChoiceDepartmentActivity;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.LoadingView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 团队签到列表
 */
public class CheckingInTeamRecordsFragment extends BaseFragment
        implements ICheckingInTeamRecordsView
        , SwipeRefreshLayout.OnRefreshListener
        , AdapterView.OnItemClickListener
        , View.OnClickListener {
    /**
     * Created in onCreate, so it already exists when onCreateView's initData calls it.
     */
    private CheckingInTeamRecordsPresenter mPresenter;
    /**
     * Inflated only once and reused if the fragment's view is created again; inflate uses
     * attachToRoot false because the fragment manager attaches the returned view itself.
     */
    private View mContentView;
    /**
     * Replaced on each successful load that carries a non-null list; onItemClick reads the tapped
     * entity from it.
     */
    private CheckingInTeamRecordsAdapter mAdapter;

    private ListView mListView;
    private AppSwipeRefreshLayout mRefreshLayout;
    private LoadingView vLoading;
    private TextView tvDepartment;//部门Tv
    private TextView tvDate;//时间Tv
    private TextView tvNormal;
    private TextView tvLate;
    private TextView tvEarly;
    private TextView tvWithout;

    /**
     * Month being viewed; only year and month are displayed, but the full Date, day included, goes
     * to the presenter and the detail screen.
     */
    private Date mDate;

    /**
     * Pattern gives a four-digit year and two-digit month, each followed by its Chinese unit
     * character.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

    public CheckingInTeamRecordsFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CheckingInTeamRecordsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater
            , @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater
                , container
                , savedInstanceState);
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_checking_in_team_records
                    , container
                    , false);
        }
        // Runs on every view creation, so views and listeners are re-bound, and initData resets
        // the month to the current one.
        initView();
        initData();
        return this.mContentView;
    }

    private void initData() {
        mDate = new Date(System.currentTimeMillis());
        tvDate.setText(sdf.format(mDate));
        // This first load runs before any department is known (id 0 unless mChildren survived an
        // earlier view); the department answer then triggers a second load through
        // handlerGetDepartmentSuccess.
        onRefresh();
        mPresenter.getCurrentBussinessInfo();
    }

    /**
     * Selected department; its value is the organization id sent by onRefresh, and it stays null
     * until the presenter or the picker supplies one.
     */
    private Children mChildren;

    private void initView() {
        mListView = (ListView) mContentView.findViewById(R.id.recycler_view);
        mRefreshLayout = (AppSwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        vLoading = (LoadingView) mContentView.findViewById(R.id.v_loading);
        tvDepartment = (TextView) mContentView.findViewById(R.id.tv_department);
        tvDate = (TextView) mContentView.findViewById(R.id.tv_date);
        tvNormal = (TextView) mContentView.findViewById(R.id.tv_normal_count);
        tvLate = (TextView) mContentView.findViewById(R.id.tv_late_count);
        tvEarly = (TextView) mContentView.findViewById(R.id.tv_early_count);
        tvWithout = (TextView) mContentView.findViewById(R.id.tv_without_count);
        tvDepartment.setOnClickListener(this);
        // Divider height is in pixels.
        mListView.setDividerHeight(10);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        // The arrow points down while the month dialog is open and is set back to the
        // right-pointing arrow on any button click or cancel.
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable rightDrawable = getResources()
                        .getDrawable(R.drawable.bg_triangle_gray_down);
                // setCompoundDrawables does not size the drawable itself, so bounds must be set
                // first or nothing is drawn.
                rightDrawable.setBounds(0
                        , 0
                        , rightDrawable.getMinimumWidth()
                        , rightDrawable.getMinimumHeight());
                tvDate.setCompoundDrawables(rightDrawable, null, null, null);

                // The dialog always opens on today's date, whatever month is currently selected.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // The Holo dialog theme yields the spinner-style picker, whose internal pickers,
                // year, month and day views are looked up by name below; if they are not found,
                // the null checks leave the picker unchanged.
                DatePickerDialog builder = new DatePickerDialog(new ContextThemeWrapper(getActivity()
                        , android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
                        , mDateSetListener
                        , year
                        , month
                        , day) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        LinearLayout mSpinners = (LinearLayout) findViewById(getContext()
                                .getResources()
                                .getIdentifier("android:id/pickers"
                                        , null
                                        , null));

                        if (null != mSpinners) {
                            NumberPicker monthSpinner = (NumberPicker) findViewById(getContext()
                                    .getResources()
                                    .getIdentifier("android:id/month"
                                            , null
                                            , null));
                            NumberPicker yearSpinner = (NumberPicker) findViewById(getContext()
                                    .getResources()
                                    .getIdentifier("android:id/year"
                                            , null
                                            , null));
                            // Children are re-added month first, then year, so the spinners read
                            // month then year; a spinner that was not found is simply left out.
                            mSpinners.removeAllViews();
                            if (null != monthSpinner) {
                                mSpinners.addView(monthSpinner);
                            }
                            if (null != yearSpinner) {
                                mSpinners.addView(yearSpinner);
                            }
                        }
                        // Only the day spinner is hidden; its value still comes from today's day
                        // of month and is passed on to onDateSet.
                        View day = findViewById(getContext()
                                .getResources()
                                .getIdentifier("android:id/day"
                                        , null
                                        , null));
                        if (null != day) {
                            day.setVisibility(View.GONE);
                        }
                    }

                    // Only delegates to the superclass; it adds no behavior.
                    @Override
                    public void onDateChanged(DatePicker view
                            , int year
                            , int month
                            , int dayOfMonth) {
                        super.onDateChanged(view
                                , year
                                , month
                                , dayOfMonth);
                    }

                    // Runs for both buttons; the arrow is restored before super, which on the
                    // positive button reports the picked date to mDateSetListener.
                    @Override
                    public void onClick(@NonNull DialogInterface dialogInterface, int i) {
                        Drawable rightDrawable = getResources()
                                .getDrawable(R.drawable.bg_triangle_gray_riht);
                        rightDrawable.setBounds(0
                                , 0
                                , rightDrawable.getMinimumWidth()
                                , rightDrawable.getMinimumHeight());
                        tvDate.setCompoundDrawables(rightDrawable, null, null, null);
                        super.onClick(dialogInterface, i);
                    }
                };
                // Covers dismissal with the back key, which does not go through onClick.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Drawable rightDrawable = getResources()
                                .getDrawable(R.drawable.bg_triangle_gray_riht);
                        rightDrawable.setBounds(0
                                , 0
                                , rightDrawable.getMinimumWidth()
                                , rightDrawable.getMinimumHeight());
                        tvDate.setCompoundDrawables(rightDrawable, null, null, null);
                    }
                });
                builder.show();
                // A touch outside the dialog does not close it.
                builder.setCanceledOnTouchOutside(false);//点击外部不可取消
            }
        });
    }

    @Override
    public void showProgress(boolean isShow) {

    }

    @Override
    public void onRefresh() {
        if (mChildren != null) {
            //团队签到	传组织机构id
            mPresenter.getTeamCheckingInRecords(mDate, mChildren.getValue());
        } else {
            //未选部门时传0
            mPresenter.getTeamCheckingInRecords(mDate, 0L);
        }
    }

    @Override
    public void handlerGetTeamCheckingInRecordsSuccess(CheckingInData checkingInData) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        if (checkingInData != null) {
            // %1d only sets a minimum width of one, so a count of 12 prints as "(12人)".
            tvNormal.setText(String.format("(%1d人)", checkingInData.getNormal()));
            tvEarly.setText(String.format("(%1d人)", checkingInData.getLeave_early()));
            tvLate.setText(String.format("(%1d人)", checkingInData.getLate()));
            tvWithout.setText(String.format("(%1d人)", checkingInData.getException()));

            // A null list keeps the old adapter, so the previous rows stay visible under the new
            // counts.
            if (checkingInData.getList() != null) {
                mAdapter = new CheckingInTeamRecordsAdapter(getActivity(), checkingInData.getList());
                mListView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void handlerGetTeamCheckingInRecordsFailed(String errorMsg) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mListView.setAdapter(null);
    }

    @Override
    public void handlerGetDepartmentSuccess(List<Children> childrenList) {
        if (childrenList!=null&&childrenList.size()>0){
            mChildren=childrenList.get(0);
            tvDepartment.setText(mChildren.getLabel());
        }
        onRefresh();
    }

    @Override
    public void handlerGetDepartmentFailed(String errorMsg) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckingInEntity entity = (CheckingInEntity) mAdapter.getItem(position);
        //跳转到指定查看的界面去
        startActivity(CheckingInTeamRecordsDetailActivity.newIntent(getActivity(), entity,mDate));
    }

    @Override
    public void onClick(View v) {
        //选择部门
        startActivityForResult(ChoiceDepartmentActivity.newIntent(getContext(), -1L, "")
                , 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == 2000) {
                String label = data.getStringExtra("data");
                long id = data.getLongExtra("id", -1L);
                if (id != -1L) {
                    if (mChildren == null) {
                        mChildren = new Children();
                    }
                    mChildren.setValue((int) id);
                    mChildren.setLabel(label);
                    tvDepartment.setText(label);
                    onRefresh();
                }
            }
        }
    }

    /**
     * Months arrive zero-based (2 means March) and Calendar.set takes them the same way; the
     * time-of-day fields stay at the moment of the call.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view
                , int year
                , int month
                , int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, dayOfMonth);
            mDate=c.getTime();
            tvDate.setText(sdf.format(mDate));
            // Reloads with the new month and the current department.
            onRefresh();
        }
    };
}
