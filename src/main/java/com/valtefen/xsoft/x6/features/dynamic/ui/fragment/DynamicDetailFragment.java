/*
 * Shows the items attached to one dynamic, such as comments and likes, in a RecyclerView, with a
 * LoadingView for the progress spinner and the empty-data message. The host DynamicDetailActivity
 * pushes data in through setAdapter, add and remove. Taps and the delete menu are passed back to
 * that host, and avatar and like taps open a user profile. The lifecycle overrides wrap their
 * super calls with NBS tracing begin/end calls.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.features.dynamic.adpater.DynamicDetailAdapter;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.DynamicDetailActivity;
import com.valtefen.xsoft.x6.features.my.ui.activity.UserDetailActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 动态详情
 */
@NBSInstrumented
public class DynamicDetailFragment extends BaseFragment implements
        BaseRecyclerViewAdapter.OnItemClickListener,
        BaseRecyclerViewAdapter.OnItemLongClickListener {
    public NBSTraceUnit _nbs_trace;
    private DynamicDetailActivity mActivity;
    private View contentView;
    private LoadingView vLoading;
    private RecyclerView recyclerView;

    private DynamicDetailAdapter mAdapter;
    private BaseDynamic<?> mDynamic;
    private int mType;
    private User mUser;

    /**
     * Position of the last item passed to onItemClick; it stays -1 until the first click.
     */
    private int clickPosition = -1;

    /**
     * The dynamic is stored under the "data" key, which onCreate reads back, so both places must
     * use the same key.
     */
    public static DynamicDetailFragment newInstance(BaseDynamic<?> data) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a DynamicDetailActivity, or this cast throws ClassCastException; the
        // comment tap and delete callbacks depend on it.
        mActivity = (DynamicDetailActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The logged-in user is loaded once here; onItemLongClick compares its id with each
        // comment's uid to decide who may delete.
        mUser = DaoHelper.getUserDao().getLoginUser();
        // getArguments() is only filled when the fragment is built through newInstance; otherwise
        // this line would hit null.
        mDynamic = getArguments().getParcelable("data");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicDetailFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so when the view is recreated the same contentView, with
        // its list and adapter, is returned instead of being built again.
        if (contentView == null) {
            DisplayMetrics metric = getResources().getDisplayMetrics();
            contentView = inflater.inflate(R.layout.fragment_dynamic_detail, container, false);
             recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);


            // Minimum height is the screen height minus 180 dp in pixels; e.g. 1920 px at density
            // 3.0 gives 1920 - 540 = 1380 px.
            int height = (int) (metric.heightPixels-180*metric.density);
            recyclerView.setMinimumHeight(height);

            vLoading = (LoadingView) contentView.findViewById(R.id.v_loading);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // Auto-measure lets the list size itself to its content, while the minimum height
            // above keeps it from collapsing when there are few rows.
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setNestedScrollingEnabled(false);

            // 分割线
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    getResources().getDimension(R.dimen.divider_height),
                    getResources().getColor(R.color.d9d9d9)));

            // Creates the adapter with no data. Later setAdapter calls take the setData branch,
            // which also refreshes the empty message.
            setAdapter(null);

        }

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),container,"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicDetailFragment");
        return contentView;
    }

    public void showMsgView(int imageRes, String msg) {
        // The image and text are shown only while there is no adapter or it holds no items;
        // otherwise the message is hidden and both arguments are ignored.
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(imageRes, msg);
        } else {
            vLoading.hideMessage();
        }
    }
    public void setAdapter(ArrayList<?> data) {
        // Skips the update when the fragment is not attached to an activity, e.g. when data
        // arrives after the screen closed.
        if (getActivity() == null) return;
        if (mAdapter == null) {
            mAdapter = new DynamicDetailAdapter(getContext(), data);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
            showMsgView(R.drawable.ic_dynamic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    public void remove(Object object) {
        // Needs the adapter built in onCreateView; called earlier, mAdapter is still null.
        mAdapter.remove(object);
        showMsgView(R.drawable.ic_dynamic_empty_data, getString(R.string.toast_empty_data));
    }

    public void add(Object object) {
        // Like remove, this re-checks emptiness after the change, so the empty message disappears
        // once the first item is added.
        mAdapter.add(object);
        showMsgView(R.drawable.ic_dynamic_empty_data, getString(R.string.toast_empty_data));
    }

    @Override
    public void onItemClick(View view, final int position, int type) {
        clickPosition = position;
        Object object = mAdapter.getItem(position);
        // An avatar tap opens the profile of the dynamic's author (mDynamic), not of the tapped
        // item. Other taps are routed by type: 0 is a comment, 1 is a like, and any other type
        // does nothing.
        if (view.getId() == R.id.avatar) {
            startActivity(UserDetailActivity.newIntent(getContext(), mDynamic.getUid()));
        } else {
            int id = type;
            if (id == 0) {
                mActivity.onClickComment((DynamicComment) object);
            } else if (id == 1) {
                DynamicLike like = (DynamicLike) object;
                startActivity(UserDetailActivity.newIntent(getContext(), like.getUid()));
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        Object object = mAdapter.getItem(position);
        // Only comments written by the logged-in user get the popup; likes and other users'
        // comments get nothing.
        if (object instanceof DynamicComment) {
            final DynamicComment comment = (DynamicComment) object;
            if (mUser.getId() == comment.getUid()) {
                PopupMenu popup = new PopupMenu(getContext(), view);
                popup.inflate(R.menu.menu_dynamic_detail_item);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                        // The menu is not checked by item id, so choosing any entry asks the host
                        // to delete the comment.
                        mActivity.deleteComment(comment);
                        NBSActionInstrumentation.onMenuItemClickExit();
                        return true;
                    }
                });
                popup.show();
            }
        }
        // Always returns true, so the long press is consumed even when no menu was shown.
        return true;
    }

    public void showProgress(boolean show) {
        // vLoading is null until onCreateView has run, so calls made earlier are ignored.
        if (vLoading != null)
            vLoading.showProgress(show);
    }

    @Override
    public void onPause() {
        // The pause is reported along with whether the fragment is currently visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicDetailFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicDetailFragment");
    }
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicDetailFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.valtefen.xsoft.x6.features.dynamic.ui.fragment.DynamicDetailFragment");
    }
}
