/*
 * Lists the team members for one position id in a letter-indexed list and lets the user pick one,
 * in one of two modes fixed at attach time. When the host is SelectServiceJobActivity, a tap
 * returns the member as the activity result. Otherwise the host must implement
 * OnAddTeamMemberListener, a tap marks the row, and the OK menu item hands the marked member to
 * the host. onCreateView inflates the layout once, and then initView wires the list, side index
 * and pull-to-refresh. initData either asks the presenter for members or restores the saved list
 * and selection. The presenter answers through handlerUser, handlerUserFailed, handlePinyin and
 * showProgress, which fill the adapter, show the empty or failure message, set the index letters
 * and drive the loading indicators.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.features.contacts.ui.UserItemDivider;
import com.valtefen.xsoft.x6.features.crm.adapter.ChoiceTeamMemberAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.SelectServiceJobActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChoiceUserView;
import com.valtefen.xsoft.x6.features.crm.ui.i.OnAddTeamMemberListener;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.FastIndexerView;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 选择团队成员
 */
@NBSInstrumented
public class ChoiceTeamMemberFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener, IChoiceUserView {

    /**
     * onRefresh reads this argument with 0 as the default when it is absent.
     */
    private static final String KEY_POSITION_ID = "position_id";

    public NBSTraceUnit _nbs_trace;

    private AppSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingView vLoading;
    private FastIndexerView vFast;

    private OnAddTeamMemberListener mListener;
    private ICustomerDetailPresenter mPresenter;
    /**
     * Cached root view: once it exists, onCreateView returns it again and skips initView and
     * initData, so the list and selection persist while the instance lives.
     */
    private View contentView;
    private ChoiceTeamMemberAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Stays null in select-only mode, so onItemClick checks it before enabling.
     */
    private MenuItem menuOk;

    /**
     * True under SelectServiceJobActivity; then taps return a member at once and no OK menu is
     * built.
     */
    private boolean isJustSelectPeople;

    public static ChoiceTeamMemberFragment newInstance(long positionId) {
        Bundle args = new Bundle();
        args.putLong(KEY_POSITION_ID, positionId);
        ChoiceTeamMemberFragment fragment = new ChoiceTeamMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof SelectServiceJobActivity) {
            isJustSelectPeople = true;
        } else {
            mListener = (OnAddTeamMemberListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Kept because initData runs later, from onCreateView, and needs the saved list and
        // selection.
        mSavedInstanceState = savedInstanceState;
        mPresenter = new CustomerDetailPresenter(this);
        setTitle(getString(R.string.choice_member));
        setHasOptionsMenu(true);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter != null) {
            outState.putParcelableArrayList("data", mAdapter.getData());
            // The selected index is saved with the list so initData can restore both together.
            outState.putInt("position", mAdapter.getSelectedPosition());
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    private Bundle mSavedInstanceState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceTeamMemberFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view and its data are set up only on the first call. Later calls reuse contentView
        // without reloading.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.fragment_choice_team_member, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceTeamMemberFragment");
        return contentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (isJustSelectPeople) {
            return;
        }
        inflater.inflate(R.menu.menu_ok, menu);
        menuOk = menu.findItem(R.id.menu_ok);
        // OK stays disabled until the adapter reports a selected index of 0 or more.
        menuOk.setEnabled(mAdapter.getSelectedPosition() >= 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_ok) {
            // mListener is non-null here because the OK item exists only outside select-only mode.
            mListener.onOk(mAdapter.getSelectedItem());
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    private void initView() {
        refreshLayout = (AppSwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        vLoading = (LoadingView) contentView.findViewById(R.id.v_loading);
        vFast = (FastIndexerView) contentView.findViewById(R.id.v_fast);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addItemDecoration(new UserItemDivider(getContext(), (int) getResources().getDimension(R.dimen.contact_item_line_margin_left)));
        refreshLayout.setOnRefreshListener(this);

        vFast.setOnTouchLetterChangedListener(new FastIndexerView.OnTouchLetterChangedListener() {
            @Override
            public void onChanged(int action, String letter) {
                // The adapter maps the touched letter to a row index, and that row is scrolled to
                // the top with no offset.
                int lastPosition = mAdapter.getLetterPosition(letter);
                mLinearLayoutManager.scrollToPositionWithOffset(lastPosition, 0);
            }
        });

        //侧边字母索引和recycler联动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns null when no row is laid out yet, for example while the list is still
                // empty, so the highlight is skipped.
                View itemView = mLinearLayoutManager.findViewByPosition(mLinearLayoutManager.findFirstVisibleItemPosition());
                if (itemView == null) {
                    return;
                }
                // Highlights the side-index letter of the first visible item.
                int position = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).getViewAdapterPosition();
                TeamMember contacts = mAdapter.getItem(position);
                vFast.setSelected(contacts.getLetter());
            }
        });
    }

