/*
 * Stamps a watermark onto a photo and hands the result back to the caller. onCreate reads the
 * image path and fills an off-screen layout with the current date, time and a business line.
 * onResume shows a progress dialog and starts location, and the first fix stops the client. With a
 * usable fix, the address is added and addWatermark renders the layout onto a copy of the photo on
 * an io thread, saves it as a JPEG and media-scans it; without one, the original path is scanned
 * instead. Either scan ends by returning a MediaImage under "resultData" with RESULT_OK and
 * finishing.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.GalleryUtils;
import com.android.common.activity.BaseActivity;
import com.android.common.util.AppDataFile;
import com.android.common.util.BitmapUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加水印
 */
@NBSInstrumented
public class WatermarkActivity extends BaseActivity implements BDLocationListener {
    public NBSTraceUnit _nbs_trace;
    private ProgressDialog mProgressDialog;
    /**
     * Path of the source photo, taken from the "data" extra; also the file scanned and returned
     * when no usable location arrives.
     */
    private String mFilePath;
    private TextView tvLocation;
    /**
     * Inflated without a parent and never attached to a window, so addWatermark measures and lays
     * it out by hand before drawing it.
     */
    private View mWatermarkView;
    private LocationClient mLocationClient;
    /**
     * Held so onDestroy can unsubscribe from a render still in flight.
     */
    private Subscription mSubscription;

