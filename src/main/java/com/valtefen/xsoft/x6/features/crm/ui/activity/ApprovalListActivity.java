/*
 * Shows approval lists in three swipeable tabs, each page an ApprovalListFragment. onCreate loads
 * the tab titles from a string array, then initView attaches TabAdapter to the ViewPager and links
 * the TabLayout to it, after which updateTabView gives each tab a custom view with an icon.
 * updateTab rewrites a tab label as its title followed by a count in parentheses; initView seeds
 * tab 0 with a count of 0, and the method is public. TabAdapter caches fragments per position and
 * creates each one with position + 1 as its argument.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.ApprovalListFragment;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class ApprovalListActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Its length is the page count; with fewer than three entries, updateTabView finds no tab at
     * the missing indices and skips them.
     */
    private String[] titles;
    private TabAdapter mAdapter;
    private TabLayout tabs;
    private ViewPager vPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_approval_list);
        // Titles must be loaded before initView, because the adapter reads them as soon as the
        // ViewPager is set up.
        titles = getResources().getStringArray(R.array.approval_tab);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        tabs = (TabLayout) findViewById(R.id.tabs);
        vPager = (ViewPager) findViewById(R.id.v_pager);
        // setPageMargin takes pixels, so the gap between pages is 4 px regardless of screen
        // density.
        vPager.setPageMargin(4);
        mAdapter = new TabAdapter(getSupportFragmentManager());
        vPager.setAdapter(mAdapter);
        // Tabs are created here from the adapter's page titles, so the updateTabView calls must
        // come after this line.
        tabs.setupWithViewPager(vPager);
        updateTabView(0, R.drawable.ic_tab_not_approved);
        updateTabView(1, R.drawable.ic_tab_approved);
        updateTabView(2, R.drawable.ic_tab_my_approval);
    }

    /**
     * The custom layout's root is cast to TextView, so that layout must be a single TextView. Its
     * parent's padding is cleared so the custom view fills the tab.
     */
    private void updateTabView(int index, int drawable) {
        TabLayout.Tab tab = tabs.getTabAt(index);
        if (tab != null) {
            tab.setCustomView(R.layout.layout_approval_list_tab);
            TextView tvTabContent = (TextView) tab.getCustomView();
            tvTabContent.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
            ViewGroup group = (ViewGroup) tvTabContent.getParent();
            if (group != null) {
                group.setPadding(0, 0, 0, 0);
            }
            // Only the first tab gets a count at setup; the others show their plain title until
            // updateTab is called for them.
            if (index == 0) {
                updateTab(index, 0);
            }
        }
    }

    /**
     * The label is rebuilt from the adapter's title, not the tab's current text, so repeated calls
     * replace the count instead of stacking it: title T with size 5 gives "T(5)", and a later size
     * 3 gives "T(3)". getTabAt is not null-checked here, so index must be a valid tab.
     */
    public void updateTab(int index, int size) {
        StringBuilder sb = new StringBuilder(mAdapter.getPageTitle(index));
        sb.append("(").append(size).append(")");
        TabLayout.Tab tab = tabs.getTabAt(index);
        tab.setText(sb);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Besides the fragments that FragmentPagerAdapter keeps in the FragmentManager, the
     * SparseArray caches instances so getItem returns the same fragment for a position.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        private SparseArray<ApprovalListFragment> fragments = new SparseArray<>();

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ApprovalListFragment fragment = fragments.get(position);
            if (fragment == null) {
                // Fragments receive 1-based numbers: position 0 gets 1, position 1 gets 2,
                // position 2 gets 3.
                fragment = ApprovalListFragment.newInstance(position + 1);
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
