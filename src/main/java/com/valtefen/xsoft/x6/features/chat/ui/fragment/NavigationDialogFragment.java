/*
 * Lets the user pick an installed map app and hands it a route between two stored points. show()
 * packs the origin and destination into the arguments, and onCreate reads them back.
 * onCreateDialog wraps an inflated list in an alert dialog, then initData installs an empty
 * adapter and queries map packages on an IO thread. The result returns on the main thread to
 * setAdapter, which dismisses when none are found, launches directly when there is exactly one,
 * and otherwise fills the list. A tap, or the single-result case, builds an app-specific URI,
 * starts it and dismisses.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class NavigationDialogFragment extends DialogFragment implements BaseRecyclerViewAdapter.OnItemClickListener {
    private static final String KEY_ORIGIN = "origin";
    private static final String KEY_DESTINATION = "destination";

    private LatLngAddress mOrigin;// 起点
    private LatLngAddress mDestination;// 终点

    private View mContentView;
    private RecyclerView mRecyclerView;
    private NavigationDialogAdapter mAdapter = null;
    private Subscription mSubscription;

    /**
     * Both points travel as Parcelables in the arguments Bundle, which the FragmentManager keeps
     * when it re-creates the fragment.
     */
    public static void show(FragmentManager fragmentManager, LatLngAddress origin, LatLngAddress destination) {
        NavigationDialogFragment fragment = new NavigationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ORIGIN, origin);
        bundle.putParcelable(KEY_DESTINATION, destination);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "NavigationDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        mOrigin = getArguments().getParcelable(KEY_ORIGIN);
        mDestination = getArguments().getParcelable(KEY_DESTINATION);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.valtefen.xsoft.x6.features.chat.ui.fragment.NavigationDialogFragment");
        // This method and onCreateDialog each inflate the layout only if the other has not, so
        // initView runs once whichever is called first; the view is used as the dialog body, not
        // added to container.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_navigation, null);
            initView();
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container,"com.valtefen.xsoft.x6.features.chat.ui.fragment.NavigationDialogFragment");
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_navigation, null);
            initView();
        }

        // The shared content view becomes the dialog body; initData then starts the package query,
        // so the list fills in after the dialog exists.
        Dialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("选择")
                .setView(mContentView)
                .create();
        initData();
        return dialog;
    }

    private void initView() {
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
    }

    /**
     * setAdapter(null) runs first so that mAdapter exists when the query result arrives; that
     * second call then takes one of the decision branches instead of creating the adapter.
     */
    private void initData() {
        setAdapter(null);
        loadData();
    }

    /**
     * The first call only creates the adapter, whatever the list holds. Each later call decides: a
     * null or empty list shows a toast and dismisses, exactly one package skips the list and
     * navigates (which also dismisses), and two or more are shown for the user to choose, for
     * example two rows when two map apps are installed.
     */
    public void setAdapter(ArrayList<PackageInfo> infoList) {
        if (mAdapter == null) {
            mAdapter = new NavigationDialogAdapter(getContext(), infoList);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        } else if (infoList == null || infoList.isEmpty()) {
            ToastUtil.showShortToast(getContext(), "当前没有安装地图应用");
            dismiss();
        } else if (infoList.size() == 1) {
            navigation(infoList.get(0).packageName);
        } else {
            mAdapter.setData(infoList);
        }
    }

    private void loadData() {
         // The package lookup runs on an IO scheduler, and observeOn brings the list back to the
         // main thread before setAdapter touches views.
         mSubscription = Observable.just(getContext().getApplicationContext())
                .map(new Func1<Context, ArrayList<PackageInfo>>() {
                    @Override
                    public ArrayList<PackageInfo> call(Context context) {
                        return AppUtils.getMapPackageInfoList(NavigationDialogFragment.this.getContext());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<PackageInfo>>() {
                    @Override
                    public void call(ArrayList<PackageInfo> packageInfos) {
                        setAdapter(packageInfos);
                    }
                });
    }

    /**
     * Converts a point with the location library's "bd09ll2gcj" conversion type, BD-09 to GCJ-02,
     * and copies the result into a LatLng; the first launcher below skips this, and the others
     * convert before building their URIs.
     */
    private LatLng bd09llToGcj02(double latitude, double longitude){
        BDLocation sourceLocation = new BDLocation();
        sourceLocation.setLatitude(latitude);
        sourceLocation.setLongitude(longitude);
        BDLocation resultLocation = LocationClient.getBDLocationInCoorType(sourceLocation, "bd09ll2gcj");
        return new LatLng(resultLocation.getLatitude(),resultLocation.getLongitude());
    }

    /**
     * position indexes the list given to setData, which happens only when two or more apps were
     * found.
     */
    @Override
    public void onItemClick(View view, int position, int type) {
        PackageInfo info = mAdapter.getItem(position);
        navigation(info.packageName);
    }

    /**
     * Picks the launcher by exact package name; an unrecognized name launches nothing, but the
     * dialog is still dismissed.
     */
    private void navigation(String packageName){
        if("com.baidu.BaiduMap".equals(packageName)){
            startBaiduMapNavigation();
        }else if("com.autonavi.minimap".equals(packageName)){
            startAmapNavigation();
        }else if("com.tencent.map".equals(packageName)){
            startQQMapNavigation();
        }else if("com.sogou.map.android.maps".equals(packageName)){
            startSogouMapNavigation(packageName);
        }
        dismiss();
    }

    /**
     * Builds an intent: URI whose #Intent part names the scheme and target package, parsed by
     * Intent.parseUri; coordinates and names go in as stored, without conversion. A parse failure
     * is logged and nothing starts.
     */
    private void startBaiduMapNavigation(){
        String uri = "intent://map/direction?" +
                "origin=latlng:" + mOrigin.getLatitude() + "," + mOrigin.getLongitude() + "|name:" + mOrigin.getAddress() +
                "&destination=latlng:" + mDestination.getLatitude() + "," + mDestination.getLongitude() + "|name:" + mDestination.getAddress() +
                "&mode=driving" +
                "&src=thirdapp.navi.zztx.x6" +
                "#Intent;" +
                "scheme=bdapp;" +
                "package=com.baidu.BaiduMap;" +
                "end";
        Intent intent = null;
        try {
            intent = Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        startActivity(intent);
    }

    /**
     * Only the converted destination and its address are sent; the origin is not used, and dev and
     * style are fixed at 0.
     */
    private void startAmapNavigation(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        LatLng latLng = bd09llToGcj02(mDestination.getLatitude(), mDestination.getLongitude());
        intent.setData(Uri.parse("androidamap://"+"navi"+"?sourceApplication="+getString(R.string.app_name)+"&poiname="+mDestination.getAddress()+"&lat="+latLng.latitude+"&lon="+latLng.longitude+"&dev="+0+"&style="+0));
        startActivity(intent);
    }

    /**
     * Sends both converted endpoints with their addresses as a walking route request; no package
     * is set, so the scheme alone selects the handler.
     */
    private void startQQMapNavigation(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        LatLng origin = bd09llToGcj02(mOrigin.getLatitude(), mOrigin.getLongitude());
        LatLng destination = bd09llToGcj02(mDestination.getLatitude(), mDestination.getLongitude());
        String uri = "qqmap://map/routeplan?type=walk&from="+mOrigin.getAddress()+"&fromcoord="+origin.latitude+","+origin.longitude
                +"&to="+mDestination.getAddress()+"&tocoord="+destination.latitude+","+destination.longitude;
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * Same endpoints as the previous launcher, but setPackage restricts the intent to the given
     * package.
     */
    private void startSogouMapNavigation(String packageName){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(packageName);
        LatLng origin = bd09llToGcj02(mOrigin.getLatitude(), mOrigin.getLongitude());
        LatLng destination = bd09llToGcj02(mDestination.getLatitude(), mDestination.getLongitude());
        String uri = "wechatnav://type=nav?&from="+mOrigin.getAddress()+"&fromcoord="+origin.latitude+","+origin.longitude
                +"&to="+mDestination.getAddress()+"&tocoord="+destination.latitude+","+destination.longitude;
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * Binds each PackageInfo to a single-choice row showing the app's icon and label, both loaded
     * through the PackageManager on every bind.
     */
    private static class NavigationDialogAdapter extends BaseRecyclerViewAdapter<PackageInfo, VH> {
        PackageManager pm;

        NavigationDialogAdapter(Context context, List<? extends PackageInfo> infoList) {
            super(context, infoList);
            pm = context.getPackageManager();
        }

        @Override
        public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.simple_list_item_single_choice, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindDefaultViewHolder(VH holder, int position) {
            PackageInfo info = getItem(position);
            holder.icon.setImageDrawable(info.applicationInfo.loadIcon(pm));
            holder.name.setText(info.applicationInfo.loadLabel(pm));
        }
    }

    private static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        ImageView icon;
        TextView name;

        VH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Cancels the pending package query so its callback cannot call setAdapter after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mSubscription != null){
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    public  NBSTraceUnit _nbs_trace;


    /**
     * Tracing-agent calls bracket the lifecycle super calls in this and the following methods,
     * keyed by the runtime class name.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.NavigationDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.NavigationDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.NavigationDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.chat.ui.fragment.NavigationDialogFragment");
    }

}
