/*
 * Hosts a two-page tab screen of fieldwork records: a ViewPager fed by the inner TabAdapter, with
 * a TabLayout bound to it so that each tab's label comes from getPageTitle. onCreate sets the
 * layout, then initview looks up the views, then initData builds the adapter and binds the tabs.
 * That order matters because initData dereferences the views that initview finds. The remaining
 * lifecycle overrides only wrap the superclass calls with NBS tracing hooks.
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
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkRecordsFragment;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.FieldworkTeamRecordsFragment;
import com.valtefen.xsoft.x6.utils.TabLayoutUtil;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class FieldworkRecordsTabActvity extends AppBaseActivity {
    /**
     * Trace unit field for the NBS instrumentation; no code in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ImageView ivIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs last, so the whole creation,
        // including view setup, falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        // The layout must be set before initview, because findViewById searches the content view
        // and would return null without it.
        setContentView(R.layout.activity_contacts_tab);
        initview();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private TabAdapter mAdapter;

    private void initData() {
        setTitle("外勤记录");

        mAdapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, so the
        // adapter has to be set on the pager first.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // The first colour is used for unselected tabs and the second for the selected tab.
        mTabLayout.setTabTextColors(Color.parseColor("#858585"), Color.parseColor("#5ea4eb"));
    }

    private void initview() {
        mTabLayout = (TabLayout) findViewById(android.R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        ivIndicator = (ImageView) findViewById(R.id.iv_indicator);

        // Deferred with post so the indicator adjustment runs after onCreate has returned and the
        // TabLayout is attached, rather than on a tab strip that has not been measured yet.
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
     * Supplies the two pages: position 0 is a FieldworkRecordsFragment and position 1 is a
     * FieldworkTeamRecordsFragment.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        /**
         * Caches the fragment created for each position, so repeated getItem calls for the same
         * page return the same instance. It is sized for the two pages that getCount reports.
         */
        private SparseArray<Fragment> fragmentList = new SparseArray<>(2);

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Checks the cache first and builds a fragment only on a miss; for example, a second
            // getItem(1) returns the FieldworkTeamRecordsFragment made by the first call.
            Fragment fragment = fragmentList.get(position);
            if (fragment == null) {
                switch(position) {
                    case 0:
                        fragment = new FieldworkRecordsFragment();
                        break;
                    case 1:
                        fragment = new FieldworkTeamRecordsFragment();
                        break;
                }
                fragmentList.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "我的外勤";
                case 1:
                    return "团队外勤";
            }
            // Any position other than 0 or 1 falls back to the superclass title.
            return super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the positions 0 and 1 that getItem and getPageTitle handle.
            return 2;
        }
    }

}
