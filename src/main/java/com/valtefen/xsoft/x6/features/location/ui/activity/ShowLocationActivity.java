/*
 * Displays a location handed in through an Intent as a marker on a Baidu map with its address, and
 * tracks the device's own position so a navigation dialog from the current position to that
 * location can be opened. onCreate initializes the map SDK, builds views and the map, then reads
 * the target and centers on it. Location updates run only between onResume and onPause, and
 * onReceiveLocation stores each fix in mCurrentLocation. The navigation button and the location
 * callback share the isClickNavigation flag, so a tap made before the first fix is completed when
 * one arrives.
 */
package com.valtefen.xsoft.x6.features.location.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.NavigationDialogFragment;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.activity.AppBaseActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class ShowLocationActivity extends AppBaseActivity implements BDLocationListener {

    public NBSTraceUnit _nbs_trace;
    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Target location read from the Intent; it stays fixed for the activity's life and is the
     * destination passed to the navigation dialog.
     */
    private LatLngAddress mLocation;
    /**
     * Latest device fix; it stays null until the first callback, and the button checks that to
     * decide whether it must wait for a fix.
     */
    private LatLngAddress mCurrentLocation;
    private ProgressDialog mProgressDialog;
    private TextView tvAddress;
    /**
     * Set when the button is tapped with no fix yet; onReceiveLocation clears it after opening the
     * dialog, so each tap opens the dialog at most once.
     */
    private boolean isClickNavigation = false;

    /**
     * The extra key "data" must match the one read in initData.
     */
    public static Intent newIntent(Context context, LatLngAddress latLngAddress) {
        Intent intent = new Intent(context, ShowLocationActivity.class);
        intent.putExtra("data", latLngAddress);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        // Location and phone-state permissions are asked for here, before onResume starts the
        // location client.
        requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.READ_PHONE_STATE);

        // The map SDK must be initialized before setContentView inflates the layout holding the
        // TextureMapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_show_location);
        setDisplayHomeAsUpEnabled(true);
        mLocationClient = AppUtils.getLocationClient(this, 0);
        // Order matters: initMap needs mMapView from initView, and initData needs mBaiduMap from
        // initMap to draw the marker.
        initView();
        initMap();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        mMapView = (TextureMapView) findViewById(R.id.bmapView);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        findViewById(R.id.btn_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With no fix yet, the tap is deferred: the flag is raised, progress is shown, and
                // onReceiveLocation opens the dialog once a position arrives.
                if (mCurrentLocation == null) {
                    isClickNavigation = true;
                    showDialogProgress(true);
                    mLocationClient.start();
                } else {
                    NavigationDialogFragment
                            .show(getSupportFragmentManager(), mCurrentLocation, mLocation);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initMap() {
        mMapView.showScaleControl(false);// 不显示比例尺
        mMapView.showZoomControls(false);// 不显示缩放控制
        mBaiduMap = mMapView.getMap();
        // Enables the my-location layer so the data set in onReceiveLocation shows the device
        // position on the map.
        mBaiduMap.setMyLocationEnabled(true);
        // 关闭百度热力图
        mBaiduMap.setBaiduHeatMapEnabled(false);
    }

    private void initData() {
        // Precondition: the Intent must carry a LatLngAddress under "data"; otherwise
        // getParcelableExtra returns null and the next line fails.
        mLocation = getIntent().getParcelableExtra("data");
        tvAddress.setText(mLocation.getAddress());
        gotoLocation(mLocation);
    }

    /**
     * 定位至指定地点
     */
    private void gotoLocation(LatLngAddress locations) {

        final LatLng latlng = new LatLng(locations.getLatitude(), locations.getLongitude());

        // Animates the camera to the target at zoom level 18 rather than jumping there.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latlng, 18);
        mBaiduMap.animateMapStatus(msu);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_gcoding);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latlng)
                .icon(bitmap);

        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Creates the dialog lazily on first show and reuses it; hiding before it exists does nothing.
     */
    private void showDialogProgress(boolean isShow) {
        if (isShow) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage(getString(R.string.getting_location));
                // Cancelable, so the user can dismiss the wait with back; the flag stays set and
                // the dialog still opens on the next fix.
                mProgressDialog.setCancelable(true);
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Progress is hidden on every callback, even when the location is null.
        if (!isFinishing()) {
            showDialogProgress(false);
        }
        // Null fixes and callbacks arriving while the activity finishes are ignored.
        if (bdLocation != null && !isFinishing() && mBaiduMap != null) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0).direction(0)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Each fix replaces the stored location, so later taps use the newest position without
            // waiting.
            mCurrentLocation = new LatLngAddress(bdLocation.getLatitude(), bdLocation.getLongitude(), AppUtils.getFullAddress(bdLocation));

            if (isClickNavigation) {
                isClickNavigation = false;
                NavigationDialogFragment.show(getSupportFragmentManager(), mCurrentLocation, mLocation);
            }
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Listener registration and start happen on every resume and are undone in onPause, so no
        // updates arrive while the activity is in the background.
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
        mMapView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Stops the client again and dismisses the progress dialog so no window remains once the
        // activity is destroyed.
        mLocationClient.stop();
        showDialogProgress(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key press is reported to the tracing agent before default handling.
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the application state monitor, matching the start report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
