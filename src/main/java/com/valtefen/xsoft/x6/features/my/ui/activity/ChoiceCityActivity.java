/*
 * Lets the user pick their city from a server-loaded list and saves the choice through the
 * presenter. The list's header holds the current located city and a three-column grid of popular
 * cities. Each resume starts the location client and reloads the list. The presenter answers
 * through the ICityView callbacks: data goes to setAdapter and setPopularCity, and loading state
 * goes to showProgress. A city can be saved in three ways: checking it and pressing OK, tapping a
 * popular city, or tapping the located city. A successful save closes the screen.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ActivityChoiceCityBinding;
import com.valtefen.xsoft.x6.databinding.ListChoiceCityHeaderBinding;
import com.valtefen.xsoft.x6.entity.City;
import com.valtefen.xsoft.x6.features.my.adapter.ChoiceCityAdapter;
import com.valtefen.xsoft.x6.features.my.adapter.PopularCityAdapter;
import com.valtefen.xsoft.x6.features.my.presenter.CityPresenter;
import com.valtefen.xsoft.x6.features.my.presenter.ICityPresenter;
import com.valtefen.xsoft.x6.features.my.ui.ICityView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.FastIndexerView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 选择城市
 */
@NBSInstrumented
public class ChoiceCityActivity extends AppBaseActivity implements ICityView, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener, View.OnClickListener {
    private static final String LOG_TAG = "ChoiceCityActivity";
    public NBSTraceUnit _nbs_trace;
    private ActivityChoiceCityBinding binding;
    private ChoiceCityAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private PopularCityAdapter mPopularCityAdapter; // 热门城市

    private ProgressDialog progressDialog;

    private ICityPresenter mPresenter;

    private MenuItem menuOk;
    private ListChoiceCityHeaderBinding headerBinding;

    /**
     * The last usable location fix. It is null when no fix has arrived or the latest one failed,
     * and onClick then ignores taps on the located-city text.
     */
    private BDLocation mLocation;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Cleared first so a failed or unsupported fix also disables choosing the located
            // city, not just the text shown.
            mLocation = null;
            if (null == location) {
                headerBinding.tvLocationCity.setText(R.string.location_failed);

            } else {
                String city;
                // Only GPS and network fixes count as a result. Any other location type, such as a
                // cached or failed one, shows the failure text and leaves mLocation null.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    city = location.getCity();
                    mLocation = location;

                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    city = location.getCity();
                    mLocation = location;
                } else {
                    city = getString(R.string.location_failed);
                }

                headerBinding.tvLocationCity.setText(city);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        binding = bindContentView(R.layout.activity_choice_city);
        // Coarse location and phone state are requested here, before onResume starts the location
        // client.
        requestPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE");
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        mPresenter = new CityPresenter(this);

        mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
        initLocation(); // 初始化百度定位
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        binding.refreshLayout.setOnRefreshListener(this);

        // Inflated without attaching to the list, because the root is later handed to the main
        // adapter as its header view in setPopularCity.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_choice_city_header, binding.recyclerView, false);
        // Nested scrolling is off so the popular grid does not take scroll gestures and the outer
        // list scrolls as one piece.
        headerBinding.listPopular.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Auto-measure lets the grid inside the header take the height of its content.
        manager.setAutoMeasureEnabled(true);
        headerBinding.listPopular.setLayoutManager(manager);
        headerBinding.listPopular.addItemDecoration(new DividerItemDecoration(getResources().getDimension(R.dimen.marginLeft),
                getResources().getColor(R.color.transparent)));

        binding.refreshLayout.setOnRefreshListener(this);
        headerBinding.tvLocationCity.setOnClickListener(this);

        // 字母索引
        binding.vFast.setOnTouchLetterChangedListener(new FastIndexerView.OnTouchLetterChangedListener() {
            @Override
            public void onChanged(int position, String text) {
                // 该字母首次出现的位置
                int letterPosition = mAdapter.getLetterPosition(text);
                // An offset of 0 puts the letter's first city at the top of the visible list.
                mLinearLayoutManager.scrollToPositionWithOffset(letterPosition, 0);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View view = recyclerView.findChildViewUnder(dx, dx);
                if (view != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // Highlights the index letter for the city under the given point. For example,
                    // pinyin "guangzhou" selects "G", and pinyin starting with anything outside A
                    // to Z selects "*". Pinyin must be non-empty for substring(0, 1), and rows for
                    // which getItem returns null are skipped.
                    int position = params.getViewAdapterPosition();
                    City city = mAdapter.getItem(position);
                    if (city != null) {
                        String str = city.getPinyin().substring(0, 1).toUpperCase();
                        if (!str.matches("[A-Z]")) {
                            str = "*";
                        }
                        binding.vFast.setSelected(str);
                    }
                }
            }
        });

