/*
 * Lets the user pick a place and returns it to the calling activity, in one of two modes chosen by
 * the "type" argument. In map mode it shows a map and gets a device location fix. It
 * reverse-geocodes the fix into a list of nearby points of interest with "my location" first,
 * marks the selected entry on the map, and returns a LatLngAddress when the send menu item is
 * tapped. Search mode learns the city from a location fix, runs paged keyword searches in that
 * city and returns the tapped PoiInfo. Map mode launches search mode for a result and
 * reverse-geocodes whatever place comes back. The boolean flags and mCurPage coordinate the
 * asynchronous location, geocode and search callbacks.
 */
package com.valtefen.xsoft.x6.features.location.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.features.location.adapter.LocationAdapter;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.valtefen.xsoft.x6.widget.CustomSearchView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;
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
import com.baidu.mapapi.map.MyLocationConfiguration;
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
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class ChatLocationFragment extends BaseFragment implements OnGetGeoCoderResultListener, BDLocationListener,
        View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener, OnGetPoiSearchResultListener {

    /**
     * Stored under the "type" argument; with no arguments mType stays 0, which means map mode.
     */
    private static final int TYPE_SEARCH = 1;
    /**
     * Request code for the search-mode screen that map mode starts; checked in onActivityResult.
     */
    private static final int REQUEST_SEARCH_CODE = 1;

    private LoadingView vLoading;
    private RecyclerView recyclerView;
    private LocationClient mLocationClient;
    private LocationAdapter mAdapter;
    /**
     * Lets only the first location fix trigger a reverse geocode in map mode; later fixes are
     * ignored unless isReLocate is set.
     */
    private boolean isFirstLoc = true;
    /**
     * Set by the location button so the next fix passes the gate in onReceiveLocation; cleared
     * again when the user taps a list item.
     */
    private boolean isReLocate = false;
    private BitmapDescriptor markerBitmap;
    private TextureMapView mMapView;
    private GeoCoder mSearch;
    private View contentView;
    private BaiduMap mBaiduMap;
    private ImageView btnLocation;
    private MenuItem menuSend;
    private TextView tvSearch;
    private CustomSearchView mSearchView;
    private PoiSearch mPoiSearch;
    private String mSearchText;
    private int mType;
    /**
     * Marks a query submitted before the city was known, so onReceiveLocation runs the pending
     * search once the city arrives.
     */
    private boolean isButtonSearch = false;
    /**
     * Page index sent to the city search; 0 makes setAdapter replace the list, anything above 0
     * makes it append.
     */
    private int mCurPage = 0;
    /**
     * Empty until a fix arrives in search mode; onResume keeps starting the location client only
     * while it is empty.
     */
    private String mCity = "";

    public static Intent newIntent(Context context) {
        return NoActionBarFragmentActivity.newIntent(context, ChatLocationFragment.class);
    }

    public static Intent newSearchIntent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_SEARCH);
        return NoActionBarFragmentActivity.newIntent(context, ChatLocationFragment.class, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the user denies these, onPermissionDenied closes the screen.
        requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Runs before onCreateView inflates the layout that holds the map view.
        SDKInitializer.initialize(getContext().getApplicationContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when "type" is absent, so only newSearchIntent produces search mode.
            mType = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept, so a recreated view reuses it instead of registering
        // listeners and clients a second time.
        if (contentView == null) {
            contentView = inflater.inflate(mType == TYPE_SEARCH ? R.layout.fragment_chat_location_list : R.layout.fragment_chat_location, container, false);
            initView();
            initLocation();

            if (mType == TYPE_SEARCH) {
                initSearchView();
            } else {
                initMap();
            }
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only map mode has a map view; search mode restarts location only while the city is still
        // unknown, so it stops relocating once the city is known.
        if (mType != TYPE_SEARCH) {
            //在activity执行onResume时必须调用mMapView.onResume ()
            mMapView.onResume();
            mLocationClient.start();//开启百度地图的定位服务
        } else if (StringUtils.isNullOrEmpty(mCity)) {
            mLocationClient.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSearchView != null) mSearchView.clearFocus();
        if (mType != TYPE_SEARCH) {
            //在activity执行onPause时必须调用mMapView. onPause ()
            mMapView.onPause();
        }
        // Location updates stop on pause in both modes; onResume starts them again.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
        }
        // mMapView is null in search mode, so the map cleanup runs only in map mode, where initMap
        // also set mBaiduMap.
        if (mMapView != null) {
            //在activity执行onDestroy时执行mMapView.onDestroy()
            mMapView.onDestroy();
            mBaiduMap.clear();
        }
        if (markerBitmap != null) {
            markerBitmap.recycle();
            markerBitmap = null;
        }
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        super.onDestroy();
    }

    private void initView() {
        vLoading = contentView.findViewById(R.id.v_loading);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        if (mType == TYPE_SEARCH) {
            recyclerView.addOnScrollListener(new OnLoadMoreListener() {
                @Override
                public void onLoadingMore() {
                    // The page is raised before the search, so its result arrives with mCurPage
                    // above 0 and is appended rather than replacing the list.
                    mCurPage++;
                    //加载更多数据
                    search(mCity, mSearchText);
                }
            });
        }
        // The first call creates the adapter with no data; later calls made while mCurPage is 0
        // clear the list instead.
        setAdapter(null);
    }

    private void initSearchView() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mSearchView = contentView.findViewById(R.id.v_search);
        mSearchView.setIconifiedByDefault(false);
        tvSearch = mSearchView.findViewById(R.id.search_src_text);
        tvSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Posting delays the keyboard request until the focus change has been handled.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            getBaseActivity().showSoftInput();
                        }
                    });
                }
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchText = query;
                // A new query clears the list and restarts at page 0. If the city is unknown, it
                // shows progress and asks for a fix, and onReceiveLocation then runs the search.
                setAdapter(null);
                mSearchView.clearFocus();
                mCurPage = 0;
                isButtonSearch = true;
                if (!StringUtils.isNullOrEmpty(mCity)) {
                    search(mCity, query);
                } else {
                    vLoading.showProgress(true);
                    mLocationClient.requestLocation();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone triggers nothing; searches run only on submit.
                return true;
            }
        });
        mSearchView.setOnCancelListener(new CustomSearchView.OnCancelListener() {
            @Override
            public void onCancel(View view) {
                // Cancelling the search closes the screen without setting a result.
                getActivity().finish();
            }
        });
    }

    private void initLocation() {
        mLocationClient = AppUtils.getLocationClient(getContext(), 0);
        mLocationClient.registerLocationListener(this); //注册定位监听接口
    }

    private void initMap() {
        Toolbar toolbar = contentView.findViewById(R.id.toolbar);
        TextView tvTitle = contentView.findViewById(R.id.toolbar_title);

        toolbar.inflateMenu(R.menu.menu_add_friend);
        tvTitle.setText(R.string.title_location);
        menuSend = toolbar.getMenu().findItem(R.id.menu_send);
        // Send stays disabled until setSelectedPosition marks an entry, so sendLocation always has
        // a selection to read.
        menuSend.setEnabled(false);
        btnLocation = contentView.findViewById(R.id.btn_location);
        contentView.findViewById(R.id.search_view).setOnClickListener(this);
        mMapView = contentView.findViewById(R.id.v_map);
        markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_gcoding);
        btnLocation.setOnClickListener(this);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setBaiduHeatMapEnabled(false);
        // Normal mode without following the heading, drawn with the same marker bitmap used for
        // the selected place.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, markerBitmap);
        mBaiduMap.setMyLocationConfigeration(configuration);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sendLocation();
                return true;
            }
        });

        // Progress stays visible until the first reverse-geocode result arrives.
        vLoading.showProgress(true);
    }

    private void sendLocation() {
        Intent intent = new Intent();
        PoiInfo location = mAdapter.getSelected();
        LatLngAddress latLng = new LatLngAddress();
        latLng.setLatitude(location.location.latitude);
        latLng.setLongitude(location.location.longitude);
        latLng.setAddress(location.address);
        // Map mode returns a LatLngAddress under this key, while search mode returns a PoiInfo
        // under the same key.
        intent.putExtra("resultData", latLng);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void showMyLocation(PoiInfo location) {
        // 地图上绘制我的位置
        LatLng latLng = new LatLng(location.location.latitude, location.location.longitude);
        // Clearing the layers first leaves just this single marker on the map.
        MarkerOptions option = new MarkerOptions().position(latLng).icon(markerBitmap);

        // 先清除图层
        mBaiduMap.clear();

        // 添加 Marker 覆盖物
        mBaiduMap.addOverlay(option);

        // 定位到我的位置
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, 18.f);
        mBaiduMap.animateMapStatus(status);
    }

    private void setSelectedPosition(int position) {
        mAdapter.setSelectedPosition(position);
        menuSend.setEnabled(true);
        // Choosing a list entry moves the marker and the camera to that place.
        showMyLocation(mAdapter.getSelected());
    }

    private void showMessageView(@DrawableRes int id, String message) {
        // The message shows only while the list is empty; otherwise any earlier message is hidden.
        if ((mAdapter == null || mAdapter.isEmpty())) {
            vLoading.showMessage(id, message);
        } else {
            vLoading.hideMessage();
        }
    }

    private void setAdapter(List<PoiInfo> list) {
        if (mAdapter == null) {
            mAdapter = new LocationAdapter(getContext(), list);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            // In map mode mCurPage is never raised, so each reverse-geocode result replaces the
            // list.
            if (mCurPage > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.setData(list);
                showMessageView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
            }
        }
    }


    private void searchNearBy(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Asynchronous; the address and nearby places arrive in onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    public void search(String city, String keyword) {
        vLoading.showProgress(true);
        PoiCitySearchOption mCitySearchOption = new PoiCitySearchOption();
        // Twenty results per page. The first submit sends pageNum 0, and each scroll to the end
        // raises it by one.
        mCitySearchOption.city(city).keyword(keyword).pageCapacity(20).pageNum(mCurPage);
        mPoiSearch.searchInCity(mCitySearchOption);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_view:
                startActivityForResult(newSearchIntent(getContext()), REQUEST_SEARCH_CODE);
                break;
            case R.id.btn_location:
                // The button only asks for a fix; the map updates when onReceiveLocation sees this
                // flag.
                isReLocate = true;
                // 定位到我的位置
                mLocationClient.requestLocation();
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position, int type) {
        PoiInfo location = mAdapter.getItem(position);
        // Map mode only selects the entry and recenters the map, while search mode hands the
        // tapped place back and finishes.
        if (mType != TYPE_SEARCH) {
            isReLocate = false;
            setSelectedPosition(position);
        } else {
            Intent intent = new Intent();
            intent.putExtra("resultData", location);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (getActivity() == null) {
            return;
        }
        // Clears the adapter's loading-more state now that this request has completed.
        mAdapter.setLoadingMore(false);
        vLoading.showProgress(false);
        // On failure the list is cleared and the failure message is shown.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showMessageView(R.drawable.ic_loading_data_failed, "获取定位信息失败");
            setAdapter(null);
        } else {
            PoiInfo myLocation = new PoiInfo();
            myLocation.location = result.getLocation();
            myLocation.address = result.getAddress();
            myLocation.name = "我的位置";
            List<PoiInfo> list = result.getPoiList();
            if (list == null) list = new ArrayList<>(1);
            // A synthetic "my location" entry goes at index 0 and is selected. With 5 nearby
            // places the list shows 6 rows and row 0 is preselected.
            list.add(0, myLocation);
            setAdapter(list);
            setSelectedPosition(0);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Callbacks that arrive after the fragment has been detached are ignored.
        if (getActivity() == null) return;
        vLoading.showProgress(false);
        // A null result passes null on to setAdapter, which clears the list when this is page 0.
        List<PoiInfo> data = result == null ? null : result.getAllPoi();
        setAdapter(data);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes that arrive after the fragment has been detached are dropped.
        if (getContext() == null) return;
        if (location == null) {
            // If no fix arrives, search mode stops the progress view and drops the pending search.
            if (mType == TYPE_SEARCH) {
                vLoading.showProgress(false);
                isButtonSearch = false;
            }
            return;
        }
        if (mType == TYPE_SEARCH) {
            // Search mode only records the city here and runs a query if one is waiting for it.
            mCity = location.getCity();
            if (isButtonSearch) {
                isButtonSearch = false;
                search(mCity, mSearchText);
            }
        } else if (isFirstLoc || isReLocate) {
            isFirstLoc = false;
            isReLocate = false;
            searchNearBy(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The place picked in search mode is sent back as a PoiInfo.
            PoiInfo target = data.getParcelableExtra("resultData");
            // The client restarts in onResume on return, but with isFirstLoc cleared that fix is
            // ignored and the chosen place is kept.
            isFirstLoc = false;
            searchNearBy(target.location.latitude, target.location.longitude);
        }
    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
        // Location is required, so a denial closes the screen.
        getActivity().finish();
    }
}
