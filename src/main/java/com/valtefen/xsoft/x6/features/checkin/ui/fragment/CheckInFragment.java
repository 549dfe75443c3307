/*
 * Runs a check-in screen over a Baidu map in one of two modes, office attendance or fieldwork,
 * chosen by the "type" argument. onCreateView builds the view once: it sets up the map, inflates
 * the ViewStub for the mode and, for attendance, asks CheckInPresenter for attendance data. The
 * presenter answers through the ICheckInView callbacks, which fill the spinner of attendance
 * points and the sign-in and sign-out rows. Location fixes arrive in onReceiveLocation, are kept
 * in mLocation, centre the map, and either show an address or pick the nearest point. An
 * attendance punch runs onClick, then verifyNull, then showPunchAlert, which posts at once when on
 * time or opens a dialog for a remark and pictures.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.valtefen.xsoft.x6.entity.crm.AttendancePoint;
import com.valtefen.xsoft.x6.entity.crm.AttendanceResult;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.checkin.adapter.AddPicturesAdapter;
import com.valtefen.xsoft.x6.features.checkin.presenter.CheckInPresenter;
import com.valtefen.xsoft.x6.features.checkin.ui.activity.CheckInActivity;
import com.valtefen.xsoft.x6.features.checkin.ui.activity.FieldWorkCheckInActivity;
import com.valtefen.xsoft.x6.features.checkin.ui.activity.FieldWorkSiteCheckInOutActivity;
import com.valtefen.xsoft.x6.features.checkin.ui.view.ICheckInView;
import com.valtefen.xsoft.x6.features.crm.ui.activity.UploadPictureActivity;
import com.valtefen.xsoft.x6.features.dynamic.adpater.DynamicImagesGridAdapter;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PreviewDynamicImagesActivity;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.H5Utils;
import com.valtefen.xsoft.x6.utils.WeekUtil;
import com.valtefen.xsoft.x6.widget.BracketsTextView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.android.common.widget.NineGridLayout;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zxing.activity.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Fragment behind both check-in tabs. It must be created through newInstance and hosted by a
 * CheckInActivity, because onCreate reads the "type" argument and onAttach casts the host
 * activity. Results from the QR scanner and the picture uploader come back through
 * onActivityResult.
 */
@NBSInstrumented
public class CheckInFragment extends BaseFragment implements View.OnClickListener, ICheckInView {

    private static final String TAG = "CheckInFragment";

    /**
     * Request code for UploadPictureActivity, started from the punch dialog. On RESULT_OK,
     * onActivityResult swaps the returned photo list into the dialog's picture adapter.
     */
    private static final int REQUEST_UPLOAD_PICTURE = 0x101;

    /**
     * Values stored under the "type" argument. They pick which ViewStub initView inflates, whether
     * initData fetches attendance data, and what onReceiveLocation does with a new fix.
     */
    public static final int TYPE_ATTENDANCE = 0;
    public static final int TYPE_FIELDWORK = 1;

    /**
     * Request code for the zxing CaptureActivity, started by the work-site button once a location
     * is known.
     */
    public static final int REQUEST_QR_CODE = 0x64;

    /**
     * Read once in onCreate and fixed for the fragment's lifetime. Views of the other mode are
     * never inflated, so their fields stay null.
     */
    private int mType;

    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;

    private ProgressDialog mProgressDialog;
    /**
     * Set in onAttach. Location requests go through it, and onResume reads its last cached fix
     * from it.
     */
    private CheckInActivity mActivity;
    private CheckInPresenter mPresenter;

    private View mContentView;
    private TextView tvCurrentDate;
    private TextView tvCurrentWeekTime;
    private TextView tvCurrentBusiness;
    private TextView tvLocation;
    private TextView tvAlert;
    private EditText etInnerRemark;
    private TextView tvSummery;

    private PointAdapter mPointAdapter;
    private AddPicturesAdapter mPictureAdapter;
    /**
     * Created only in attendance mode, by initData. With the "HH:mm:ss" pattern a parsed value
     * holds only a time of day, so verifyNull and showPunchAlert can compare clock times without
     * the date.
     */
    private SimpleDateFormat mServerDateFormat;
    /**
     * Built on the first showPunchAlert call and reused after that. tvAlert, tvSummery,
     * etInnerRemark and recyclerView all live inside it and stay null until then.
     */
    private AlertDialog mPunchAlertDialog;

    /**
     * Latest fix, or null before the first fix and after a null fix. Punches and the fieldwork
     * actions stop and ask for a location while it is null.
     */
    private BDLocation mLocation;
    /**
     * Holds the id of a button whose action is waiting for a location. It is set to 0 again when
     * the location request dialog is cancelled.
     */
    private int mClickId;

