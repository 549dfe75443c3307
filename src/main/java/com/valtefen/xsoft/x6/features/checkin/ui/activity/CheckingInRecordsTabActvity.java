/*
 * Attendance records screen with two swipeable pages, personal records and team records, tied to a
 * TabLayout. onCreate first looks up the views, then initData creates TabAdapter, attaches it to
 * the ViewPager and lets setupWithViewPager build the tabs from getPageTitle. The tab indicator is
 * adjusted in a task posted to the tab layout. The remaining overrides only wrap the base
 * lifecycle calls with NBS monitoring hooks.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInRecordsFragment;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckingInTeamRecordsFragment;
import com.valtefen.xsoft.x6.utils.TabLayoutUtil;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 考勤记录
 */
@NBSInstrumented
public class CheckingInRecordsTabActvity extends AppBaseActivity {

    public NBSTraceUnit _nbs_trace;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabAdapter mAdapter;
    private ImageView ivIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_contacts_tab);
        // initview must run first because initData uses mViewPager and mTabLayout.
        initview();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        setTitle("考勤记录");
        mAdapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Creates one tab per page, labelled by getPageTitle, and keeps tab selection and page
        // selection in step.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Unselected tabs use grey, the selected tab blue.
        mTabLayout.setTabTextColors(Color.parseColor("#858585"), Color.parseColor("#5ea4eb"));
    }

    private void initview() {
        // In this layout the TabLayout uses the platform id android.R.id.tabs.
        mTabLayout = (TabLayout) findViewById(android.R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        ivIndicator = (ImageView) findViewById(R.id.iv_indicator);
        // Posted so that TabLayoutUtil.setIndicator runs on a later turn of the main loop, after
        // the tabs created in initData exist; 20 and 20 are its two size arguments.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(mTabLayout, 20, 20);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Supplies exactly two pages; getCount limits the positions to 0 and 1.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        /**
         * Caches each page by position, so a repeated getItem call for the same position returns
         * the same instance.
         */
        private SparseArray<Fragment> fragmentList;

        public TabAdapter(FragmentManager fm) {
            super(fm);
            fragmentList = new SparseArray<>(2);
        }

        @Override
        public Fragment getItem(int position) {
            // The first request for position 0 creates CheckingInRecordsFragment and for position
            // 1 CheckingInTeamRecordsFragment; later requests come from the cache.
            Fragment fragment = fragmentList.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        fragment = new CheckingInRecordsFragment();
                        break;
                    case 1:
                        fragment = new CheckingInTeamRecordsFragment();
                        break;
                }
                fragmentList.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles for the two tabs; any other position falls back to the base title.
            switch (position) {
                case 0:
                    return "我的考勤";
                case 1:
                    return "团队考勤";
            }
            return super.getPageTitle(position);
        }

    }
}
