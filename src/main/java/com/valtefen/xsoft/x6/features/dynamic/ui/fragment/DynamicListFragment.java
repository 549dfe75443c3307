/*
 * Shows a paged, pull-to-refresh list of dynamics for one of three sources chosen by the "type"
 * argument: the main feed, one user's posts, or one topic's posts. loadData sends the request for
 * the current page through the presenter, which calls back into the handle methods. Those pass the
 * results to setAdapter and then advance the page counter. The page field is shared state:
 * onRefresh resets it to 0 so setAdapter replaces the list, and later pages append to it. Item
 * clicks are routed by view id to likes, forwards, expansion, the more dialog or detail screens,
 * and deletes and hides report back through their own callbacks.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.DynamicListAdapter;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.entity.dynamic.MainDynamicResponse;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;
import com.valtefen.xsoft.x6.entity.dynamic.TopicDynamicResponse;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.features.dynamic.presenter.DynamicMorePresenter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.DynamicPresenter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.IDynamicMorePresenter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.IDynamicPresenter;
import com.valtefen.xsoft.x6.features.dynamic.ui.DynamicMoreDialog;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.DynamicDetailActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.TopicDetailActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.TopicListActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.IDynamicMoreView;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.IMainDynamicView;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.H5Utils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.HttpUrl;

/**
 * Lifecycle methods carry tracing calls at their start and end; the list logic does not depend on
 * them.
 */
