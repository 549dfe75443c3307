/*
 * Hosts the customer-stage screen for one CRM item: a toolbar titled with the item's name, a
 * search box, and a tabbed pager with one CrmCustomersTabItemFragment page per stage title.
 * onCreate reads the item and the stage titles. onCreateView inflates the layout once and wires
 * the views. The pager's adapter builds each page from this fragment's own arguments plus the page
 * position. Tapping the search box swaps in a search fragment on the back stack, and the toolbar's
 * navigation button finishes the host activity.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.FragmentCustomersTabBinding;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

@NBSInstrumented
public class CrmCustomersFragment extends BaseFragment implements ClickHandlers {

    public NBSTraceUnit _nbs_trace;

    /**
     * Item passed in the arguments under "data"; its name titles the toolbar.
     */
    private CrmItem mData;

    private FragmentCustomersTabBinding binding;

    private TabAdapter mAdapter;

    /**
     * Stage titles from the customers_stage array. Their count sets the pager's page count and
     * they become the tab labels, so they must be loaded before TabAdapter is built.
     */
    private String[] titles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and carry a parcelable under "data", since initViews
        // reads its name.
        mData = getArguments().getParcelable("data");
        titles = getResources().getStringArray(R.array.customers_stage);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept across view re-creation, such as returning from the back stack after
        // the search screen, so the views are inflated and wired only once and the same root is
        // returned.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customers_tab, container, false);
            initViews();
        }
        View root = binding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersFragment");
        return root;
    }

    private void initViews() {
        binding.toolbarTitle.setText(mData.getName());
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        binding.vSearch.setSearch(getString(R.string.hint_customers_stage_search));
        binding.vSearch.setOnClick(this);
        // One-pixel gap between adjacent pages.
        binding.vPager.setPageMargin(1);
        mAdapter = new TabAdapter(getChildFragmentManager());
        binding.vPager.setAdapter(mAdapter);
        // Tabs are created here from the adapter's page titles, so the custom tab views below must
        // be set after this call.
        binding.tabs.setupWithViewPager(binding.vPager);
        // Only the first two tabs get a styled custom view, so customers_stage must hold at least
        // two titles or getTabAt returns null.
        setTab(binding.tabs.getTabAt(0), R.drawable.bg_customers_tab_left_1);
        setTab(binding.tabs.getTabAt(1), R.drawable.bg_customers_tab_right_1);
    }

    /**
     * Replaces a tab's default view with a TextView from tab_customers_item that shows the same
     * label over the given background. After setCustomView the view sits inside the tab's
     * LinearLayout, whose padding is cleared so the background fills the whole tab.
     */
    private void setTab(TabLayout.Tab tab, int drawableRes) {
        TextView tabView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.tab_customers_item, binding.tabs, false);
        tabView.setText(tab.getText());
        tabView.setBackgroundResource(drawableRes);
        tab.setCustomView(tabView);
        LinearLayout parent = (LinearLayout) tabView.getParent();
        parent.setPadding(0, 0, 0, 0);
    }

    /**
     * Shows a load-failure message on the page at position; getItem returns the cached page or
     * creates and caches a new one.
     */
    private void updateTab(int position, String message) {
        CrmCustomersTabItemFragment fragment = mAdapter.getItem(position);
        fragment.setLoadFailed(message);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the search box is handled; any other view's click does nothing.
        if (view.getId() == R.id.v_search) {
            // The search fragment gets this fragment's arguments, so it sees the same "data" item.
            Fragment fragment = new CrmCustomersTabSearchFragment();
            fragment.setArguments(getArguments());
            // Replaces whatever is in v_container and records the change on the back stack, so
            // Back returns to this screen. commitAllowingStateLoss avoids an exception if state
            // was already saved, but the change is then not kept on restore.
            getFragmentManager().beginTransaction()
                    .replace(R.id.v_container, fragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * This and the next two overrides only bracket the super call with instrumentation session
     * callbacks.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmCustomersFragment");
    }

    /**
     * Supplies one CrmCustomersTabItemFragment per stage title and caches them by position, so a
     * page requested twice, by the pager and by updateTab, is the same instance.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        private SparseArray<CrmCustomersTabItemFragment> fragments;

        TabAdapter(FragmentManager fm) {
            super(fm);
            // getCount reads the outer titles, which onCreate has already set by the time
            // initViews builds this adapter.
            fragments = new SparseArray<>(getCount());
            List<Fragment> fragmentList = fm.getFragments();
            // With no child fragments yet, as on a first start, the cache stays empty and pages
            // are created on demand.
            if (fragmentList == null || fragmentList.isEmpty()) {
                return;
            }
            // Otherwise pages already in the child manager are looked up by tag for positions 0
            // and 1. A missing tag stores null, which getItem treats as absent and replaces with a
            // new page.
            fragments.put(0, (CrmCustomersTabItemFragment) fm.findFragmentByTag("\u672a\u505a"));
            fragments.put(1, (CrmCustomersTabItemFragment) fm.findFragmentByTag("\u5df2\u505a"));
        }

        @Override
        public CrmCustomersTabItemFragment getItem(int position) {
            CrmCustomersTabItemFragment fragment = fragments.get(position);
            if (fragment == null) {
                fragment = new CrmCustomersTabItemFragment();
                // Each page copies the parent's arguments, so it gets the same "data" item, and
                // adds its own "position", which selects the stage it loads.
                Bundle bundle = new Bundle(getArguments());
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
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