    /**
     * Picture grid inside the punch dialog. showPunchAlert assigns it before its own
     * setPictureAdapter(null) call creates the adapter that attaches to it.
     */
    private RecyclerView recyclerView;

    /**
     * Attendance
     */
    private LoadingView vLoading;
    /**
     * A single button that works as both sign-in and sign-out. setAttendance sets its background
     * from the attendance record, and onClick uses hasSignUp to choose the off-work or to-work
     * path.
     */
    private Button btnSignUpOut;
    private TextView tvSignUpTime;
    private TextView tvSignUpState;
    private TextView tvSignUpAddr;
    private TextView tvSignOutTime;
    private TextView tvSignOutState;
    private TextView tvSignOutAddr;
    private TextView tvCheckInRemark;
    private TextView tvCheckOutReamrk;
    /**
     * Spinner of attendance points. Its selection sets the map overlay and is the point that
     * verifyNull checks and that punches are sent for.
     */
    private Spinner spLocation;
    private LinearLayout llSignUp;
    private LinearLayout llSignOut;

    //上班是否打卡
    private boolean hasSignUp = false;

    //九宫格
    private NineGridLayout listViewCheckIn;
    /**
     * Shows the off-work photos. It only gets an adapter when setAttendance parses a non-empty
     * picture list.
     */
    private NineGridLayout listViewCheckOut;

    //九宫格图片适配器
    private DynamicImagesGridAdapter checkInPicAdapter;
    /**
     * Replaced by setAttendance whenever a non-empty off-work picture list arrives. The grid's
     * click listener reads its data for the previewer.
     */
    private DynamicImagesGridAdapter checkOutPicAdapter;
    /**
     * Scroll container of the page. The map's touch listener and the keyboard listener both act on
     * it.
     */
    private NestedScrollView mScrollView;

    /**
     * Stores the mode under the "type" key that onCreate reads back. A fragment created any other
     * way has no arguments, so onCreate fails.
     */
    public static CheckInFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CheckInFragment mSelf = new CheckInFragment();
        mSelf.setArguments(bundle);
        return mSelf;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host other than CheckInActivity makes this cast throw a ClassCastException.
        mActivity = (CheckInActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mType = arguments.getInt("type");
        // The presenter gets this fragment as its view and reports results through the
        // ICheckInView callbacks further down.
        mPresenter = new CheckInPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is cached, so a later onCreateView call returns the same tree without building
        // it again. initView has to run before initData, which writes to the header TextViews and,
        // in attendance mode, starts the request whose callback fills spLocation.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_check_in, container, false);
            initMapView();
            initView();
            initData();
        }
        return mContentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled scan or upload changes nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_QR_CODE:

                        //处理扫描结果
                        String result = data.getStringExtra("result_data");
                        if (!TextUtils.isEmpty(result)) {
                            // The scanned text is accepted only if it contains the
                            // "qrcode.example" marker. Its customer_id and business_id URL
                            // parameters are then passed on as integers, together with the current
                            // location.
                            if (result.contains("qrcode.example")) {
                                String customer_id = H5Utils.getParamByUrl(result, "customer_id");
                                String business_id = H5Utils.getParamByUrl(result, "business_id");

                                // A missing or non-numeric parameter makes parseInt throw. The
                                // catch shows the same error toast as the other two rejected
                                // cases.
                                try {
                                    startActivityForResult(FieldWorkSiteCheckInOutActivity.newIntent(getActivity(), Integer.parseInt(customer_id)
                                            , Integer.parseInt(business_id), mLocation), 0x65);
                                } catch (Exception e) {
                                    ToastUtil.showLongToast(getActivity(), "二维码出错");
                                }


                            } else {
                                ToastUtil.showLongToast(getActivity(), "二维码出错");
                            }
                        } else {
                            ToastUtil.showLongToast(getActivity(), "二维码出错");
                        }


                        break;


