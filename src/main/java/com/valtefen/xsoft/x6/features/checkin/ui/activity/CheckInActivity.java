/*
 * Check-in screen with two tabs, each showing a CheckInFragment created with index 0 or 1, plus
 * one toolbar menu item whose title follows the selected tab and picks which records screen opens.
 * A Baidu LocationClient is created in onCreate, started in onStart and stopped in onStop. Each
 * fix arrives in onReceiveLocation, is kept in mLocation for getLocation, and is pushed to every
 * tab fragment already added. The selected tab position survives recreation through the position
 * key in the saved state.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.features.checkin.ui.fragment.CheckInFragment;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.TabLayoutUtils;
import com.android.common.activity.BaseActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * 考勤
 */

@NBSInstrumented
public class CheckInActivity extends BaseActivity implements BDLocationListener {

    public NBSTraceUnit _nbs_trace;
    private Toolbar mToolbar;
    private TabLayout mTabs;
    private TextView tvCurrentBusiness;
    private LocationClient mLocationClient;
    private ProgressDialog mProgressDialog;
    /**
     * Null until the first fix arrives, and set back to null whenever a fix fails
     * AppUtils.isLocation.
     */
    private BDLocation mLocation;//当前打卡位置
    /**
     * The single toolbar action; its title is both the visible label and the value the menu click
     * listener switches on.
     */
    private MenuItem menuItem;
    /**
     * Kept so that initView, which runs later in onCreate, can restore the selected tab.
     */
    private Bundle mSavedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The NBS trace and instrumentation calls here and in the other lifecycle methods report
        // to the monitoring agent around the real work.
        NBSTraceEngine.startTracing(getClass().getName());
        getWindow().setBackgroundDrawableResource(R.color.white);
        super.onCreate(savedInstanceState);
        requestPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        mSavedInstanceState = savedInstanceState;
        // The map SDK is initialised with the application context before the layout is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_check_in);
        // The listener is registered once here and removed in onDestroy, while the client is
        // started and stopped in onStart and onStop.
        mLocationClient = AppUtils.getLocationClient(this, 0);
        mLocationClient.registerLocationListener(this);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int position = mTabs.getSelectedTabPosition();
        // Read back in initView through mSavedInstanceState.
        outState.putInt("position", position);
    }


    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTabs = (TabLayout) findViewById(R.id.tabs);
        tvCurrentBusiness = (TextView) findViewById(R.id.tv_current_business);
        // Starts with the attendance title, which matches tab 0, the tab selected when no state
        // was saved.
        menuItem = mToolbar.getMenu().add("考勤记录");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        initListener();
        // Tabs are added unselected, so onTabSelected first fires on the explicit select below.
        // Each tab's tag is its title text, which selectTab also uses as the fragment tag.
        addTab(getString(R.string.check_up), R.drawable.bg_customers_tab_left);
        addTab(getString(R.string.field), R.drawable.bg_customers_tab_right);
        if (mSavedInstanceState != null) {
            int position = mSavedInstanceState.getInt("position");
            mTabs.getTabAt(position).select();
        } else {
            mTabs.getTabAt(0).select();
        }
    }

    /**
     * Shows a single reused, cancelable progress dialog and asks the client for a fix. The cancel
     * listener is replaced on every call, and onReceiveLocation dismisses the dialog whether or
     * not the fix is valid.
     */
    public void requestLocation(DialogInterface.OnCancelListener listener) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setMessage(getString(R.string.getting_location));
        }
        mProgressDialog.setOnCancelListener(listener);
        mProgressDialog.show();
        mLocationClient.requestLocation();
    }

    /**
     * Variant without a dialog; if the client is not running, start() is called instead of
     * requestLocation().
     */
    public void requestLocation() {
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    public BDLocation getLocation() {
        return mLocation;
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The client runs only between onStart and onStop.
        mLocationClient.start();
        // Set on every start, so the label shows the current UserPreference business name after
        // returning from another screen.
        tvCurrentBusiness.setText(UserPreference.getInstance().getBusinessName());
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before teardown; the client itself is stopped in onStop, so only
        // the listener is removed here.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
        }
        super.onDestroy();
    }

    private void initListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                // The title set by onTabSelected picks the destination: the fieldwork title opens
                // FieldworkRecordsTabActvity, and any other title opens
                // CheckingInRecordsTabActvity.
                if (item.getTitle().equals("外勤记录")) {
                    startActivity(new Intent(CheckInActivity.this, FieldworkRecordsTabActvity.class));
                } else {
                    startActivity(new Intent(CheckInActivity.this, CheckingInRecordsTabActvity.class));
                }
                NBSActionInstrumentation.onMenuItemClickExit();
                return true;
            }
        });
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Attaches or adds this tab's fragment first, then highlights its label.
                selectTab(tab);
                TextView textView = (TextView) tab.getCustomView();
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#6c89b3"));
                }
                // The tag is the tab title taken from string resources, so the menu title changes
                // only when that text equals one of these literals; otherwise it keeps its
                // previous title.
                String tag = (String) tab.getTag();
                if (tag != null) {
                    if (tag.equals("考勤")) {
                        menuItem.setTitle("考勤记录");
                    } else if (tag.equals("外勤")) {
                        menuItem.setTitle("外勤记录");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Hands the fragment manager to TabLayoutUtils.unSelectTab; selectTab later finds
                // an existing fragment by tag and attaches it rather than creating a new one.
                TabLayoutUtils.unSelectTab(getSupportFragmentManager(), tab);
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(Color.WHITE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void addTab(String title, int backgroundResource) {
        // Inflated with mTabs as the parent but not attached, so its layout params suit the tab
        // strip.
        TextView item = (TextView) getLayoutInflater().inflate(R.layout.tab_customers_item, mTabs, false);
        item.setText(title);
        item.setTextColor(Color.WHITE);
        item.setBackgroundResource(backgroundResource);
        TabLayout.Tab tab = mTabs.newTab().setCustomView(item).setTag(title);
        // After setCustomView the label sits inside the tab's own LinearLayout; zeroing that
        // padding lets the left and right backgrounds fill the tab.
        LinearLayout linearLayout = (LinearLayout) item.getParent();
        linearLayout.setPadding(0, 0, 0, 0);
        mTabs.addTab(tab, false);
    }

    private void selectTab(TabLayout.Tab tab) {
        String tag = (String) tab.getTag();
        // Fragments are keyed by tab title, so each tab creates its fragment once and later
        // selections reuse it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        int position = tab.getPosition();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            // Positions 0 and 1 map to CheckInFragment index 0 and 1; initView adds exactly these
            // two tabs.
            switch (position) {
                case 0:
                    fragment = CheckInFragment.newInstance(0);
                    break;
                case 1:
                    fragment = CheckInFragment.newInstance(1);
                    break;
            }
            ft.add(R.id.tabcontent, fragment, tag);
        } else {
            ft.attach(fragment);
        }
        // Allows the commit even if it lands after the activity state has been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful QR-code results are routed here; every result still reaches super
        // afterwards.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case CheckInFragment.REQUEST_QR_CODE:
                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                    // The result goes to the fragment at index 1 of the manager's list; with fewer
                    // than two fragments it is not forwarded.
                    if (fragments != null && fragments.size() >= 2) {
                        Fragment fragment = fragments.get(1);
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A fix rejected by AppUtils.isLocation becomes null, and that null is still stored and
        // passed on to the fragments.
        if (!AppUtils.isLocation(this, bdLocation)) {
            bdLocation = null;
        }
        if (bdLocation != null) {
            bdLocation.getPoiList();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mLocation = bdLocation;
        int size = mTabs.getTabCount();
        // Each tab's fragment is looked up by its title tag; tabs whose fragment has not been
        // added yet are skipped.
        for (int i = 0; i < size; i++) {
            String tag = (String) mTabs.getTabAt(i).getTag();
            CheckInFragment checkInFragment = (CheckInFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (checkInFragment != null) {
                checkInFragment.onReceiveLocation(bdLocation);
            }
        }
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
}
