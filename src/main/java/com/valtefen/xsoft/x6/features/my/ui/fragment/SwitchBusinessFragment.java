/*
 * Shows the logged-in user's businesses as a row of swipeable pages and lets the user switch to
 * one of them. initData fills the user header and starts the first load through onRefresh, the
 * same path that pull-to-refresh uses. The presenter answers through handlerLoadBusiness or
 * handlerLoadBusinessFailed. A successful switch stores the business, requests the watermark text
 * and broadcasts businessChanged, and either watermark callback then finishes the activity. Pages
 * fade and shrink with their distance from the centre, and the refresh layout is disabled while
 * the pager is moving.
 */
package com.valtefen.xsoft.x6.features.my.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.FragmentSwitchBusinessBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.login.presenter.ChoiceBusinessPresenter;
import com.valtefen.xsoft.x6.features.login.presenter.IChoiceBusinessPresenter;
import com.valtefen.xsoft.x6.features.login.ui.i.IChoiceBusinessView;
import com.valtefen.xsoft.x6.features.my.presenter.IWaterSetView;
import com.valtefen.xsoft.x6.features.my.presenter.WaterSetPresenter;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司切换
 */
@NBSInstrumented
public class SwitchBusinessFragment extends BaseFragment implements IChoiceBusinessView,
        SwipeRefreshLayout.OnRefreshListener, IWaterSetView {
    public NBSTraceUnit _nbs_trace;

    /**
     * Inflated once and reused, so initView and initData run only on the first onCreateView.
     */
    private FragmentSwitchBusinessBinding binding;

    /**
     * Created by the first setAdapter call. It stays null until the first list arrives, and
     * showToast treats that the same as an empty list.
     */
    private BusinessAdapter mAdapter;

    private ProgressDialog progressDialog;

    /**
     * Built in onCreate, before onCreateView reaches onRefresh, which needs it; each page fragment
     * is handed this same instance.
     */
    private IChoiceBusinessPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
        mPresenter = new ChoiceBusinessPresenter(this);
        setTitle("公司管理");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SwitchBusinessFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_switch_business, container, false);
            initView();
            initData();
        }
        View root = binding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SwitchBusinessFragment");
        return root;
    }

    private void initView() {
        binding.vPager.setPageTransformer(true, new MPageTransformer());
        binding.vPager.setPageMargin((int) getResources().getDimension(R.dimen.switch_business_item_margin));
        // Touches on the surrounding content area are forwarded to the pager, so a swipe anywhere
        // on that area moves the pages.
        binding.vPagerContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return binding.vPager.dispatchTouchEvent(event);
            }
        });
        binding.vPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is allowed only while the pager is idle, so a horizontal drag or
                // a settling page cannot start a refresh.
                binding.refreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        User user = DaoHelper.getUserDao().getLoginUser();
        // Header data comes from the locally stored login user, not from the business request.
        binding.tvUsername.setText(user.getNameOrNickname());
        FrescoUtil.loadThumbAvatar(user.getLogo(), user.getGender(), binding.avatar);

        onRefresh();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SwitchBusinessFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SwitchBusinessFragment");
    }

    private void showToast(@DrawableRes int resource, String message) {
        // The message is shown only while there are no pages. When pages are already loaded, a
        // failed refresh hides the message and keeps the old pages visible.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            binding.vLoading.showMessage(resource, message);
        } else {
            binding.vLoading.hideMessage();
        }
    }

    private void setAdapter(final ArrayList<Business> data) {
        // The first result creates the adapter; later results replace its contents in place.
        if (mAdapter == null) {
            mAdapter = new BusinessAdapter(getChildFragmentManager(), data);
            binding.vPager.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
        }

        // Uses the page count as the limit, so the pager keeps all business pages created instead
        // of only the neighbours of the current one.
        binding.vPager.setOffscreenPageLimit(mAdapter.getCount());
        // Opens on the business stored in UserPreference; getPosition falls back to the first page
        // when that id is not in the list.
        binding.vPager.setCurrentItem(mAdapter.getPosition(UserPreference.getInstance().getBusinessId()));
        binding.btnCheck.setChecked(true);
        binding.tvBusinessCount.setText(getString(R.string.format_business_count, mAdapter.getCount()));
    }

    @Override
    public void onRefresh() {
        // Called both by the swipe gesture and by initData for the first load.
        mPresenter.getBusinessList();
    }

    @Override
    public void handlerLoadBusiness(ArrayList<Business> businesses) {
        // The request can finish after the fragment is detached, and its results are then dropped.
        if (getContext() == null) {
            return;
        }

        setAdapter(businesses);
    }


    @Override
    public void handlerLoadBusinessFailed(String message) {
        if (getContext() == null) {
            return;
        }

        showToast(R.drawable.ic_loading_data_failed, message);
    }

    @Override
    public void handlerSetBusiness(Business business, String message) {
        // Stored before the context check, so the switch is kept even if the fragment is already
        // detached.
        UserPreference.getInstance().setBusiness(business);
        if (getContext() == null) {
            return;
        }

        getBaseActivity().showShortToast("公司切换成功！");
        // 获取水印内容，结果返回后关闭界面
        new WaterSetPresenter(this).getWaterContent();

        // 广播公司已切换
        Intent intent = new Intent("businessChanged");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void handlerSetBusinessFailed(String message) {
        if (getContext() == null) {
            return;
        }

        getBaseActivity().showShortToast(message);
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            // Created on the first show and reused afterwards; a hide request dismisses it only if
            // it was ever created.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.setCancelable(false);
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
        // 界面已脱离时不处理
        if (getContext() == null) {
            return;
        }

        if (show) {
            // When the user's pull already shows the refresh spinner, the loading view is hidden
            // so there is no second indicator; otherwise the loading view shows its own progress.
            if (!binding.refreshLayout.isRefreshing()) {
                binding.vLoading.showProgress(true);
            } else {
                binding.vLoading.hide();
            }
        } else {
            // Stopping clears both indicators, whichever one was started.
            binding.refreshLayout.setRefreshing(false);
            binding.vLoading.showProgress(false);
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the presenter is released, so it does not stay on screen
        // after the fragment is destroyed.
        showProgressDialog(false);

        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }

    private class BusinessAdapter extends FragmentPagerAdapter {
        private SparseArray<BusinessItemFragment> fragments;

        private List<Business> businesses;

        public BusinessAdapter(FragmentManager fm, List<Business> data) {
            super(fm);
            // Copies the list, so setData's clear-then-addAll never empties the caller's list; a
            // null list gives zero pages.
            this.businesses = data != null ? new ArrayList<>(data) : new ArrayList<Business>(0);

            fragments = new SparseArray<>(getCount());
        }

        public void setData(List<Business> data) {
            businesses.clear();
            if (data != null) {
                businesses.addAll(data);
            }
            // Together with POSITION_NONE, this makes the pager rebuild every page from the new
            // list.
            notifyDataSetChanged();
        }

        @Override
        public BusinessItemFragment getItem(int position) {
            // Builds the page fragment for a position and gives it this screen's presenter, whose
            // callbacks come back to this fragment.
            BusinessItemFragment fragment = fragments.get(position);
            final Business business = businesses.get(position);
            if (fragment == null) {
                fragment = BusinessItemFragment.newInstance(business);
                fragment.setPresenter(mPresenter);
            }
            return fragment;
        }

        @Override
        public BusinessItemFragment instantiateItem(ViewGroup container, int position) {
            // The base class can reuse a fragment that the fragment manager already holds for this
            // position without calling getItem, so the business is set again here to match the
            // current list.
            BusinessItemFragment fragment = (BusinessItemFragment) super.instantiateItem(container, position);
            fragment.setBusiness(businesses.get(position));
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so after notifyDataSetChanged all pages are
            // instantiated again and take the new data, for example when a refresh reorders the
            // businesses.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return businesses.size();
        }

        /**
         * Linear search by id. With ids 5, 9 and 12, asking for 9 returns 1; with no match or an
         * empty list it returns 0.
         */
        public int getPosition(long id) {
            int count = getCount();
            for (int i = 0;i < count;i++) {
                Business business = businesses.get(i);
                if (business.getId() == id) {
                    return i;
                }
            }

            return 0;
        }
    }

    private class MPageTransformer implements ViewPager.PageTransformer {
        private static final String LOG_TAG = "MPageTransformer";

        /**
         * MIN_ALPHA and MIN_SCALE are the values reached one full page from the centre; each DIS
         * constant is the amount lost per page of distance.
         */
        private static final float MIN_ALPHA = 0.8f, ALPHA_DIS = 1.0f - MIN_ALPHA;
        private static final float MIN_SCALE = 0.95f, SCALE_DIS = 1.0f - MIN_SCALE;

        @Override
        public void transformPage(View page, float position) {
            Log.i(LOG_TAG, "position " + position);
            // position is the page's offset from the current page, negative to the left; only
            // exactly 0 restores full size and opacity.
            if (position < 0) { // 左
                transform(page, position);
            } else if (position == 0) { // 中间
                page.setAlpha(1);
                page.setScaleX(1);
                page.setScaleY(1);
            } else { // 右
                transform(page, position);
            }
        }

        private void transform(View page, float position) {
            // Both sides use the absolute offset, so they change symmetrically. At -0.5, alpha is
            // 1 - 0.5 * 0.2 = 0.9 and scale is 1 - 0.5 * 0.05 = 0.975. At 1 they reach 0.8 and
            // 0.95, and farther pages keep shrinking: 2 gives 0.6 and 0.9.
            page.setAlpha(1 - Math.abs(position) * ALPHA_DIS);

            float scale = 1 - Math.abs(position) * SCALE_DIS;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    @Override
    public void handlerSuccess() {
    }

    @Override
    public void handlerWaterContentSuccess(String waterContent) {
        // The new business's caption replaces the old one; the screen finishes once the watermark
        // result arrives, success or failure.
        com.valtefen.xsoft.x6.AppPreference.getInstance().setKeyWater(waterContent);
        // Finishes only while still attached; the preference is written either way.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void handlerWaterContentFailed(String msg) {
        // A failed watermark request still ends the screen, because this request starts only after
        // the business switch has succeeded.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void handlerFailed(String err_msg) {
    }

    @Override
    public void onPause() {
        // The NBS hooks are called before super.onPause, as in the other lifecycle callbacks of
        // this fragment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SwitchBusinessFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.my.ui.fragment.SwitchBusinessFragment");
    }
}
