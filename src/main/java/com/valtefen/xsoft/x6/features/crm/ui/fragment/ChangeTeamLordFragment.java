/*
 * Shows the members of one group and lets the user hand group ownership to another member.
 * newIntent packs the group id and type into the arguments for CommonFragmentActivity, and
 * onCreate reads them back and builds the presenter. onCreateView wires the list, the letter index
 * and swipe refresh, then starts a load through onRefresh. The presenter answers through the
 * IChangeTeamLordView callbacks: showProgress, handleMemberList, handleLetters and
 * handleLoadMembersFailed. Tapping a member who is not the current owner asks for confirmation,
 * then asks the presenter to transfer ownership, and handleChangeTeamLord either closes the screen
 * with RESULT_OK or shows the error.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.features.contacts.ui.UserItemDivider;
import com.valtefen.xsoft.x6.features.crm.adapter.ChangeTeamLordAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.ChangeTeamLordPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChangeTeamLordView;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.FastIndexerView;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * *
 * 功  能： 转让群主
 */
@NBSInstrumented
public class ChangeTeamLordFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener,
        IChangeTeamLordView, SwipeRefreshLayout.OnRefreshListener{

    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private ChangeTeamLordPresenter mPresenter;
    private RecyclerView recyclerView;
    private  FastIndexerView vFast;
    private AppSwipeRefreshLayout mRefreshLayout;
    private ChangeTeamLordAdapter mAdapter;
    private LoadingView mLoadingView;
    /**
     * Position of the last member confirmed for transfer, or -1 before any tap; it is written to
     * the saved state and restored in onCreate so it survives recreation.
     */
    private int mClickPosition = -1;
    private LinearLayoutManager mLinearLayoutManager;
    private ProgressDialog progressDialog;
    /**
     * Last group delivered by the presenter; it is replaced on every successful load.
     */
    private Group mGroup;
    private final static String KEY_GROUP_ID = "groupId";
    private  final static String KEY_GROUP_TYPE = "groupType";
    private long mGroupId;
    private int mGroupType;

    /**
     * Builds the launch intent; the two keys must match what onCreate reads, since onCreate takes
     * its arguments from this bundle.
     */
    public static Intent newIntent(Context context, long groupId, int groupType){
        Bundle args = new Bundle();
        args.putLong(KEY_GROUP_ID, groupId);
        args.putInt(KEY_GROUP_TYPE, groupType);
        return CommonFragmentActivity.newIntent(context, ChangeTeamLordFragment.class, args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The NBS calls bracket each lifecycle method for the networkbench agent's tracing; keep
        // them at the start and end around the super calls.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_change_team_lord));
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        // Expects the arguments set by newIntent; a missing group id reads as 0.
        mGroupId = bundle.getLong(KEY_GROUP_ID);
        mGroupType = bundle.getInt(KEY_GROUP_TYPE);
        mPresenter = new ChangeTeamLordPresenter(this);
        if (savedInstanceState != null){
            mClickPosition = savedInstanceState.getInt("clickPosition");
        }
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChangeTeamLordFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so a second onCreateView reuses it and skips the new setup
        // and reload; initView must run before initData because setAdapter uses recyclerView.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_change_team_lord, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChangeTeamLordFragment");
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("clickPosition", mClickPosition);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and the presenter released before the fragment goes away; after
        // this mPresenter is null.
        showProgressDialog(false);
        if (mPresenter != null){
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    private void initView(){
        recyclerView =  contentView.findViewById(R.id.recycler_view);
        vFast =  contentView.findViewById(R.id.v_fast);
        mRefreshLayout = contentView.findViewById(R.id.refresh_layout);
        mLoadingView = contentView.findViewById(R.id.v_loading);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addItemDecoration(new UserItemDivider(getContext(), (int) getResources().getDimension(R.dimen.contact_item_line_margin_left)));
        mRefreshLayout.setOnRefreshListener(this);
        vFast.setOnTouchLetterChangedListener(new FastIndexerView.OnTouchLetterChangedListener() {
            @Override
            public void onChanged(int position, String letter) {
                // Maps the touched letter to the adapter position of its first member, and offset
                // 0 puts that row at the top of the list.
                int letterPosition = mAdapter.getLetterPosition(letter);
                mLinearLayoutManager.scrollToPositionWithOffset(letterPosition, 0);
            }
        });

        //设置右侧SideBar滚动到对应字母的position
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取列表顶部第一个可见的view
                View view = mLinearLayoutManager.findViewByPosition(mLinearLayoutManager.findFirstVisibleItemPosition());
                if (view != null){
                    //获取view的布局参数
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int position = layoutParams.getViewAdapterPosition();
                    GroupMember groupMember = mAdapter.getItem(position);
                    vFast.setSelected(groupMember.getLetter());
                }
            }
        });
    }

    private void initData(){
        // On the first call mAdapter is null, so this only creates an adapter with no group and
        // shows no empty message; onRefresh then starts the real load.
        setAdapter(null);
        onRefresh();
    }

    /**
     * 显示列表数据或者空数据提示界面UI
     *
     */
    private void showToastView(@DrawableRes int toastImg, String toast){
        // The loading view shows the image and text only while the adapter has no rows; otherwise
        // it is hidden so the list shows.
        if (AppUtils.isAdapterEmpty(mAdapter)){
            mLoadingView.showMessage(toastImg, toast);
        }else {
            mLoadingView.hide();
        }
    }

    /**
     * The first call creates and attaches the adapter; every later call swaps in the new group and
     * updates the empty-state view.
     */
    private void setAdapter(Group group){
        if (mAdapter == null){
            mAdapter = new ChangeTeamLordAdapter(getContext(), group);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.setData(group);
            showToastView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    @Override
    public void onItemClick(View view, final int position, int id) {
        final GroupMember groupMember =  mAdapter.getItem(position);
        // Tapping the current owner does nothing: the member's uid is compared with the adapter's
        // owner id.
        if (mAdapter.getLordId() == groupMember.getUid()){
            return;
        }else {
            mClickPosition = position;
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.alert))
                    .setMessage("确定要更换群主")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Group type 4 uses changeTeamLord; every other type uses
                            // changeGroupLord. Both get the group id and the chosen member's uid.
                            if (mGroupType != 4){
                                mPresenter.changeGroupLord(mGroupId, groupMember.getUid());
                            }else {
                                mPresenter.changeTeamLord(mGroupId, groupMember.getUid());
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /**
     * 显示列表加载进度条
     *
     * @param show true显示，false隐藏
     */
    @Override
    public void showProgress(boolean show) {
        // The presenter can report after the fragment is detached; without a context there is
        // nothing to update.
        if (getContext() == null){
            return;
        }
        if (show){
            mRefreshLayout.setRefreshing(true);
            // While refreshing, only the swipe spinner shows; when loading ends the loading view
            // is not restored here, because setAdapter or handleLoadMembersFailed decides what to
            // show.
            mLoadingView.hide();
        }else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handleMemberList(Group group) {
        // Ignores results that arrive after the host activity is gone.
        if (getActivity() == null){
            return;
        }
        mGroup = group;
        setAdapter(group);
    }

    @Override
    public void handleLetters(ArrayList<String> letters) {
        // A group without members carries no letters.
        if (getActivity() == null || letters == null){
            return;
        }
        // The array is sized to the list, so toArray fills it in place; for ["A","B"] vFast gets a
        // two-element array.
        String[] s = new String[letters.size()];
        s = letters.toArray(s);
        vFast.setLetters(s);
    }

    @Override
    public void handleChangeTeamLord(boolean success, String result) {
        if (getActivity() == null){
            return;
        }
        if (success){
            // On success the host is closed with RESULT_OK and an empty intent, so the screen that
            // opened it can react to the change.
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }else {
            getBaseActivity().showShortToast(result);
        }

    }

    @Override
    public void handleLoadMembersFailed(String msg) {
        // The failure message only appears when the list is still empty; if earlier data is shown,
        // the loading view is hidden instead.
        showToastView(R.drawable.ic_loading_data_failed, msg);
    }

    /**
     * 显示进度对话框
     *
     * @param isShow true显示，false隐藏
     */
    @Override
    public void showProgressDialog(boolean isShow) {
        if (isShow) {
            // The dialog is created once and reused on later shows; the back key can cancel it,
            // but a touch outside cannot.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCancelable(true);//返回键可取消
                progressDialog.setCanceledOnTouchOutside(false);//点击外部不消失
            }
            progressDialog.show();
        }

        else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Serves both the first load from initData and every pull-to-refresh; each reloads the
        // whole group by id.
        mPresenter.loadGroupDetail(mGroupId);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChangeTeamLordFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChangeTeamLordFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChangeTeamLordFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.ChangeTeamLordFragment");
    }
}
