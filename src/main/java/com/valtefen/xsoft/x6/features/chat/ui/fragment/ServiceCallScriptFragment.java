/*
 * Shows call-script categories as tabs inside a chat screen, with one child CallScriptTabFragment
 * per tab that is created the first time its tab is picked and reattached after that, found by the
 * tab's title tag. When the view is first created, the fragment builds the tabs from a string
 * array, selects either the saved tab or the first one, and asks the presenter for the class data.
 * The data arrives in handleCallScriptClass, which passes the personal, business and standard
 * lists to whichever child fragments already exist. One expanded flag is kept in step, through
 * setExpended, across the panel toolbar, the expand button, the activity's ChatBottomToolbar and
 * every existing child. Children report text picks, back and expand changes through mTabCallback.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.script.CallScriptClassResponse;
import com.valtefen.xsoft.x6.features.chat.presenter.CallScriptClassPresenter;
import com.valtefen.xsoft.x6.features.chat.ui.i.ICallScriptClassView;
import com.valtefen.xsoft.x6.utils.TabLayoutUtils;
import com.valtefen.xsoft.x6.widget.ChatBottomToolbar;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class ServiceCallScriptFragment extends BaseFragment implements View.OnClickListener, ICallScriptClassView {

    public static final String KEY_IS_EXPENDED = "isExpended";

    public NBSTraceUnit _nbs_trace;

    private Toolbar mCallScriptToolbar;
    private TabLayout mTabs;
    private View btnExpended;

    /**
     * Kept from onCreate because initData runs later, from onCreateView, and reads the saved tab
     * position from it.
     */
    private Bundle mSavedInstanceState;
    /**
     * Changed only through setExpended; newly created children receive the current value through
     * newInstance.
     */
    private boolean mIsExpended = false;
    /**
     * Belongs to the host activity's layout and is looked up there by id, not in this fragment's
     * view.
     */
    private ChatBottomToolbar mChatBottomToolbar;
    /**
     * Stays null until the presenter's result arrives, so a tab opened earlier gets a null list
     * and is filled in later by handleCallScriptClass.
     */
    private CallScriptClassResponse mData;
    private LoadingView mLoadingView;
    private CallScriptClassPresenter mPresenter;
    /**
     * The root view is cached so that later onCreateView calls return it without inflating again
     * or adding the tabs and listeners a second time.
     */
    private View mContentView;


    private Contacts mContacts;

    /**
     * The contact is stored under "contact", the same key onCreate reads back.
     */
    public static ServiceCallScriptFragment newInstance(Contacts contacts) {
        Bundle args = new Bundle();
        args.putParcelable("contact", contacts);
        ServiceCallScriptFragment fragment = new ServiceCallScriptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;

        // Created before any view exists, because initData calls it during the first onCreateView.
        mPresenter = new CallScriptClassPresenter(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mContacts = bundle.getParcelable("contact");
        }
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.ServiceCallScriptFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates and initialises; initData must run after initViews because
        // it selects tabs that initViews creates.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_service_call_script, container, false);
            initViews();

            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.valtefen.xsoft.x6.features.chat.ui.fragment.ServiceCallScriptFragment");
        return mContentView;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "position" so that initData can select the same tab when the fragment is
        // recreated.
        outState.putInt("position", mTabs.getSelectedTabPosition());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.ServiceCallScriptFragment");
        super.onResume();
        setTitle("服务话术");
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.ServiceCallScriptFragment");
    }

    private void initViews() {
        // The cast needs the activity layout to contain chat_toolbar as a ChatBottomToolbar.
        mChatBottomToolbar = (ChatBottomToolbar) getActivity().findViewById(R.id.chat_toolbar);
        mLoadingView = (LoadingView) mContentView.findViewById(R.id.v_loading);
        btnExpended = mContentView.findViewById(R.id.btn_expanded);
        mCallScriptToolbar = (Toolbar) mContentView.findViewById(R.id.call_script_toolbar);
        mTabs = (TabLayout) mContentView.findViewById(R.id.call_script_tabs);


        // Each title is also the tag of its child fragment, so titles must be distinct. The array
        // order must match the 0/1/2 to personal/business/standard mapping used in selectTab and
        // handleCallScriptClass.
        String[] titles = getResources().getStringArray(R.array.call_script);
        for (String title : titles) {
            addTab(title);
        }

        mCallScriptToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                setExpended(false);
                mChatBottomToolbar.hideMenu();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Selecting a tab adds or attaches its child fragment, and leaving a tab is handed to
        // TabLayoutUtils with the same child manager.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayoutUtils.unSelectTab(getChildFragmentManager(), tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        btnExpended.setOnClickListener(this);
        // Starts visible, because mIsExpended is false on first creation.
        btnExpended.setVisibility(mIsExpended ? View.GONE : View.VISIBLE);

    }

    /**
     * Tabs were added unselected, so this select call is what fires onTabSelected and creates the
     * first child. For example, a saved position of 2 selects the third tab and creates the
     * standard-type child.
     */
    private void initData() {
        if (mSavedInstanceState != null) {
            int position = mSavedInstanceState.getInt("position");
            mTabs.getTabAt(position).select();
        } else {
            mTabs.getTabAt(0).select();
        }

        if (mData == null) {
            mPresenter.getCallScriptClass();
        }
    }

    private void addTab(String title) {
        // The title doubles as the tag that selectTab, setExpended and handleCallScriptClass use
        // to find the child fragment.
        TabLayout.Tab tab = mTabs.newTab().setText(title).setTag(title);
        // Passing false keeps the tab unselected, so no child fragment is created while the tabs
        // are still being built.
        mTabs.addTab(tab, false);
    }

    /**
     * Looks up the child by the tab's tag. If none exists yet, it builds one for the tab's
     * position from the loaded list and adds it to v_script_content; otherwise it reattaches the
     * existing one.
     */
    private void selectTab(TabLayout.Tab tab) {
        String tag = tab.getTag().toString();
        CallScriptTabFragment fragment = (CallScriptTabFragment) getChildFragmentManager().findFragmentByTag(tag);
        int position = tab.getPosition();

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Stays null when the class data has not loaded yet.
        ArrayList data = null;
        if (fragment == null) {
            switch (position) {
                case 0:
                    if (mData != null) {
                        data = mData.getPersonal();
                    }
                    fragment = CallScriptTabFragment.newInstance(CallScriptTabFragment.TYPE_PERSONAL, data,
                            mContacts, mIsExpended);
                    break;
                case 1:
                    if (mData != null) {
                        data = mData.getBusiness();
                    }
                    fragment = CallScriptTabFragment.newInstance(CallScriptTabFragment.TYPE_BUSINESS, data,
                            mContacts, mIsExpended);
                    break;
                case 2:
                    if (mData != null) {
                        data = mData.getStandard();
                    }
                    fragment = CallScriptTabFragment.newInstance(CallScriptTabFragment.TYPE_STANDARD, data,
                            mContacts, mIsExpended);
                    break;
            }
            ft.add(R.id.v_script_content, fragment, tag);
        } else {
            ft.attach(fragment);
        }
        // Allowing state loss keeps the commit from throwing when a tab is selected after the
        // state has been saved.
        ft.commitAllowingStateLoss();
        // Set on every selection, so reattached children and children the manager restored after
        // recreation also get the callback.
        fragment.setOnCallScriptTabListener(mTabCallback);
    }

    /**
     * Shared by all children. Picking a script puts its text in the chat input, collapses the
     * panel, hides the menu and brings up the keyboard.
     */
    private CallScriptTabFragment.OnCallScriptTabListener mTabCallback = new CallScriptTabFragment.OnCallScriptTabListener() {
        @Override
        public void setText(CharSequence text) {
            mChatBottomToolbar.setText(text);
            setExpended(false);
            mChatBottomToolbar.hideMenu();
            mChatBottomToolbar.showSoftInputDelayed();
        }

        @Override
        public void onBack() {
            mChatBottomToolbar.hideMenu();
        }

        @Override
        public void onExpanded(boolean isExpended) {
            setExpended(isExpended);
            mChatBottomToolbar.hideMenu();
        }
    };

    /**
     * Does nothing when the flag is unchanged. Otherwise, passing true shows the panel toolbar,
     * hides the expand button and makes the bottom menu full screen, while false does the reverse.
     * The new value is pushed to every child that already exists.
     */
    private void setExpended(boolean expended) {
        if (mIsExpended != expended) {
            mIsExpended = expended;
            mCallScriptToolbar.setVisibility(mIsExpended ? View.VISIBLE : View.GONE);
            btnExpended.setVisibility(mIsExpended ? View.GONE : View.VISIBLE);
            mChatBottomToolbar.setBottomMenuFullScreen(mIsExpended);

            int count = mTabs.getTabCount();
            for (int i = 0; i < count; i++) {
                String tag = (String) mTabs.getTabAt(i).getTag();
                CallScriptTabFragment fragment = (CallScriptTabFragment) getChildFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    fragment.setExpanded(mIsExpended);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_expanded:
                // Toggles the flag, so a collapsed panel expands and an expanded one collapses.
                setExpended(!mIsExpended);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void handleCallScriptClass(CallScriptClassResponse data) {
        mData = data;
        // A null response shows the empty-data message and stops; otherwise any shown message is
        // hidden.
        if (mData == null) {
            mLoadingView.showMessage(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        } else {
            mLoadingView.hideMessage();
        }
        if (mData == null) {
            return;
        }
        // Only children that already exist are updated here; children created later read mData in
        // selectTab. The index-to-list mapping matches selectTab.
        int count = mTabs.getTabCount();
        for (int i = 0; i < count; i++) {
            String tag = mTabs.getTabAt(i).getTag().toString();
            CallScriptTabFragment fragment = (CallScriptTabFragment) getChildFragmentManager()
                    .findFragmentByTag(tag);
            if (fragment != null) {

                switch (i) {
                    case 0:
                        fragment.setClassAdapter(mData.getPersonal());
                        break;
                    case 1:
                        fragment.setClassAdapter(mData.getBusiness());
                        break;
                    case 2:
                        fragment.setClassAdapter(mData.getStandard());
                        break;
                }
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        mLoadingView.showProgress(show);
    }

    @Override
    public void handleCallScriptClassFailed(String message) {

    }

    @Override
    public void onDestroy() {
        // The presenter is released and cleared before the superclass's onDestroy runs.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }



    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }


    @Override
    public void onStart() {
        // Tracing hooks placed around the superclass call, as in the other lifecycle methods.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.ServiceCallScriptFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.ServiceCallScriptFragment");
    }
}
