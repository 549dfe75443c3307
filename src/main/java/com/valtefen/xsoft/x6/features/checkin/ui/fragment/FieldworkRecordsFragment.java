/*
 * Shows one user's field-work records for a chosen month as a list, with pull-to-refresh and a
 * month/year picker. onCreate picks the month and user from the arguments, or falls back to the
 * logged-in user. onCreateView inflates the layout once; initView wires the list, refresh layout
 * and date label, and initData creates the adapter before the first load so that presenter
 * callbacks always find it. The presenter answers through the IFieldworkView callbacks:
 * handleFieldwork fills the adapter and then requests the card list, which
 * handlerGetCardRecordsSuccess merges in. Picking a month in the dialog reloads the records for
 * that month.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.CardRecords;
import com.valtefen.xsoft.x6.entity.crm.FieldworkRecord;
import com.valtefen.xsoft.x6.features.checkin.adapter.FieldworkRecordsAdapter;
import com.valtefen.xsoft.x6.features.checkin.presenter.FieldworkPresenter;
import com.valtefen.xsoft.x6.features.checkin.ui.view.IFieldworkView;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 员工外出记录列表
 * {@link FieldworkRecordsFragment}
 */
@NBSInstrumented
public class FieldworkRecordsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IFieldworkView {

    /**
     * Trace unit for the performance-monitoring instrumentation, whose session calls wrap the
     * lifecycle methods below around their super calls.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Formats the date label as a four-digit year, then 年, then a two-digit month, then 月; the day
     * is never shown because records are listed per month.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

    /**
     * Kept because initData runs later, from onCreateView, and needs to know whether state was
     * restored.
     */
    private Bundle mSavedInstanceState;
    private View mContentView;
    /**
     * Month being shown; null until set from the arguments or defaulted to the current time in
     * initData.
     */
    private Date mDate;

    /**
     * Stays -1 when arguments exist but carry no "user_id", and -1 is then what reaches the
     * presenter.
     */
    private int userID = -1;

    private TextView tvDate;
    private RecyclerView mRecyclerView;
    private AppSwipeRefreshLayout mRefreshLayout;
    private LoadingView vLoading;

    private FieldworkRecordsAdapter mAdapter;
    private FieldworkPresenter mPresenter;
    private FieldworkRecord mFieldworkRecord;
    /**
     * Zero means the next setAdapter replaces the list contents; any other value makes it append.
     */
    private int mPage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;

        mPresenter = new FieldworkPresenter(this);
        Bundle args = getArguments();
        // With arguments, both date and user come from them. Without arguments, only the user is
        // set here and the date is defaulted later.
        if (args != null) {
            mDate = (Date) args.getSerializable("date");
            userID = args.getInt("user_id", -1);
        } else {
            userID = (int) AppPreference.getInstance().getLoginUserId();
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkRecordsFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so when the view is recreated the same view is returned and
        // initView/initData do not run again. Listeners and loaded data therefore survive.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_fieldwork_records, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkRecordsFragment");
        return mContentView;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkRecordsFragment");
        super.onResume();

        // Set on every resume so the title and up button come back after returning from another
        // screen.
        setTitle(getString(R.string.title_fieldwork_records));
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkRecordsFragment");
    }

    private void initView() {
        tvDate = (TextView) mContentView.findViewById(R.id.tv_date);

        // Change animations are turned off on the next line so notifyItemChanged updates rows in
        // place instead of cross-fading them.
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);