        // Both adapters are created empty up front, so every later data delivery takes the setData
        // branches.
        setAdapter(null);
        setPopularCity(null);
    }

    /**
     * 设置定位参数
     */
    private void initLocation() {
        // Options are set once, before the first start in onResume.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(3000);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(false);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The listener is registered before start so the first fix is delivered, and onPause
        // undoes both in reverse order.
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
        // Each resume reloads the city list, not just the first one.
        onRefresh();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        menuOk = menu.findItem(R.id.menu_ok);
        // OK stays disabled until onItemClick records a checked city.
        menuOk.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_ok) {
            // Saves the checked city's name. The menu item is enabled only while getCheckedCity is
            // non-null.
            mPresenter.updateCity(mAdapter.getCheckedCity().getName());
        }
        boolean result = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return result;
    }

    /**
     * The message is shown only while the list adapter is missing or empty. Otherwise any earlier
     * message is hidden, so a load failure with data already on screen shows nothing extra.
     */
    private void showToastView(@DrawableRes int resId, String str) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            binding.vLoading.showMessage(resId, str);
        } else {
            binding.vLoading.hideMessage();
        }
    }

    /**
     * The first call, from initView, only creates and attaches the adapter. Later calls replace
     * its data and refresh the empty-data message.
     */
    private void setAdapter(ArrayList<City> cities) {
        if (mAdapter == null) {
            mAdapter = new ChoiceCityAdapter(this, cities);
            mAdapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(mAdapter);

        } else {
            mAdapter.setData(cities);
            showToastView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    /**
     * On the first call the grid adapter is created, and a tap on a popular city saves it at once
     * without going through OK. Later calls refresh the grid and attach the header to the main
     * list, so the header appears only once data has arrived.
     */
    private void setPopularCity(ArrayList<City> popularCities) {
        if (mPopularCityAdapter == null) {
            mPopularCityAdapter = new PopularCityAdapter(this, popularCities);
            mPopularCityAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int action) {
                    City city = mPopularCityAdapter.getItem(position);
                    mPresenter.updateCity(city.getName());
                }
            });
            headerBinding.listPopular.setAdapter(mPopularCityAdapter);

        } else {
            mPopularCityAdapter.setData(popularCities);
            mAdapter.setHeaderView(headerBinding.getRoot());
        }
    }

    /**
     * Also called by pull-to-refresh and by onResume. Results come back through handleCity,
     * handleLetters or handleLoadFailed.
     */
    @Override
    public void onRefresh() {
        mPresenter.getCities();
    }

    @Override
    public void onItemClick(View v, int position, int action) {
        // Marks the tapped row as checked and enables OK only if the adapter now reports a checked
        // city.
        mAdapter.setCheckedPosition(position);
        menuOk.setEnabled(mAdapter.getCheckedCity() != null);
    }

    @Override
    public void handleCity(ArrayList<City> hotCities, ArrayList<City> otherCounties) {
        // Presenter callbacks can arrive after finish() has been called, so they skip UI work once
        // the activity is finishing.
        if (isFinishing()) return;

        // The list data is set before the popular cities, because setPopularCity attaches the
        // header to mAdapter.
        setAdapter(otherCounties);
        setPopularCity(hotCities);
    }

    @Override
    public void handleLoadFailed(String error) {
        if (isFinishing()) return;

        showToastView(R.drawable.ic_loading_data_failed, error);
    }

    @Override
    public void handleLetters(ArrayList<String> letters) {
        if (isFinishing()) return;

        String[] array = new String[letters.size()];
        letters.toArray(array);
        binding.vFast.setLetters(array);
    }

    @Override
    public void handleUpdateCity(boolean isSuccess, String error) {
        if (isFinishing()) return;

        // A successful save closes the screen; a failure keeps it open and shows the server's
        // error text.
        if (!isSuccess) {
            showShortToast(error);
        } else {
            finish();
        }
    }

    /**
     * Builds one dialog lazily and reuses it for every later show and dismiss.
     */
    @Override
    public void shoProgressDialog(boolean isShow) {
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕处对话框不消失
                progressDialog.setMessage(getString(R.string.waiting));
            }

            progressDialog.show();

        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isFinishing()) return;

        if (isShow) {
            // The full-screen loading indicator is shown only when the swipe-refresh spinner is
            // not already running. Hiding clears both.
            binding.vLoading.showProgress(!binding.refreshLayout.isRefreshing());
        } else {
            binding.vLoading.showProgress(false);
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only the located-city text in the header is registered here. It saves the city of the last
     * GPS or network fix, if one has arrived.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (mLocation != null) {
            mPresenter.updateCity(mLocation.getCity());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onPause() {
        // Location updates stop while paused and restart in onResume.
        super.onPause();
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(myListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The restart, start, stop and key-down overrides only wrap the superclass calls with tracing
     * hooks.
     */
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
