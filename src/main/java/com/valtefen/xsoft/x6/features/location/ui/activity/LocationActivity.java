/*
 * Lets the user pick a place on a map and hands it back to the caller as the activity result. On
 * the first location fix the map is centred on a point passed in the starting intent, or on the
 * device position, and that point is marked and reverse-geocoded. The nearby places that come back
 * fill the main list, and tapping one moves the marker and makes it the selection. A search mode
 * runs a keyword search within a city; choosing a hit leaves search mode and reloads the nearby
 * places around it. The shared mLocation object holds the current choice and is packed into a
 * WebLocationBean when the confirm menu item is tapped.
 */
package com.valtefen.xsoft.x6.features.location.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.entity.WebLocationBean;
import com.valtefen.xsoft.x6.entity.crm.WebLocation;
import com.valtefen.xsoft.x6.features.location.adapter.PoiListAdapter;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * Map-based place picker that acts as the click target for both place lists, for the toolbar and
 * search views, and for the geocoder results. It listens to three async sources: the location
 * client, the reverse geocoder and the keyword search. It is both started and finished by intents.
 */
@NBSInstrumented
public class LocationActivity extends AppBaseActivity implements PoiListAdapter.ListItemClickHelp, View.OnClickListener,
        OnGetGeoCoderResultListener {

    /**
     * Extra key under which onOptionsItemSelected puts the chosen WebLocationBean in the result
     * intent.
     */
    public static final String RESULT_DATA = "resultData";
    public NBSTraceUnit _nbs_trace;
    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;

    /**
     * True while the search overlay is open; it switches how onListItemClick and onBackPressed
     * behave.
     */
    boolean isSearching = false;
    private ListView mList;
    private ListView sList;
    private EditText etSearch;
    /**
     * Only the first location callback sets up the screen; the client keeps firing every 5
     * seconds, and later fixes skip that block.
     */
    boolean isFirstLoc = true;

    private PoiListAdapter mAdapter;
    private PoiListAdapter mSearchAdapter;
    /**
     * Current selection (address, latitude, longitude), updated by every way of choosing a place
     * and read when the result is returned.
     */
    private LatLngAddress mLocation;
    /**
     * Overlay that covers the map while searching is off; tapping it ends search mode, and it is
     * hidden while search hits are listed.
     */
    private View vView;
    private LoadingView vLoading;

    private GeoCoder mSearch;
    private PoiSearch mPoiSearch;
    /**
     * Built once from the first fix; showMyLocation reads it, so it is null until that fix
     * arrives.
     */
    private MyLocationData mLocData;
    private BitmapDescriptor bitmap;
    /**
     * The single selection marker; every place change removes the old one before adding a new one.
     */
    private Marker marker;
    private LoadingView vMainLoading;
    private LinearLayout llMain;
    /**
     * City name from the first fix, used by doSearch as the default search city.
     */
    private String myCity;
    private String myAddress;
    private RelativeLayout llBackground;
    boolean isSearchNear = false;

    private WebLocation webLocation;
    private MenuItem sendMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Performance tracing calls bracket each lifecycle method; they do not change behaviour.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate( savedInstanceState);
        // The map SDK must be initialised before a layout holding a TextureMapView is inflated, so
        // this comes before setContentView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_location);

        setDisplayHomeAsUpEnabled(true);
        mLocationClient = new LocationClient(getApplicationContext());
        // The listener is attached before initMap starts the client, so the first fix is not
        // missed.
        mLocationClient.registerLocationListener(myListener);
        // initView must run before initMap, because initMap uses mMapView and the marker bitmap
        // loaded here.
        initView();
        initMap();
        initData();


        NBSAppInstrumentation.activityCreateEndIns();
    }


    private void initView() {
        // Marker icon, shared by the my-location layer and every selection marker.
        bitmap = BitmapDescriptorFactory
                .fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_gcoding));

        mMapView = (TextureMapView) findViewById(R.id.bmapView);
        mList = (ListView) findViewById(R.id.list);
        sList = (ListView) findViewById(R.id.lv_list);
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        vMainLoading = (LoadingView) findViewById(R.id.v_main_loading);
        llBackground = (RelativeLayout) findViewById(R.id.v_background);
        vView = findViewById(R.id.rl_view);
        etSearch = (EditText) findViewById(R.id.et_search);
        llMain = (LinearLayout) findViewById(R.id.ll_main);

        Button btnSearch = (Button) findViewById(R.id.btn_search);
        ImageView ivMyLocation = (ImageView) findViewById(R.id.iv_my_location);
        LinearLayout llSearch = (LinearLayout) findViewById(R.id.ll_search);

        // The main content stays hidden behind a progress view until the first location fix makes
        // it visible.
        llMain.setVisibility(View.INVISIBLE);
        vMainLoading.showProgress(true);
        if (ivMyLocation != null) {
            ivMyLocation.setOnClickListener(this);
        }
        if (btnSearch != null) {
            btnSearch.setOnClickListener(this);
        }
        if (llSearch != null) {
            llSearch.setOnClickListener(this);
        }
        vView.setOnClickListener(this);
        llBackground.setVisibility(View.GONE);
        // Alpha is on the 0 to 255 scale, so 90 gives a mostly transparent dim layer behind the
        // search box.
        llBackground.getBackground().setAlpha(90);
        vLoading.showProgress(true);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts the search only on key down, but both down and up are consumed, so
                // the key-up event does nothing else.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        doSearch();
                    }
                    return true;
                }
                return false;
            }
        });


        mList.setDividerHeight(0);
    }


    private void initData() {

        mLocation = new LatLngAddress();
        // May be null when the caller passes no starting point; the location listener checks for
        // that before using it.
        webLocation = getIntent().getParcelableExtra("WebLocation");

    }

    /**
     * Shows the nearby places from a reverse geocode in the main list and preselects the first
     * one.
     */
    private void setAdapter(List<PoiInfo> data) {
        vLoading.showProgress(false);
        // The first call only creates the adapter. Later calls replace its data and also run
        // onListItemClick on the first place, which moves the marker and sets mLocation's address
        // to it.
        if (mAdapter == null) {
            mAdapter = new PoiListAdapter(data, this, this);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter.setMList(data);
            mAdapter.notifyDataSetChanged();
            if (data != null && data.size() > 0) {
                onListItemClick(data.get(0));
            }
        }
        // The highlighted uid marks the first row as selected, matching the item chosen above.
        if (data != null && data.size() > 0) {
            mAdapter.setUid(data.get(0).uid);
        }
        mAdapter.setFirst(true);

        // The empty-data message appears only when the main adapter has no rows; otherwise
        // showToastView hides it.
        showToastView(getString(R.string.toast_empty_data));

    }

    /**
     * Fills the search-hit list; clearing the main adapter's first flag stops it treating its top
     * row as the default choice.
     */
    private void setSearchAdapter(List<PoiInfo> data) {
        if (mSearchAdapter == null) {
            mSearchAdapter = new PoiListAdapter(data, this, this);
            sList.setAdapter(mSearchAdapter);
        } else {
            mSearchAdapter.setMList(data);
            mSearchAdapter.notifyDataSetChanged();
        }
        if (mAdapter != null) {
            mAdapter.setFirst(false);
        }

    }

    private void showToastView(String message) {
        // The check looks only at the main list, so a message shows whenever that list is missing
        // or empty, whatever the search list holds.
        if (this.mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(message);
        } else {
            vLoading.hideMessage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without a callback extra the screen shows a send item, and with one it shows an OK item.
        // Both start disabled and are enabled by the first location fix, so nothing can be
        // confirmed before a position is known.
        if (TextUtils.isEmpty(getIntent().getStringExtra("callback"))) {
            getMenuInflater().inflate(R.menu.menu_add_friend, menu);
            sendMenu = menu.findItem(R.id.menu_send);
            sendMenu.setEnabled(false);
        } else {
            getMenuInflater().inflate(R.menu.menu_ok, menu);
            sendMenu = menu.findItem(R.id.menu_ok);
            sendMenu.setEnabled(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        switch (item.getItemId()) {
            // Both confirm items return the same data, built from mLocation as it stands now: its
            // address, longitude and latitude.
            case R.id.menu_send:
            case R.id.menu_ok:
                Intent data = new Intent();
                WebLocationBean webLocationBean = new WebLocationBean();
                webLocationBean.setmAddrStr(mLocation.getAddress());
                webLocationBean.setmLongitude(mLocation.getLongitude());
                webLocationBean.setmLatitude(mLocation.getLatitude());
                data.putExtra(RESULT_DATA, webLocationBean);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
        // The base class still sees every item, so home-up and other items are handled there.
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    private void initMap() {
        // Options must be set on the client before start() is called below, for them to apply.
        initLocation();
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // Turns on the my-location layer that setMyLocationConfiguration styles.
        mBaiduMap.setMyLocationEnabled(true);
        // 关闭热力图图层
        mBaiduMap.setBaiduHeatMapEnabled(false);
        // NORMAL mode draws the position without following or rotating the map; the false argument
        // disables the direction arrow.
        setMyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL);
        // Starts periodic fixes delivered to myListener; the first one drives the screen setup.
        mLocationClient.start();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        mSearch = GeoCoder.newInstance();
        // Reverse-geocode results come back to this activity's onGetReverseGeoCodeResult.
        mSearch.setOnGetGeoCodeResultListener(this);


    }

    private void setMyLocationConfiguration(MyLocationConfiguration.LocationMode model) {
        MyLocationConfiguration configuration = new MyLocationConfiguration(model, false, bitmap);
        mBaiduMap.setMyLocationConfigeration(configuration);
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        //定位方式——高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置百度地图坐标类型
        option.setCoorType("bd09ll");
        //设置定位间隔时间
        option.setScanSpan(5000);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        //设置是否使用GPS
        option.setOpenGps(true);
        option.setLocationNotify(true);
        //设置是否需要位置语义化信息
        option.setIsNeedLocationDescribe(true);
        //设置是否获取位置相关的地点信息
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        //设置是否允许仿真定位结果
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }


    /**
     * Centres the map on the starting point from the intent at zoom 18, marks it and loads nearby
     * places. Only latitude and longitude are stored in mLocation here; the address is filled in
     * when a nearby place is selected.
     */
    private void toDefaultLocation() {

        if (marker != null) {
            marker.remove();
        }
        // Called only when webLocation is non-null, as checked in the location listener.
        LatLng ll = new LatLng(webLocation.getLatitude(), webLocation.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions().position(ll)
                .icon(bitmap);
        marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        MapStatusUpdate ump = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
        mBaiduMap.animateMapStatus(ump);
        searchNearBy(ll);
        mLocation.setLatitude(webLocation.getLatitude());
        mLocation.setLongitude(webLocation.getLongitude());

    }

    /**
     * Moves the selection back to the first fix stored in mLocData, using the address captured
     * with that fix.
     */
    private void showMyLocation() {

        if (marker != null) {
            marker.remove();
        }
        LatLng ll = new LatLng(mLocData.latitude, mLocData.longitude);
        searchNearBy(ll);
        MarkerOptions markerOptions = new MarkerOptions().position(ll)
                .icon(bitmap);
        marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        MapStatusUpdate ump = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
        mBaiduMap.animateMapStatus(ump);
        mLocation.setAddress(myAddress);
        mLocation.setLatitude(mLocData.latitude);
        mLocation.setLongitude(mLocData.longitude);
    }

    private void nearbySearch(LatLng ll, String key) {
        PoiNearbySearchOption poiNearbySearchOption =
                new PoiNearbySearchOption();
        poiNearbySearchOption.radius(5000);
        poiNearbySearchOption.pageNum(10);
        poiNearbySearchOption.location(ll);
        poiNearbySearchOption.keyword(key);
        mPoiSearch.searchNearby(poiNearbySearchOption);
    }

    /**
     * Keyword search inside one city, returning up to 40 hits per page; doSearch always asks for
     * page 0.
     */
    private void citySearch(int pageNumber, String city, String key) {
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city(city);
        option.keyword(key);
        option.pageCapacity(40);
        option.pageNum(pageNumber);
        mPoiSearch.searchInCity(option);
    }

    /**
     * 反地理编码，结果中带有周边的地点列表
     */
    private void searchNearBy(LatLng ll) {
        // The result arrives in onGetReverseGeoCodeResult, whose place list refills the main list.
        ReverseGeoCodeOption geoCoderOption = new ReverseGeoCodeOption();
        geoCoderOption.location(ll);
        mSearch.reverseGeoCode(geoCoderOption);
    }


    @Override
    public void onListItemClick(PoiInfo info) {

        LatLng ll = new LatLng(info.location.latitude,
                info.location.longitude);
        MapStatusUpdate ump = MapStatusUpdateFactory.newLatLngZoom(ll, 18f);
        mBaiduMap.animateMapStatus(ump);
        // A hit picked in search mode closes search, hides the keyboard and reloads nearby places
        // around the hit. A place picked from the nearby list is only highlighted.
        if (isSearching) {
            endSearch();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            // Both branches issue the same reverse geocode, whatever the search box holds.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                searchNearBy(ll);
            } else {
                searchNearBy(ll);
            }

            // Scrolls the main list back to the top, where the reloaded nearby places will start.
            mList.smoothScrollToPosition(0);
        } else {
            mAdapter.setUid(info.uid);
            mAdapter.notifyDataSetChanged();
        }
        // The selection is updated in both modes, so a later confirm returns this place.
        mLocation.setAddress(info.address);
        mLocation.setLatitude(info.location.latitude);
        mLocation.setLongitude(info.location.longitude);

        //去掉原有标识，显示当前标识
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions().position(ll)
                .icon(bitmap);
        marker = (Marker) mBaiduMap.addOverlay(markerOptions);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Buttons are dispatched by view id; ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.iv_my_location:
                showMyLocation();
                break;
            case R.id.btn_search:
                // This button closes search through onBackPressed, which ends search when it is
                // active.
                onBackPressed();
                break;
            case R.id.ll_search:
                // Enters search mode: hides the toolbar, dims the map and zooms out to level 12
                // around the current selection, so a wider area is visible.
                isSearching = true;
                getToolbar().setVisibility(View.GONE);
                llBackground.setVisibility(View.VISIBLE);

                MapStatusUpdate ump = MapStatusUpdateFactory.newLatLngZoom(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 12f);
                mBaiduMap.animateMapStatus(ump);
                if (etSearch == null) {
                    etSearch = (EditText) findViewById(R.id.et_search);
                }
                if (etSearch != null) {
                    etSearch.setText("");
                    etSearch.requestFocus();
                    showSoftInput();
                    // The keyboard Done action starts the same search that Enter does in the key
                    // listener.
                    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                doSearch();
                                return true;
                            }
                            return false;
                        }
                    });

                }


                break;
            case R.id.rl_view:
                // Tapping the overlay ends search mode.
                endSearch();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 按输入内容在城市内检索，输入中带有省、市时从中拆出城市
     */
    private void doSearch() {
        // Splits the input on the city character to get a city and a keyword. For example "A市B"
        // searches city "A" for "B", and "P省A市B" drops the province and searches city "A" for "B".
        // Input with no city part searches for the whole text in myCity minus its last character,
        // for example myCity "A市" and input "cafe" search city "A".
        if (etSearch == null) {
            etSearch = (EditText) findViewById(R.id.et_search);
        }
        if (etSearch != null) {
            String key = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                // String.split drops trailing empty parts, so input that ends in the city
                // character, such as "A市", gives one part. It is then treated as a keyword in the
                // device's city.
                String[] split = key.split("市");
                if (split.length == 1) {
                    if (TextUtils.isEmpty(myCity)) {
                        // With no known city, the whole input is used as both city and keyword.
                        citySearch(0, split[0], split[0]);
                    } else {
                        citySearch(0, myCity.substring(0, myCity.length() - 1), split[0]);
                    }
                } else {
                    String[] provinceAndCity = split[0].split("省");
                    if (provinceAndCity.length == 1) {
                        // When there are several city characters, only the text between the first
                        // and second is used as the keyword.
                        citySearch(0, split[0], split[1]);
                    } else {
                        citySearch(0, provinceAndCity[1], split[1]);
                    }

                }
            } else {
                ToastUtil.showToast(this, "搜索内容不能为空");
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Each failure path stops the progress view and shows a message in it; only a successful
        // result refreshes the list.
        if (reverseGeoCodeResult == null) {
            vLoading.showProgress(false);
            showToastView(getString(R.string.toast_empty_data));
            return;
        }
        if (reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            vLoading.showProgress(false);
            showToastView("检索失败");
        } else if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> mAll = reverseGeoCodeResult.getPoiList();
            // A successful result with no place list gives a long toast with a GPS and permission
            // hint, and the list is left unchanged.
            if (mAll == null) {
                ToastUtil.showLongToast(getApplicationContext(), "GPS异常，请开启位置权限或到开阔处。");
            } else {
                setAdapter(mAll);
            }

        }
    }

    /**
     * 定位SDK监听函数
     */
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * Location callback; the first valid fix sets up the screen, and later ones have no effect
     * there.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // The message only appears when the main list is empty, because showToastView checks
            // that list.
            if (location == null || mBaiduMap == null) {
                showToastView("定位失败");
                return;
            }
            if (isFirstLoc) {

                // Stores the fix for the my-location button. The direction is a fixed 100 degrees,
                // not a sensor reading.
                mLocData = new MyLocationData.Builder().accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                myCity = location.getCity();
                isFirstLoc = false;
                // The address is kept for showMyLocation, which puts it into mLocation.
                myAddress = AppUtils.getFullAddress(location);
                llMain.setVisibility(View.VISIBLE);
                vMainLoading.showProgress(false);
                // Enables the confirm item; this relies on the options menu having been created
                // before the first fix arrives.
                sendMenu.setEnabled(true);
                if (webLocation != null && webLocation.getLatitude() != 0) { //传入坐标为0.0时改用当前定位
                    // toDefaultLocation has already asked for a reverse geocode of this point, so
                    // the next line asks again. Whichever result is handled once the adapter
                    // exists selects the first nearby place, which fills in the address.
                    toDefaultLocation();
                    LatLng ll = new LatLng(webLocation.getLatitude(), webLocation.getLongitude());
                    searchNearBy(ll);
                } else {
                    // Used when no point was passed or its latitude is 0.0; for example a starting
                    // point of (0.0, 120.5) still falls back to the device fix.
                    showMyLocation();
                }

            }
            StringBuilder sb = new StringBuilder(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(AppUtils.getFullAddress(location));
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(AppUtils.getFullAddress(location));
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }

            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
        }
    }

    /**
     * Receives the keyword search results started by doSearch.
     */
    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A not-found result is reported as empty data, while any other error is reported as a
            // search failure.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                vLoading.showProgress(false);
                showToastView(getString(R.string.toast_empty_data));
                return;
            }
            if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                vLoading.showProgress(false);
                showToastView("检索失败");
            } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> mAll = poiResult.getAllPoi();
                // Showing the search list and hiding the overlay lets the hits be tapped, which
                // then goes through onListItemClick.
                setSearchAdapter(mAll);
                vView.setVisibility(View.GONE);
                sList.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            } else {
                MapStatusUpdate ump = MapStatusUpdateFactory.newLatLngZoom(new LatLng(poiDetailResult.getLocation().latitude, poiDetailResult.getLocation().longitude), 18f);
                mBaiduMap.animateMapStatus(ump);
                mLocation.setAddress(poiDetailResult.getAddress());
                mLocation.setLatitude(poiDetailResult.getLocation().latitude);
                mLocation.setLongitude(poiDetailResult.getLocation().longitude);
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            MapStatusUpdate ump = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), 18f);
            mBaiduMap.animateMapStatus(ump);
            nearbySearch(latLng, "小区");
        }

        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    };


    /**
     * Leaves search mode and restores the normal screen. It zooms back to level 18 on mLocation,
     * which onListItemClick may just have moved.
     */
    private void endSearch() {
        hideSoftInput();
        isSearching = false;
        getToolbar().setVisibility(View.VISIBLE);
        MapStatusUpdate ump = MapStatusUpdateFactory.newLatLngZoom(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 18f);
        mBaiduMap.animateMapStatus(ump);
        vView.setVisibility(View.VISIBLE);
        llBackground.setVisibility(View.GONE);
        sList.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {

        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The map view must be told about resume, pause and destroy so it can manage its rendering
        // surface.
        mMapView.onResume();


        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在活动生命周期的进行资源释放
        mMapView.onDestroy();
        // Stops the periodic fixes, so the listener gets no more callbacks after the screen is
        // gone.
        mLocationClient.stop();
        // 释放搜索对象
        mPoiSearch.destroy();
        mSearch.destroy();
        if (marker != null) {
            marker.remove();
        }
        mBaiduMap.clear();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the search overlay and only leaves the screen when search is not open.
        if (isSearching) { //如果是正在搜索
            endSearch();//取消搜索并且刷新数据
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();


        NBSAppInstrumentation.activityRestartEndIns();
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
}