    private void initData() {
        // With mAdapter still null, this first call creates and attaches an empty adapter without
        // touching the message view. Every later step can then rely on mAdapter.
        setAdapter(null);
        // A fresh start loads from the presenter. A recreated fragment reuses the saved list when
        // one was stored.
        if (null == mSavedInstanceState) {
            onRefresh();
        } else {
            //恢复用户的选择
            ArrayList<TeamMember> data = mSavedInstanceState.getParcelableArrayList("data");
            // getInt returns 0 when the key was never saved.
            int position = mSavedInstanceState.getInt("position");
            if (null == data) {
                onRefresh();
            } else {//恢复数据
                setAdapter(data);
            }
            // The saved selection is applied even when the list was missing and a reload was
            // started instead.
            mAdapter.setSelectedPosition(position);
        }
    }

    private void showToastView(@DrawableRes int resId, String toast) {
        // The message is shown only while the adapter has no rows, so a failed refresh over an
        // existing list keeps the rows visible and hides the message.
        if (AppUtils.isAdapterEmpty(mAdapter)) {
            vLoading.showMessage(resId, toast);
        } else {
            vLoading.hideMessage();
        }
    }

    private void setAdapter(ArrayList<TeamMember> data) {
        // The first call builds the adapter and registers this fragment as its click listener.
        // Later calls only swap the data and refresh the empty-list message.
        if (null == mAdapter) {
            mAdapter = new ChoiceTeamMemberAdapter(getContext(), data);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
            showToastView(R.drawable.ic_empty_data, getString(R.string.toast_choice_user_not_data));
        }
    }

    @Override
    public void onRefresh() {
        long positionId = getArguments().getLong(KEY_POSITION_ID, 0);
        // Also reached from pull-to-refresh, since this fragment is the refresh listener.
        mPresenter.getTeamUserList(positionId);
    }

    @Override
    public void onItemClick(View view, int position, int itemViewType) {
        if (isJustSelectPeople) {
            // Select-only mode returns the tapped member under "member" with RESULT_OK and closes
            // the activity.
            TeamMember member = mAdapter.getItem(position);
            Intent data = new Intent();
            data.putExtra("member", member);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else {
            // The index the adapter returns after the tap decides the OK state; a negative value
            // disables it.
            int selectedPosition = mAdapter.setSelectedPosition(position);
            if (null != menuOk) {
                menuOk.setEnabled(selectedPosition >= 0);
            }
        }
    }

    @Override
    public void handlerUser(ArrayList<TeamMember> out) {
        // Replies that arrive after the fragment has lost its activity are ignored.
        if (getActivity() == null) {
            return;
        }
        setAdapter(out);
    }

    @Override
    public void handlerUserFailed(String toast) {
        if (getActivity() == null) {
            return;
        }
        showToastView(R.drawable.ic_loading_data_failed, toast);
    }

    @Override
    public void handlePinyin(ArrayList<String> out) {
        if (getActivity() == null) {
            return;
        }
        String[] arrs = new String[out.size()];
        // The letter list from the presenter is copied into an array, the form the side index
        // takes.
        vFast.setLetters(out.toArray(arrs));
    }

    @Override
    public void showProgress(boolean show) {
        if (getBaseActivity() == null) {
            return;
        }
        if (show) {
            // During a pull-to-refresh the refresh spinner already shows progress, so the central
            // loading view is hidden instead of showing a second spinner.
            if (refreshLayout.isRefreshing()) {
                vLoading.hide();
            } else {
                vLoading.showProgress(true);
            }
        } else {
            // Ending progress always clears both the pull-to-refresh spinner and the central
            // indicator, whichever one was shown.
            refreshLayout.setRefreshing(false);
            vLoading.showProgress(false);
        }
    }

    @Override
    public void onDetach() {
        // The presenter is released before the fragment detaches from its host.
        if (null != mPresenter) {
            mPresenter.onDestroy();
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The instrumentation begin call runs before super.onResume and the end call after it,
        // bracketing the lifecycle step.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceTeamMemberFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceTeamMemberFragment");
    }

    @Override
    public void onStart() {
        // Same bracketing as onResume: the session start is recorded before super.onStart and the
        // end after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceTeamMemberFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChoiceTeamMemberFragment");
    }
}