    /**
     * The path is stored under "data", the key onCreate reads back.
     */
    public static Intent newIntent(Context context, String data) {
        Intent intent = new Intent(context, WatermarkActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Created here but only started in onResume; the 5000 is passed through to AppUtils as is.
        mLocationClient = AppUtils.getLocationClient(this, 5000);

        mFilePath = getIntent().getStringExtra("data");
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        mWatermarkView = getLayoutInflater().inflate(R.layout.layout_watermark, null);
        TextView tvDate = (TextView) mWatermarkView.findViewById(R.id.tv_date);
        TextView tvTime = (TextView) mWatermarkView.findViewById(R.id.tv_time);
        tvLocation = (TextView) mWatermarkView.findViewById(R.id.tv_location);
        // 水印项说明文本
        TextView tvBusiness = (TextView) mWatermarkView.findViewById(R.id.tv_business);

        // Date and time are fixed when the screen is created, not when the location arrives or the
        // image is saved.
        Calendar calendar = Calendar.getInstance();
        // 日期
        tvDate.setText(DateUtil.getDateString("yyyy-MM-dd", calendar.getTime()));
        // 时间
        tvTime.setText(DateUtil.getDateString("HH:mm:ss", calendar.getTime()));

        long businessId = UserPreference.getInstance().getBusinessId();
        Business business = DaoHelper.getBusinessDao().load(businessId);
        Employee employee = DaoHelper.getBusinessEmployeeDao().queryByBusinessId(businessId);

        // A non-empty stored watermark text replaces the default line built from the business
        // short name and the employee name.
        String str = AppPreference.getInstance().getKeyWater();

        if (TextUtils.isEmpty(str)) {
            tvBusiness.setText(TextUtils.concat(business.getShortName(), employee.getName(), "为您服务！         "));
        } else {
            tvBusiness.setText(str + "                                         ");
        }
    }

    private void addWatermark() {
        // The whole render runs on Schedulers.io, and results arrive on the main thread: onNext
        // starts the media scan of the saved file, onCompleted only dismisses the dialog, and
        // onError finishes the screen.
        mSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 测量View
                mWatermarkView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                //布局位于（0,0）
                mWatermarkView.layout(0, 0, mWatermarkView.getMeasuredWidth(), mWatermarkView.getMeasuredHeight() + 300);
                // 透明度
                mWatermarkView.setAlpha(0.3f);

                mWatermarkView.setDrawingCacheEnabled(true);
                mWatermarkView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // 生成绘图缓存
                mWatermarkView.buildDrawingCache(false);

                // 解码原图，最大 1920x1920
                Bitmap srcBitmap = BitmapUtils.decodeBitmapFromFile(mFilePath, 1920, 1920);
                // If decoding fails, the stream ends with an error, so the screen finishes and no
                // result is set.
                if (srcBitmap == null) {
                    subscriber.onError(new IOException("Unable to decode " + mFilePath));
                    return;
                }
                // 创建一个和原图一样大小的图片
                Bitmap newBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // 建立对应的bitmap的画布
                Canvas canvas = new Canvas(newBitmap);
                // 把原图画到画布上
                canvas.drawBitmap(srcBitmap, 0, 0, null);
                canvas.save();
                // The source is no longer needed once copied onto newBitmap, so its memory is
                // released before the mark is built.
                srcBitmap.recycle();
                int width = newBitmap.getWidth();
                int height = newBitmap.getHeight();

                // 视图宽高比
                float f = (float) mWatermarkView.getWidth() / (mWatermarkView.getHeight());
                // Scale is fixed at 1, so the mark is always as wide as the photo.
                float scale = 1.0f * 1;

                int waterMarkWidth = (int) (width * scale);
                // f comes from the laid-out size, which includes the 300 pixels added to the
                // measured height. For example, a 600x400 view gives f = 1.5, and on a
                // 1200-pixel-wide photo the mark becomes 1200x800.
                int waterMarkHeight = (int) (waterMarkWidth / f);
                // 获取水印图片，缓存为空时直接绘制View
                Bitmap markBitmap;
                // If the drawing cache could not be built, createBitmap draws the view into a
                // fresh bitmap of the same laid-out size.
                if ((markBitmap = mWatermarkView.getDrawingCache()) == null) {
                    markBitmap = createBitmap(mWatermarkView);
                }
                markBitmap = Bitmap.createScaledBitmap(markBitmap, waterMarkWidth, waterMarkHeight, false);
                // The cache is released once the scaled copy exists. The mark is then drawn at y =
                // height - markHeight so its bottom edge meets the photo's bottom; a mark taller
                // than the photo starts above the top and is clipped.
                mWatermarkView.destroyDrawingCache();

                // 将水印图片画到画布的左下角
                canvas.drawBitmap(markBitmap, 0, height - markBitmap.getHeight(), null);
                canvas.save(Canvas.ALL_SAVE_FLAG);
                canvas.restore();
                // 自动保存图片
                String fileName = System.currentTimeMillis() + ".jpg";
                // Each save gets a new millisecond-based name in the app's media folder, so
                // earlier outputs are not overwritten unless two saves share a millisecond.
                File file = new File(AppDataFile.getMediaFile(), fileName);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // JPEG at quality 80; the path is emitted only after the stream has been
                    // flushed and closed.
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                    fos.close();
                    subscriber.onNext(file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                // Both bitmaps are released whether or not the write succeeded.
                markBitmap.recycle();
                newBitmap.recycle();
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // On success this follows onNext; the activity stays open until the scan
                    // callback finishes it.
                    @Override
                    public void onCompleted() {
                        showProgressDialog(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        finish();
                    }

                    @Override
                    public void onNext(String path) {
                        scanFile(path);
                    }
                });
    }

    /**
     * Fallback renderer: allocates an ARGB_8888 bitmap of the view's current laid-out size and
     * draws the view into it. A zero width or height makes Bitmap.createBitmap throw.
     */
    public Bitmap createBitmap(View view) {
        //得到控件的宽和高
        int width = view.getWidth();
        int height = view.getHeight();
        //创建一个bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //把控件的内容画到bitmap中
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Registers one JPEG with the media store, looks it up by the returned uri, returns it as
     * "resultData" with RESULT_OK and finishes. Used both for the watermarked copy and, when there
     * is no fix, for the original photo.
     */
    private void scanFile(String path) {
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{path}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        MediaImage data = GalleryUtils.queryImageByPath(getApplicationContext(), uri);
                        Intent intent = new Intent();
                        intent.putExtra("resultData", data);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * The dialog is created once, cannot be dismissed by back or an outside touch, and is reused;
     * hiding it before it exists does nothing.
     */
    private void showProgressDialog(boolean show) {
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setMessage(getString(R.string.waiting));
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopped on the first callback, so only one fix is used per run.
        mLocationClient.stop();
        // A fix that AppUtils rejects skips the watermark, and the original photo is returned
        // unchanged.
        if (!AppUtils.isLocation(this, location)) {
            showProgressDialog(false);
            scanFile(mFilePath);
        } else {
            tvLocation.setText(AppUtils.getFullAddress(location));
            addWatermark();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The dialog goes up before location starts and stays until the render completes or the
        // fallback scan begins.
        showProgressDialog(true);
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.crm.ui.activity.WatermarkActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.stop();
        // Leaving the screen in any way ends it; a render still running is cut off by onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops delivery to the main-thread subscriber, so a late result cannot
        // start a scan on a destroyed activity. The dialog is dismissed so it is not left attached
        // to the window.
        mWatermarkView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        showProgressDialog(false);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These key and lifecycle overrides report to the NBS monitoring agent around the default
        // handling.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