@NBSInstrumented
public class DynamicListFragment extends BaseFragment
        implements IMainDynamicView, IDynamicMoreView, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Bundle keys for the saved click position and the cache flag; the page and the list are saved
     * under the literal keys "currentPage" and "data".
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_IS_LOAD_CACHE = "isLoadCache";

    /**
     * List source codes 1, 2 and 3 are read from the "type" argument in onCreate and switched on
     * in loadData; any other value makes loadData send no request.
     */
    public static final int TYPE_ALL_DYNAMIC = 1;
    public static final int TYPE_PERSONAL_DYNAMIC = TYPE_ALL_DYNAMIC + 1;
    public static final int TYPE_TOPIC_DYNAMIC = TYPE_PERSONAL_DYNAMIC + 1;

    /**
     * onActivityResult reloads the list only when this request comes back with RESULT_OK and a
     * non-null intent.
     */
    private static final int REQUEST_DETAIL_CODE = 2;

    public NBSTraceUnit _nbs_trace;

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    LoadingView loadingView;
    DynamicListAdapter mAdapter;
    private DynamicMoreDialog moreDialog;
    /**
     * Adapter position of the last clicked item, set on every item click and by showMoreDialog.
     * handleDeleteDynamic removes the row at this position, and the value survives state saves.
     */
    private int mClickPosition;

    private int type = TYPE_ALL_DYNAMIC;
    /**
     * Next page to request. At 0, setAdapter replaces the list instead of appending. The load
     * handlers increment it only after they have passed the results on.
     */
    private int page = 0;
    /**
     * Adapter position of the expanded item, or -1 when no item is expanded.
     */
    private int expandedPosition = -1;

    private IDynamicPresenter mPresenter;
    private IDynamicMorePresenter morePresenter;
    private Bundle mSavedInstanceState;
    private ProgressDialog progressDialog;
    private boolean isOnPause = false;
    /**
     * Passed with the main-feed request. It is cleared after the first main-feed response and kept
     * across state saves.
     */
    boolean isLoadCache = true;

    /**
     * Builds a fragment for one user's posts: type 2, with the user id stored as a long under
     * "data", which loadData reads back for each page.
     */
    public static DynamicListFragment newPersonal(long userId) {
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_PERSONAL_DYNAMIC);
        bundle.putLong("data", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
       NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Kept for initView and initData, which run later from onCreateView and use it to restore
        // the saved list and the cache flag.
        this.mSavedInstanceState = savedInstanceState;
        mPresenter = new DynamicPresenter(this);
        morePresenter = new DynamicMorePresenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments bundle, type stays at 1, the main feed.
            this.type = arguments.getInt("type");
        }
        if (mSavedInstanceState != null) {
            this.page = mSavedInstanceState.getInt("currentPage");
            this.mClickPosition = mSavedInstanceState.getInt(KEY_POSITION);

        }
       NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPage", page);
        outState.putInt(KEY_POSITION, mClickPosition);
        outState.putBoolean(DynamicListFragment.KEY_IS_LOAD_CACHE, isLoadCache);
        if (this.mAdapter != null) {
            // initView reads this list back and shows it through setAdapter before deciding
            // whether to reload.
            outState.putParcelableArrayList("data", mAdapter.getData());
        }
    }

    private View mContentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicListFragment");
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept in a field. When the view is requested again for the same
        // instance, the old view is returned and setup and the first load are not repeated.
        if (mContentView == null) {
            mContentView = setupView(inflater, container);
            initView();
            initData();
        }
       NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),container,"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicListFragment");
        return mContentView;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicListFragment");
        super.onResume();
       NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicListFragment");
    }

    public View setupView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_dynamic_list, container, false);
    }

    void initView() {
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        loadingView = (LoadingView) mContentView.findViewById(R.id.v_loading);
        LinearLayoutManager manager = new LinearLayoutManager(getContext().getApplicationContext());
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        refreshLayout.setOnRefreshListener(this);
        // Requests the next page when the scroll listener asks for more, but not while a
        // pull-to-refresh is running, because that refresh has just reset page to 0.
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                if (!refreshLayout.isRefreshing()) {
                    loadData(page);
                }
            }
        });

        // On restore, the saved list is shown at once. A fresh first page is loaded if nothing was
        // saved or the refresh preference is set.
        if (mSavedInstanceState != null) {
            boolean isRefreshOnResume = AppPreference.getInstance().isRefreshDynamic();

            ArrayList<? extends Parcelable> data = mSavedInstanceState.getParcelableArrayList("data");
            setAdapter(data, false);
            if (data == null || data.isEmpty() || isRefreshOnResume) {
                this.onRefresh();
            }
        } else {
            // A fresh start creates an empty adapter; initData then starts the first load.
            setAdapter(null, false);
        }
    }

    private void initData() {
        boolean isRefreshOnResume = AppPreference.getInstance().isRefreshDynamic();
        if (mSavedInstanceState == null) {
            // isOnPause is set only in onPause, so a first creation always loads, and a paused
            // instance reloads only when the refresh preference is set.
            if (!isOnPause || isRefreshOnResume) {
                this.onRefresh();
            }
        }
        else {
            isLoadCache = mSavedInstanceState.getBoolean(KEY_IS_LOAD_CACHE);
        }
        isOnPause = false;
        // Only the main feed clears the refresh preference; the other list types leave it
        // untouched.
        if (type == TYPE_ALL_DYNAMIC) {
            AppPreference.getInstance().setRefreshDynamic(false);
        }
    }

    private void showToastView(@DrawableRes int drawable, String message){
        // The message covers the list only when there is nothing to show; with items present the
        // loading view is hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            loadingView.showMessage(drawable, message);
        }
        else {
            this.loadingView.hideMessage();
        }
    }

    /**
     * The first call creates the adapter with whatever data it is given, whatever the page. Later
     * calls replace the list when page is 0 and append otherwise. The empty or failed message is
     * refreshed only when the data is not from the cache.
     */
    private void setAdapter(ArrayList<? extends Parcelable> datas, boolean fromCache) {
        if (this.mAdapter == null) {
            mAdapter = new DynamicListAdapter(getContext(),  datas);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        }
        else{
            // page still holds the number that was requested when results arrive, because the
            // handlers increment it only after calling here. So a response to page 0 replaces the
            // list.
            if (page == 0) {
                mAdapter.setData( datas);
            }
            else {
                mAdapter.addAll(datas);
            }
            // Cached results leave the loading view as it is, so an empty cache answer does not
            // show the empty-data message.
            if (!fromCache) {
                showToastView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
            }
        }
    }

    private void loadData(int page) {
        switch (type) {
            case TYPE_ALL_DYNAMIC:
                // The first argument is the number of whole seconds between now and the calendar's
                // fixed reference day. set changes only the year, month and day, so the current
                // time of day is kept. For example, 100 days after the reference moment the value
                // is 8,640,000.
                Calendar c = Calendar.getInstance();
                c.set(2001, 0, 1);
                long index = 0;
                // Later pages send the id of the last listed Dynamic as the cursor; for example, a
                // last item with id 500 sends 500. Page 0, or a last item that is not a Dynamic,
                // sends 0.
                if (page>0) {
                    ArrayList<Parcelable> data = mAdapter.getData();
                    Object item = data.get(data.size() - 1);
                    if (item instanceof Dynamic) {
                        index = ((Dynamic) item).getId();
                    }
                }
                mPresenter.getMainDynamics((System.currentTimeMillis() - c.getTimeInMillis()) / 1000, index, isLoadCache);
                break;
            case TYPE_PERSONAL_DYNAMIC:
                // Personal lists read "data" as a long user id and topic lists read it as a
                // String; both pass the page number itself.
                mPresenter.getDynamicList(getArguments().getLong("data"), page);
                break;
            case TYPE_TOPIC_DYNAMIC:
                mPresenter.getDynamicByTopic(getArguments().getString("data"), page);
                break;
            default:
                break;
        }
    }

    public void toggleDetail(int position) {
        // Tapping the expanded item collapses it and scrolls back to it; tapping any other item
        // expands that one instead. For example, with 4 expanded, tapping 4 gives -1 and tapping 7
        // gives 7.
        if (expandedPosition != -1 && expandedPosition == position) {
            expandedPosition = -1;
            mAdapter.notifyItemChanged(position);
            recyclerView.scrollToPosition(position);
        } else {
            expandedPosition = position;
            mAdapter.notifyItemChanged(position);
        }
        // notifyItemChanged only schedules the rebind, so the adapter receives the new value
        // before the row is bound again on a later layout pass.
        mAdapter.setExpandedPosition(expandedPosition);
    }

    private void showMoreDialog(int position) {
        mClickPosition = position;
        // The dialog is created once and reused; its second argument is true only for a personal
        // list.
        if (moreDialog == null) {
            moreDialog = new DynamicMoreDialog(getContext(), type == TYPE_PERSONAL_DYNAMIC);
        }
        moreDialog.setData((Dynamic) mAdapter.getItem(position), morePresenter);
        moreDialog.show();
    }

    @Override
    public void handleLoadDynamics( ArrayList<Dynamic> dynamics) {
        // Callbacks can arrive after the fragment is detached, so every handler returns early when
        // there is no activity.
        if (getActivity() == null) {
            return;
        }
        setAdapter(dynamics, false);
        // An empty or null result leaves page unchanged, so the next scroll asks for the same page
        // again.
        if (dynamics != null && !dynamics.isEmpty()) {
            page++;
        }
    }

    @Override
    public void handleLoadDynamicsFailed(String message, int currentPage) {
        if (getActivity() == null) {
            return;
        }
        // With an empty list, the failure message fills the loading view; with items present, the
        // view is hidden and the message is shown as a toast.
        showToastView(R.drawable.ic_loading_data_failed, message);
        if (!AppUtils.isAdapterEmpty(mAdapter)) {
            ToastUtil.showShortToast(getContext(), message);
        }
        // A failed first load with nothing shown passes null to setAdapter, which replaces the
        // failure message with the empty-data message.
        if (currentPage == 0 && page == 0 && AppUtils.isAdapterEmpty(mAdapter)) {
            setAdapter(null, false);
        }
    }

    /**
     * On the first page, the topic header goes in at position 0 after the dynamics are set. The
     * page counter advances only on a non-empty network response, not on a cached one.
     */
    @Override
    public void handleLoadMainDynamic(MainDynamicResponse response, boolean fromCache) {
        if (getActivity() == null) {
            return;
        }
        ArrayList<Dynamic> dynamics = response.getDynamic();
        setAdapter(dynamics, fromCache);

        if (page == 0) {
            Topic topic = response.getTopic();
            if (topic != null) {
                mAdapter.add(0, topic);
            }
        }

        if (isLoadCache) {
            isLoadCache = false;
        }
        if (!fromCache && dynamics != null && !dynamics.isEmpty()) {
            page++;
        }
    }

    @Override
    public void handleLoadTopicDynamic( TopicDynamicResponse response) {
        if (getActivity() == null) {
            return;
        }
        setAdapter(response.getDynamic(), false);
        // Unlike the other handlers, this one advances page even when the response holds no
        // dynamics.
        page++;
    }

    @Override
    synchronized public void handleSubmitLike(int position, int totalLike, int acclaimed) {
        if (getActivity() == null) {
            return;
        }
        // If the item at this position is not a Dynamic, the post is taken to be the next row,
        // position + 1, and that row is also the one rebound.
        Object item = mAdapter.getItem(position);
        Dynamic model = item instanceof Dynamic ? (Dynamic) item : (Dynamic) mAdapter.getItem(position + 1);
        // A post with a positive shared id stores its like state on its original post.
        if (model.getSharedDynamicId() > 0) {
            model = model.getOriginal();
        }
        model.setAcclaimed(acclaimed);
        model.setLikeCount(totalLike);
        mAdapter.notifyItemChanged(item instanceof Dynamic ? position : position + 1);
    }

    @Override
    public void handleSubmitLikeFailed(int position, String message) {
        if (getActivity() == null) {
            return;
        }
    }

    @Override
    public void handleDeleteDynamic(boolean success, String message) {
        if (getActivity() == null) {
            return;
        }
        if (success) {
            // Removes the row recorded in mClickPosition, which showMoreDialog set before the
            // delete was started.
            mAdapter.remove(mClickPosition);
        } else {
            getBaseActivity().showShortToast(message);
        }
    }

    @Override
    public void handleNotLookTaDynamic(boolean success, String message) {
        if (getActivity() == null) {
            return;
        }
        if (success) {
            // After a user's posts are hidden, the list is reloaded from page 0.
            this.onRefresh();
        } else {
            getBaseActivity().showShortToast(message);
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (getActivity() == null) {
            return;
        }
        if (show) {
            // The dialog is built once and reused; a hide request before it has ever been shown
            // does nothing.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (getActivity() == null) {
            return;
        }
        // While a pull-to-refresh or load-more indicator is showing, the full-screen loader is
        // hidden; otherwise the loader spins.
        if (!refreshLayout.isRefreshing() && !mAdapter.isLoadingMore()) {
            loadingView.showProgress(true);
        }
        else {
            loadingView.hide();
        }
        // Ending a load turns off all three indicators, whichever one was in use.
        if (!show) {
            loadingView.showProgress(false);
            refreshLayout.setRefreshing(false);
            mAdapter.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh is ignored while a load-more is running, or after onDestroy has cleared the
        // presenter; in that case the swipe spinner is stopped instead.
        if (mPresenter != null && !mAdapter.isLoadingMore()) {
            this.page = 0;
            loadData(page);
        } else if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void onForwardClick(int adapterPosition) {
        Dynamic model = (Dynamic) mAdapter.getItem(adapterPosition);

        // A shared post whose original is missing cannot be forwarded; the user gets a toast
        // instead.
        if (model.getSharedDynamicId() > 0 && model.getOriginal() == null) {
            getBaseActivity().showShortToast(getString(R.string.original_deleted));
        }
        else {
            ShareDialogFragment.show(getFragmentManager(), model);
        }
    }

    public void onLikeClick(int adapterPosition, int type) {
        Dynamic  model = (Dynamic) mAdapter.getItem(adapterPosition);
        DynamicLike data;
        // type 2 is a shared dynamic: the like goes to the original
        if (type != DynamicListAdapter.TYPE_RETWEET_VIEW) {
            data = new DynamicLike(model.getId(), model.getTimestamp());
        }
        else {
            Dynamic original = model.getOriginal();
            if (original == null) {
                getBaseActivity().showShortToast(getString(R.string.original_deleted));
                return;
            }
            data = new DynamicLike(original.getId(), original.getTimestamp());
        }
        // The row is rebound before the request is sent. The counts are written in
        // handleSubmitLike when the presenter answers with the position passed here.
        mAdapter.notifyItemChanged(adapterPosition);
        mPresenter.submitLike(data, adapterPosition);
    }

    public void onContentClick(int adapterPosition, int type){
        Dynamic model = (Dynamic) mAdapter.getItem(adapterPosition);
        if (type == DynamicListAdapter.TYPE_RETWEET_VIEW){
            // For a shared post, the detail screen opens on the original; if the original is
            // missing, nothing opens.
            model = model != null ? model.getOriginal() : null;
        }
        if (model!=null) {
            startActivityForResult(DynamicDetailActivity.newIntent(getContext(), model),REQUEST_DETAIL_CODE);
        }
    }

    private void onKnowledgeDetail(int position) {
        Dynamic item = ((Dynamic) mAdapter.getItem(position)).getOriginal();
        HttpUrl url = null;
        // A stored URL takes priority. Otherwise a non-empty tk builds a portal URL from the id,
        // tk and type. With neither, url stays null and is passed on as null.
        if (item.getUrl() != null) {
            url = HttpUrl.parse(item.getUrl());
        }
        else if (item.getTk() != null && !item.getTk().equals("")) {
            url = H5Utils.getSharedPortal(item.getId(), item.getTk(), item.getType());
        }
        startActivity(CrmWebViewFragment.newIntent(getContext(), item.getTitle(), url));
    }

    @Override
    public void onItemClick(View view, int position, int itemViewType) {
        // Recorded before dispatch so that later callbacks, such as a delete, know which row was
        // acted on.
        this.mClickPosition = position;
        switch (view.getId()) {
            case R.id.btn_retweet:
                onForwardClick(position);
                break;
            case R.id.btn_like:
                onLikeClick(position, itemViewType);
                break;
            case R.id.btn_detail:
                toggleDetail(position);
                break;
            case R.id.btn_more:
                showMoreDialog(position);
                break;
            case R.id.btn_more_topic:
                startActivity(new Intent(getContext(), TopicListActivity.class));
                break;
            case R.id.ll_knowledge:
                onKnowledgeDetail(position);
                break;
            default:
                // view type 3 is the topic header
                if (itemViewType != DynamicListAdapter.TYPE_TOPIC){
                    onContentClick(position, itemViewType);
                }
                else{
                    Topic topic = (Topic) mAdapter.getItem(position);
                    startActivity(TopicDetailActivity.newIntent(getContext(), topic.getTopic()));
                }
                break;
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        // Does nothing before the view has been created.
        if (refreshLayout != null){
            refreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen that returns an intent triggers a reload from
        // page 0.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DETAIL_CODE) {
                if (mAdapter == null) {
                    return;
                }
                if (data != null) {
                    Dynamic original = data.getParcelableExtra("data");
                    onRefresh();
                }
            }
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
        // initData reads this flag when deciding whether to load.
        isOnPause = true;
    }

    @Override
    public void onDestroy() {
        // The presenters are released and set to null here; onRefresh checks mPresenter for null,
        // so a refresh that arrives afterwards sends no request.
        if (morePresenter != null) {
            morePresenter.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        morePresenter = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicListFragment");
    }
}