        mRefreshLayout = (AppSwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        vLoading = (LoadingView) mContentView.findViewById(R.id.v_loading);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mRefreshLayout.setOnRefreshListener(this);

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // While the picker is open the label's arrow points down. setCompoundDrawables
                // uses the drawable's bounds as they are, so bounds left at zero would draw
                // nothing.
                Drawable drawable = getResources().getDrawable(R.drawable.bg_triangle_gray_down);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDate.setCompoundDrawables(drawable, null, null, null);

                // The picker always opens on today's date, not on mDate.
                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                // The Holo light dialog theme gives the spinner-style picker whose internal
                // pickers, month, year and day views the overrides below look up by their
                // framework ids. Null checks cover layouts without them.
                DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                        mDateSetListener, mYear, mMonth, mDay) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        // 只保留月份和年份选择器
                        LinearLayout findViewById = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                        if (findViewById != null) {
                            NumberPicker npMonth = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                            NumberPicker npYear = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                            // Clearing the container and adding month then year fixes their order
                            // as month-year and drops the day picker from the row.
                            findViewById.removeAllViews();
                            if (npMonth != null) {
                                findViewById.addView(npMonth);
                            }
                            if (npYear != null) {
                                findViewById.addView(npYear);
                            }
                        }
                        // Also hides the day view directly, which covers the case where the
                        // pickers container was not found.
                        View view = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                        super.onDateChanged(view, year, month, dayOfMonth);
                    }

                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        // Runs for both dialog buttons. The arrow is restored before super, which
                        // on the positive button passes the picked date on to mDateSetListener.
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_triangle_gray_riht);
                        /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDate.setCompoundDrawables(drawable, null, null, null);
                        super.onClick(dialog, which);
                    }
                };
                dialog.show();
                // Outside taps don't close the dialog. Its buttons and the back key (through the
                // cancel listener) restore the arrow.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        Drawable right = getResources().getDrawable(R.drawable.bg_triangle_gray_riht);
                        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                        tvDate.setCompoundDrawables(right, null, null, null);
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initData() {
        if (mDate == null) {
            mDate = new Date(System.currentTimeMillis());
        }
        tvDate.setText(sdf.format(mDate));

        // On a fresh start, an empty adapter is created and a load begins. After restore, a load
        // runs only if no "data" record was saved. While mAdapter is still null, setAdapter only
        // creates and attaches it.
        if (mSavedInstanceState == null) {
            setAdapter(null);
            onRefresh();
        } else {
            FieldworkRecord record = mSavedInstanceState.getParcelable("data");
            setAdapter(record);
            if (record == null) {
                onRefresh();
            }
        }
    }

    /// --------------------- 下拉刷新 -------------------------
    @Override
    public void onRefresh() {
        // Resetting the page here makes the coming handleFieldwork replace the list. This method
        // is also called by the swipe gesture.
        mPage = 0;
        mPresenter.getFieldworkRecords(mDate, userID);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // Any message or progress view is cleared first. If the swipe spinner or the adapter's
            // load-more state already shows activity, the centred progress stays hidden so two
            // indicators never show at once.
            vLoading.hide();
            if (mRefreshLayout.isRefreshing() || mAdapter.isLoadingMore()) {
                vLoading.showProgress(false);
            } else {
                vLoading.showProgress(true);
            }
        } else {
            // Ending a load stops all three indicators, whichever one was started.
            mRefreshLayout.setRefreshing(false);
            vLoading.showProgress(false);
            mAdapter.setLoadingMore(false);
        }
    }

    @Override
    public void handleFieldwork(FieldworkRecord record) {
        // The card list is requested only after the records succeed, so card data always arrives
        // after the adapter has been filled for that month.
        mFieldworkRecord = record;
        setAdapter(record);
        /// 获取名片列表
        mPresenter.getCardList(mDate, userID);
    }

    @Override
    public void handleFieldworkFailed(String message) {
        // The failure message covers the screen only when there is nothing to show. Otherwise it
        // is hidden and the existing rows stay visible.
        showMessageView(R.drawable.ic_loading_data_failed, message);
    }

    @Override
    public void handlerGetCardRecordsSuccess(CardRecords records) {
        // Replaces the adapter's card list and redraws every row, since cards may attach to any
        // record.
        mAdapter.setCardList(records.getCard_list());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handlerGetCardRecordsFailed(String message) {
        ToastUtil.showLongToast(getContext(), message);
    }

    private void showMessageView(int icon, String message) {
        // A null or empty adapter shows the given icon and message; any content hides the message
        // view.
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(icon, message);
        } else {
            vLoading.hideMessage();
        }
    }

    private void setAdapter(FieldworkRecord data) {
        if (mAdapter == null) {
            mAdapter = new FieldworkRecordsAdapter(getContext(), null);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Page 0 sets the header employee info and replaces the rows. Later pages refresh the
            // current last row and then append, and only when data is present.
            if (mPage == 0) {
                mAdapter.setEmployeeInfo(data);
                mAdapter.setData(data.getRecordList());
            } else if (data != null) {
                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                mAdapter.addAll(data.getRecordList());
            }
            // Run after every update, so an empty result shows the empty-data message and a
            // non-empty one clears it.
            showMessageView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
        if (data != null) {
            Log.i("feldwork", data.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told after super; the null check covers a destroy that comes before
        // onCreate has built it.
        if (mPresenter != null) mPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkRecordsFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkRecordsFragment");
    }

    /**
     * Created with the fragment, so it already exists when the date dialog is built in initView.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Only the year and month matter, because the day picker is hidden and keeps the day
            // the dialog opened with.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            mDate = calendar.getTime();
            tvDate.setText(sdf.format(mDate));
            // Reloads the records for the newly chosen month for the same user, with the label
            // already updated.
            mPresenter.getFieldworkRecords(mDate, userID);
        }
    };
}