                    case REQUEST_UPLOAD_PICTURE:
                        // The uploader sends back the full current list, not only the new photos,
                        // so the adapter's data is replaced instead of appended.
                        ArrayList<WebPhoto.PhotoItem> list = data.getParcelableArrayListExtra("resultData");
                        setPictureAdapter(list);
                        break;
                }
                break;
        }
    }

    private void initView() {
        tvCurrentWeekTime = mContentView.findViewById(R.id.tv_current_week_time);
        tvCurrentDate = mContentView.findViewById(R.id.tv_current_date);
        tvCurrentBusiness = mContentView.findViewById(R.id.tv_current_business);
        mScrollView = mContentView.findViewById(R.id.scroll_view);

        View btnLocation = mContentView.findViewById(R.id.btn_location);
        btnLocation.setOnClickListener(this);

        // Only one of the two stubs is inflated. The views of the other mode stay null, which is
        // why later code branches on mType before touching them.
        switch (mType) {
            case TYPE_ATTENDANCE:
                initAttendanceView();
                break;
            case TYPE_FIELDWORK:
                initFieldWorkView();
                break;
        }
    }

    private void initAttendanceView() {
        ViewStub vsAttendance = mContentView.findViewById(R.id.vs_attendance);
        View viewStub = vsAttendance.inflate();

        vLoading = viewStub.findViewById(R.id.v_loading);

        btnSignUpOut = mContentView.findViewById(R.id.btn_sign_up_out);
        tvSignOutAddr = viewStub.findViewById(R.id.tv_sign_out_address);
        tvSignOutState = viewStub.findViewById(R.id.tv_sign_out_state);
        tvSignOutTime = viewStub.findViewById(R.id.tv_sign_out_time);



        tvSignUpAddr = viewStub.findViewById(R.id.tv_sign_up_address);
        tvSignUpState = viewStub.findViewById(R.id.tv_sign_up_state);
        tvSignUpTime = viewStub.findViewById(R.id.tv_sign_up_time);


        llSignOut = viewStub.findViewById(R.id.ll_sigh_out);
        llSignUp = viewStub.findViewById(R.id.ll_sign_up);

        btnSignUpOut.setOnClickListener(this);

        tvCheckInRemark = viewStub.findViewById(R.id.tv_check_in_remark);
        tvCheckOutReamrk = viewStub.findViewById(R.id.tv_check_out_remark);

        listViewCheckIn = viewStub.findViewById(R.id.list_view_check_in);
        listViewCheckOut = viewStub.findViewById(R.id.list_view_check_out);

        spLocation = viewStub.findViewById(R.id.sp_location);

        // A tap serializes the adapter's whole URL list with Gson and opens the previewer at the
        // tapped index. The check-out grid below works the same way with its own adapter.
        listViewCheckIn.setOnItemClickListener(new NineGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(NineGridLayout parent, View view, int position) {
                ArrayList<Object> dynamicImagesUrl = checkInPicAdapter.getData();
                startActivity(PreviewDynamicImagesActivity.newIntent(getActivity(), new Gson().toJson(dynamicImagesUrl), position));
            }
        });
        listViewCheckOut.setOnItemClickListener(new NineGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(NineGridLayout parent, View view, int position) {
                ArrayList<Object> dynamicImagesUrl = checkOutPicAdapter.getData();
                startActivity(PreviewDynamicImagesActivity.newIntent(getActivity(), new Gson().toJson(dynamicImagesUrl), position));
            }
        });

        // Choosing a point redraws the map: a circle with the point's allowed error distance as
        // its radius, plus a marker at its centre.
        spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AttendancePoint point = mPointAdapter.getItem(position);
                setAttendancePoint(point.getLatitude(), point.getLongitude(), point.getErrorDistance());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Attaches an empty adapter straight away, so the spinner already has one when
        // handleAttendance later supplies the real points.
        setPointAdapter(null);
    }

    /**
     * Fieldwork mode: shows the address line and wires the check-in and work-site buttons. Both
     * buttons need a location before they act.
     */
    private void initFieldWorkView() {
        ViewStub vsAttendance = mContentView.findViewById(R.id.vs_fieldwork);
        View viewStub = vsAttendance.inflate();
        tvLocation = viewStub.findViewById(R.id.tv_location);

        final Button btnCheckIn = mContentView.findViewById(R.id.btn_check_in);
        final LinearLayout layout = mContentView.findViewById(R.id.ll_check_in);


        mContentView.findViewById(R.id.btn_work_site_check_in).setOnClickListener(this);

        btnCheckIn.setOnClickListener(this);

        btnCheckIn.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);

        // While the soft keyboard is open the check-in button is hidden, and the page scrolls to
        // the bottom 200 ms later. The delay posts the scroll after the layout has reacted to the
        // keyboard.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    btnCheckIn.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //  滚动显示底部
                            mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                        }
                    }, 200);

                } else {
                    // keyboard is closed
                    btnCheckIn.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    private void initMapView() {
        mMapView = mContentView.findViewById(R.id.v_map);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // NORMAL mode keeps the map from following the user. The true flag turns on direction
        // display, and the custom drawable replaces the default location icon.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, BitmapDescriptorFactory.fromResource(R.drawable.ic_check_in_geo));
        mBaiduMap.setMyLocationConfigeration(configuration);

        // On ACTION_DOWN, touches on the map's first child stop the NestedScrollView from
        // intercepting them, so a drag pans the map instead of scrolling the page. UP or CANCEL
        // gives control back. The listener returns false, so the map still gets every event.
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        mScrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mScrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }

                return false;
            }
        });

        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        break;
                }

                return false;
            }
        });
    }

    private void initData() {
        // Header date in yyyy-MM-dd form for the current day, next to the business name and
        // weekday text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tvCurrentDate.setText(sdf.format(new Date(System.currentTimeMillis())));
        tvCurrentBusiness.setText(UserPreference.getInstance().getBusinessName());

        tvCurrentWeekTime.setText(WeekUtil.getWeek());

        // Only attendance mode needs the time formatter and the server data. Fieldwork leaves
        // mServerDateFormat null.
        if (mType == TYPE_ATTENDANCE) {
            mServerDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            mPresenter.getAttendanceInfo();
        }
    }

    /**
     * The first call creates the adapter and attaches it to the spinner. Later calls only swap the
     * list. autoSelected then picks the nearest point when a location is known, and otherwise
     * keeps the current selection.
     */
    private void setPointAdapter(ArrayList<AttendancePoint> list) {
        if (mPointAdapter == null) {
            mPointAdapter = new PointAdapter(getContext(), list);
            spLocation.setAdapter(mPointAdapter);
        } else {
            mPointAdapter.setData(list);
        }
        autoSelected();
    }

    /**
     * The first call creates the adapter and wires its buttons, and it must come after
     * recyclerView is set. Later calls only swap the list. The add button sends the current list
     * to the uploader, and the delete button removes the photo at that position.
     */
    private void setPictureAdapter(ArrayList<WebPhoto.PhotoItem> list) {
        if (mPictureAdapter == null) {
            mPictureAdapter = new AddPicturesAdapter(getContext(), list);
            mPictureAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, int viewType) {
                    switch (v.getId()) {
                        case R.id.btn_add:
                            startActivityForResult(UploadPictureActivity.newCheckInIntent(getContext(), mPictureAdapter.getData()),
                                    REQUEST_UPLOAD_PICTURE);
                            break;
                        case R.id.btn_delete:
                            mPictureAdapter.remove(position);
                            break;
                    }
                }
            });
            recyclerView.setAdapter(mPictureAdapter);
        } else {
            mPictureAdapter.setData(list);
        }
    }

    private void setAttendancePoint(double latitude, double longitude, int radius) {
        // Clearing first removes the overlays of the previous point, so only the selected point's
        // circle and marker stay on the map.
        mBaiduMap.clear();
        LatLng point = new LatLng(latitude, longitude);
        //构建用户绘制圆形的Option对象
        OverlayOptions circle = new CircleOptions().center(point)
                .radius(radius).fillColor(0x4D5EA4EB);
        mBaiduMap.addOverlay(circle);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_check_in_map_marka);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point)
                .perspective(false).anchor(0.5f, 0.5f).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Shows the server's attendance record. It sets hasSignUp from the to-work time: once a
     * to-work punch exists, the combined button shows the sign-out background and its next tap
     * goes down the off-work path.
     */
    private void setAttendance(Attendance attendance) {

        btnSignUpOut.setVisibility(View.VISIBLE);

        if (attendance != null) {
            if (!TextUtils.isEmpty(attendance.getToWorkTime())) {
                llSignUp.setVisibility(View.VISIBLE);
                tvSignUpTime.setText(attendance.getToWorkTime());
                tvSignUpState.setText(getSignUpState(Integer.parseInt(attendance.getToWorkStatus())));
                tvSignUpAddr.setText(attendance.getToWorkAddress());
                hasSignUp = true;
                btnSignUpOut.setBackgroundResource(R.drawable.btn_bg_sing_out);
            } else {
                llSignUp.setVisibility(View.GONE);
                btnSignUpOut.setBackgroundResource(R.drawable.btn_bg_sing_up);
                hasSignUp = false;
            }

            // An off-work time that is empty or the text "0" counts as no off-work punch, and its
            // row is hidden.
            if (TextUtils.isEmpty(attendance.getOffWorkTime()) || attendance.getOffWorkTime().equals("0")) {
                llSignOut.setVisibility(View.GONE);
            } else {
                llSignOut.setVisibility(View.VISIBLE);
                tvSignOutTime.setText(attendance.getOffWorkTime());
                tvSignOutState.setText(getSignOutState(Integer.parseInt(attendance.getOffWorkStatus())));
                tvSignOutAddr.setText(attendance.getOffWorkAddress());
            }
        } else {
            llSignUp.setVisibility(View.GONE);
            llSignOut.setVisibility(View.GONE);
            btnSignUpOut.setBackgroundResource(R.drawable.btn_bg_sing_up);
            hasSignUp = false;
        }

        // A null record only resets the rows and the button. Remarks and pictures are left as they
        // were.
        if (attendance == null) {
            return;
        }

        tvCheckInRemark.setText(attendance.getGo_work_card_comments());
        tvCheckOutReamrk.setText(attendance.getOff_work_card_comments());


        // Picture strings are parsed with getPicList. A grid's adapter is replaced only when the
        // parsed list has at least one entry, so an empty list leaves the earlier adapter in
        // place.
        if (!TextUtils.isEmpty(attendance.getGo_work_card_imgs())) {
            ArrayList<Object> picList = getPicList(attendance.getGo_work_card_imgs());
            if (picList.size() > 0) {
                checkInPicAdapter = new DynamicImagesGridAdapter(getActivity(), picList);
                listViewCheckIn.setAdapter(checkInPicAdapter);
            }
        }
        if (!TextUtils.isEmpty(attendance.getOff_work_card_imgs())) {
            ArrayList<Object> picList = getPicList(attendance.getOff_work_card_imgs());
            if (picList.size() > 0) {
                checkOutPicAdapter = new DynamicImagesGridAdapter(getActivity(), picList);
                listViewCheckOut.setAdapter(checkOutPicAdapter);
            }
        }
    }

    /**
     * Parses a stored picture string without a JSON parser. It strips brackets, double quotes and
     * the text null, splits on commas, and keeps the trimmed non-empty pieces. Example:
     * ["a.jpg",null, "b.jpg"] becomes a.jpg,, b.jpg, then pieces "a.jpg", "", " b.jpg", and the
     * result is [a.jpg, b.jpg]. Callers only pass strings they have checked are non-empty.
     */
    public static ArrayList<Object> getPicList(String picStr) {
        ArrayList<Object> list = new ArrayList<>();
        String str = picStr;
        if (str.contains("[")) {
            str = str.replace("[", "");
        }
        if (str.contains("]")) {
            str = str.replace("]", "");
        }
        if (str.contains("\"")) {
            str = str.replace("\"", "");
        }
        if (str.contains("null")) {
            str = str.replace("null", "");
        }


        String[] split = str.split(",");

        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                list.add(split[i].trim());
            }
        }
        return list;
    }

    /**
     * Runs the checks a punch must pass, in order: a point is selected, a location exists, the
     * user is inside the point's radius, today is a work day, and the time window is open. It
     * returns the point when every check passes. Otherwise it shows a toast or starts a location
     * request, and returns null.
     */
    private AttendancePoint verifyNull(int id) {
        int selectedItemPosition = spLocation.getSelectedItemPosition();
        // getSelectedItemPosition returns a negative value when nothing is selected, and that
        // counts as no point.
        AttendancePoint point = selectedItemPosition < 0 ? null : mPointAdapter.getItem(selectedItemPosition);
        if (point == null) {
            ToastUtil.showShortToast(getContext(), R.string.toast_please_select_attendance);
            return null;
        }

        // Without a fix the button id is remembered and a location request starts. Cancelling the
        // request dialog clears the id, and this click ends with null.
        if (mLocation == null) {
            mClickId = id;
            mActivity.requestLocation(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mClickId = 0;
                }
            });
            return null;
        }

        // DistanceUtil gives metres between the point and the user. With a 200 m error distance, a
        // user 250 m away is rejected and one 150 m away passes.
        double distance = DistanceUtil.getDistance(new LatLng(point.getLatitude(), point.getLongitude()), new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
        if (distance > point.getErrorDistance()) {
            ToastUtil.showShortToast(getContext(), R.string.toast_not_in_attendance);
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        String workDays = point.getWorkdays();
        if (!TextUtils.isEmpty(workDays)) {
            // Calendar.DAY_OF_WEEK counts Sunday = 1 up to Saturday = 7 whatever the first day of
            // the week is. The day is shifted down by one, so Monday = 1 and Sunday, which drops
            // to 0, is stored as 7. A Wednesday reads 4 and becomes 3.
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            if (--day == 0) {
                // 周日记为7
                day = 7;
            }
            // workDays is checked with a substring test. For example "1,2,3,4,5" allows Monday (1)
            // to Friday (5) and rejects Saturday (6).
            if (!workDays.contains(String.valueOf(day))) {
                ToastUtil.showShortToast(getContext(), R.string.toast_not_punch_time_range);
                return null;
            }
        }

        Date currentTime = Calendar.getInstance().getTime();
        switch (id) {
            case R.id.btn_check_in_to_work:
                try {
                    // The current time is formatted and parsed again, so that like the parsed
                    // earliest time it holds only a time of day. With an earliest time of
                    // 08:00:00, a tap at 07:45:10 is rejected, and so is one at exactly 08:00:00.
                    Date punchTime = mServerDateFormat.parse(point.getEarlyTime());
                    String realPunchTime = mServerDateFormat.format(currentTime);
                    long earlyTimestamp = punchTime.getTime();
                    long currentTimestamp = mServerDateFormat.parse(realPunchTime).getTime();
                    if (currentTimestamp <= earlyTimestamp) {
                        ToastUtil.showShortToast(getContext(), R.string.toast_not_punch_time_range);
                        return null;
                    }
                } catch (Exception e) {
                    Log.w(TAG, "最早打卡时间为空", e);
                }
                break;
            // The off-work check is the mirror image: it rejects a tap at or after the point's
            // latest time, and it also skips the check when that time cannot be parsed.
            case R.id.btn_check_in_off_work:
                try {
                    Date punchTime = mServerDateFormat.parse(point.getLateTime());
                    String realPunchTime = mServerDateFormat.format(currentTime);
                    long lateTimestamp = punchTime.getTime();
                    long currentTimestamp = mServerDateFormat.parse(realPunchTime).getTime();
                    if (currentTimestamp >= lateTimestamp) {
                        ToastUtil.showShortToast(getContext(), R.string.toast_not_punch_time_range);
                        return null;
                    }
                } catch (Exception e) {
                    Log.w(TAG, "最晚打卡时间为空", e);
                }
                break;
        }
        return point;
    }

    /**
     * Selects the point whose edge is closest to the user. Each point scores its distance minus
     * its radius. A point 300 m away with a 250 m radius scores 50 and beats one 100 m away with
     * radius 0, which scores 100. Because the comparison uses <=, a later point wins a tie. With
     * no fix, the current selection stays.
     */
    private void autoSelected() {
        int pos = spLocation.getSelectedItemPosition();
        if (mLocation != null) {
            int count = mPointAdapter.getCount();
            int distance = Integer.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                AttendancePoint point = mPointAdapter.getItem(i);
                int errorDistance = point.getErrorDistance();

                LatLng ll2 = new LatLng(point.getLatitude(), point.getLongitude());
                LatLng ll1 = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                int currentDistance = (int) DistanceUtil.getDistance(ll2, ll1) - errorDistance;
                if (currentDistance <= distance) {
                    pos = i;
                    distance = currentDistance;
                }
            }
        }
        spLocation.setSelection(pos, true);
    }

    /**
     * Decides how to send a punch that verifyNull accepted. An on-time punch is posted at once
     * with an empty remark and no pictures. A late to-work punch or an early off-work punch opens
     * the shared dialog instead, where the user adds a remark and photos before confirming.
     */
    private void showPunchAlert(final AttendancePoint point, final int btnId) {
        if (mPunchAlertDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_check_in, null);
            tvAlert = view.findViewById(R.id.tv_alert);
            tvSummery = view.findViewById(R.id.tv_summary);

            recyclerView = view.findViewById(R.id.recycler_view);
            etInnerRemark = view.findViewById(R.id.et_remark);
            SpannableString ss = new SpannableString(getString(R.string.hint_inner_work_remark));
            // The true flag makes the 12 a dp value, so the hint text keeps the same physical size
            // on any screen density.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);//设置大小
            ss.setSpan(sizeSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            etInnerRemark.setHint(ss);


            // Three columns of photo tiles, spaced by a divider built from the
            // list_picture_item_margin dimension.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerView.setLayoutManager(layoutManager);
            float px = getResources().getDimension(R.dimen.list_picture_item_margin);
            DividerItemDecoration divider = new DividerItemDecoration(px);
            recyclerView.addItemDecoration(divider);

            // recyclerView now exists, so this first call creates the picture adapter and attaches
            // it to the grid.
            setPictureAdapter(null);

            mPunchAlertDialog = new AlertDialog.Builder(getContext())
                    .setCancelable(true)
                    .setView(view)
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            mPunchAlertDialog.setCanceledOnTouchOutside(false);
        }

        Date currentTime = Calendar.getInstance().getTime();
        switch (btnId) {
            case R.id.btn_check_in_to_work:
                try {
                    Date punchTime = mServerDateFormat.parse(point.getWorkTime());
                    String realPunchTime = mServerDateFormat.format(currentTime);
                    long workTimestamp = punchTime.getTime();
                    long currentTimestamp = mServerDateFormat.parse(realPunchTime).getTime();
                    // At or before the work time, the punch is sent directly and no dialog opens.
                    // With a work time of 09:00:00, a tap at 08:59:30 is posted at once, while a
                    // tap at 09:05:00 opens the late dialog, which names 09:00:00.
                    if (currentTimestamp <= workTimestamp) {
                        mPresenter.checkInToWork(point.getId(),
                                mLocation, "", null);
                        return;
                    }
                    mPunchAlertDialog.setTitle(getString(R.string.alert_title_late));
                    tvAlert.setText(getString(R.string.format_alert_work_late, mServerDateFormat.format(punchTime)));
                    tvSummery.setText(R.string.alert_ok_punch);
                } catch (Exception e) {
                    Log.w(TAG, "上班时间为空", e);
                    return;
                }
                break;
            case R.id.btn_check_in_off_work:
                try {
                    Date punchTime = mServerDateFormat.parse(point.getOffWorkTime());
                    String realPunchTime = mServerDateFormat.format(currentTime);
                    long offWorkTimestamp = punchTime.getTime();
                    long currentTimestamp = mServerDateFormat.parse(realPunchTime).getTime();
                    // At or after the off-work time the punch is sent directly. Earlier taps open
                    // the leave-early dialog, and an unparsable off-work time stops the punch, as
                    // on the to-work side.
                    if (currentTimestamp >= offWorkTimestamp) {
                        mPresenter.checkInOffWork(point.getId(),
                                mLocation, "", null);
                        return;
                    }
                    mPunchAlertDialog.setTitle(getString(R.string.alert_title_leave_early));
                    tvAlert.setText(getString(R.string.format_alert_off_work_late, mServerDateFormat.format(punchTime)));
                    tvSummery.setText(R.string.alert_ok_punch);
                } catch (Exception e) {
                    Log.w(TAG, "下班时间为空", e);
                    return;
                }
                break;
        }
        // The positive button is set again on each call, so its listener uses this call's point
        // and button id, not those from the first time the dialog was built. It sends the trimmed
        // remark and the adapter's current photo list.
        mPunchAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (btnId) {
                    case R.id.btn_check_in_to_work:
                        mPresenter.checkInToWork(point.getId(),
                                mLocation, etInnerRemark.getText().toString().trim(), mPictureAdapter.getData());
                        break;
                    case R.id.btn_check_in_off_work:

                        mPresenter.checkInOffWork(point.getId(),
                                mLocation, etInnerRemark.getText().toString().trim(), mPictureAdapter.getData());
                        break;
                }
            }
        });
        mPunchAlertDialog.show();
    }

    private void showFieldWorkAlert() {
        Intent intent = new Intent(getActivity(), FieldWorkCheckInActivity.class);
        // Callers only get here with a fix, so the fieldwork screen always receives a non-null
        // location.
        intent.putExtra("location", mLocation);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the fragment's lifecycle. The activity's cached fix is drawn right
        // away, then a new fix is requested.
        mMapView.onResume();
        mBaiduMap.setMyLocationEnabled(true);
        BDLocation location = mActivity.getLocation();
        if (location != null) {
            onReceiveLocation(location);
        }
        mActivity.requestLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Location drawing is turned off while the fragment is paused. onResume turns it back on.
        mBaiduMap.setMyLocationEnabled(false);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.btn_check_in_to_work:
            case R.id.btn_check_in_off_work:
                AttendancePoint point = verifyNull(id);
                if (point != null) {
                    showPunchAlert(point, id);
                }
                break;
            case R.id.btn_location:
                mActivity.requestLocation();
                break;
            // The combined button chooses its path from hasSignUp. Before a to-work punch it runs
            // the to-work checks, and afterwards the off-work checks.
            case R.id.btn_sign_up_out:
                if (hasSignUp) {
                    point = verifyNull(R.id.btn_check_in_off_work);
                    if (point != null) {
                        showPunchAlert(point, R.id.btn_check_in_off_work);
                    }
                } else {
                    point = verifyNull(R.id.btn_check_in_to_work);
                    if (point != null) {
                        showPunchAlert(point, R.id.btn_check_in_to_work);
                    }

                }

                break;
            // Fieldwork check-in opens FieldWorkCheckInActivity only when a location exists.
            // Otherwise it requests one, the same way verifyNull does.
            case R.id.btn_check_in:

                if (mLocation == null) {
                    mClickId = id;
                    mActivity.requestLocation(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            mClickId = 0;
                        }
                    });
                } else {
                    showFieldWorkAlert();
                }
                break;
            // The scanner is started only once a location exists, because onActivityResult passes
            // mLocation on to the work-site screen.
            case R.id.btn_work_site_check_in:
                if (mLocation == null) {
                    mClickId = id;
                    mActivity.requestLocation(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            mClickId = 0;
                        }
                    });
                } else {
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_QR_CODE);

                }
                break;
        }
    }

    //获取签出状态
    private String getSignOutState(int signOutStatus) {
        // Turns a sign-out status code into its display label. Only -1, 0 and 2 have labels, and
        // any other code gives an empty string.
        String state = "";
        switch (signOutStatus) {
            case -1:
                state = "未打卡";
                break;
            case 0:
                state = "正常";
                break;
            case 2:
                state = "早退";
                break;
        }
        return state;
    }

    //获取签到状态
    private String getSignUpState(int signUpStatus) {
        // The sign-in version of the mapping. Only -1, 0 and 1 have labels, and any other code
        // gives an empty string.
        String state = "";
        switch (signUpStatus) {
            case -1:
                state = "未打卡";
                break;
            case 0:
                state = "正常";
                break;
            case 1:
                state = "迟到";
                break;
        }
        return state;
    }

    @Override
    public void showProgress(boolean show) {
        // vLoading exists only in the attendance layout.
        vLoading.showProgress(show);
    }

    @Override
    public void handleAttendanceFailed(String message) {

    }

    @Override
    public void handleAttendance(AttendanceResult result) {
        // Points are set before the record, so the spinner is filled and auto-selected before the
        // rows are drawn. A null result changes nothing.
        if (result != null) {
            setPointAdapter(result.getAttendancePoints());
            setAttendance(result.getAttendance());
        }
    }

    @Override
    public void handleOnWork(Attendance attendance) {
        setAttendance(attendance);
        ToastUtil.showShortToast(getContext(), R.string.to_work_success);
        // After a direct on-time punch the dialog may never have been built, so its remark field
        // and picture adapter can still be null here. They are cleared for the next punch.
        if (etInnerRemark != null) {
            etInnerRemark.setText("");
        }
        if (mPictureAdapter != null) {
            mPictureAdapter.clear();
        }
    }

    @Override
    public void handleOffWork(Attendance attendance) {
        setAttendance(attendance);
        ToastUtil.showShortToast(getContext(), R.string.off_word_success);
        etInnerRemark.setText("");
        mPictureAdapter.clear();
    }

    @Override
    public void handleCheckInFailed(String message) {
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void handleFieldwork(boolean isSuccess, String message) {
        ToastUtil.showShortToast(getContext(), isSuccess ? getString(R.string.field_check_in_success) : message);
    }

    @Override
    public void showProgressDialog(boolean show) {
        // The dialog is created on first use, cannot be cancelled by the user, and is reused for
        // every later show and dismiss.
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setMessage(getString(R.string.waiting));
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    public void onReceiveLocation(BDLocation location) {
        // The fix is stored before the null check, so a null fix clears the last location and
        // later actions ask for a new one.
        mLocation = location;
        if (location == null)
            return;

        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(0)
                .direction(0)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locationData);

        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        // Moves the camera to the user at zoom 18 with an animation.
        builder.target(point).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // Fieldwork shows the full address of the fix. Attendance selects the nearest point again,
        // because the distances have changed.
        if (mType == TYPE_FIELDWORK) {
            String addr = AppUtils.getFullAddress(location);
            tvLocation.setText(addr);
        } else {
            autoSelected();
        }
    }


    @Override
    public void onDestroy() {
        // Releases the map view and the presenter, and closes the punch dialog if it was ever
        // built.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mPunchAlertDialog != null) {
            mPunchAlertDialog.dismiss();
        }
    }

    /**
     * Holder for the collapsed spinner row. BracketsTextView shows the address through its own
     * bindText method.
     */
    private static class VH {
        TextView tvName;
        BracketsTextView tvSummary;

        VH(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvSummary = view.findViewById(R.id.tv_summary);
        }
    }

    /**
     * Holder for the drop-down rows. The drop-down uses its own layout, so it needs its own holder
     * type.
     */
    private static class DropDownVH {
        TextView tvName;
        TextView tvSummary;

        DropDownVH(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvSummary = view.findViewById(R.id.tv_summary);
        }
    }

    /**
     * Adapter for the attendance-point spinner. It keeps a reference to the given list and treats
     * a null list as empty.
     */
    private static class PointAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        private ArrayList<AttendancePoint> mData;

        PointAdapter(Context context, ArrayList<AttendancePoint> list) {
            mInflater = LayoutInflater.from(context);
            mData = list;
        }

        public void setData(ArrayList<AttendancePoint> list) {
            mData = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public AttendancePoint getItem(int position) {
            // Returns null when there is no data. Callers treat a null item as no selection.
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its tagged holder, and inflates a new row only when there is
         * nothing to reuse.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VH vh;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_attendance_item, parent, false);
                vh = new VH(convertView);
                convertView.setTag(vh);
            } else {
                vh = (VH) convertView.getTag();
            }
            AttendancePoint point = getItem(position);
            vh.tvName.setText(point.getName());
            vh.tvSummary.bindText(point.getAddress());
            return convertView;
        }

        /**
         * The drop-down rows use list_attendance_drop_item and a plain TextView for the address,
         * so the holders tagged here never mix with those from getView.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            DropDownVH vh;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_attendance_drop_item, parent, false);
                vh = new DropDownVH(convertView);
                convertView.setTag(vh);
            } else {
                vh = (DropDownVH) convertView.getTag();
            }
            AttendancePoint point = getItem(position);
            vh.tvName.setText(point.getName());
            vh.tvSummary.setText(point.getAddress());
            return convertView;
        }
    }

}
