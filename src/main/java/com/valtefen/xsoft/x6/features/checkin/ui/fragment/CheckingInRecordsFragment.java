/*
 * Shows attendance for one person: a month calendar marked with per-day status points, totals for
 * late, early-leave, normal and exception, and the list of check-ins for a chosen day. It runs
 * either for an employee passed in the arguments, or without one, in which case user_id stays -1
 * and the employee header is hidden. onCreate reads the arguments and creates the presenter, and
 * onCreateView inflates the view and calls initView and then initData, which requests the month
 * figures. The presenter answers through the ICheckingInRecordsView handlers: month results update
 * the calendar points and the totals, and day results rebuild the list and the daily check count.
 * Picking a day on the calendar requests both, while the year-month picker behind tvDate
 * re-requests only the month figures.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.valtefen.xsoft.x6.entity.crm.CheckInRecords;
import com.valtefen.xsoft.x6.entity.crm.CheckRecord;
import com.valtefen.xsoft.x6.entity.crm.CheckingInEntity;
import com.valtefen.xsoft.x6.features.checkin.adapter.CheckingInRecordsAdapter;
import com.valtefen.xsoft.x6.features.checkin.presenter.CheckingInRecordsPresenter;
import com.valtefen.xsoft.x6.features.checkin.ui.view.ICheckingInRecordsView;
import com.valtefen.xsoft.x6.widget.ScroListView;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.LoadingView;
import com.necer.calendar.MonthCalendar;
import com.necer.entity.LocalDateTag;
import com.necer.entity.NDate;
import com.necer.listener.OnMonthSelectListener;
import com.necer.painter.InnerPainter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

@NBSInstrumented
public class CheckingInRecordsFragment extends BaseFragment implements ICheckingInRecordsView {
    public NBSTraceUnit _nbs_trace;

    private CheckingInEntity user;
    private CheckingInRecordsPresenter mPresenter;
    private View mContentView;
    private ScroListView mListView;
    private CheckingInRecordsAdapter mAdapter;
    private TextView tvEmployeeName;
    private TextView tvEarly, tvLate, tvNormal, tvWhithout, tvDate;
    private LoadingView vLoading;
    private LinearLayout llHeaderContainer;
    private MonthCalendar monthCalendar;
    private TextView tvCurrentDateWeek;
    private TextView tvCheckTimes;

    /**
     * Day-level format, used for tvDate, for the calendar caption and as the string key of the
     * by-day request.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdfM = new SimpleDateFormat("yyyy-MM");

    /**
     * -1 means no user argument was given; initView hides the header on this value, and every
     * presenter request passes it through unchanged.
     */
    private int user_id = -1;

    /**
     * The date whose month figures are requested; it comes from the DATE argument, otherwise the
     * current time set in initData, and onDateSet replaces it.
     */
    private Date mDate;
    private Date defaultDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mPresenter = new CheckingInRecordsPresenter(this);

        // Arguments are optional: without them, user stays null and user_id stays -1, and the
        // fragment runs in the no-user mode.
        Bundle args = getArguments();
        if (args != null) {
            user = args.getParcelable("user");
            mDate = (Date) args.getSerializable("DATE");
            if (user != null) user_id = user.getUser_id();
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInRecordsFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated only once per fragment instance. A later onCreateView returns the
        // same tree and runs initView and initData on it again, which re-issues the month request.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_checking_in_records, container, false);
        }
        // initView must run first, because initData writes to tvEmployeeName and tvDate, which
        // initView looks up.
        initView();
        initData();

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInRecordsFragment");
        return mContentView;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (user == null) {
            tvEmployeeName.setVisibility(View.GONE);
        } else {
            tvEmployeeName.setVisibility(View.VISIBLE);
            tvEmployeeName.setText(user.getEmp_name());
        }
        // A value set earlier, by argument or by the picker, is kept, so a rebuilt view shows the
        // same month instead of jumping to today.
        if (mDate == null) mDate = new Date(System.currentTimeMillis());
        defaultDate = new Date(System.currentTimeMillis());
        tvDate.setText(sdf.format(mDate));
        // Only the month request is made here; the by-day request is issued from the calendar
        // listener.
        mPresenter.getCheckingInRecords(mDate, user_id);
    }

    /**
     * 初始化界面组件
     */
    private void initView() {
        llHeaderContainer = (LinearLayout) mContentView.findViewById(R.id.ll_header_container);
        tvEmployeeName = (TextView) mContentView.findViewById(R.id.tv_employee_name);
        tvEarly = (TextView) mContentView.findViewById(R.id.tv_checking_in_early);
        tvLate = (TextView) mContentView.findViewById(R.id.tv_checking_in_late);
        tvNormal = (TextView) mContentView.findViewById(R.id.tv_checking_in_normal);
        tvWhithout = (TextView) mContentView.findViewById(R.id.tv_checking_in_without);
        mListView = (ScroListView) mContentView.findViewById(R.id.recycler_view);
        vLoading = (LoadingView) mContentView.findViewById(R.id.v_loading);
        tvDate = (TextView) mContentView.findViewById(R.id.tv_date);
        monthCalendar = (MonthCalendar) mContentView.findViewById(R.id.month_calendar);
        tvCurrentDateWeek = (TextView) mContentView.findViewById(R.id.tv_current_date_week);
        tvCheckTimes = (TextView) mContentView.findViewById(R.id.tv_check_times);

        if (user_id == -1) {
            llHeaderContainer.setVisibility(View.GONE);
        } else {
            llHeaderContainer.setVisibility(View.VISIBLE);
        }

        // Starts as the date alone; the weekday is appended only when onMonthSelect fires.
        tvCurrentDateWeek.setText(sdf.format(new Date()));
        monthCalendar.setOnMonthSelectListener(new OnMonthSelectListener() {
            @Override
            public void onMonthSelect(NDate date, boolean holiday) {
                // date.localDate is a Joda LocalDate, whose getDayOfWeek runs from 1 (Monday) to 7
                // (Sunday), the numbering that getDayOfWeek below expects.
                tvCurrentDateWeek.setText(sdf.format(date.localDate.toDate()) + "  " + getDayOfWeek(date.localDate.getDayOfWeek()));
                // Selecting a day fires two requests: the day's check list, keyed by the
                // yyyy-MM-dd string, and the figures for the month containing that day, so the
                // totals and points follow the chosen day's month.
                mPresenter.getCheckInRecordsByDay(sdf.format(date.localDate.toDate()), user_id);
                mPresenter.getCheckingInRecords(date.localDate.toDate(), user_id);
            }
        });

        mListView.setDividerHeight(0);
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The arrow next to tvDate turns down while the picker is open.
                // setCompoundDrawables draws a drawable only if its bounds are set, hence the
                // setBounds call.
                Drawable drawable = getResources().getDrawable(R.drawable.bg_triangle_gray_down);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvDate.setCompoundDrawables(drawable,null,null,null);

                // The picker opens on the current date, not on mDate.
                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);

                // The Holo dialog theme gives the spinner-style picker whose internal
                // NumberPickers the onCreate below rearranges.
                DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(),android.R.style.Theme_Holo_Light_Dialog_NoActionBar), mDateSetListener, mYear, mMonth, mDay){

                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // 获取系统内置的DatePicker组件
                        LinearLayout pickers = (LinearLayout) findViewById(getContext()
                                .getResources().getIdentifier("android:id/pickers", null, null));
                        // getIdentifier returns 0 when the platform has no such id, and
                        // findViewById(0) yields null, so each lookup is null-checked and the
                        // stock layout is left in place on a miss.
                        if (pickers != null) {
                            // Month and year are fetched before removeAllViews and re-added month
                            // first; with the day picker hidden below, the dialog offers a
                            // month-then-year choice.
                            NumberPicker monthPicker = (NumberPicker) findViewById(getContext()
                                    .getResources().getIdentifier("android:id/month", null, null));
                            NumberPicker yearPicker = (NumberPicker) findViewById(getContext()
                                    .getResources().getIdentifier("android:id/year", null, null));
                            // 移除之前布局中的组件
                            pickers.removeAllViews();
                            // 重新添加组件
                            if (monthPicker != null) pickers.addView(monthPicker);
                            if (yearPicker != null) pickers.addView(yearPicker);
                        }
                        //不显示“日”控件
                        View day = findViewById(getContext()
                                .getResources().getIdentifier("android:id/day", null, null));
                        // Hidden rather than removed, so the picker still passes a day value, the
                        // current day of the month, to onDateSet.
                        if (day != null) {
                            day.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        super.onDateChanged(view, year, month, day);
                    }

                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        // Restores the right-pointing arrow before super.onClick, which for the
                        // positive button delivers the date to mDateSetListener.
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_triangle_gray_riht);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvDate.setCompoundDrawables(drawable,null,null,null);
                        super.onClick(dialog, which);
                    }
                };
                datePickerDialog.show();
                // Outside touches cannot dismiss the dialog; a button press resets the arrow in
                // onClick and the back key resets it on cancel.
                datePickerDialog.setCanceledOnTouchOutside(false);
                datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_triangle_gray_riht);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tvDate.setCompoundDrawables(drawable,null,null,null);
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Count templates filled by String.format; %1d only sets a minimum width of one, so 3 becomes
     * "3" followed by the unit, and getSS then enlarges the leading digits.
     */
    private String strDay = "%1d天";
    private String strTime = "%1d次";

    @Override
    public void handlerGetCheckingInRecordsSuccess(CheckInRecords mCheckInRecord) {

        // Points are replaced only when card_msg is present; a null list leaves the previous marks
        // on the calendar.
        if (mCheckInRecord.getCard_msg() != null) {
            // The cast requires the calendar to use an InnerPainter; any other painter makes it
            // throw ClassCastException.
            InnerPainter innerPainter = (InnerPainter) monthCalendar.getCalendarPainter();
            List<LocalDateTag> localDateTagList = new ArrayList<>();
            for (CheckRecord checkRecord : mCheckInRecord.getCard_msg()) {
                // Each record becomes a tag on its date, whose flag is true exactly when state
                // equals 1.
                LocalDateTag localDateTag = new LocalDateTag(new LocalDate(checkRecord.getDate()), checkRecord.getState()==1);
                localDateTagList.add(localDateTag);
            }
            innerPainter.setPointList(localDateTagList);
            monthCalendar.notifyAllView();
        }

        // Late, exception and early-leave counts use the count template; normal uses the day
        // template.
        tvLate.setText(getSS(String.format(strTime, mCheckInRecord.getLate())));
        tvWhithout.setText(getSS(String.format(strTime, mCheckInRecord.getException())));
        tvNormal.setText(getSS(String.format(strDay, mCheckInRecord.getNormal())));
        tvEarly.setText(getSS(String.format(strTime, mCheckInRecord.getLeave_early())));
    }

    private void showMessageView(int resId, String message) {
        // The message is shown only while the list has no content; when the adapter has items it
        // is hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(resId, message);
        } else {
            vLoading.hideMessage();
        }
    }

    @Override
    public void handlerGetCheckingInRecordsFailed(String msg) {
        // Only the message is updated; the visibility of the list and of the loading view is left
        // as it was.
        showMessageView(R.drawable.ic_empty_data, msg);
    }

    @Override
    public void handlerGetCheckInRecordByDaySuccess(List<Attendance> attendances) {
        // A non-null but empty list still takes this branch and shows an empty list with a count
        // of 0; only null goes to the empty-state branch.
        if (attendances != null) {

            // A new adapter is built on each result and replaces the previous one.
            mAdapter = new CheckingInRecordsAdapter(getActivity(), attendances);
            mListView.setAdapter(mAdapter);

            mListView.setVisibility(View.VISIBLE);
            vLoading.setVisibility(View.GONE);

            // Each record adds one for each non-empty punch time; for example, one record with
            // both times and one with only a to-work time give 3.
            int checkTimes = 0;
            for (Attendance attendance : attendances) {
                if (!TextUtils.isEmpty(attendance.getToWorkTime())) {
                    checkTimes += 1;
                }
                if (!TextUtils.isEmpty(attendance.getOffWorkTime())) {
                    checkTimes += 1;
                }
            }
            tvCheckTimes.setText(String.format("今日打卡%d次",checkTimes));
        } else {
            mListView.setVisibility(View.GONE);
            // The old adapter is cleared before showMessageView runs, so its emptiness check
            // happens after the clearing.
            if (mAdapter != null) {
                mAdapter.clear();
            }
            showMessageView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
            vLoading.setVisibility(View.VISIBLE);
            tvCheckTimes.setText("今日打卡0次");
        }
    }

    @Override
    public void handlerGetCheckInRecordByDayFailed(String msg) {
        mListView.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.clear();
        }
        showMessageView(R.drawable.ic_empty_data, msg);
        vLoading.setVisibility(View.VISIBLE);
        tvCheckTimes.setText("今日打卡0次");
    }

    @Override
    public void showProgress(boolean show) {

    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            // Hour, minute and second keep the current time; year, month and day come from the
            // picker, the day being whatever the hidden day spinner held. Only the month figures
            // are refreshed here, so the day list keeps its last content.
            calendar.set(year, month, day); //此处Calendar.MONTH为从0开始计算
            mDate = calendar.getTime();
            tvDate.setText(sdf.format(mDate));
            mPresenter.getCheckingInRecords(mDate, user_id);
        }
    };

    private SpannableString getSS(String content) {
        // Counts every digit in the string, then styles that many characters from the start, so it
        // relies on the digits leading the string. For example, "12次" gives size 2 and styles "12"
        // at 1.4 times the size in the accent colour; with no digits the spans are empty.
        int size = 0;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c >= '0' && c <= '9') {
                size += 1;
            }
        }
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new RelativeSizeSpan(1.4f), 0, size,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff933b")), 0, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  ss;
    }

    private String getDayOfWeek(int weekDay) {
        String week;
        // Uses ISO numbering, 1 = Monday through 6 = Saturday; 7 and any other value fall to the
        // default case, 星期日.
        switch (weekDay) {
            case 1: week = "星期一"; break;
            case 2: week = "星期二"; break;
            case 3: week = "星期三"; break;
            case 4: week = "星期四"; break;
            case 5: week = "星期五"; break;
            case 6: week = "星期六"; break;
            default: week = "星期日"; break;
        }
        return week;
    }


    @Override
    public void onPause() {
        // These lifecycle overrides only bracket the superclass calls with NBS fragment-session
        // hooks.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInRecordsFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInRecordsFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInRecordsFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInRecordsFragment");
    }
}
