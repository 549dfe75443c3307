/*
 * Shows a window pinned to the bottom of the screen with a horizontal strip of device images
 * loaded through GalleryUtils. The user can pick from the strip, take a photo, or open the full
 * album, and the chosen images go to UploadPicturePresenter for upload. Intent extras set the
 * picture limit and the watermark mode; loadData reads them and fills the strip off the main
 * thread. Camera and gallery taps first request permissions, and the grant callback launches the
 * matching screen, whose result comes back in onActivityResult. When the presenter reports
 * success, the passed-in pictures plus the uploaded ones are returned as the result and the screen
 * closes.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.crm.presenter.UploadPicturePresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IUploadImageView;
import com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.GalleryUtils;
import com.android.common.activity.BaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class UploadPictureActivity extends BaseActivity
        implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener,
        IUploadImageView {

    private static final int MAX_PICTURE_NUMBER = 9;
    private static final String KEY_LIMIT_PICTURE_NUMBER = "limitPictureNumber";
    /**
     * Bundle key for the camera output path, so the path survives if the activity is recreated
     * while the camera app is in front.
     */
    private static final String KEY_CAMERA_SAVE_PATH = "mCameraSavePath";
    private static final int REQUEST_CAMERA_CODE = 1;
    private static final int REQUEST_WATERMARK_CODE = 2;
    private static final int REQUEST_GALLERY_CODE = 3;

    private RecyclerView mRecyclerView;
    private PictureAdapter mAdapter;

    private View llGallery;
    private View llUpload;
    private TextView btnUploadOriginal;
    private TextView btnUploadCompress;

    private Bundle mSavedInstanceState;

    private String mCameraSavePath;
    private UploadPicturePresenter mPresenter;

    /**
     * Pictures handed in through the "data" extra; they count against the limit and are put first
     * in the returned result.
     */
    private ArrayList<WebPhoto.PhotoItem> mServPictures;
    /**
     * Starts empty and is filled only in onUploadSuccess, so before an upload it adds nothing to
     * the count in getRemainingNumber.
     */
    private ArrayList<WebPhoto.PhotoItem> mPictures;
    private boolean isLimitPictureNumber = false;
    private boolean isAddWatermark;
    private int mMaxChoiceNumber = MAX_PICTURE_NUMBER;
    /**
     * toCamera and isClicked together tell onPermissionGranted which button asked for permissions;
     * isClicked stays false for the request made in onCreate, so that grant launches nothing.
     */
    private boolean toCamera  = false;
    private boolean isClicked = false;

    /**
     * Turns the limit on and sets the watermark mode; a maxChoiceNumber of zero or less is
     * replaced by 9 in loadData.
     */
    public static Intent newIntent(Context context, boolean addWatermark,
                                   ArrayList<WebPhoto.PhotoItem> pictures, int maxChoiceNumber) {
        Intent intent = new Intent(context, UploadPictureActivity.class);
        intent.putExtra("data", pictures);
        intent.putExtra("isAddWatermark", addWatermark);
        intent.putExtra(KEY_LIMIT_PICTURE_NUMBER, true);
        intent.putExtra("maxChoiceNumber", maxChoiceNumber);
        return intent;
    }

    /**
     * Sets no "maxChoiceNumber" or "isAddWatermark", so the limit falls back to 9 and photos skip
     * the watermark step.
     */
    public static Intent newCheckInIntent(Context context, ArrayList<WebPhoto.PhotoItem> pictures) {
        Intent intent = new Intent(context, UploadPictureActivity.class);
        intent.putExtra("data", pictures);
        intent.putExtra(KEY_LIMIT_PICTURE_NUMBER, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setContentView(R.layout.dialog_bottom_picture);
        // isClicked is still false here, so a grant from this request goes no further than the
        // base class in onPermissionGranted.
        requestPermissions(Manifest.permission.CAMERA);
        // initView must run before loadData, because the async load ends in setAdapter, which uses
        // mRecyclerView.
        initView();
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAMERA_SAVE_PATH, mCameraSavePath);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a slide-out and no enter animation, on every
        // path that closes the screen.
        overridePendingTransition(0, R.anim.dialog_picture_bottom_sheet_slide_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // 拍照
                    if (isAddWatermark) {
                        startActivityForResult(WatermarkActivity.newIntent(this, mCameraSavePath),
                                REQUEST_WATERMARK_CODE);
                    } else {
                        // The path can be null if the camera was not started through
                        // onPermissionGranted or the saved state held none; in that case, or if no
                        // file was written, nothing is uploaded.
                        if (mCameraSavePath == null) {
                            return;
                        }
                        final File file = new File(mCameraSavePath);
                        if (!file.exists()) {
                            return;
                        }
                        // The new file is scanned into the media store first, so GalleryUtils can
                        // look it up by the content Uri passed to the callback.
                        MediaScannerConnection.scanFile(
                                getApplicationContext(),
                                new String[]{file.getAbsolutePath()},
                                new String[]{"image/jpeg"},
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        MediaImage mediaItem = GalleryUtils.queryImageByPath(
                                                getApplicationContext(), uri);
                                        // Passes false as the second flag, the value the compress
                                        // button uses, while the watermarked photo below passes
                                        // true.
                                        mPresenter.upload(mediaItem, false, true);
                                    }
                                });
                    }
                    break;
                case REQUEST_WATERMARK_CODE:
                    // 拍照加水印
                    MediaImage imageItem = data.getParcelableExtra("resultData");
                    mPresenter.upload(imageItem, true, true);
                    break;
                case REQUEST_GALLERY_CODE:
                    // 相册
                    ArrayList<MediaImage> dataList = data.getParcelableArrayListExtra("resultData");
                    // Album picks pass true as the second flag, the value the original-image
                    // button uses.
                    mPresenter.uploadFile(dataList, true, true);
                    break;
            }
        }
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        llGallery = findViewById(R.id.ll_gallery);
        llUpload = findViewById(R.id.ll_upload);
        btnUploadOriginal = (TextView) findViewById(R.id.btn_upload_original);
        btnUploadCompress = (TextView) findViewById(R.id.btn_upload_compress);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        btnUploadOriginal.setOnClickListener(this);
        btnUploadCompress.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10.0F));
        mRecyclerView.setLayoutManager(layoutManager);

        // Clearing the decor padding and setting full width with bottom gravity make the window
        // span the screen edge to edge at the bottom.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    private void loadData() {

        mPresenter = new UploadPicturePresenter(this, this);
        mServPictures = getIntent().getParcelableArrayListExtra("data");

        if (mPictures == null) {
            mPictures = new ArrayList<>();
        }

        // 最多上传 9 张图片
        mMaxChoiceNumber = getIntent().getIntExtra("maxChoiceNumber", MAX_PICTURE_NUMBER);
        // Falls back to 9 when the extra is zero or negative; for example newIntent(..., 0) gives
        // a limit of 9.
        mMaxChoiceNumber = mMaxChoiceNumber > 0 ? mMaxChoiceNumber : MAX_PICTURE_NUMBER;
        isLimitPictureNumber = getIntent().getBooleanExtra(KEY_LIMIT_PICTURE_NUMBER, false);
        isAddWatermark = getIntent().getBooleanExtra("isAddWatermark", false);
        if (mSavedInstanceState != null) {
            mCameraSavePath = mSavedInstanceState.getString(KEY_CAMERA_SAVE_PATH);
        }
        // The content resolver query runs on the io scheduler and the result is delivered on the
        // main thread, because setAdapter touches the RecyclerView.
        Observable.just(getContentResolver())
                .map(new Func1<ContentResolver, ArrayList<MediaImage>>() {
                    @Override
                    public ArrayList<MediaImage> call(ContentResolver contentResolver) {
                        return GalleryUtils.queryByAlbum(contentResolver, 10);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<MediaImage>>() {
                    @Override
                    public void call(ArrayList<MediaImage> data) {
                        setAdapter(data);
                    }
                });
    }

    private void setAdapter(ArrayList<MediaImage> pictures) {
        // The first load creates the adapter and wires taps to onItemClick; any later load only
        // swaps its data and keeps the selection list.
        if (mAdapter == null) {
            mAdapter = new PictureAdapter(this, pictures);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(pictures);
        }
    }

    /**
     * Returns how many more pictures may be chosen, counting the current gallery selection plus
     * the pictures passed in the intent (mServPictures) and those in mPictures. With max 9, 3
     * selected, 2 passed in and 0 in mPictures it returns 4. If the intent did not set the limit
     * flag, it returns mMaxChoiceNumber unchanged.
     */
    private int getRemainingNumber(boolean showToast) {
        int maxNumber = mMaxChoiceNumber;
        if (isLimitPictureNumber) {
            int usedNumber = (mAdapter == null ? 0 : mAdapter.getSelected().size()) + mPictures.size()
                    + (mServPictures == null ? 0 : mServPictures.size());
            maxNumber -= usedNumber;
            // The usedNumber check also yields zero when the intent asks for fewer than are
            // already used, so callers never see a negative count.
            if ((maxNumber <= 0) || usedNumber >= mMaxChoiceNumber) {
                maxNumber = 0;
                if (showToast) {
                    ToastUtil.showShortToast(this, getString(R.string.toast_max_number, mMaxChoiceNumber));
                }
            }
        }
        return maxNumber;
    }

    private void updateView() {
        // With nothing selected, the gallery row is shown and the upload row hidden; any selection
        // swaps them.
        int selected = mAdapter.getSelected().size();
        llGallery.setVisibility(selected == 0 ? View.VISIBLE : View.GONE);
        llUpload.setVisibility(selected == 0 ? View.GONE : View.VISIBLE);

        // The byte total becomes KB and then MB with integer division; 2,560,000 bytes gives 2500
        // K, which is 1024 or more and so shows as 2 M.
        long size = mAdapter.getSelectedImageSize() / 1024;
        String format = (size < 1024) ? getString(R.string.format_size_k, size)
                : getString(R.string.format_size_m, size / 1024);

        btnUploadOriginal.setText(getString(R.string.format_upload_original_image, selected, format));
        btnUploadCompress.setText(getString(R.string.format_upload_compress_image, selected));
    }

    @Override
    public void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_camera:
                // The camera checks the limit before asking for permissions; the gallery checks it
                // after the grant, because the remaining count also sets the album's selection
                // cap.
                if (getRemainingNumber(true) <= 0) {
                    break;
                }
                toCamera = true;
                isClicked = true;
                requestPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
                break;
            case R.id.btn_gallery:
                toCamera = false;
                isClicked = true;
                requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.btn_upload_original:
                mPresenter.uploadFile(mAdapter.getSelected(), true, true);
                break;
            case R.id.btn_upload_compress:
                mPresenter.uploadFile(mAdapter.getSelected(), false, true);
                break;
            // Of the views registered in initView, only btn_cancel reaches this branch.
            default:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();

        // Ignores grants that no button tap asked for, such as the one from onCreate; clearing the
        // flag keeps a repeated callback from opening the camera or album twice.
        if(!isClicked)
            return;
        isClicked = false;
        if (toCamera) {
            // The returned path is kept so onActivityResult and onSaveInstanceState can find the
            // photo the camera will write.
            mCameraSavePath = AppUtils.startCameraActivity(this, REQUEST_CAMERA_CODE);
        } else {
            int maxNumber = getRemainingNumber(true);
            if (maxNumber <= 0) {
                return;
            }
            // The album cap is the remaining count; with a limit of 9, 3 pictures selected in the
            // strip and 2 passed in, the album allows 4.
            Intent intent = new AlbumPreviewFragment.Builder(this)
                    .setMaxSelectedNumber(maxNumber)
                    .setType(1)
                    .build();
            startActivityForResult(intent, REQUEST_GALLERY_CODE);
        }
    }

    @Override
    public void onPermissionDenied() {
        // Cleared so a later grant from an unrelated request does not launch the action that was
        // refused.
        isClicked = false;
        super.onPermissionDenied();
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // At the limit a tap may only deselect; for example, with a limit of 9 and 9 used, tapping
        // an unselected image removes nothing, so removeSelected returns false and the limit toast
        // is shown.
        if (getRemainingNumber(false) == 0) {
            boolean selected = mAdapter.removeSelected(position);
            updateView();
            if (!selected) {
                ToastUtil.showShortToast(this, getString(R.string.toast_max_number, mMaxChoiceNumber));
            }
            return;
        }
        mAdapter.addOrRemoveSelected(position);
        updateView();
    }

    @Override
    public void onUploadSuccess(ArrayList<WebPhoto.PhotoItem> pictures) {
        Intent intent = new Intent();
        // Passed-in pictures go in before the uploaded ones, so the "resultData" list keeps the
        // old pictures first.
        if (mServPictures != null && mServPictures.size() > 0) {
            mPictures.addAll(mServPictures);
        }

        if (pictures != null) {
            mPictures.addAll(pictures);
        }

        intent.putExtra("resultData", mPictures);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUploadFailed(String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the thumbnail view and the badge that shows an item's position in the selection.
     */
    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        SimpleDraweeView picture;
        TextView tvNumber;

        VH(View itemView) {
            super(itemView);
            picture = (SimpleDraweeView) itemView.findViewById(R.id.picture);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }

    static class PictureAdapter extends BaseRecyclerViewAdapter<MediaImage, VH> {

        /**
         * Selection in tap order; each item's index here sets the number on its badge.
         */
        private ArrayList<MediaImage> mSelected = new ArrayList<>(10);
        /**
         * Running byte total of the selected images, changed with every add or remove so it always
         * matches mSelected.
         */
        private long mSize;

        PictureAdapter(Context context, List<? extends MediaImage> dataList) {
            super(context, dataList);
        }

        /**
         * Only ever removes; returns true when the item was selected and is now taken out, and
         * false when it was not selected, which onItemClick treats as a blocked add.
         */
        public boolean removeSelected(int position) {
            MediaImage item = getItem(position);
            boolean remove = false;
            if (mSelected.contains(item)) {
                remove = mSelected.remove(item);
                mSize -= item.getSize();
            }
            // A full refresh is needed because removing one item moves the badge numbers of every
            // item selected after it.
            notifyDataSetChanged();
            return remove;
        }

        /**
         * Toggles the item and adjusts mSize by its size in the same step.
         */
        public void addOrRemoveSelected(int position) {
            MediaImage item = getItem(position);
            if (mSelected.contains(item)) {
                mSelected.remove(item);
                mSize -= item.getSize();
            } else {
                mSelected.add(item);
                mSize += item.getSize();
            }
            notifyDataSetChanged();
        }

        public ArrayList<MediaImage> getSelected() {
            return mSelected;
        }

        public long getSelectedImageSize() {
            return mSize;
        }

        @Override
        public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.list_choice_picture_item, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindDefaultViewHolder(VH holder, int position) {
            MediaImage item = getItem(position);
            // Thumbnails are decoded from the local file at a requested size of 320 by 320.
            FrescoUtil.loadLocalImage(Uri.fromFile(new File(item.getOriginalPath())), holder.picture, 320, 320);

            int indexOf = mSelected.indexOf(item);
            boolean selected = indexOf >= 0;

            // Badges count from 1, so the first item tapped shows "1"; unselected items keep their
            // space but hide the badge.
            holder.tvNumber.setText(selected ? String.valueOf(indexOf + 1) : null);
            holder.tvNumber.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        // Lifecycle overrides wrap the super call with trace instrumentation calls and add no
        // behaviour of their own.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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

    public NBSTraceUnit _nbs_trace;

}
